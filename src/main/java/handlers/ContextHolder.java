package handlers;

import android.support.v4.media.session.p_2;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import controls.TimerHelper;

/** Listener that plays several roles by kind; kind 6 is the sleep timer's listener (target: its TimerHelper). */
public final class ContextHolder {
    public final Object target;
    public final int kind;

    public ContextHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 6: the bar's timer text shows the time left, and nothing once the timer is cleared (state 4). */
    public void onStateChanged(int state) {
        onRemainingTimeChanged(state == 4 ? 0L : ((TimerHelper) target).timer.millisUntilFinished);
    }

    public void onRemainingTimeChanged(long millis) {
        TextView timerText = ((TimerHelper) target).fragment.timerText;
        timerText.setText(DateUtils.formatElapsedTime(millis / 1000L));
        timerText.setVisibility(millis > 0L ? View.VISIBLE : View.GONE);
    }

    /** Kind 6: the time ran out; playback pauses through the controller. */
    public void onTimerFinished() {
        p_2 controller = p_2.b(((TimerHelper) target).fragment.i());
        if (controller != null) controller.f().a.pause();
    }
}
