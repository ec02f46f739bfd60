package com.valnemex.lullabies.ui.tv;

import android.os.Bundle;

import mediasession.PlaybackControlsHost;

/** A grid of one browsable item's children; the id and title come in the extras TvBrowseFragment's clicks write. */
public class TvVerticalGridActivity extends PlaybackControlsHost {
    public String mediaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaId = getIntent().getStringExtra("com.example.lullabies.MEDIA_ID");
        setTitle(getIntent().getStringExtra("com.example.lullabies.BROWSE_TITLE"));
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new TvVerticalGridFragment()).commit();
        }
    }
}
