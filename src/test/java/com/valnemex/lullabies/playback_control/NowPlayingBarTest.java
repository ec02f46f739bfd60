/*
 * Checks PlaybackControlsFragment, the now-playing bar inside MusicPlayerActivity, against a live
 * MusicService. Covered are the track text, button icons, album art from ArtCache, the cast label,
 * error toasts, and the sleep timer with its dialog. TimerState.instance and ArtCache.instance are
 * static and outlive a test, so startApp resets both before the service starts. open() idles
 * before and after launching the activity so the bar is attached before it is looked up.
 */
package com.valnemex.lullabies.playback_control;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.*;
import android.view.*;
import android.widget.*;
import app.bridge.*;
import app.sleeptimer.TimerDialogFragment;
import com.valnemex.lullabies.*;
import com.valnemex.lullabies.music_service.MusicService;
import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;
import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;
import controls.*;
import java.time.Duration;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import player.PlayerCallback;
import utils.ArtCache;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingBarTest extends AppHost {
  MusicService service;
  ActivityController<MusicPlayerActivity> screen;
  PlaybackControlsFragment bar;

  @Before
  public void startApp() {
    TimerState.instance = null;
    ArtCache.instance.cache.evictAll();
    service = startService();
  }

  void open(boolean playing) {
    // Playback starts before the activity opens, so the bar has to pick up a session that is
    // already playing.
    if (playing) controls().playFromMediaId("__BY_CATEGORY__/Classic|classic_twinkle", null);
    idle(0);
    screen = open(MusicPlayerActivity.class, null);
    idle(0);
    // Looked up by its container id and cast to the bar.
    bar = (PlaybackControlsFragment) screen.get().getFragmentManager().findFragmentById(2131427686);
  }

  SessionLink controls() {
    return service.mediaSession.getController().getTransportControls().a;
  }

  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  static void icon(int res, ImageView view) {
    // Compares the resource id the view's drawable was created from, as recorded by the
    // Robolectric shadow.
    assertEquals(res, shadowOf(view.getDrawable()).getCreatedFromResId());
  }

  Bitmap art() {
    return ((BitmapDrawable) bar.albumArtView.getDrawable()).getBitmap();
  }

  void click(int id) {
    bar.getView().findViewById(id).performClick();
    idle(0);
  }

  static void text(String expected, TextView view) {
    assertEquals(expected, view.getText().toString());
  }

  void state(int state, String error, Bundle extras) {
    // Builds a state with position 0, speed 1, the given error text and extras, and no active
    // queue item (-1).
    service.mediaSession.setPlaybackState(new PlaybackStateCompat(state, 0, 1f, 0, error, -1, extras));
    idle(0);
  }

  void paused() {
    assertEquals(2, service.mediaSession.state.mState);
  }

  @Test
  public void barShowsTheTrackAndFollowsTheControllerUntilStop() throws Exception {
    open(true);
    text("Twinkle, Twinkle, Little Star", bar.titleView);
    text("Traditional", bar.artistView);
    icon(R.drawable.asld_pause_circle, bar.playPauseButton);
    // The next button stays hidden in this bar even while playing.
    assertEquals(View.GONE, bar.skipNextButton.getVisibility());
    // Waits up to 200 rounds of 10 ms for the background art fetch, idling so its callback is
    // delivered.
    for (int i = 0; i < 200 && ArtCache.instance.cache.size() == 0; i++) {
      Thread.sleep(10);
      idle(0);
    }
    // The bar shows element 1 of the cached pair, whereas the full-screen player uses element 0.
    assertSame(ArtCache.instance.cache.get("art_classic_twinkle.png")[1], art());
    controls().skipToNext();
    idle(0);
    text("Cradle Song", bar.titleView);
    click(R.id.play_pause);
    paused();
    icon(R.drawable.asld_play_circle, bar.playPauseButton);
    // Rewind returns to the previous track, twinkle.
    click(R.id.rew);
    text("Twinkle, Twinkle, Little Star", bar.titleView);
    click(R.id.shuffle_button);
    icon(R.drawable.asld_shuffle_green, bar.shuffleButton);
    // Tapping the bar itself starts FullScreenPlayerActivity.
    bar.getView().performClick();
    assertEquals(FullScreenPlayerActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    // Once the activity is stopped, the bar no longer follows the controller: after the pause its
    // icon still shows pause.
    screen.pause().stop();
    controls().pause();
    idle(0);
    icon(R.drawable.asld_pause_circle, bar.playPauseButton);
  }

  @Test
  public void errorToastsShuffleGreenOnlyWhenTrueCastLabelWhileNamed() {
    open(false);
    var extras = new Bundle();
    extras.putString("com.valnemex.lullabies.CAST_NAME", "Nursery");
    extras.putBoolean("com.valnemex.lullabies.SHUFFLE", false);
    // The same extras go to the session and into the state, so the bar sees the cast name and a
    // false shuffle flag.
    service.mediaSession.B.a.setExtras(extras);
    state(7, "Cannot play", extras);
    // An error state shows its message as a toast; a shuffle flag of false keeps the white icon.
    assertEquals("Cannot play", ShadowToast.getTextOfLatestToast());
    icon(R.drawable.asld_shuffle_white, bar.shuffleButton);
    assertEquals(View.VISIBLE, bar.castNameView.getVisibility());
    text("Casting to Nursery", bar.castNameView);
    service.mediaSession.B.a.setExtras(new Bundle());
    state(1, null, new Bundle());
    // Once the extras no longer hold a cast name, the label is hidden.
    assertEquals(View.GONE, bar.castNameView.getVisibility());
  }

  @Test
  public void artFromDescriptionElseCacheOnlyForCurrentUrl() {
    open(false);
    Bitmap own = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), icon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    String uri = "android.media.metadata.ALBUM_ART_URI";
    // A bitmap given in the metadata under ART is used directly, without the cache.
    bar.updateMetadata(new MediaMetadataCompat(new n1.MediaMetadataBuilder().y(uri, "a.png").putBitmap("android.media.metadata.ART", own).B));
    assertSame(own, art());
    ArtCache.instance.cache.put("b.png", new Bitmap[] {own, icon});
    bar.updateMetadata(new MediaMetadataCompat(new n1.MediaMetadataBuilder().y(uri, "b.png").B));
    // Without a bitmap in the metadata, a cache hit for the art url shows element 1 of the cached
    // pair.
    assertSame(icon, art());
    // A late fetch result for a.png is ignored because the bar now shows b.png.
    new ArtLoadCallback(bar, 0).onFetched("a.png", own, own);
    assertSame(icon, art());
    // A fetch that yields null logs an error (Log.ERROR is 6) naming the url.
    new PlayerCallback(ArtCache.instance, "c.png", new ArtLoadCallback(bar, 0), 1).invoke(null);
    assertTrue(ShadowLog.getLogsForTag(ArtCache.TAG).stream().anyMatch(l -> l.type == 6 && l.msg.contains("c.png")));
  }

  @Test
  public void timerCountsWhilePlayingHoldsOnPauseAndPausesWhenDone() {
    TimerState.instance = new TimerState();
    // 300000 ms is a five-minute timer.
    TimerState.instance.millisUntilFinished = 300000;
    for (String id : new String[] {"classic_twinkle", "classic_brahms", "classic_hush"})
      service.musicProvider.tracksById.get(id).metadata.mBundle.putLong("android.media.metadata.DURATION", 100500);
    open(true);
    TimerState timer = bar.timerHelper.timer;
    idle(1000);
    text("04:58", bar.timerText);
    click(R.id.play_pause);
    long left = timer.millisUntilFinished;
    idle(5000);
    // While paused, the countdown is frozen.
    assertEquals(left, timer.millisUntilFinished);
    click(R.id.play_pause);
    // After resuming, 299.5 s more drains the timer to 0; this hides its text and pauses playback.
    idle(299500);
    assertEquals(0, timer.millisUntilFinished);
    assertEquals(View.GONE, bar.timerText.getVisibility());
    paused();
    // A one-second timer is started and playback resumed, then the activity is stopped before the
    // timer expires.
    timer.start(1000);
    click(R.id.play_pause);
    screen.pause().stop();
    idle(1000);
    // With the UI stopped, the timer's pause reaches the service as a start intent. Robolectric
    // only records started intents, so each is fed to onStartCommand by hand.
    for (android.content.Intent i; (i = shadowOf(service.getApplication()).getNextStartedService()) != null; ) service.onStartCommand(i, 0, 2);
    paused();
  }

  @Test
  public void timerKeptOnStopAndRecreationClearedByDestroy() {
    open(true);
    TimerState timer = bar.timerHelper.timer;
    timer.start(60000);
    controls().stop();
    idle(0);
    long left = timer.millisUntilFinished;
    idle(5000);
    // Stopping playback freezes the timer in state 3, and its remaining time does not change over
    // 5 s.
    assertEquals(3, timer.state);
    assertEquals(left, timer.millisUntilFinished);
    screen.recreate();
    idle(0);
    assertEquals(left, timer.millisUntilFinished);
    bar = (PlaybackControlsFragment) screen.get().getFragmentManager().findFragmentById(2131427686);
    // Recreating the activity gives the new bar the same TimerState object with the same remaining
    // time.
    assertSame(timer, bar.timerHelper.timer);
    screen.pause().stop().destroy();
    // Destroying the activity moves the timer to state 4 and hides its text.
    assertEquals(4, timer.state);
    assertEquals(View.GONE, bar.timerText.getVisibility());
  }

  /**
   * Opens the timer dialog through menu item 1 and checks that option 0 is preselected. It then
   * clicks the option and the given button from the dialog's second child. The dialog is dismissed
   * after either button.
   */
  TimerDialogFragment choose(int option, int button) {
    shadowOf(screen.get()).clickMenuItem(1);
    idle(0);
    TimerDialogFragment dialog = (TimerDialogFragment) screen.get().getFragmentManager().findFragmentByTag("timer");
    ViewGroup root = (ViewGroup) dialog.getView();
    ListView list = (ListView) root.getChildAt(0);
    assertEquals(0, list.getCheckedItemPosition());
    list.performItemClick(null, option, option);
    assertEquals(option, list.getCheckedItemPosition());
    ((ViewGroup) root.getChildAt(1)).getChildAt(button).performClick();
    idle(0);
    assertFalse(dialog.isAdded());
    return dialog;
  }

  @Test
  public void pickedOptionRestartsTheBarsTimer() {
    open(true);
    // Option 3 (15 minutes) confirmed with button 1 is marked selected in the view model and
    // restarts the bar's timer in state 2 at 15:00.
    assertTrue(choose(3, 1).viewModel.timerOptions.getValue().get(3).isSelected);
    assertEquals(2, bar.timerHelper.timer.state);
    text("15:00", bar.timerText);
  }

  @Test
  public void nineOptionsAndOkAppliesWhileStoppedOrClears() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    String[] names = {"no_timer", "min_5", "min_10", "min_15", "min_20", "min_30", "min_45", "hour_1", "hour_2"};
    int[] minutes = {0, 5, 10, 15, 20, 30, 45, 60, 120};
    // CallbackAdapter fills a MutableLiveData with the option list, which is read back here.
    List<TimerOption> options = ((androidx.lifecycle.MutableLiveData<List<TimerOption>>) new CallbackAdapter(res).target).getValue();
    for (int i = 0; i < 9; i++) {
      TimerOption o = options.get(i);
      assertEquals(res.getString(res.getIdentifier(names[i], "string", "com.valnemex.lullabies")), o.title);
      // For example, hour_2 gives 120 × 60000 = 7200000 ms; only "no timer" starts selected.
      assertEquals(minutes[i] * 60000L, o.timeMillis);
      assertEquals(i == 0, o.isSelected);
    }
    open(false);
    TimerState timer = bar.timerHelper.timer;
    choose(4, 1);
    // While stopped, a 20-minute choice sets state 1 with no countdown running and shows 20:00.
    assertEquals(1, timer.state);
    assertNull(timer.countDownTimer);
    text("20:00", bar.timerText);
    choose(0, 0);
    // Button 0 leaves the previous 1200000 ms (20 minutes) in place, so only button 1 applies a
    // choice.
    assertEquals(1200000, timer.millisUntilFinished);
    choose(0, 1);
    // "No timer" confirmed with button 1 clears the timer: state 4, 0 ms, and the text hidden.
    assertEquals(4, timer.state);
    assertEquals(0, timer.millisUntilFinished);
    assertEquals(View.GONE, bar.timerText.getVisibility());
  }
}
