// Stand-in for Bukkit's API.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    static PluginManager pluginManager;
    static final Map<String, World> worlds = new HashMap<>();
    private static final CommandSender console = () -> "CONSOLE";

    public static PluginManager getPluginManager(){ return pluginManager; }

    public static ScoreboardManager getScoreboardManager(){ return new ScoreboardManager(); }

    public static CommandSender getConsoleSender(){ return console; }

    /**
     * Here any name gives a world, made on first use; Bukkit returns null for a world that is not
     * loaded.
     */
    public static World getWorld(String name){ return worlds.computeIfAbsent(name, World::new); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine){
        System.out.println(sender.getName() + " /" + commandLine);
        String[] words = commandLine.split(" ");
        for(JavaPlugin plugin : pluginManager.getPlugins()){
            Command command = plugin.getCommand(words[0]);
            if(command != null){
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return false;
    }
}
