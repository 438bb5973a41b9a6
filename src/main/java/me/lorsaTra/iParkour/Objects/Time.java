/*
 * Pairs a player name with a whole number of seconds; the constructor sets both once and they are
 * only read afterwards.
 */
package me.lorsaTra.iParkour.Objects;

public class Time {
    private String player;
    private int seconds;

    public Time(String player, int seconds) {
        this.player = player;
        this.seconds = seconds;
    }

    public String getPlayer() {
        return player;
    }

    public int getSeconds() {
        return seconds;
    }
}
