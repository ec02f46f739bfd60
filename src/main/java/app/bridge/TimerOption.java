package app.bridge;

/** A sleep-timer choice: its position, title, duration (0 for no timer) and whether it is picked. */
public final class TimerOption {
    public final int id;
    public final String title;
    public final long timeMillis;
    public boolean isSelected;

    public TimerOption(int id, String title, long timeMillis, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.timeMillis = timeMillis;
        this.isSelected = isSelected;
    }
}
