package ui;

/** A screen that the player's observers may update (the full-screen player). */
public interface PlayerConnection {
}
