/*
 * Plugin entry point that builds the managers, binds the parkour command and registers the event
 * listeners on enable.
 */
package me.lorsaTra.iParkour;

import me.lorsaTra.iParkour.Events.EntityDamageEntity;
import me.lorsaTra.iParkour.Events.PlayerMove;
import me.lorsaTra.iParkour.Events.PlayerQuit;
import me.lorsaTra.iParkour.Managers.CommandManager;
import me.lorsaTra.iParkour.Managers.ConfigManager;
import me.lorsaTra.iParkour.Managers.ParkourManager;

import org.bukkit.plugin.java.JavaPlugin;

public class iParkour extends JavaPlugin {

    public ParkourManager parkourManager;
    public ConfigManager configManager;

    public void onEnable() {
        // The config manager must be created first, because the parkour manager's constructor
        // loads its courses through it.
        this.configManager = new ConfigManager(this);
        this.parkourManager = new ParkourManager(this);

        this.getCommand("parkour").setExecutor(new CommandManager(this));

        new PlayerMove(this);
        new EntityDamageEntity(this);
        new PlayerQuit(this);
    }

    public void onDisable() {
    }
}
