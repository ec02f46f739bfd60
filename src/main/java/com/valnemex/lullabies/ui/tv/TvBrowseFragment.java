package com.valnemex.lullabies.ui.tv;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.*;
import android.widget.*;

import androidx.leanback.widget.PresenterViewHolder;
import app.bridge.CallbackAdapter;
import browse.MediaItemAdapter;
import com.valnemex.lullabies.R;
import fragment.Fragment;
import java.util.List;
import logging.LogUtils;
import mediasession.ControllerCallback;
import mediasession.PlaybackControlsHost;

/** TV rows: the root's categories, and the play queue (listRowAdapter) with its active item marked. */
public class TvBrowseFragment extends Fragment {
    public static final String TAG = LogUtils.makeLogTag(TvBrowseFragment.class);
    public MediaItemAdapter listRowAdapter;
    private MediaItemAdapter categories;
    private final ControllerCallback controllerCallback = new ControllerCallback(this, 5);

    /**
     * Replaces the queue row's items wholesale, so a null queue leaves the row empty;
     * activeQueueId is stored on the adapter for marking the active item.
     */
    public static void updateQueue(TvBrowseFragment fragment, List queue, long activeQueueId) {
        fragment.listRowAdapter.c.clear();
        if (queue != null) fragment.listRowAdapter.c.addAll(queue);
        fragment.listRowAdapter.activeId = activeQueueId;
    }

    /** Rows (and TvVerticalGridFragment's grid) hand their clicks to a CallbackAdapter of the given kind. */
    static void addRow(ViewGroup root, android.widget.AbsListView row, MediaItemAdapter adapter, Object fragment, int kind) {
        CallbackAdapter clicks = new CallbackAdapter(fragment, kind);
        row.setAdapter(adapter);
        // A click wraps the clicked view in a view holder and hands it, with the adapter's item at
        // that position, to the CallbackAdapter; the last two arguments are null.
        row.setOnItemClickListener((parent, view, position, id) -> clicks.r(new PresenterViewHolder(view), adapter.c.get(position), null, null));
        // In a LinearLayout each row gets width -1 (match parent), height 0 and weight 1, so two
        // rows split the height equally; any other parent, such as the grid's FrameLayout, gets
        // match parent both ways.
        root.addView(row, root instanceof LinearLayout ? new LinearLayout.LayoutParams(-1, 0, 1f) : new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout root = new LinearLayout(i());
        root.setOrientation(LinearLayout.VERTICAL);
        // Each header string gets a header TextView, an adapter and a row; the title decides which
        // field keeps the adapter.
        for (int title : new int[]{R.string.categories, R.string.now_playing}) {
            TextView header = new TextView(i());
            header.setText(title);
            root.addView(header);
            MediaItemAdapter adapter = new MediaItemAdapter(i());
            if (title == R.string.categories) categories = adapter;
            else listRowAdapter = adapter;
            // Rows pass kind 18 to CallbackAdapter, while the grid passes 19.
            addRow(root, new ListView(i()), adapter, this, 18);
        }
        return root;
    }

    @Override
    public void H() {
        e0 = true;
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(i());
        // Without a controller nothing is subscribed yet; PlaybackControlsHost calls H on its
        // fragments again once the browser connects, so the work happens then.
        if (controller == null) return;
        MediaBrowserCompat browser = ((PlaybackControlsHost) i()).mediaBrowser;
        // The root id comes from the connected browser, and the categories adapter's loader
        // receives the root's children.
        browser.subscribe(browser.a.b.getRoot(), categories.loader);
        controller.registerCallback(controllerCallback);
        // Pushes the current queue at once so the row is filled without waiting for the next queue
        // change.
        controllerCallback.onQueueChanged(controller.getQueue());
    }

    @Override
    public void I() {
        e0 = true;
        // The controller is looked up again here; when there is none, nothing is unregistered.
        if (MediaControllerCompat.getMediaController(i()) != null) MediaControllerCompat.getMediaController(i()).unregisterCallback(controllerCallback);
    }
}
