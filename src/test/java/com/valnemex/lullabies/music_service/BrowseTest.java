/*
 * Checks that the music service hands its full browse root only to privileged callers and that
 * children reach a real MediaBrowser under Robolectric. root() registers a fake package with
 * chosen signatures in the shadow package manager and then asks for a root under an app uid.
 * subscribe() attaches a callback that stores each loaded child as "mediaId flags" in the got map.
 * children() polls that map while idling the main looper, so posted replies get delivered.
 */
package com.valnemex.lullabies.music_service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.browse.MediaBrowser;
import android.os.Looper;
import android.os.Process;
import android.util.Base64;

import app.music.MusicProviderTest;
import com.valnemex.lullabies.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    static final String ROOT = "__ROOT__", EMPTY = "__EMPTY_ROOT__", SLEEPY = "__BY_CATEGORY__/Sleepy Sounds";
    final Context app = RuntimeEnvironment.getApplication();
    final MusicService service = AppHost.startService();
    /**
     * Keyed by parent id; children() removes the entry it returns, so a later subscribe to the
     * same parent can be awaited afresh.
     */
    final Map<String, List<String>> got = new ConcurrentHashMap<>();
    MediaBrowser browser;

    /**
     * The package is installed before the root is requested so its signatures are visible to the
     * lookup. Uid 10999 is neither the system uid nor this app's uid, so only the package name and
     * signatures decide the result.
     */
    String root(String pkg, Signature... signatures) {
        var info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = signatures;
        shadowOf(app.getPackageManager()).installPackage(info);
        return service.b(pkg, 10999, null).mRootId;
    }

    @Test
    public void rootOnlyForTheSystemThisAppPlatformSignedAndListedCallers() {
        // The system uid and the app's own uid get the full root whatever package name they
        // report; any other uid with an unknown package gets the empty root.
        assertEquals(ROOT, service.b("any", Process.SYSTEM_UID, null).mRootId);
        assertEquals(ROOT, service.b("any", Process.myUid(), null).mRootId);
        assertEquals(EMPTY, service.b("any", 10999, null).mRootId);
        Signature listed = new Signature(Base64.decode("bHVsbGFiaWVzLXJlbW90ZS1jZXJ0aWZpY2F0ZQ==", 0)), platform = new Signature("01");
        assertEquals(ROOT, root("com.valnemex.lullabies.remote", listed));
        assertEquals(EMPTY, root("com.other", listed));
        // Adding a second signature to the listed package is enough for it to be refused.
        assertEquals(EMPTY, root("com.valnemex.lullabies.remote", listed, new Signature("02")));
        // A platform-signed package is refused until a package named "android" with the same
        // signature exists; after that the same caller gets the full root.
        assertEquals(EMPTY, root("com.signed", platform));
        root("android", platform);
        assertEquals(ROOT, root("com.signed", platform));
    }

    void subscribe(String parent) {
        browser.subscribe(parent, new MediaBrowser.SubscriptionCallback() {
            @Override public void onChildrenLoaded(String id, List<MediaBrowser.MediaItem> children) {
                List<String> ids = new ArrayList<>();
                // Flags follow MediaItem: 1 is browsable, 2 is playable.
                for (MediaBrowser.MediaItem item : children) ids.add(item.getMediaId() + " " + item.getFlags());
                got.put(id, ids);
            }
        });
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> children(String parent) throws InterruptedException {
        // Waits up to 300 rounds of 10 ms (about 3 s), idling after each sleep. If nothing
        // arrives, remove returns null and the caller's assertEquals fails.
        for (int i = 0; i < 300 && !got.containsKey(parent); i++, idle()) Thread.sleep(10);
        return got.remove(parent);
    }

    @Test
    public void childrenComeAtOnceWhenLoadedElseWhenLoadingEnds() throws Exception {
        browser = new MediaBrowser(app, new ComponentName(app, MusicService.class), new MediaBrowser.ConnectionCallback(), null);
        browser.connect();
        synchronized (service.musicProvider) { // holds back any load
            subscribe(SLEEPY);
            // The provider is already loaded, so these children come back at once as
            // "parent|track" ids with the playable flag.
            assertEquals(List.of(SLEEPY + "|sleepy_rain 2", SLEEPY + "|sleepy_waves 2"), children(SLEEPY));
            // With the provider state set to 1, the empty root still answers with no children, but
            // the ROOT reply is held until the monitor is released.
            service.musicProvider.state = 1;
            subscribe(EMPTY);
            assertEquals(List.of(), children(EMPTY));
            subscribe(ROOT);
            assertFalse(got.containsKey(ROOT));
        }
        // Once the block exits, the deferred ROOT reply arrives with both categories marked
        // browsable.
        assertEquals(List.of("__BY_CATEGORY__/Classic 1", SLEEPY + " 1"), children(ROOT));
        service.musicProvider = new MusicProviderTest().provider(); // its track list is unreadable
        subscribe(ROOT);
        // An unreadable track list produces an empty reply rather than no reply.
        assertEquals(List.of(), children(ROOT));
    }
}
