// Stand-in for Bukkit's API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name){ this.name = name; }

    public String getName(){ return name; }

    public Block getBlockAt(Location loc){
        String key = (int) Math.floor(loc.getX()) + " " + loc.getBlockY() + " " + (int) Math.floor(loc.getZ());
        return blocks.computeIfAbsent(key, k -> new Block());
    }
}
