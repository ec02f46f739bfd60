/*
 * Robolectric tests for building play queues and for media ids. shipped loads the bundled JSON
 * catalogue, and the tests build category, search, favourites and random queues from it, checking
 * their ids and order. Media ids join a category path to a music id with "|", and MediaIdHelper
 * splits them back apart. The last test attaches a media session controller to an activity to
 * check when an item counts as active or playing.
 */
package app.image;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;

import app.music.JsonMusicProvider;
import app.music.MusicProvider;
import app.music.MusicProviderTest;
import com.valnemex.lullabies.AppHost;
import media.MediaIdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QueueHelperTest extends AppHost {

    static MusicProvider shipped() throws Exception {
        var p = new MusicProvider(new JsonMusicProvider(RuntimeEnvironment.getApplication()));
        // The catalogue has to load before any queue can be built from it.
        assertTrue(MusicProviderTest.load(p));
        return p;
    }

    static List<String> ids(List<?> queue) {
        List<String> ids = new ArrayList<>();
        // Reads the media id straight from each queue item's description field.
        for (Object item : queue) ids.add(((MediaSessionCompat$QueueItem) item).mDescription.mMediaId);
        return ids;
    }

    static MediaDescriptionCompat d(String mediaId) {
        // A description that carries only a media id, which is all the helpers here read.
        return new MediaDescriptionCompat(mediaId, null, null, null, null);
    }

    @Test
    public void categoryQueueOfTheShippedListCarriesCategoryIdsInOrder() throws Exception {
        List<?> queue = QueueHelper.createPlayingQueue("__BY_CATEGORY__/Classic", shipped());
        String c = "__BY_CATEGORY__/Classic|";
        // Each id is the category id, then "|", then the music id, in catalogue order.
        assertEquals(List.of(c + "classic_twinkle", c + "classic_brahms", c + "classic_hush"), ids(queue));
        // A queue item's id is its index in the queue, so the third item has id 2.
        assertEquals(2, ((MediaSessionCompat$QueueItem) queue.get(2)).mId);
        assertEquals(2, QueueHelper.indexOfMediaId(c + "classic_hush", queue));
        // A bare music id without its category prefix is not found, giving -1.
        assertEquals(-1, QueueHelper.indexOfMediaId("classic_hush", queue));
    }

    @Test
    public void searchMatchesTitlesFavouritesKeepCatalogueOrderAndBadIdsGiveNull() throws Exception {
        MusicProvider p = shipped();
        // "HUSH" finds classic_hush even though the case differs, while "Traditional" gives an
        // empty queue.
        assertEquals(List.of("__BY_SEARCH__/HUSH|classic_hush"), ids(QueueHelper.createPlayingQueue("__BY_SEARCH__/HUSH", p)));
        assertTrue(QueueHelper.createPlayingQueue("__BY_SEARCH__/Traditional", p).isEmpty());
        p.setFavourite("sleepy_waves", true);
        p.setFavourite("classic_twinkle", true);
        // sleepy_waves was marked first, yet the queue lists classic_twinkle first, following
        // catalogue order.
        assertEquals(List.of("__FAVOURITES__/f|classic_twinkle", "__FAVOURITES__/f|sleepy_waves"),
                ids(QueueHelper.createPlayingQueue("__FAVOURITES__/f", p)));
        // The root alone, an extra path segment and an unknown category each give null rather than
        // an empty queue.
        for (String bad : new String[] {"__ROOT__", "__BY_CATEGORY__/Classic/x", "__UNKNOWN__/Classic"}) {
            assertNull(QueueHelper.createPlayingQueue(bad, p));
        }
    }

    @Test
    public void randomQueueTakesAtMostTenPlayableTracks() throws Exception {
        var data = new MusicProviderTest();
        // The broken track is built with 0 as its last argument and the other twelve with 5;
        // broken is expected to be left out of the random queue.
        data.json = "{\"music\":[" + MusicProviderTest.track("broken", "N", "s", 0);
        for (int i = 0; i < 12; i++) data.json += "," + MusicProviderTest.track("t" + i, "N", "s", 5);
        data.json += "]}";
        MusicProvider p = data.provider();
        assertTrue(MusicProviderTest.load(p));
        List<String> ids = ids(QueueHelper.createRandomQueue(p));
        // Twelve tracks qualify, and the queue holds exactly ten distinct ids.
        assertEquals(10, new HashSet<>(ids).size());
        assertFalse(ids.contains("__BY_SEARCH__/random|broken"));
        assertTrue(ids.get(0).startsWith("__BY_SEARCH__/random|t"));
    }

    @Test
    public void mediaIdsSplitBackAndRejectSeparatorsInCategories() {
        // The music id comes after "|", and getTitle returns the last category, "Sleepy Sounds".
        String id = MediaIdHelper.createMediaId("sleepy_rain", "__BY_CATEGORY__", "Sleepy Sounds");
        assertEquals("sleepy_rain", MediaIdHelper.extractMusicId(id));
        assertEquals("Sleepy Sounds", MediaIdHelper.getTitle(id));
        // An id with no "|" part has no music id, so the result is null.
        assertNull(MediaIdHelper.extractMusicId("__BY_CATEGORY__/Classic"));
        // "/" and "|" are the separators, so a category containing either one is rejected.
        assertThrows(IllegalArgumentException.class, () -> MediaIdHelper.createMediaId("x", "a/b"));
        assertThrows(IllegalArgumentException.class, () -> MediaIdHelper.createMediaId("x", "a|b"));
    }

    @Test
    public void activeAndPlayingNeedTheControllersMusicIdAndQueueId() throws Exception {
        Activity activity = open(Activity.class, null).get();
        String hush = "__BY_CATEGORY__/Classic|classic_hush";
        MediaBrowserCompat$MediaItem item = new MediaBrowserCompat$MediaItem(d(hush), 2);
        // Before a controller is set on the activity, nothing counts as playing or active.
        assertFalse(MediaIdHelper.isMediaItemPlaying(activity, item));
        assertFalse(QueueHelper.isActiveItem(activity, new MediaSessionCompat$QueueItem(null, d(hush), 2)));

        var session = new MediaSessionCompat(activity, "t", null, null);
        // State 3 is STATE_PLAYING. The later checks show that only queue items with id 2 match,
        // so the 2 given here serves as the active queue id.
        session.setPlaybackState(new PlaybackStateCompat(3, 0, 1f, 0, null, 2, null));
        MediaControllerCompat.setMediaController(activity, session.C);
        // A matching queue id alone is not enough while the session has no metadata.
        assertFalse(QueueHelper.isActiveItem(activity, new MediaSessionCompat$QueueItem(null, d(hush), 2)));
        // The metadata supplies the music id that the item's id is compared with.
        session.setMetadata(shipped().getMusic("classic_hush"));
        assertTrue(MediaIdHelper.isMediaItemPlaying(activity, item));
        // An item whose id has no music id never counts as playing.
        assertFalse(MediaIdHelper.isMediaItemPlaying(activity, new MediaBrowserCompat$MediaItem(d("__BY_CATEGORY__/Classic"), 1)));
        assertTrue(QueueHelper.isActiveItem(activity, new MediaSessionCompat$QueueItem(null, d(hush), 2)));
        assertFalse(QueueHelper.isActiveItem(activity, new MediaSessionCompat$QueueItem(null, d(hush), 1)));
        // A matching queue id with a different music id is not active.
        assertFalse(QueueHelper.isActiveItem(activity, new MediaSessionCompat$QueueItem(null, d("__BY_CATEGORY__/Classic|classic_brahms"), 2)));
    }
}
