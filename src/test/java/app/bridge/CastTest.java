/*
 * Robolectric tests for the cast layer. One end-to-end test drives a cast session through the
 * music service and the player screen: playback moves to the cast device, it is paused from the
 * cast button's dialog, and when the session ends it comes back locally, paused at the saved
 * position. The remaining tests use CallbackAdapter kinds for remote request results, load-request
 * checks, a one-way binder call and letterboxing a loaded image. Setup helpers and the BRAHMS id
 * come from MusicServiceTest.
 */
package app.bridge;

import static com.valnemex.lullabies.music_service.MusicServiceTest.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.*;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.*;
import castclient.*;
import castimage.ImageTarget;
import castinternal.*;
import castmedia.MediaLoadRequest;
import com.google.android.gms.cast.MediaInfo;
import com.valnemex.lullabies.AppHost;
import com.valnemex.lullabies.R;
import com.valnemex.lullabies.music_service.MusicService;
import com.valnemex.lullabies.playback_control.PlaybackControlsFragment;
import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import support.SessionBinder;
import tasks.CompleteCallback;

@RunWith(RobolectricTestRunner.class)
public class CastTest extends AppHost {
    @Test
    public void aSessionShowsOnTheBarIsControlledFromTheCastButtonAndHandsBackPaused() {
        installPlayServices();
        MusicService service = startService();
        MusicPlayerActivity screen = open(MusicPlayerActivity.class, null).get();
        ArrayList<View> button = new ArrayList<>();
        // The cast button is found by its "Cast" text; it is clicked later to open the controller
        // dialog.
        screen.getWindow().getDecorView().findViewsWithText(button, "Cast", View.FIND_VIEWS_WITH_TEXT);
        // Local playback of BRAHMS starts before the session, so there is something to hand over.
        service.mediaSession.getController().getTransportControls().a.playFromMediaId(BRAHMS, null);
        idle(0);
        service.sessionManager.start("Living room");
        idle(300);
        assertEquals(screen.getString(R.string.cast_app_id), B3.CastContext.b(screen).a().options.applicationId);
        PlaybackControlsFragment bar = (PlaybackControlsFragment) screen.getFragmentManager().findFragmentById(2131427686);
        assertEquals("Casting to Living room", bar.castNameView.getText().toString());
        assertSame(service.mediaSession, SessionBinder.session);
        var cast = service.playbackManager.playback;
        assertTrue(cast.isPlaying());
        button.get(0).performClick();
        idle(0);
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the dialog's content shows the track title, and clicking child 3 pauses the
        // cast playback.
        assertEquals("Cradle Song", ((android.widget.TextView) dialog.getChildAt(1)).getText().toString());
        dialog.getChildAt(3).performClick();
        idle(0);
        assertFalse(cast.isPlaying());
        service.sessionManagerListener.onSessionStopped(service.sessionManager.session);
        // The position the cast playback reached is saved before the session ends, so the test can
        // check that local playback resumes from it.
        long saved = cast.position;
        service.sessionManager.b(false);
        idle(0);
        assertNull(SessionBinder.session);
        assertEquals(View.GONE, bar.castNameView.getVisibility());
        // State 2 is PlaybackStateCompat.STATE_PAUSED, so the controls bar stays visible and
        // playback comes back paused at the saved position.
        assertEquals(List.of(false, 2, saved), List.of(bar.isHidden(), MediaControllerCompat.getMediaController(screen).getPlaybackState().mState, MediaControllerCompat.getMediaController(screen).getPlaybackState().mPosition));
    }

    @Test
    public void requestResultIsSetOnceAndEveryListenerHears() {
        var client = new RemoteClient();
        List<Integer> heard = new ArrayList<>();
        client.listeners.add((id, original, code, newId, time) -> heard.add(code));
        ResultHolder replaced = new ResultHolder(client), completed = new ResultHolder(client);
        // The replace sets the holder's result first, so the later completion on the same holder
        // does not overwrite 2103 and logs a message instead.
        new CallbackAdapter(replaced, 2).onRequestReplaced("a", 1, 2, 3);
        new CallbackAdapter(replaced, 2).onRequestCompleted("a", 1, 2100, null, 2, 3);
        new CallbackAdapter(completed, 2).onRequestCompleted("b", 1, 2100, null, 2, 3);
        assertEquals(2103, replaced.result.status.A_3);
        assertEquals(2100, completed.result.status.A_3);
        // Every listener call is heard, including the completion whose result was not kept.
        assertEquals(List.of(2103, 2100, 2100), heard);
        assertEquals("Result already set when calling onRequestCompleted", ShadowLog.getLogsForTag("RemoteMediaClient").get(0).msg);
    }

    static MediaLoadRequest load(MediaInfo media, double start, double duration, double preload) {
        // The start, duration and preload values fill the positional slots of the request; the
        // other arguments stay fixed.
        return new MediaLoadRequest(media, 0, true, start, duration, preload, null, null);
    }

    @Test
    public void loadRequestRules() throws Exception {
        var m = new MediaInfo("classic_brahms");
        // Rejected requests: null media, negative start, NaN duration, negative preload and NaN
        // preload.
        for (MediaLoadRequest bad : new MediaLoadRequest[]{load(null, 0, 1, 0), load(m, -1, 1, 0), load(m, 0, Double.NaN, 0), load(m, 0, 1, -1), load(m, 0, 1, Double.NaN)}) {
            assertThrows(IllegalArgumentException.class, () -> new CallbackAdapter(bad, 1).buildLoadRequest());
        }
        // A NaN start and a duration of -1 pass the checks, and the same request instance comes
        // back.
        MediaLoadRequest good = load(m, Double.NaN, -1, 0);
        assertSame(good, new CallbackAdapter(good, 1).buildLoadRequest());
        // The JSON constructor builds the request from the media object's contentId.
        assertEquals("x", new CallbackAdapter(new JSONObject("{media:{contentId:'x'}}")).buildLoadRequest().media.contentId);
    }

    @Test
    public void acceptSendsTheCallbackThenTheNamesOneWay() {
        List<Object> sent = new ArrayList<>();
        var service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("cast");
                // Records the code, the flags, the callback binder and the second name; addAll
                // returns true, so the transaction counts as handled.
                return sent.addAll(List.of(code, flags, data.readStrongBinder(), data.createStringArray()[1]));
            }
        };
        var done = new CompleteCallback();
        new CallbackAdapter(null, new String[]{"a", "b"}).accept(new ConnectionClient(new CastServiceProxy(service, "cast")), done);
        assertEquals(List.of(5, IBinder.FLAG_ONEWAY, sent.get(2), "b"), sent);
        // The binder written first is a ParcelBinder that wraps the completion callback passed to
        // accept.
        assertSame(done, ((ParcelBinder) sent.get(2)).callback);
    }

    @Test
    public void loadedImageIsLetterboxedToSixteenByNine() {
        var target = new ImageTarget();
        // A 4:3 image, 160 by 120, keeps its width, and its height becomes 160 times 9/16, which
        // is 90; the pixel config is kept too.
        new CallbackAdapter(target, 5).onBitmapLoaded(Bitmap.createBitmap(160, 120, Bitmap.Config.RGB_565));
        assertEquals(List.of(160, 90, Bitmap.Config.RGB_565), List.of(target.bitmap.getWidth(), target.bitmap.getHeight(), target.bitmap.getConfig()));
    }
}
