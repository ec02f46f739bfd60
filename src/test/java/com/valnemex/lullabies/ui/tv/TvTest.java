/*
 * Drives the TV screens under Robolectric against a running music service. Each test clicks rows
 * or cards on the browse screen and follows the next started activity. It then checks the
 * session's playback state and metadata, screen titles, and the active queue entry. Field
 * initializers and the instance block run in declaration order: the service starts, the browse
 * activity opens, its fragment is looked up, then one idle runs before any test body. The static
 * helpers reach the session's transport link and open whatever activity the previous screen
 * launched.
 */
package com.valnemex.lullabies.ui.tv;

import static com.valnemex.lullabies.music_service.MusicServiceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.support.v4.media.*;
import android.support.v4.media.session.*;
import android.view.ViewGroup;
import android.widget.*;
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import app.bridge.CallbackAdapter;
import com.valnemex.lullabies.AppHost;
import com.valnemex.lullabies.music_service.MusicService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TvTest extends AppHost {
    final MusicService service = startService();
    final TvBrowseActivity tv = open(TvBrowseActivity.class, null).get();
    final TvBrowseFragment browse = (TvBrowseFragment) tv.getFragmentManager().findFragmentById(android.R.id.content);
    {
        idle(0);
    }

    /**
     * getMediaController returns null for a screen with no controller set, so this throws there.
     * Tests send play and pause straight through the returned SessionLink.
     */
    static SessionLink controls(Activity screen) {
        return MediaControllerCompat.getMediaController(screen).getTransportControls().a;
    }

    /**
     * getNextStartedActivity also removes the intent from the shadow's queue, so a second call
     * sees the following launch. The same intent is then handed to AppHost's open, so the new
     * activity gets whatever the caller put in it.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = open(screen, next).get();
        idle(0);
        return opened;
    }

    /**
     * The index counts direct children of the browse fragment's root view; a child that is not a
     * ListView makes the cast throw.
     */
    ListView row(int index) {
        return (ListView) ((ViewGroup) browse.getView()).getChildAt(index);
    }

    @Test
    public void categoryOpensTheGridWhoseCardPlaysAndOpensThePlayer() {
        assertEquals(2, row(1).getCount());
        row(1).performItemClick(null, 0, 0);
        TvVerticalGridActivity grid = open(tv, TvVerticalGridActivity.class);
        assertEquals("Classic", grid.getTitle().toString());
        GridView cards = (GridView) ((ViewGroup) grid.getFragmentManager().findFragmentById(android.R.id.content).getView()).getChildAt(0);
        assertEquals(3, cards.getChildCount());
        // The first pass clicks card 1 and expects state 3 (playing). After a pause, the second
        // pass clicks the same card and expects 2 (paused), so clicking the item already loaded
        // does not resume it.
        for (int state : new int[]{3, 2}) {
            cards.performItemClick(cards.getChildAt(1), 1, 1);
            idle(0);
            assertEquals(state, MediaControllerCompat.getMediaController(grid).getPlaybackState().mState);
            controls(grid).pause();
            idle(0);
        }
        assertEquals("classic_brahms", MediaControllerCompat.getMediaController(grid).getMetadata().getDescription().mMediaId);
        // Once something has played, row 3 holds three entries and entry 1 is marked active.
        assertEquals(3, row(3).getCount());
        assertEquals(1, browse.listRowAdapter.activeId);
        // The card click launched an activity for result, with a scene transition that shares the
        // element named hero.
        Object shared = shadowOf(grid).getNextStartedActivityForResult().options.get("android:activity.sceneTransitionInfo");
        assertTrue(shared.toString().contains("mSharedElementNames=[hero]"));
    }

    @Test
    public void queueClickSkipsUnlessActiveAndThePlayerSkipsBuffering() {
        // BRAHMS is loaded then paused, so the queue row exists while nothing plays.
        controls(tv).playFromMediaId(BRAHMS, null);
        controls(tv).pause();
        idle(0);
        // Clicking the queue entry at position 1 opens the player screen instead of skipping.
        row(3).performItemClick(null, 1, 1);
        TvPlaybackActivity player = open(tv, TvPlaybackActivity.class);
        Button playPause = (Button) ((ViewGroup) player.playbackFragment.getView()).getChildAt(1);
        assertEquals("Play", playPause.getText().toString());
        // Clicking the queue entry at position 2 skips to it and playback resumes, so the button
        // turns to Pause.
        row(3).performItemClick(null, 2, 2);
        idle(0);
        assertEquals("Pause", playPause.getText().toString());
        // Even with a null argument the title matches the new track, and entry 2 becomes active.
        player.controllerCallback.onMetadataChanged(null);
        assertEquals("Hush, Little Baby", player.getTitle().toString());
        assertEquals(2, browse.listRowAdapter.activeId);
        // State 6 is buffering, and the button keeps showing Pause through it.
        player.controllerCallback.onPlaybackStateChanged(new PlaybackStateCompat(6, 0, 1, 0, null, 0, null));
        assertEquals("Pause", playPause.getText().toString());
        shadowOf(tv).clearNextStartedActivities();
        // A playable item (flag 2) handed to the browse fragment through this CallbackAdapter must
        // start no activity.
        new CallbackAdapter(browse, 18).r(null, new MediaBrowserCompat$MediaItem(new MediaDescriptionCompat("x", "x", null, null, null), 2), null, null);
        assertNull(shadowOf(tv).getNextStartedActivity());
    }

    static String title(Dialog dialog) {
        // Relies on the dialog layout shape: the second child of the first child under the content
        // view holds the title.
        return ((TextView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    @Test
    public void routeDialogsFollowTheSessionUntilItEnds() {
        // Both dialogs are shown before playback starts, so they have to pick up the later session
        // metadata.
        var route = new MediaRouteControllerDialog(tv);
        var dynamic = new MediaRouteDynamicControllerDialog(tv);
        route.show();
        dynamic.show();
        controls(tv).playFromMediaId(BRAHMS, null);
        idle(0);
        assertEquals(3, route.v0.mState);
        assertEquals("Cradle Song", title(route));
        assertEquals("Cradle Song", title(dynamic));
        service.mediaSession.G();
        idle(0);
        assertNull(route.t0);
        assertNull(dynamic.j0);
    }
}
