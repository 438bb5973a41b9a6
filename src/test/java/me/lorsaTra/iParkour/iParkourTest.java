/*
 * Drives the plugin through the stub host with scripted lines and checks what it prints to the
 * captured standard output. Before each test the config file is deleted and a fresh host is built,
 * which enables the plugin and writes the default config again. Building a second host within a
 * test re-enables the plugin over the same file, which is how saved state is checked. A player
 * appears at 0, 64, 0 the first time a line names them, so bob's spawn command sets the start
 * there.
 */
package me.lorsaTra.iParkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.ExampleHost;
import org.junit.Before;
import org.junit.Test;

public class iParkourTest {
    /**
     * Deleting this before each test makes the plugin start from its default config, so no state
     * carries over from one test to the next.
     */
    private final File config = new File("plugins/iParkour/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Teleport prints this when alice is sent back to the start at 0, 64, 0.
     */
    private static final String BACK = "alice teleported to world 0.0 64.0 0.0";
    private ExampleHost host;

    @Before
    public void enable() throws Exception {
        config.delete();
        System.setOut(new PrintStream(out, true));
        host = new ExampleHost();
    }

    /**
     * The buffer is reset first, so the result holds only what these lines printed.
     */
    private String run(String... lines){
        out.reset();
        for(String line : lines){
            host.act(line);
        }
        return out.toString();
    }

    private void startParkour(){
        // At 0.5, alice is within one block of the start, so her run begins.
        run("bob /parkour create A", "bob /parkour spawn A", "alice move 0.5 64 0");
    }

    @Test
    public void enableWritesTheConfigAndReadsSavedParkoursBack() throws Exception {
        assertTrue(new String(Files.readAllBytes(config.toPath())).contains("FallDistance: 3"));
        run("bob /parkour create A", "bob /parkour spawn A");
        // A new host re-reads the saved file, and alice starting shows that A and its start
        // survived.
        host = new ExampleHost();
        assertTrue(run("alice move 0.5 64 0").contains("You started the parkour!"));
    }

    @Test
    public void createRefusesANameThatExists(){
        assertTrue(run("bob /parkour create A").contains("Succesfully created the parkour!"));
        assertTrue(run("bob /parkour create A").contains("This Parkour already exists!"));
    }

    @Test
    public void spawnSetsTheStartWhereThePlayerStands(){
        run("bob /parkour create A", "bob move 10 64 10", "bob /parkour spawn A");
        assertTrue(run("alice move 10 64 10.5").contains("You started the parkour!"));
        assertTrue(run("bob /parkour spawn Z").contains("This Parkour does not exist!"));
    }

    @Test
    public void leaderShowsTheSixBestTimesLowestFirst() throws Exception {
        Files.write(config.toPath(), "Leaderboard: true\nParkour: {A: {StartLocation: nil, Winners: {a: 7, b: 1, c: 6, d: 2, e: 5, f: 3, g: 4}}}".getBytes());
        host = new ExampleHost();
        // Seven winners go in, but only the six lowest come out, in ascending order, so a at 7 is
        // dropped.
        assertTrue(run("bob /parkour leader A").contains("bob scoreboard: SIDEBAR Parkour: A {b=1, d=2, f=3, g=4, e=5, c=6}"));
        assertTrue(run("bob /parkour leader Z").contains("This Parkour does not exist!"));
        Files.write(config.toPath(), "Leaderboard: false\nParkour: {A: {StartLocation: nil}}".getBytes());
        host = new ExampleHost();
        // With the leaderboard off, only the echo of the command is printed.
        assertEquals("bob /parkour leader A", run("bob /parkour leader A").trim());
    }

    @Test
    public void steppingWithinOneBlockOfTheStartStartsOnce(){
        run("bob /parkour create A", "bob /parkour spawn A");
        // At 1.5 blocks from the start she is too far; at exactly 1 block the run starts.
        assertEquals("", run("alice move 1.5 64 0"));
        assertTrue(run("alice move 1 64 0").contains("You started the parkour!"));
        assertEquals("", run("alice move 0 64 0"));
    }

    @Test
    public void aParkourWithNoStartDoesNotStopAnotherFromStarting(){
        run("bob /parkour create A", "bob /parkour create B", "bob /parkour spawn B");
        assertTrue(run("alice move 0.5 64 0").contains("You started the parkour!"));
    }

    @Test
    public void fallingFallDistanceLevelsInARowSendsBackToTheStart(){
        startParkour();
        // The step back up to 63 restarts the count of drops, so these moves stay silent.
        assertEquals("", run("alice move 2 63 0", "alice move 2 62 0", "alice move 2 63 0", "alice move 2 62 0", "alice move 2 61 0"));
        // From 63, the drops to 62, 61 and 60 make three in a row, which matches the default
        // FallDistance of 3.
        String fell = run("alice move 2 60 0");
        assertTrue(fell.contains("You fell! Back to the start."));
        assertTrue(fell.contains(BACK));
        assertEquals("", run("alice move 0.5 63 0"));
        // bob is in no parkour, so three drops in a row do nothing to him.
        assertEquals("", run("bob move 5 63 5", "bob move 5 62 5", "bob move 5 61 5"));
    }

    @Test
    public void steppingOnThePlateWinsSavesTheTimeAndRunsTheCommands() throws Exception {
        startParkour();
        run("plate 5 64 0");
        assertEquals("", run("bob move 5 64 0"));
        // 5.5 and 0.5 floor to the plate's block at 5, 64, 0; no real time passes, so the time is
        // 0.
        String won = run("alice move 5.5 64 0.5");
        assertTrue(won.contains("You finished the parkour in 0 seconds!"));
        assertTrue(won.contains(BACK));
        assertTrue(won.contains("CONSOLE /give alice diamond 1"));
        run("alice move 3 64 0", "alice move 0.5 64 0");
        Thread.sleep(1000);
        // After a run of at least one second, the board still shows 0 for alice.
        assertTrue(run("alice move 5.5 64 0.5", "alice /parkour leader A").contains("{alice=0}"));
    }

    @Test
    public void leaveSendsBackToTheStartOnlyFromAParkour(){
        startParkour();
        String left = run("alice move 3 64 0", "alice /parkour leave");
        assertTrue(left.contains(BACK));
        assertTrue(left.contains("You left the parkour."));
        assertEquals("alice /parkour leave", run("alice /parkour leave").trim());
        // A leave sent by the console, which is not a player, must not throw.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "parkour leave");
        // The leave put alice at the start, and moving within a block of it does not start a run;
        // she has to come in from outside, as the next line does.
        assertEquals("", run("alice move 0.5 64 0"));
        assertTrue(run("alice move 3 64 0", "alice move 0.5 64 0").contains("You started the parkour!"));
    }

    @Test
    public void quittingLeavesTheParkourSilently(){
        startParkour();
        assertEquals("", run("alice quit"));
        // Once she has quit, alice is no longer shielded from damage.
        assertTrue(run("bob hit alice").contains("bob hit alice: hurt"));
    }

    @Test
    public void aPlayerInAParkourIsNotHurt(){
        startParkour();
        assertTrue(run("bob hit alice").contains("bob hit alice: cancelled"));
        assertTrue(run("alice hit bob").contains("alice hit bob: hurt"));
    }
}
