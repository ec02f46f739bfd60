/*
 * Shows the children of the host TvVerticalGridActivity's media id as a three-column grid filled
 * by a MediaItemAdapter's loader, with clicks wired through TvBrowseFragment.addRow.
 */
package com.valnemex.lullabies.ui.tv;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.*;
import android.widget.FrameLayout;
import android.widget.GridView;

import browse.MediaItemAdapter;
import fragment.Fragment;

/** Cards of the host's media id; a click plays the track (CallbackAdapter's grid kind) and opens TvPlaybackActivity. */
public class TvVerticalGridFragment extends Fragment {
    private MediaItemAdapter adapter;

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        adapter = new MediaItemAdapter(i());
        GridView grid = new GridView(i());
        grid.setNumColumns(3);
        FrameLayout root = new FrameLayout(i());
        // The FrameLayout parent makes addRow give the grid match parent in both directions.
        TvBrowseFragment.addRow(root, grid, adapter, this, 19);
        return root;
    }

    @Override
    public void H() {
        e0 = true;
        // Before the browser connects there is no controller; PlaybackControlsHost calls H again
        // after connecting, and the subscription is made then.
        if (MediaControllerCompat.getMediaController(i()) == null) return;
        TvVerticalGridActivity host = (TvVerticalGridActivity) i();
        host.mediaBrowser.subscribe(host.mediaId, adapter.loader);
    }
}
