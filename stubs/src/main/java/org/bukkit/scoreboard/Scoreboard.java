// Stand-in for Bukkit's API.
package org.bukkit.scoreboard;

public class Scoreboard {
    private Objective objective;

    public Objective registerNewObjective(String name, String criteria){
        // Replaces any earlier objective, whereas Bukkit throws when the name is already taken.
        objective = new Objective();
        return objective;
    }

    @Override
    public String toString(){ return String.valueOf(objective); }
}
