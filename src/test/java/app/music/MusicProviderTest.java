/*
 * Exercises MusicProvider's asynchronous load two ways: against the shipped raw JSON track list,
 * and against text served by a substituted Resources whose reads can be held back or made to fail.
 * The first test reads the same raw resource itself and checks that every entry appears under its
 * category in the browse tree. The other tests build a provider with provider(), wait for the
 * callback with load(), and use the mutable json and gate fields to choose what the next read
 * returns and when. They expect state 1 after a failed load, 2 while a read is blocked and 3 after
 * a success.
 */
package app.music;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.support.v4.media.MediaBrowserCompat$MediaItem;

import media.MediaIdHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MusicProviderTest {

    @Test
    public void loadsTheShippedTrackListAndListsEachTrackUnderItsCategory() throws Exception {
        // The callback may run on another thread, so the latch lets this thread wait for it. The
        // one-element array carries the result out of the lambda, because a lambda can capture
        // only effectively final locals.
        Application app = RuntimeEnvironment.getApplication();
        var provider = new MusicProvider(new JsonMusicProvider(app));
        var done = new CountDownLatch(1);
        boolean[] loaded = new boolean[1];
        provider.retrieveMediaAsync(success -> {
            loaded[0] = success;
            done.countDown();
        });
        // Fails after ten seconds instead of hanging if the callback never arrives.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(loaded[0]);
        assertEquals(3, provider.state);

        JSONArray music;
        // Reads the same raw resource the provider loaded, so the expected counts come from the
        // shipped data and not from fixed numbers.
        try (InputStream in = app.getResources().openRawResource(2131951624)) {
            music = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("music");
        }
        // Equal sizes mean no shipped entry was dropped by the filtering the second test shows
        // (zero duration, empty source) and no id repeats.
        assertEquals(music.length(), provider.tracksById.size());
        List<String> categoryIds = new ArrayList<>();
        // The root's children are the category nodes, and the shipped data must yield at least two
        // of them.
        for (MediaBrowserCompat$MediaItem item : provider.getChildren("__ROOT__", app.getResources())) {
            categoryIds.add(item.mDescription.mMediaId);
        }
        assertTrue(categoryIds.size() >= 2);
        for (int i = 0; i < music.length(); i++) {
            String id = music.getJSONObject(i).getString("id");
            String category = music.getJSONObject(i).getString("category");
            // A category node id is the prefix, a slash and the name: a track in Night must be
            // listed under __BY_CATEGORY__/Night.
            assertTrue(categoryIds.contains("__BY_CATEGORY__/" + category));
            List<String> itemIds = new ArrayList<>();
            for (MediaBrowserCompat$MediaItem item : provider.getChildren("__BY_CATEGORY__/" + category, app.getResources())) {
                itemIds.add(item.mDescription.mMediaId);
            }
            // Track ids under a category are built by MediaIdHelper.createMediaId, so the expected
            // id is built the same way.
            assertTrue(itemIds.contains(MediaIdHelper.createMediaId(id, "__BY_CATEGORY__", category)));
        }
    }

    /**
     * Read on each openRawResource call, so a test can change it between two loads of the same
     * provider. It is volatile because the loader reads it on its own thread.
     */
    public volatile String json; // the raw track list; null: unreadable
    /**
     * A zero count lets reads pass at once. A test swaps in a count of one to hold the loader
     * inside its read until countDown.
     */
    CountDownLatch gate = new CountDownLatch(0); // the read waits for it

    public MusicProvider provider() {
        Resources base = RuntimeEnvironment.getApplication().getResources();
        // Wraps the application's real assets, display metrics and configuration, so only
        // openRawResource differs, and it returns the current json text for any id.
        var res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override public InputStream openRawResource(int id) {
                // Captured once per open, so changing json later doesn't affect a stream already
                // handed out.
                String text = json;
                // For null json the stream is empty and its read throws, so the load sees an
                // IOException and not empty text.
                return new ByteArrayInputStream(text == null ? new byte[0] : text.getBytes()) {
                    @Override public int read(byte[] b) throws IOException {
                        // Only read(byte[]) is overridden, so the gate and the failure apply only
                        // to reads made through that method. An interrupt while waiting is
                        // rethrown as an IOException.
                        try { gate.await(); } catch (InterruptedException e) { throw new IOException(e); }
                        if (text == null) throw new IOException("unreadable");
                        return super.read(b);
                    }
                };
            }
        };
        // The anonymous Application overrides only getResources, so JsonMusicProvider sees the
        // substituted resources.
        return new MusicProvider(new JsonMusicProvider(new Application() {
            @Override public Resources getResources() { return res; }
        }));
    }

    /**
     * Only id, category, source and duration vary; title, album, artist, image and numbering are
     * fixed. For example, track("a", "Night", "s", 5) yields an object with "id":"a",
     * "category":"Night", "source":"s" and "duration":5.
     */
    public static String track(String id, String category, String source, int duration) {
        return String.format("{\"id\":\"%s\",\"title\":\"T\",\"album\":\"A\",\"artist\":\"R\",\"category\":\"%s\",\"source\":\"%s\","
                + "\"image\":\"i.png\",\"trackNumber\":1,\"totalTrackCount\":1,\"duration\":%d}", id, category, source, duration);
    }

    /**
     * Four tracks, of which the tests expect only a and b to load: zero has duration 0 and nosrc
     * has an empty source. Night appears first, so it is the first category seen.
     */
    static final String GOOD = "{\"music\":[" + track("a", "Night", "s", 5) + "," + track("b", "Day", "s", 5)
            + "," + track("zero", "Day", "s", 0) + "," + track("nosrc", "Day", "", 5) + "]}";

    public static boolean load(MusicProvider p) throws InterruptedException {
        boolean[] heard = new boolean[1];
        var done = new CountDownLatch(1);
        // A load counts as passed only if the callback got ok and ran outside any synchronized
        // block on p.
        p.retrieveMediaAsync(ok -> { heard[0] = ok && !Thread.holdsLock(p); done.countDown(); });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return heard[0];
    }

    @Test
    public void eachFailureLeavesStateOneAndALaterCallLoadsOnlyFilteredTracks() throws Exception {
        // Three failures: a track without album, music given as an object instead of an array, and
        // an unreadable resource. Each one uses a fresh provider, which then retries with GOOD to
        // show that a failed load doesn't block a later one.
        for (String broken : new String[] {GOOD.replace("\"album\":\"A\",", ""), "{\"music\":{}}", null}) {
            json = broken;
            MusicProvider p = provider();
            assertFalse(load(p));
            assertEquals(1, p.state);
            json = GOOD;
            assertTrue(load(p));
            // Comparing against [a, b] also checks that keys keep file order and that zero and
            // nosrc are left out.
            assertEquals(List.of("a", "b"), List.copyOf(p.tracksById.keySet()));
        }
    }

    @Test
    public void holdsStateTwoWhileLoadingAndTheIndexIsCompleteOnceStateIsThree() throws Exception {
        json = GOOD;
        // A gate of one holds the loader inside its read until the countDown below.
        gate = new CountDownLatch(1);
        MusicProvider p = provider();
        p.retrieveMediaAsync(null);
        // Waits up to five seconds for the load to leave state 1, yielding so the loader thread
        // gets to run.
        for (long end = System.nanoTime() + 5_000_000_000L; p.state == 1 && System.nanoTime() < end; ) Thread.yield();
        assertEquals(2, p.state);
        // While the read is blocked, no category is visible yet.
        assertTrue(p.getCategories().isEmpty());
        gate.countDown();
        while (p.state == 2) Thread.onSpinWait();
        // Categories keep their order of first appearance, Night then Day. Day holds one track
        // because zero and nosrc are filtered out.
        assertEquals(List.of("Night", "Day"), p.getCategories());
        assertEquals(1, p.getByCategory("Day").size());
    }
}
