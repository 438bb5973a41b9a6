/*
 * Holds one parkour course's mutable state: a name, a start location, the players currently on it
 * and the recorded winning times, with plain getters and setters and no logic of its own.
 */
package me.lorsaTra.iParkour.Objects;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Parkour {
    private String name;
    private Location startLocation;
    private ArrayList<Player> players;
    private ArrayList<Time> winners;

    /**
     * Starts with empty lists and a null start location, so callers must handle null until
     * setStartLocation is called.
     */
    public Parkour(String name) {
        this.name = name;
        this.startLocation = null;
        this.players = new ArrayList<>();
        this.winners = new ArrayList<>();
    }

    /**
     * Stores the given lists by reference without copying them.
     */
    public Parkour(String name, Location startLocation, ArrayList<Player> players, ArrayList<Time> winners) {
        this.name = name;
        this.startLocation = startLocation;
        this.players = players;
        this.winners = winners;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, so callers add and remove players directly.
     */
    public ArrayList<Player> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<Player> players) {
        this.players = players;
    }

    public ArrayList<Time> getWinners() {
        return winners;
    }

    public void setWinners(ArrayList<Time> winners) {
        this.winners = winners;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(Location startLocation) {
        this.startLocation = startLocation;
    }


}
