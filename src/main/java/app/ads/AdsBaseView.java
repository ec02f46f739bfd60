/*
 * Base for ad views whose constructor starts the shared mobile ads SDK setup. Flags on the
 * MobileAdsSetup singleton make a constructor that finds setup already initializing or initialized
 * return at once. The first caller prepares the setting manager and registers an init listener and
 * an adapter provider. It then runs initialization on a background executor, on a secondary
 * executor or on the calling thread, depending on flags.
 */
package app.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.InitThreadFlags;
import com.google.android.gms.internal.ads.InitTask;
import com.google.android.gms.internal.ads.SecondaryInitTask;
import com.google.android.gms.internal.ads.FlagLoader;
import com.google.android.gms.internal.ads.AdapterProvider;
import com.google.android.gms.internal.ads.InitCompleteListener;

import adsclient.ClientSettings;
import adsclient.MobileAdsSetup;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import logging.LogUtils;

public abstract class AdsBaseView {
    /**
     * Assigned before any early return, so every instance keeps its context even when another view
     * already started setup.
     */
    public final Context context;

    static {
        LogUtils.tagFor(AdsBaseView.class);
    }

    public AdsBaseView(ContextWrapper context) {
        this.context = context;
        MobileAdsSetup setup = MobileAdsSetup.getInstance();
        // Only the first caller starts the SDK initialization
        synchronized (setup.lock) {
            if (setup.initializing) {
                return;
            }
            if (setup.initialized) {
                return;
            }
            // Claimed under setup.lock, so two views constructed at the same moment cannot both go
            // on to start setup.
            setup.initializing = true;
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (setup.settingManagerLock) {
            try {
                setup.prepareSettingManager(context);
                setup.settingManager.setInitializationListener(new InitCompleteListener(setup, 1));
                setup.settingManager.registerProvider(new AdapterProvider());
                setup.configuration.getClass();
                setup.configuration.getClass();
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            FlagLoader.a(context);
            // The background path and the secondary path both also need the same ClientSettings
            // flag; when it is off, initialization falls through to the calling thread.
            if (((Boolean) InitThreadFlags.a.s()).booleanValue() && ((Boolean) ClientSettings.instance.flags.get(FlagLoader.za)).booleanValue()) {
                AdsLog.debug("Initializing on bg thread");
                AdsExecutors.background.execute(new InitTask(setup, context, 14, false));
            } else if (((Boolean) InitThreadFlags.b.s()).booleanValue() && ((Boolean) ClientSettings.instance.flags.get(FlagLoader.za)).booleanValue()) {
                AdsExecutors.secondary.execute(new SecondaryInitTask(setup, context, 12));
            } else {
                AdsLog.debug("Initializing on calling thread");
                setup.initialize(context);
            }
        }
    }
}
