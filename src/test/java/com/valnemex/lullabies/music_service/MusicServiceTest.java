/*
 * Drives MusicService through its full life under Robolectric: creation and session setup, cast
 * setup, transport controls, player events, start commands, the notification and destroy. start()
 * builds a fresh service and waits for its provider, and every later helper reads the current
 * service field. Commands go through the session's own controller. Delayed work on the main looper
 * is released by idle(ms), which advances the looper clock.
 */
package com.valnemex.lullabies.music_service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.SessionLink;
import android.view.KeyEvent;

import com.valnemex.lullabies.ui.NowPlayingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPendingIntent;

import java.time.Duration;

import playback.PlaybackEndListener;
import playback.PlaybackStartListener;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    /**
     * Used both as the custom action name and as the key under which the shuffle flag appears in
     * the playback state extras.
     */
    static final String SHUFFLE = "com.valnemex.lullabies.SHUFFLE";
    /**
     * The media id joins a category path and a track id with "|"; playing() reports only the track
     * part, e.g. "classic_brahms".
     */
    public static final String BRAHMS = "__BY_CATEGORY__/Classic|classic_brahms";
    ServiceController<MusicService> controller;
    MusicService service;

    /**
     * Polls up to 200 times at 25 ms (5 s) for the provider to reach state 3 and fails otherwise.
     * Calling it again replaces both controller and service, which the cast test relies on.
     */
    MusicService start() throws InterruptedException {
        controller = Robolectric.buildService(MusicService.class);
        service = controller.create().get();
        for (int i = 0; i < 200 && service.musicProvider.state != 3; i++) Thread.sleep(25);
        assertEquals(3, service.musicProvider.state);
        return service;
    }

    SessionLink controls() {
        return service.mediaSession.getController().getTransportControls().a;
    }

    PlaybackStateCompat state() {
        return service.mediaSession.state;
    }

    String playing() {
        return service.mediaSession.metadata.getDescription().mMediaId;
    }

    public static void idle(long ms) {
        // idleFor moves the looper clock forward and runs every task due within that span; idle(0)
        // runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Installs a package under the Play Services name with a version code, so availability checks
     * for Play Services find it.
     */
    public static void installPlayServices() {
        var info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.setLongVersionCode(12451000);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void startBuildsTheSessionAndPublishesItsTokenOnce() throws Exception {
        start();
        MediaSessionCompat session = service.mediaSession;
        assertSame(session.getSessionToken(), service.F);
        assertSame(service.playbackManager.callback, session.callback);
        // 3 combines the media-button and transport-control handling flags of MediaSessionCompat.
        assertEquals(3, session.B.a.flags);
        ShadowPendingIntent activity = shadowOf(session.B.a.sessionActivity);
        assertEquals(NowPlayingActivity.class.getName(), activity.getSavedIntent().getComponent().getClassName());
        assertEquals(99, activity.getRequestCode());
        assertSame(service.sessionExtras, session.B.a.extras);
        // A fresh session starts in STATE_STOPPED (1).
        assertEquals(1, state().getState());
        assertNotNull(service.serviceManager);
        // No Play Services package is installed in this test, so no cast session manager is
        // created.
        assertNull(service.sessionManager);
        // A second onCreate on the same instance throws, so creation must happen once per service.
        assertThrows(IllegalStateException.class, service::onCreate);
    }

    @Test
    @Config(application = Application.class)
    public void startFailsWithoutTheInjector() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> Robolectric.buildService(MusicService.class).create());
        // With a plain Application the service cannot obtain its Dagger injector, and creation
        // fails with a message naming HasAndroidInjector.
        assertTrue(e.getMessage().contains("HasAndroidInjector"));
    }

    @Test
    public void castIsSetUpOnlyOffTvWhenPlayServicesPass() throws Exception {
        installPlayServices();
        UiModeManager uiMode = RuntimeEnvironment.getApplication().getSystemService(UiModeManager.class);
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // On a TV mode device, no cast manager is built even with Play Services present.
        assertNull(start().sessionManager);
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL);
        Context app = RuntimeEnvironment.getApplication();
        android.os.Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        String provider = meta.getString(B3.CastContext.OPTIONS_KEY);
        // Removing the cast options entry from the app's manifest metadata also prevents a cast
        // manager; it is put back before the next start.
        meta.remove(B3.CastContext.OPTIONS_KEY);
        assertNull(start().sessionManager);
        meta.putString(B3.CastContext.OPTIONS_KEY, provider);
        start();
        controls().playFromMediaId(BRAHMS, null);
        idle(0);
        // Starting a cast session publishes the device name under CAST_NAME in the session extras
        // and swaps the playback object. CMD_STOP_CASTING clears the name and swaps it back.
        service.sessionManager.start("Living room");
        assertEquals("Living room", service.mediaSession.B.a.extras.getString("com.valnemex.lullabies.CAST_NAME"));
        assertTrue(service.playbackManager.playback instanceof PlaybackStartListener);
        service.onStartCommand(new Intent("com.valnemex.lullabies.ACTION_CMD").putExtra("CMD_NAME", "CMD_STOP_CASTING"), 0, 1);
        assertNull(service.mediaSession.B.a.extras.getString("com.valnemex.lullabies.CAST_NAME"));
        assertTrue(service.playbackManager.playback instanceof PlaybackEndListener);
    }

    @Test
    public void transportControlsPlayTheQueueAndTheSessionFollows() throws Exception {
        start();
        controls().playFromMediaId(BRAHMS, null);
        // runOneTask runs only the first posted task, which catches STATE_BUFFERING (6) before the
        // player reports STATE_PLAYING (3).
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(6, state().getState());
        idle(0);
        assertEquals(3, state().getState());
        assertEquals("classic_brahms", playing());
        // The queue holds the category's three tracks, and brahms is active at queue id 1.
        assertEquals(3, service.mediaSession.queue.size());
        assertEquals(1, state().mActiveItemId);
        controls().pause();
        idle(0);
        assertEquals(2, state().getState());
        controls().skipToNext();
        idle(0);
        assertEquals("classic_hush", playing());
        assertEquals(3, state().getState());
        controls().skipToPrevious();
        // Both skips are sent before idling, so only the final target, index 0 (classic_twinkle),
        // is checked.
        controls().skipToQueueItem(0);
        idle(0);
        assertEquals("classic_twinkle", playing());
        // An unknown track id leaves the existing three-item queue in place.
        controls().playFromMediaId("__BY_CATEGORY__/Lullaby Jazz|no_such_track", null);
        idle(0);
        assertEquals(3, service.mediaSession.queue.size());
        controls().seekTo(400);
        idle(0);
        assertEquals(400, state().mPosition);
        controls().sendCustomAction(SHUFFLE, null);
        idle(0);
        assertTrue(state().mExtras.getBoolean(SHUFFLE));
        // After shuffling, the flag is set in the state extras and the first queue entry carries
        // id 0.
        assertEquals(0, ((android.support.v4.media.session.MediaSessionCompat$QueueItem) service.mediaSession.queue.get(0)).mId);
        controls().stop();
        idle(0);
        assertEquals(1, state().getState());
        // Stop both reports STATE_STOPPED and deactivates the session.
        assertFalse(service.mediaSession.isActive());
    }

    @Test
    public void playerEventsAdvanceTheQueueFinishAndReportErrors() throws Exception {
        start();
        controls().playFromMediaId(BRAHMS, null);
        // One second of looper time is enough for brahms to end and the queue to move to hush.
        // Another second ends hush, the last item, and playback stops.
        idle(1000);
        assertEquals("classic_hush", playing());
        assertEquals(3, state().getState());
        idle(1000);
        assertEquals(1, state().getState());
        // Pointing twinkle's source at a missing raw resource makes playing it end in STATE_ERROR
        // (7), with the ExoPlayer error code in the message.
        service.musicProvider.getMusic("classic_twinkle").mBundle.putString("__SOURCE__", "android.resource://com.valnemex.lullabies/raw/missing");
        controls().skipToQueueItem(0);
        idle(0);
        assertEquals(7, state().getState());
        assertTrue(state().mErrorMessage.toString().startsWith("ExoPlayer error ERROR_CODE_IO_FILE_NOT_FOUND "));
    }

    @Test
    public void commandsAndTheDelayedStop() throws Exception {
        start();
        String action = "com.valnemex.lullabies.ACTION_CMD";
        // A null intent returns 0 rather than START_STICKY.
        assertEquals(0, service.onStartCommand(null, 0, 1));
        service.musicProvider.getMusic("classic_brahms").mBundle.putLong("android.media.metadata.DURATION", 60000);
        controls().playFromMediaId(BRAHMS, null);
        idle(0);
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(action).putExtra("CMD_NAME", "CMD_PAUSE"), 0, 2));
        assertEquals(2, state().getState());
        // A media-button intent with KEYCODE_MEDIA_PLAY resumes playback.
        service.onStartCommand(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)), 0, 3);
        idle(0);
        assertEquals(3, state().getState());
        // A media-button intent without a key event throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> service.onStartCommand(
                new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) null), 0, 4));
        // An unknown action is ignored, and 30 s of looper time without a stop command does not
        // stop the service.
        service.onStartCommand(new Intent("other"), 0, 5);
        idle(30000);
        assertFalse(shadowOf(service).isStoppedBySelf());
        // CMD_STOP reports STATE_STOPPED at once but schedules the self-stop: it has not fired at
        // 29 s and has fired at 30 s.
        service.onStartCommand(new Intent(action).putExtra("CMD_NAME", "CMD_STOP"), 0, 6);
        assertEquals(1, state().getState());
        idle(29000);
        assertFalse(shadowOf(service).isStoppedBySelf());
        idle(1000);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stopServiceCommandStopsTheService() throws Exception {
        start();
        // CMD_STOP_SERVICE stops the service without any idling.
        service.onStartCommand(new Intent("com.valnemex.lullabies.ACTION_CMD").putExtra("CMD_NAME", "CMD_STOP_SERVICE"), 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notificationShowsWhilePlayingAndGoesOnStop() throws Exception {
        start();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        controls().playFromMediaId(BRAHMS, null);
        idle(0);
        // Playing puts the service in the foreground with a notification titled after the current
        // track ("Cradle Song" is brahms).
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Cradle Song", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, manager.getActiveNotifications().length);
        controls().stop();
        idle(0);
        // Stopping playback removes the notification.
        assertEquals(0, manager.getActiveNotifications().length);
    }

    @Test
    public void destroyStopsAndReleasesEverything() throws Exception {
        // Play Services is installed so that a cast manager exists and its listener cleanup can be
        // checked.
        installPlayServices();
        start();
        controls().playFromMediaId(BRAHMS, null);
        idle(0);
        MediaSessionCompat session = service.mediaSession;
        // Destroy stops playback and the service manager, removes the cast listeners, drops
        // handler messages with what 0 and detaches the session callback. The session is kept in a
        // local so its callback can be checked afterwards.
        controller.destroy();
        assertFalse(service.playbackManager.playback.isPlaying());
        assertFalse(service.serviceManager.started);
        assertTrue(service.sessionManager.service.listeners.isEmpty());
        assertFalse(service.handler.hasMessages(0));
        assertNull(session.callback);
        // Removing the task after destroy still makes the service stop itself.
        service.onTaskRemoved(new Intent());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
