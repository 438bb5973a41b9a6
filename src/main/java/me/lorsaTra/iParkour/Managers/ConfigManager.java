/*
 * Reads and writes course data in the plugin config. Each course lives under Parkour.<name>:
 * StartLocation holds a serialized location, and Winners maps player names to their best times in
 * seconds. Every write saves the config file at once, getParkours rebuilds Parkour objects from
 * the file, and the static getters read plain settings through the plugin looked up by name.
 */
package me.lorsaTra.iParkour.Managers;

import java.util.ArrayList;

import me.lorsaTra.iParkour.LocationUtil;
import me.lorsaTra.iParkour.Objects.Parkour;
import me.lorsaTra.iParkour.Objects.Time;
import me.lorsaTra.iParkour.iParkour;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ConfigManager {

    private iParkour instance;

    public ConfigManager(iParkour instance){
        this.instance = instance;
        instance.saveDefaultConfig();
    }

    public void createNewParkour(String name){
        // The placeholder marks the course as existing before any start is set, since
        // doesParkourExist only checks that this key is present.
        instance.getConfig().set("Parkour." + name + ".StartLocation", "nil");
        instance.saveConfig();
    }

    public void setStartLocation(String name, Location loc){
        instance.getConfig().set("Parkour." + name + ".StartLocation", LocationUtil.locToString(loc));
        instance.saveConfig();
    }

    public void addWinner(String name, int time, Player p){
        String path = "Parkour." + name + ".Winners." + p.getName();
        // Only the lowest time is kept. With 30 stored, a new 45 is ignored, while a new 20, or an
        // equal 30, is written.
        if(instance.getConfig().contains(path) && instance.getConfig().getInt(path) < time){
            return;
        }
        instance.getConfig().set(path, time);
        instance.saveConfig();
    }

    public boolean doesParkourExist(String name){
        return instance.getConfig().contains("Parkour." + name + ".StartLocation");
    }

    public Parkour getParkour(String name) {
        ArrayList<Time> winners = new ArrayList<Time>();

        // A course with no winners yet has no Winners section, so the loop throws and the list
        // stays empty.
        try {
            for (String s : instance.getConfig().getConfigurationSection("Parkour." + name + ".Winners").getKeys(false)) {
                winners.add(new Time(s, instance.getConfig().getInt("Parkour." + name + ".Winners." + s)));
            }
        }catch(Exception ex){}

        return new Parkour(name, LocationUtil.stringToLoc(instance.getConfig().getString("Parkour." + name + ".StartLocation")), new ArrayList<Player>(), winners);
    }

    public ArrayList<Parkour> getParkours(){
        ArrayList<Parkour> parkours = new ArrayList<Parkour>();

        try {
            // With no Parkour section at all, the same catch leaves the list empty.
            for (String s : instance.getConfig().getConfigurationSection("Parkour").getKeys(false)) {
                parkours.add(getParkour(s));
            }
        }catch(Exception ex){}

        return parkours;
    }

    public static String getMessage(String msg){
        return ChatColor.translateAlternateColorCodes('&', Bukkit.getPluginManager().getPlugin("iParkour").getConfig().getString("Messages." + msg));
    }

    public static int getFallDistance(){
        return Bukkit.getPluginManager().getPlugin("iParkour").getConfig().getInt("FallDistance");
    }

    public static ArrayList<String> getCommands(){
        // Returns a new list, so callers can change it without affecting the config.
        return new ArrayList<String>(Bukkit.getPluginManager().getPlugin("iParkour").getConfig().getStringList("Commands"));
    }

    public static boolean getLeaderboard(){
        return Bukkit.getPluginManager().getPlugin("iParkour").getConfig().getBoolean("Leaderboard");
    }
}
