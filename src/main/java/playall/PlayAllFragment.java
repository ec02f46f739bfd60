package playall;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.session.p_2;
import android.view.*;
import android.widget.Button;

import browse.MediaListFragment;
import com.valnemex.lullabies.R;
import fragment.Fragment;
import logging.LogUtils;
import mediasession.ControllerCallback;

/** "Play all" plays the shown list from its first track; while something plays it reads "Pause" and pauses. */
public class PlayAllFragment extends Fragment {
    public static final String TAG = LogUtils.makeLogTag(PlayAllFragment.class);
    private Button button;
    private final ControllerCallback controllerCallback = new ControllerCallback(this, 4);

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        button = new Button(i());
        button.setText(R.string.play_all);
        button.setOnClickListener(view -> {
            p_2 controller = p_2.b(i());
            MediaListFragment list = (MediaListFragment) getFragmentManager().findFragmentByTag(MediaListFragment.TAG);
            if (isPlaying()) controller.f().a.pause();
            else if (controller != null && list != null) {
                for (Object item : list.adapter.c) {
                    if (((MediaBrowserCompat$MediaItem) item).e()) {
                        controller.f().a.playFromMediaId(((MediaBrowserCompat$MediaItem) item).B.A, null);
                        return;
                    }
                }
            }
        });
        return button;
    }

    @Override
    public void H() {
        e0 = true;
        if (p_2.b(i()) == null) return;
        p_2.b(i()).g(controllerCallback);
        updatePlaybackControls();
    }

    @Override
    public void I() {
        e0 = true;
        if (p_2.b(i()) != null) p_2.b(i()).i(controllerCallback);
    }

    public void updatePlaybackControls() {
        button.setText(isPlaying() ? R.string.pause : R.string.play_all);
    }

    private boolean isPlaying() {
        p_2 controller = p_2.b(i());
        return controller != null && controller.d() != null && controller.d().A_3 == 3;
    }
}
