package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.media.MediaBrowserCompat$MediaItem;

import media.MediaIdHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MusicProviderTest {

    @Test
    public void loadsTheShippedTrackListAndListsEachTrackUnderItsCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicProvider provider = new MusicProvider(new JsonMusicProvider(app));
        CountDownLatch done = new CountDownLatch(1);
        boolean[] loaded = new boolean[1];
        provider.retrieveMediaAsync(success -> {
            loaded[0] = success;
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(loaded[0]);
        assertEquals(3, provider.state);

        JSONArray music;
        try (InputStream in = app.getResources().openRawResource(2131951624)) {
            music = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("music");
        }
        assertEquals(music.length(), provider.tracksById.size());
        List<String> categoryIds = new ArrayList<>();
        for (MediaBrowserCompat$MediaItem item : provider.getChildren("__ROOT__", app.getResources())) {
            categoryIds.add(item.B.mMediaId);
        }
        assertTrue(categoryIds.size() >= 2);
        for (int i = 0; i < music.length(); i++) {
            String id = music.getJSONObject(i).getString("id");
            String category = music.getJSONObject(i).getString("category");
            assertTrue(categoryIds.contains("__BY_CATEGORY__/" + category));
            List<String> itemIds = new ArrayList<>();
            for (MediaBrowserCompat$MediaItem item : provider.getChildren("__BY_CATEGORY__/" + category, app.getResources())) {
                itemIds.add(item.B.mMediaId);
            }
            assertTrue(itemIds.contains(MediaIdHelper.createMediaId(id, "__BY_CATEGORY__", category)));
        }
    }
}
