// Stand-in for Bukkit's API.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
