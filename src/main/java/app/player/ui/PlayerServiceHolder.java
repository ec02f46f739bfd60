package app.player.ui;

import I1.j;

import i5.v0_2;

public final class PlayerServiceHolder {
    /**
     * Null until assigned, since no constructor sets it.
     */
    public PlayerServiceConnection connection;

    static {
        v0_2.r(j.class);
    }
}
