/*
 * Places a TvBrowseFragment as the whole content view; PlaybackControlsHost supplies the media
 * browser connection.
 */
package com.valnemex.lullabies.ui.tv;

import android.os.Bundle;

import mediasession.PlaybackControlsHost;

/** The TV launcher: holds TvBrowseFragment. */
public class TvBrowseActivity extends PlaybackControlsHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new TvBrowseFragment()).commit();
        }
    }
}
