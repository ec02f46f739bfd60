/*
 * Creates the single MusicProvider at start and registers, per component class, how to fill that
 * component in. MusicService gets the shared provider and PlaybackControlsFragment a new
 * TimerHelper. The map goes to the DispatchingAndroidInjector that androidInjector returns to
 * components asking for injection.
 */
package com.valnemex.lullabies;

import android.app.Application;

import a5.DispatchingAndroidInjector;
import app.injection.HasAndroidInjector;
import app.injection.ObjectInjector;
import app.music.JsonMusicProvider;
import app.music.MusicProvider;
import com.valnemex.lullabies.music_service.MusicService;
import com.valnemex.lullabies.playback_control.PlaybackControlsFragment;
import controls.TimerHelper;

import java.util.HashMap;

/**
 * The app: one catalogue, and the injectors that hand it (and other shared objects) to the
 * components that ask for injection.
 */
public class LullabiesApplication extends Application implements HasAndroidInjector {
    public final HashMap<Class<?>, ObjectInjector> injectors = new HashMap<>();
    public final DispatchingAndroidInjector injector = new DispatchingAndroidInjector(injectors);
    public MusicProvider musicProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        musicProvider = new MusicProvider(new JsonMusicProvider(this));
        injectors.put(MusicService.class, service -> ((MusicService) service).musicProvider = musicProvider);
        // Each fragment gets its own TimerHelper, while every MusicService gets the same provider.
        injectors.put(PlaybackControlsFragment.class, f -> ((PlaybackControlsFragment) f).timerHelper = new TimerHelper());
    }

    @Override
    public DispatchingAndroidInjector androidInjector() {
        return injector;
    }
}
