/*
 * Takes each quitting player out of the parkour manager by calling playerLeaveParkour with false,
 * and the tests show that this leave prints nothing. The constructor registers the listener
 * itself.
 */
package me.lorsaTra.iParkour.Events;

import me.lorsaTra.iParkour.iParkour;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

    private iParkour instance;

    public PlayerQuit(iParkour instance){
        this.instance = instance;
        Bukkit.getPluginManager().registerEvents(this, instance);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e){
        instance.parkourManager.playerLeaveParkour(e.getPlayer(), false);
    }
}
