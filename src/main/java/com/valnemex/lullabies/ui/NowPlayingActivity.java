package com.valnemex.lullabies.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;

/** The session's activity (the notification opens it): shows the full-screen player. */
public class NowPlayingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, FullScreenPlayerActivity.class));
        finish();
    }
}
