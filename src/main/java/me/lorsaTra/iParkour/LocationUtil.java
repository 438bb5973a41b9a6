/*
 * Turns a location into text of world name, x, y, z, yaw and pitch joined by semicolons, and
 * splits such text back into a location. Null or the text nil reads back as a null location.
 */
package me.lorsaTra.iParkour;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationUtil {

    public static String locToString(Location loc){
        return loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ() + ";" + loc.getYaw() + ";" + loc.getPitch();
    }

    public static Location stringToLoc(String s){
        if(s == null || s.equals("nil")){
            return null;
        }
        String[] parts = s.split(";");
        return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
    }
}
