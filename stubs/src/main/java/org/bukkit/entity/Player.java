// Stand-in for Bukkit's API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, CommandSender {
    private final String name;
    private Location location;

    public Player(String name, Location location){
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName(){ return name; }

    public Location getLocation(){ return location; }

    public void sendMessage(String message){ System.out.println(name + " <- " + message); }

    /**
     * Always returns true and fires no teleport event, unlike Bukkit, which fires one that can be
     * cancelled.
     */
    public boolean teleport(Location location){
        this.location = location;
        System.out.println(name + " teleported to " + location);
        return true;
    }

    public void setScoreboard(Scoreboard scoreboard){ System.out.println(name + " scoreboard: " + scoreboard); }

    // The host's part: the player walks there, then the move's handlers run.
    public void move(Location to){
        Location from = location;
        location = to;
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(this, from, to));
    }
}
