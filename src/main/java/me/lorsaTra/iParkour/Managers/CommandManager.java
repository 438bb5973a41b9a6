/*
 * Handles the parkour command for players. "leave" quits the current run. "create", "spawn" and
 * "leader" take a course name, check whether that course exists in the config, and then ask the
 * parkour manager to create it, set its start to the player's position, or show its leaderboard on
 * the sidebar.
 */
package me.lorsaTra.iParkour.Managers;

import me.lorsaTra.iParkour.iParkour;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {

    private iParkour instance;

    public CommandManager(iParkour instance) {
        this.instance = instance;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Only players can use these subcommands, and returning false lets Bukkit show the
        // command's usage to any other sender.
        if(!(commandSender instanceof Player)){
            return false;
        }
        Player p = (Player) commandSender;

        if(args.length == 1){
            if(args[0].equalsIgnoreCase("leave")){
                instance.parkourManager.playerLeaveParkour(p, true);
            }
        }else if(args.length == 2){
            String name = args[1];
            if(args[0].equalsIgnoreCase("create")){
                // A course exists once its StartLocation key is in the config, and creation writes
                // that key at once, so a freshly created course already passes this check.
                if(instance.configManager.doesParkourExist(name)){
                    p.sendMessage(ChatColor.RED + "This Parkour already exists!");
                    return true;
                }
                instance.parkourManager.createParkour(name);
                p.sendMessage(ChatColor.GREEN + "Succesfully created the parkour!");
                return true;
            }else if(args[0].equalsIgnoreCase("spawn")){
                if(!instance.configManager.doesParkourExist(name)){
                    p.sendMessage(ChatColor.RED +  "This Parkour does not exist!");
                    return true;
                }
                instance.parkourManager.setStartLocation(name, p.getLocation());
                p.sendMessage(ChatColor.GREEN + "Succesfully set the start location!");
                return true;
            }else if(args[0].equalsIgnoreCase("leader")) {
                if (!instance.configManager.doesParkourExist(name)) {
                    p.sendMessage(ChatColor.RED + "This Parkour does not exist!");
                    return true;
                }
                // When the Leaderboard option is off, the command does nothing and sends no
                // message.
                if(ConfigManager.getLeaderboard()){
                    p.setScoreboard(instance.parkourManager.getLeaderBoard(name));
                }
            }
        }

        // Unknown subcommands and other argument counts also end here without a message.
        return true;
    }
}
