/*
 * Drives parkour runs from player movement. It counts consecutive downward steps to detect falls,
 * starts a run when the player is within one block of a course start, and finishes the run when
 * the player stands on an iron pressure plate. Fall counts are kept here by player name, while run
 * state lives in the parkour manager.
 */
package me.lorsaTra.iParkour.Events;

import java.util.HashMap;

import me.lorsaTra.iParkour.Objects.Parkour;
import me.lorsaTra.iParkour.iParkour;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {

    private iParkour instance;

    public PlayerMove(iParkour instance){
        this.instance = instance;
        Bukkit.getPluginManager().registerEvents(this, instance);
    }

    /**
     * One is added for each move event that lowers the player's block Y, however many blocks that
     * move drops.
     */
    HashMap<String, Integer> playerFallDistance = new HashMap<String, Integer>();

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e){
        Player p = e.getPlayer();

        // Moves that stay at the same block height leave the count as it is, and any rise clears
        // it.
        if(e.getFrom().getBlockY() != e.getTo().getBlockY()){
            if(e.getFrom().getBlockY() > e.getTo().getBlockY()){
                if(playerFallDistance.containsKey(p.getName())) {
                    int i = playerFallDistance.get(p.getName());
                    playerFallDistance.remove(p.getName());
                    playerFallDistance.put(p.getName(), i+1);
                }else {
                    playerFallDistance.put(p.getName(), 1);
                }

                // The count is cleared once it reaches the configured fall distance, whether or
                // not the player is in a run.
                if(instance.parkourManager.checkIfPlayerFell(p, playerFallDistance.get(p.getName()))){
                    playerFallDistance.remove(p.getName());
                }
            }else {
                playerFallDistance.remove(p.getName());
            }
        }

        Parkour parkour = instance.parkourManager.getParkourCloseToLocation(p.getLocation());
        if(parkour != null){
            instance.parkourManager.playerStartParkour(p, parkour);
        }else{
            instance.parkourManager.removeFromPlayersWhoLeft(p);
        }

        if(p.getLocation().getBlock().getType() == Material.IRON_PLATE){
            instance.parkourManager.playerWonParkour(p);
        }
    }
}
