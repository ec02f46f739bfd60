/*
 * Exercises MusicPlayerActivity's browse list, category drawer, load errors, play-all text, stop
 * dialog and the FullScreenPlayerActivity, all against a running MusicService. The fields are set
 * up in order, service first and then the activity, so the activity connects to the live session.
 * load() and failed() call PlayerCallback directly with a SuccessResult or ErrorResult, feeding
 * browse results without a browser. player() starts playback and follows the bar's tap into the
 * full-screen player.
 */
package com.valnemex.lullabies.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.media.*;
import android.support.v4.media.session.*;
import android.view.*;
import android.widget.*;
import app.image.*;
import app.player.ui.PlayerActionRunnable;
import browse.MediaListFragment;
import com.valnemex.lullabies.*;
import com.valnemex.lullabies.music_service.MusicService;
import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;
import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import player.*;
import utils.ArtCache;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppHost {
  final MusicService service = startService();
  final MusicPlayerActivity screen = open(MusicPlayerActivity.class, null).get();
  final MediaSessionCompat session = service.mediaSession;

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  MediaListFragment list() {
    idle();
    return (MediaListFragment) screen.getFragmentManager().findFragmentByTag(MediaListFragment.TAG);
  }

  View row(int i) {
    // The drawer's first child holds its rows: row 1 is Sleepy Sounds, and row 2 opens the stop
    // dialog.
    return ((ViewGroup) screen.navigationView.getChildAt(0)).getChildAt(i);
  }

  void play() {
    MediaControllerCompat.getMediaController(screen).getTransportControls().a.playFromMediaId("__BY_CATEGORY__/Classic|classic_brahms", null);
    idle();
  }

  void error(CharSequence text) {
    session.setPlaybackState(new PlaybackStateCompat(7, 0, 0, 0, text, -1, null));
  }

  void load(String requested, ArrayList<Object> parents) {
    // The current list fragment is removed first so that the load alone decides which category
    // list is added.
    screen.getFragmentManager().beginTransaction().remove(list()).commitNow();
    new PlayerCallback(screen, null, new Intent().putExtra("com.valnemex.lullabies.MEDIA_ID", requested), 0).invoke(new SuccessResult(parents));
  }

  String failed() {
    new PlayerCallback(screen, null, null, 0).invoke(new ErrorResult(new IllegalStateException()));
    return screen.errorMessage.getText().toString();
  }

  FullScreenPlayerActivity player() {
    play();
    screen.getFragmentManager().findFragmentById(2131427686).getView().performClick();
    Intent fromBar = shadowOf(screen).getNextStartedActivity();
    assertEquals(FullScreenPlayerActivity.class.getName(), fromBar.getComponent().getClassName());
    FullScreenPlayerActivity player = open(FullScreenPlayerActivity.class, fromBar).get();
    idle();
    return player;
  }

  @Test
  public void mainScreenOpensTheFirstCategoryATapPlaysAndTheDrawerSwitches() {
    // On launch, the first category is opened and its name becomes the title.
    assertEquals("__BY_CATEGORY__/Classic", list().getMediaId());
    assertEquals("Classic", screen.getTitle().toString());
    assertEquals("Sleepy Sounds", ((TextView) row(1)).getText().toString());
    assertEquals(2131427695, screen.navigationView.getMenu().findItem(1).getGroupId());
    ListView tracks = (ListView) ((ViewGroup) list().getView()).getChildAt(1);
    // Tapping position 1 plays brahms, the second Classic track.
    tracks.performItemClick(null, 1, 1);
    idle();
    assertEquals("classic_brahms", session.metadata.getDescription().mMediaId);
    row(1).performClick();
    assertEquals("__BY_CATEGORY__/Sleepy Sounds", list().getMediaId());
    // Switching through the drawer opens Sleepy Sounds, which has two tracks.
    assertEquals(2, list().adapter.getCount());
  }

  @Test
  public void categoriesGetOneItemEachAndAllCategoriesOpensTheFirst() {
    ArrayList<Object> parents = new ArrayList<>();
    for (String c : new String[] {"Sleepy Sounds", "Classic", "Night"}) {
      // Flag 1 marks each category browsable.
      parents.add(new MediaBrowserCompat$MediaItem(new MediaDescriptionCompat("__BY_CATEGORY__/" + c, c, null, null, null), 1));
    }
    load("__BY_CATEGORY__", parents);
    Menu menu = screen.navigationView.getMenu();
    // The three loaded categories give three menu items plus one more; id 2 is the third, Night,
    // and it gets an icon.
    assertEquals(4, menu.size());
    assertEquals("Night", menu.findItem(2).getTitle().toString());
    assertNotNull(menu.findItem(2).getIcon());
    // Requesting the category root opens the first category in load order, Sleepy Sounds, not the
    // first alphabetically.
    assertEquals("__BY_CATEGORY__/Sleepy Sounds", list().getMediaId());
    load("__BY_CATEGORY__/Night", parents);
    assertEquals("__BY_CATEGORY__/Night", list().getMediaId());
  }

  @Test
  public void loadErrorShowsTheSessionsErrorTextElseTheFixedOne() {
    String fixed = screen.getString(2132017289);
    // Before playback, a failed load shows the fixed string and makes the error view visible.
    assertEquals(fixed, failed());
    assertEquals(View.VISIBLE, screen.errorView.getVisibility());
    play();
    error("Offline");
    // Once the session carries error text, that text replaces the fixed string; a null text falls
    // back to it.
    assertEquals("Offline", failed());
    error(null);
    assertEquals(fixed, failed());
    ErrorLogger.logError(new M4.ErrorReport(3, "No route"));
    // ErrorLogger writes the report as "message: code".
    assertTrue(ShadowLog.getLogsForTag(MusicPlayerActivity.TAG).stream().anyMatch(l -> l.msg.equals("No route: 3")));
  }

  @Test
  public void listPlayAllBarAndStopItemFollowTheSession() {
    // A one-element array lets the anonymous observer count refreshes.
    int[] refreshes = {0};
    list().adapter.registerDataSetObserver(new DataSetObserver() {
      public void onChanged() {
        refreshes[0]++;
      }
    });
    TextView playAll = screen.findViewById(R.id.play_all);
    android.app.Fragment bar = screen.getFragmentManager().findFragmentById(2131427686);
    MenuItem stop = screen.navigationView.getMenu().findItem(2131427954);
    // Before playback, the bar is hidden and the stop item is invisible.
    assertTrue(bar.isHidden());
    assertFalse(stop.isVisible());
    play();
    assertFalse(bar.isHidden());
    assertTrue(stop.isVisible());
    assertEquals("Pause", playAll.getText().toString());
    refreshes[0] = 0;
    session.setMetadata(session.metadata);
    idle();
    // Re-sending the same metadata refreshes the list once, and stopping refreshes it once more.
    assertEquals(1, refreshes[0]);
    MediaControllerCompat.getMediaController(screen).getTransportControls().a.stop();
    idle();
    assertEquals(2, refreshes[0]);
    assertTrue(bar.isHidden());
    assertEquals("Play all", playAll.getText().toString());
    error("Offline");
    // An error state shows its text in the list's first child.
    assertEquals("Offline", ((TextView) ((ViewGroup) list().getView()).getChildAt(0)).getText().toString());
  }

  @Test
  public void stopDialogFinishesTheTaskAndStopsTheServiceCancelDoesNothing() {
    play();
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    app.clearStartedServices();
    // The negative button is pressed first and changes nothing. The positive button then finishes
    // the activity and starts a service intent.
    for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
      assertFalse(screen.isFinishing());
      assertNull(app.getNextStartedService());
      row(2).performClick();
      ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
      idle();
    }
    assertTrue(screen.isFinishing());
    // Delivering that recorded intent makes the service stop itself.
    service.onStartCommand(app.getNextStartedService(), 0, 2);
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void barAndSessionActivityOpenThePlayerWhichFollowsTheSession() throws Exception {
    FullScreenPlayerActivity player = player();
    NowPlayingActivity now = open(NowPlayingActivity.class, shadowOf(session.B.a.sessionActivity).getSavedIntent()).get();
    // NowPlayingActivity, opened from the session's activity intent, forwards to
    // FullScreenPlayerActivity and finishes.
    assertEquals(FullScreenPlayerActivity.class.getName(), shadowOf(now).getNextStartedActivity().getComponent().getClassName());
    assertTrue(now.isFinishing());
    assertEquals("Cradle Song", player.titleView.getText().toString());
    assertEquals("Traditional", player.subtitleView.getText().toString());
    // Waits up to 200 rounds of 10 ms for the art of the current url to be cached.
    for (int i = 0; i < 200 && ArtCache.instance.cache.get(player.currentArtUrl) == null; i++) Thread.sleep(10);
    idle();
    assertSame(ArtCache.instance.cache.get(player.currentArtUrl)[0], ((BitmapDrawable) player.albumArtView.getDrawable()).getBitmap());
    assertEquals(R.drawable.asld_pause_circle, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
    player.playPauseButton.performClick();
    idle();
    assertEquals(R.drawable.asld_play_circle, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
    // Fast-forward skips to the next track, hush.
    player.findViewById(R.id.ff).performClick();
    idle();
    assertEquals("Hush, Little Baby", player.titleView.getText().toString());
  }

  @Test
  public void dragShowsTimeHoldsUpdatesAndSeeksProgressRunsDirectOrPosted() {
    FullScreenPlayerActivity player = player();
    SeekBar.OnSeekBarChangeListener drag = shadowOf(player.seekBar).getOnSeekBarChangeListener();
    drag.onStartTrackingTouch(player.seekBar);
    // Starting a drag cancels the scheduled progress updates.
    assertTrue(player.scheduleFuture.isCancelled());
    MediaControllerCompat.getMediaController(player).getTransportControls().a.pause();
    idle();
    drag.onProgressChanged(player.seekBar, 65000, true);
    // A progress of 65000 ms reads 01:05 while dragging.
    assertEquals("01:05", player.elapsedTimeText.getText().toString());
    player.seekBar.setProgress(600);
    // Releasing seeks to the bar's progress (600) and reschedules the updates.
    drag.onStopTrackingTouch(player.seekBar);
    assertFalse(player.scheduleFuture.isCancelled());
    idle();
    assertEquals(600, MediaControllerCompat.getMediaController(player).getPlaybackState().mPosition);
    player.lastPlaybackState = new PlaybackStateCompat(2, 300, 1, 0, null, 0, null);
    // Argument 1 posts the update, so progress keeps 600 until idling, then takes the paused
    // state's 300. Argument 0 applies 200 at once.
    new PlayerActionRunnable(player, 1).run();
    assertEquals(600, player.seekBar.getProgress());
    idle();
    assertEquals(300, player.seekBar.getProgress());
    player.lastPlaybackState = new PlaybackStateCompat(2, 200, 1, 0, null, 0, null);
    new PlayerActionRunnable(player, 0).run();
    assertEquals(200, player.seekBar.getProgress());
  }
}
