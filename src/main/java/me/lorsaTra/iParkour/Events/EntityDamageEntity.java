/*
 * Cancels damage from one entity to another when the victim is a player that the plugin's parkour
 * manager reports as in a parkour. The constructor registers the listener with the plugin manager,
 * so creating it is all that is needed to make it active.
 */
package me.lorsaTra.iParkour.Events;

import me.lorsaTra.iParkour.iParkour;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageEntity implements Listener {

    private iParkour instance;

    public EntityDamageEntity(iParkour instance){
        this.instance = instance;
        Bukkit.getPluginManager().registerEvents(this, instance);
    }

    @EventHandler
    public void onEntityDamageEntity(EntityDamageByEntityEvent e){
        // Only the victim is checked, so a player in a parkour can still hurt others.
        if(e.getEntity() instanceof Player && instance.parkourManager.isPlayerInParkour((Player) e.getEntity())){
            e.setCancelled(true);
        }
    }
}
