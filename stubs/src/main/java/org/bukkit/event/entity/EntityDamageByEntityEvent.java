// Stand-in for Bukkit's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
    private final Entity entity;
    private boolean cancelled;

    /**
     * Holds only the damaged entity; Bukkit's event also carries the damager.
     */
    public EntityDamageByEntityEvent(Entity entity){ this.entity = entity; }

    public Entity getEntity(){ return entity; }

    public boolean isCancelled(){ return cancelled; }

    public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
}
