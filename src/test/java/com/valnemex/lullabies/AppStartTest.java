package com.valnemex.lullabies;

import static org.junit.Assert.assertEquals;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppHost {
    @Test
    public void mainScreenListsTheTrackListsCategoriesInItsDrawer() {
        MusicPlayerActivity screen = start(MusicPlayerActivity.class).get();
        Menu menu = screen.navigationView.getMenu();
        ViewGroup rows = (ViewGroup) screen.navigationView.getChildAt(0);
        String[] categories = {"Classic", "Sleepy Sounds"};
        for (int i = 0; i < categories.length; i++) {
            assertEquals(categories[i], menu.findItem(i).getTitle().toString());
            assertEquals(2131427695, menu.findItem(i).getGroupId());
            assertEquals(categories[i], ((TextView) rows.getChildAt(i)).getText().toString());
        }
        assertEquals("Classic", screen.getTitle().toString());
    }
}
