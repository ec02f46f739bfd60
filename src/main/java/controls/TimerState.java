package controls;

import android.os.CountDownTimer;

import handlers.ContextHolder;
import logging.LogUtils;

/**
 * The one sleep timer. States: 1 set, 2 counting down, 3 held (playback paused or stopped), 4 none.
 * The listener hears of every state and remaining-time change; when the time runs out it pauses playback.
 */
public final class TimerState {
    public static final String TAG = LogUtils.makeLogTag(TimerState.class);
    public static TimerState instance;

    public int state;
    public long millisUntilFinished;
    public CountDownTimer countDownTimer;
    public ContextHolder listener;

    /** Counts down from millis; a running countdown (state 2) keeps running; zero or less starts nothing. */
    public void start(long millis) {
        if (state == 2) return;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
        if (millis <= 0L) return;
        millisUntilFinished = millis;
        state = 2;
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long left) {
                millisUntilFinished = left;
                listener.onRemainingTimeChanged(left);
            }

            @Override
            public void onFinish() {
                LogUtils.debug(TAG, "Sleep timer finished");
                state = 4;
                millisUntilFinished = 0L;
                countDownTimer = null;
                listener.onStateChanged(state);
                listener.onTimerFinished();
            }
        }.start();
        listener.onStateChanged(state);
    }
}
