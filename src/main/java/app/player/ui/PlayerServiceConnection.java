package app.player.ui;

/** The screen a PlayerServiceHolder hands to the ad-free observer. */
public interface PlayerServiceConnection extends ui.PlayerConnection {
}
