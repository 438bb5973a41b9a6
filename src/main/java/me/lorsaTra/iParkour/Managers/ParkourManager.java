/*
 * Holds the in-memory course list loaded from the config and the live run state of each player:
 * which course they are running, when their timer started, and whether they must step off a start
 * before a new run can begin. Move events call into it to start runs, restart them after falls and
 * finish them on wins. Commands use it to create courses, set starts, leave runs and build
 * leaderboards, and course changes are written through the config manager.
 */
package me.lorsaTra.iParkour.Managers;

import java.util.ArrayList;
import java.util.HashMap;

import me.lorsaTra.iParkour.Objects.Parkour;
import me.lorsaTra.iParkour.Objects.Time;
import me.lorsaTra.iParkour.iParkour;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ParkourManager {

    private iParkour instance;
    private ArrayList<Parkour> parkours;

    public ParkourManager(iParkour instance){
        this.instance = instance;
        this.parkours = instance.configManager.getParkours();

        getLeaderBoard("Test1");
    }

    private HashMap<Player, Parkour> playerInParkour = new HashMap<Player, Parkour>();
    private HashMap<Player, Long> playerStartTime = new HashMap<Player, Long>();
    /**
     * Holds players who were just teleported onto a start after leaving or winning. They stay here
     * until a move takes them more than one block from every start, so standing on a start does
     * not begin a new run at once.
     */
    private ArrayList<Player> playersWhoLeft = new ArrayList<Player>();

    public void createParkour(String name){
        this.parkours.add(new Parkour(name));
        instance.configManager.createNewParkour(name);
    }

    public void setStartLocation(String name, Location loc){
        for(Parkour p : parkours){
            if(p.getName().equalsIgnoreCase(name)){
                parkours.remove(p);
                p.setStartLocation(loc);
                parkours.add(p);
                // the list was modified, so iteration cannot continue
                break;
            }
        }

        instance.configManager.setStartLocation(name, loc);
        // The in-memory list is then rebuilt from the config, which replaces the objects changed
        // above.
        parkours = instance.configManager.getParkours();
    }

    public Scoreboard getLeaderBoard(String name){
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective obj = scoreboard.registerNewObjective("dummy", "dummy");
        obj.setDisplayName("Parkour: " + name);
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        // Winners are read fresh from the config, not from the in-memory course.
        ArrayList<Time> times = instance.configManager.getParkour(name).getWinners();
        ArrayList<Time> highest = new ArrayList<Time>();
        Time time = new Time(null, Integer.MAX_VALUE);

        // Takes out the lowest remaining time on each pass, for at most six entries (i from 0 to
        // 5). With times 40, 25 and 60, it adds 25, then 40, then 60, and stops when the list is
        // empty.
        for(int i = 0; i <= 5; i++){

            if(!times.isEmpty()) {
                for (Time t : times) {
                    if (t.getSeconds() < time.getSeconds()) {
                        time = t;
                    }
                }
            }else{
                break;
            }

            highest.add(time);
            times.remove(time);
            time = new Time(null, Integer.MAX_VALUE);
        }

        for(Time t : highest){
            // Each winner's sidebar score is their time in seconds.
            obj.getScore(t.getPlayer()).setScore(t.getSeconds());
        }

        return scoreboard;
    }

    public boolean isPlayerInParkour(Player p){
        return playerInParkour.get(p) != null;
    }

    public Parkour getParkourCloseToLocation(Location loc){
        for (Parkour p : parkours) {
            try {
                // A location within one block of the start counts as near.
                if (p.getStartLocation().distance(loc) <= 1) {
                    return p;
                }
            }catch(Exception ex){
                // no start to compare with: pass this parkour over
            }
        }
        return null;
    }

    public void playerStartParkour(Player p, Parkour parkour){
        // A run starts only once, and never for a player who is still waiting to step off a start.
        if(!playerInParkour.keySet().contains(p) && !playersWhoLeft.contains(p)) {
            p.sendMessage(ConfigManager.getMessage("PlayerStartedParkour"));
            playerInParkour.put(p, parkour);
            playerStartTime.put(p, System.currentTimeMillis());
        }
    }

    public boolean checkIfPlayerFell(Player p, int falldistance){
        if(falldistance >= ConfigManager.getFallDistance()){
            playerFell(p);
            return true;
        }
        return false;
    }

    public void playerLeaveParkour(Player p, boolean playerIsOnline){
        if(!playerInParkour.keySet().contains(p)){
            return;
        }
        if(playerIsOnline) {
            p.teleport(playerInParkour.get(p).getStartLocation());
            p.sendMessage(ConfigManager.getMessage("PlayerLeftParkour"));
        }
        playerStartTime.remove(p);
        playerInParkour.remove(p);
        playersWhoLeft.add(p);
    }

    public void removeFromPlayersWhoLeft(Player p){
        playersWhoLeft.remove(p);
    }

    public void playerFell(Player p){
        if(!playerInParkour.keySet().contains(p)){
            return;
        }
        p.sendMessage(ConfigManager.getMessage("PlayerFell"));
        playerStartTime.remove(p);
        // A fall restarts the timer and sends the player back to the start, but keeps them in the
        // same run.
        playerStartTime.put(p, System.currentTimeMillis());
        p.teleport(playerInParkour.get(p).getStartLocation());
    }

    public void playerWonParkour(Player p){
        if(!playerInParkour.keySet().contains(p)){
            return;
        }

        // Integer division drops the fraction before rounding, so 12,900 ms gives 12 seconds.
        int seconds = Math.round((System.currentTimeMillis() - playerStartTime.get(p)) / 1000L);

        String message = ConfigManager.getMessage("PlayerWon");
        message = message.replaceAll("%SECONDS%", seconds + "");
        p.sendMessage(message);
        instance.configManager.addWinner(playerInParkour.get(p).getName(), seconds, p);

        p.teleport(playerInParkour.get(p).getStartLocation());
        // Marking the player as waiting while they stand on the start means the next run begins
        // only after they step away and come back.
        playersWhoLeft.add(p);
        playerInParkour.remove(p);
        playerStartTime.remove(p);

        // Each configured command runs as the console, with %PLAYER% replaced by the winner's
        // name.
        for(String s : ConfigManager.getCommands()){
            s = s.replaceAll("%PLAYER%", p.getName());
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s);
        }
    }
}
