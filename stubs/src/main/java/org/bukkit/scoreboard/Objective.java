// Stand-in for Bukkit's API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private String displayName;
    private DisplaySlot displaySlot;
    private final Map<String, Score> scores = new LinkedHashMap<>();

    public void setDisplayName(String displayName){ this.displayName = displayName; }

    public void setDisplaySlot(DisplaySlot displaySlot){ this.displaySlot = displaySlot; }

    public Score getScore(String entry){ return scores.computeIfAbsent(entry, key -> new Score()); }

    @Override
    public String toString(){ return displaySlot + " " + displayName + " " + scores; }
}
