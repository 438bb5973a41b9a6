// Stand-in for a Bukkit server: enables the plug-in, then plays actions, one a line (see README).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleHost {
    private final Map<String, Player> players = new HashMap<>();

    public ExampleHost() throws ReflectiveOperationException {
        Bukkit.pluginManager = new PluginManager();
        Bukkit.worlds.clear();
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        Bukkit.pluginManager.enablePlugin((JavaPlugin) Class.forName((String) description.get("main")).newInstance());
    }

    public void act(String line){
        String[] words = line.split(" ");
        if(words[0].equals("plate")){
            location(words, 1).getBlock().setType(Material.IRON_PLATE);
            return;
        }
        Player player = player(words[0]);
        if(words[1].startsWith("/")){
            Bukkit.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
        }else if(words[1].equals("move")){
            player.move(location(words, 2));
        }else if(words[1].equals("hit")){
            EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player(words[2]));
            Bukkit.pluginManager.callEvent(event);
            System.out.println(line + (event.isCancelled() ? ": cancelled" : ": hurt"));
        }else if(words[1].equals("quit")){
            // Quit only fires the event, and the player stays in the host's map and can still act.
            Bukkit.pluginManager.callEvent(new PlayerQuitEvent(player));
        }
    }

    private Player player(String name){
        return players.computeIfAbsent(name, key -> new Player(key, new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0)));
    }

    private Location location(String[] words, int i){
        return new Location(Bukkit.getWorld("world"), Double.parseDouble(words[i]), Double.parseDouble(words[i + 1]), Double.parseDouble(words[i + 2]), 0, 0);
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()){
            host.act(in.nextLine());
        }
    }
}
