/*
 * Holds a player service connection; class loading passes j.class to PlayerLog.r.
 */
package app.player.ui;

import I1.j;

import i5.PlayerLog;

public final class PlayerServiceHolder {
    public PlayerServiceConnection connection;

    static {
        PlayerLog.r(j.class);
    }
}
