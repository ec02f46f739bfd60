package com.valnemex.lullabies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.service.media.MediaBrowserService;

import com.valnemex.lullabies.music_service.MusicService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a phone does: MusicService created and started by the host with its browser
 * binder registered, the catalogue loaded, then a screen set up. Tests that open screens extend it:
 * every screen opened here ends after the test, so none goes on posting to the main looper.
 */
public class AppHost {
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    @After
    public void endScreens() {
        screens.forEach(ActivityController::close);
        screens.clear();
    }

    public static MusicService startService() {
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE)));
        for (int i = 0; i < 400 && service.musicProvider.state != 3; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return service;
    }

    public static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        startService();
        ActivityController<T> controller = open(screen, null);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
