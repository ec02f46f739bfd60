/*
 * Serves media browsing and playback from one service. onCreate injects the service through the
 * application's injector, then initMediaSession builds the queue and playback managers around
 * musicProvider and a media session whose token goes to the browser implementation. Outside TV
 * mode, when Play services report success, it also registers a Cast session listener. Browse
 * requests reach b, which checks the caller's package and picks a root, and c, which returns
 * children or defers them until media has loaded. onStartCommand runs custom commands and media
 * buttons and re-arms a delayed handler message; onDestroy stops playback, unregisters the Cast
 * listener and releases the session.
 */
package com.valnemex.lullabies.music_service;

import app.music.MusicProvider;

import service.ServiceHandler;
import service.Storage;

import B3.SessionManager;
import B3.SessionManagerService;

import L3.Preconditions;

import app.bridge.CallbackAdapter;

import android.app.Application;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionImplApi21;
import android.util.Base64;
import android.view.KeyEvent;

import app.injection.HasAndroidInjector;

import com.valnemex.lullabies.ui.NowPlayingActivity;
import com.google.android.gms.internal.ads.BrowserRootCompat;
import com.google.android.gms.internal.cast.ParcelWriter;

import app.image.ServiceTags;

import loading.ServiceRetrieveTask;

import tasks.SetTokenTask;

import logging.LogUtils;

import java.util.ArrayList;

import handlers.ContextHolder;

import utils.AllowedCaller;
import utils.PackageValidator;
import utils.ServiceManager;

import app.session.BrowseResult;
import app.session.BrowserService;

import playback.PlaybackListener;
import playback.PlaybackManager;
import playback.QueueManager;
import playback.SessionCallbackHelper;

/**
 * Media browser service that plays the music and owns the media session.
 */

public class MusicService extends BrowserService implements PlaybackListener {

    public static final String TAG = LogUtils.tagFor(MusicService.class);

    /**
     * Created in initMediaSession and released in onDestroy; onStartCommand checks it for null
     * before forwarding media buttons.
     */
    public MediaSessionCompat mediaSession;
    public ServiceManager serviceManager;
    public PlaybackManager playbackManager;
    /**
     * Not assigned in this class, so it must already be populated when initMediaSession runs;
     * onCreate calls the application's injector on this service before that.
     */
    public MusicProvider musicProvider;
    public Storage storage;
    public Bundle sessionExtras;

    /**
     * Bound to this service; onStartCommand re-arms a delayed message on it and onDestroy drops
     * every pending callback and message.
     */
    public final ServiceHandler handler = new ServiceHandler(this);

    //cast
    public boolean active;
    /**
     * Built in initMediaSession; b reads its certificates map to match callers by certificate and
     * package name.
     */
    public PackageValidator packageValidator;
    /**
     * Stays null on TV, when the Play services check fails, or when CastContext throws; onDestroy
     * checks it before unregistering.
     */
    public SessionManager sessionManager;
    public CallbackAdapter sessionManagerListener;

    /**
     * Chooses the browse root for a connecting client. The system uid and this process's uid are
     * accepted at once. Any other caller is accepted if its first signature equals the first
     * signature of the platform package "android". Failing that, it is accepted if its single
     * certificate, Base64 encoded, maps in the validator's certificates to an AllowedCaller with
     * the same package name. Accepted callers get "__ROOT__"; everyone else gets "__EMPTY_ROOT__",
     * which c answers with an empty list, so they can connect but see no content.
     */
    @Override
    public final BrowserRootCompat b(String clientPackageName, int clientUid,
                      Bundle rootHints) {
        LogUtils.log(TAG, 2, null,
                "OnGetRoot: clientPackageName=" + clientPackageName,
                "; clientUid=" + clientUid + " ; rootHints=", rootHints);
        // To ensure you are not allowing any arbitrary app to browse your app's contents, you
        // need to check the origin:

        //package name validation with using white list
        PackageValidator validator = packageValidator;
        // Starts false and becomes true at the first check that passes; each later check runs only
        // while it is still false.
        boolean validPackage = false;
        if (clientUid == Process.SYSTEM_UID
                || clientUid == Process.myUid()) {
            validPackage = true;
        } else {
            // Only the first signature of each package is compared, and only when both packages
            // report at least one signature.
            PackageInfo androidPackageInfo = PackageValidator.getPackageInfo(this,
                    "android");

            if (androidPackageInfo != null
                    && androidPackageInfo.signatures != null
                    && androidPackageInfo.signatures.length > 0) {
                PackageInfo clientPackageInfo = PackageValidator.getPackageInfo(this,
                        clientPackageName);
                if (clientPackageInfo != null
                        && clientPackageInfo.signatures != null
                        && clientPackageInfo.signatures.length > 0
                        && androidPackageInfo.signatures[0].equals(clientPackageInfo.signatures[0])) {
                    validPackage = true;
                }
            }
            // Checks the caller is known and can be trusted.
            if (!validPackage) {
                // The client package is looked up again with the same call used for the platform
                // comparison; a null result leaves the caller rejected.
                PackageInfo packageInfo = PackageValidator.getPackageInfo(this, clientPackageName);
                if (packageInfo == null) {
                    // Unknown package: nothing to validate
                } else if (packageInfo.signatures.length != 1) {
                    // A caller with zero or several certificates is rejected here, because the
                    // lookup below uses exactly one certificate.
                    LogUtils.warn(PackageValidator.TAG,
                            "Caller does not have exactly one signature certificate!");
                } else {
                    // NO_WRAP gives a single-line Base64 string with no line breaks, and that
                    // string is the key looked up in the certificates map.
                    String signature = Base64.encodeToString(
                            packageInfo.signatures[0].toByteArray(),
                            Base64.NO_WRAP);

                    // Test for known signatures:
                    ArrayList<AllowedCaller> appList =
                            (ArrayList<AllowedCaller>) validator.certificates.get(signature);
                    // A null list means no allowed caller is registered under this certificate.
                    if (appList != null) {

                        for (AllowedCaller allowedCaller : appList) {

                            // Matching the certificate is not enough; the package name must also
                            // equal one of the entries listed under it.
                            if (clientPackageName.equals(allowedCaller.packageName)) {
                                LogUtils.log(PackageValidator.TAG, 2, null,
                                        "Valid caller: ", allowedCaller.name, "  package=",
                                        allowedCaller.packageName, " release=", allowedCaller.release);
                                validPackage = true;
                                break;
                            }
                        }
                        if (!validPackage) {
                            // Collects every package listed for this certificate, each followed by
                            // a space, for the error message only.
                            StringBuffer expectedPackages = new StringBuffer();
                            for (AllowedCaller allowedCaller :
                                    appList) {
                                expectedPackages.append(allowedCaller.packageName);
                                expectedPackages.append(' ');
                            }
                            LogUtils.logError(PackageValidator.TAG,
                                    "Caller has a valid certificate, but its package doesn't match any ",
                                    "expected package for the given certificate. Caller's package is ",
                                    clientPackageName,
                                    ". Expected packages as defined in res/xml/allowed_media_browser_callers.xml are (",
                                    expectedPackages,
                                    "). This caller's certificate is: \n", signature);
                        }

                    } else {
                        LogUtils.log(PackageValidator.TAG, 2, null,
                                "Signature for caller ", clientPackageName, " is not valid: \n",
                                signature);
                        // With an empty map no certificate lookup can succeed, so the warning
                        // points at where the list comes from.
                        if (validator.certificates.isEmpty()) {
                            LogUtils.warn(PackageValidator.TAG,
                                    "The list of valid certificates is empty. Either your file ",
                                    "res/xml/allowed_media_browser_callers.xml is empty or there was an error ",
                                    "while reading it. Check previous log messages.");
                        }
                    }
                }

            }
        }

        if (validPackage) {
            // A valid caller gets the browsable root, which c serves through the music provider.
            return new BrowserRootCompat("__ROOT__", null);
        } else {
            LogUtils.logError(TAG, "OnGetRoot: Browsing NOT ALLOWED for unknown caller. "
                    + "Returning empty browser root so all apps can use MediaController."
                    + clientPackageName);
            return new BrowserRootCompat("__EMPTY_ROOT__", null);
        }
    }

    /**
     * Answers a request for the children of parentMediaId. The empty root gets an empty list at
     * once, and a musicProvider state of 3 lets the children come straight from the provider.
     * Otherwise result.a() is called and the request goes to retrieveMediaAsync through a
     * ServiceRetrieveTask, which carries the result and the parent id.
     */
    @Override
    public final void c(String parentMediaId,
                        BrowseResult result) {
        LogUtils.debug(TAG, "OnLoadChildren: parentMediaId=", parentMediaId);

        if ("__EMPTY_ROOT__".equals(parentMediaId)) {
            result.d(new ArrayList<>());
        } else if (musicProvider.state == 3) {
            // Media is already loaded
            result.d(musicProvider.getChildren(parentMediaId, getResources()));
        } else {
            result.a();
            musicProvider.retrieveMediaAsync(new ServiceRetrieveTask(this, result, parentMediaId, 0));
        }
    }

    //service section
    @Override
    public final void onCreate() {
        // Injection runs before super.onCreate and initMediaSession, and initMediaSession uses
        // musicProvider right away.
        Application app = this.getApplication();
        // An application without an injector cannot fill this service's dependencies, so startup
        // stops with a RuntimeException that names the application class.
        if (!(app instanceof HasAndroidInjector)) {
            throw new RuntimeException(app.getClass().getCanonicalName() + " does not implement " +
                    HasAndroidInjector.class.getCanonicalName());
        }

        HasAndroidInjector hasActivityInjector = (HasAndroidInjector) app;
        a5.DispatchingAndroidInjector injector = hasActivityInjector.androidInjector();
        X0.Preconditions.j(injector, "%s.androidInjector() returned null", hasActivityInjector.getClass());
        injector.l(this);

        super.onCreate();
        LogUtils.debug(TAG, "onCreate");

        initMediaSession();
    }

    /**
     * Tears down in a fixed order. Playback is stopped and the service manager shut down first,
     * then the Cast listener is removed and pending handler messages are dropped. The media
     * session is released last.
     */
    @Override
    public final void onDestroy() {
        LogUtils.debug(TAG, "onDestroy");
        playbackManager.stop(null);
        serviceManager.shutdown();

        SessionManager manager = sessionManager;
        // Only a manager created in initMediaSession can hold this listener; on TV or without Play
        // services it is null and this step is skipped.
        if (manager != null) {
            CallbackAdapter listener = sessionManagerListener;
            Preconditions.d("Must be called from the main thread.");
            if (listener != null) {
                // The listener is wrapped in a new stub and written into a parcel for the session
                // proxy; a RemoteException is logged with the method and service names, and
                // teardown goes on.
                try {
                    X3.BaseProxy session = manager.a;
                    B3.SessionListenerStub listenerStub = new B3.SessionListenerStub(listener);
                    Parcel parcel = session.n2();
                    ParcelWriter.d(parcel, listenerStub);
                    session.v4(parcel, 3);
                } catch (RemoteException e) {
                    Object[] logArgs = new Object[]{
                            "removeSessionManagerListener", SessionManagerService.class.getSimpleName()};
                    SessionManager.c.a("Unable to call %s on %s.", e, logArgs);
                }
            }
        }

        // Service is being killed, so make sure we release our resources
        handler.removeCallbacksAndMessages(null);
        // Always release the MediaSession to clean up resources
        // and notify associated MediaController(s).
        mediaSession.G();
    }


    /**
     * A real intent returns START_STICKY and a null one returns 0. Either way the handler's
     * delayed message is reset before returning.
     */
    @Override
    public final int onStartCommand(Intent startIntent, int flags, int startId) {
        String TAG_CMD_NAME = "CMD_NAME";
        int START_STICKY_COMPATIBILITY = 0;

        int result;
        // The system delivers a null intent when it restarts a sticky service; there is no command
        // to run, so only the handler is reset.
        if (startIntent == null) {
            result = START_STICKY_COMPATIBILITY;
        } else {
            String intentAction = startIntent.getAction();
            String command = startIntent.getStringExtra(TAG_CMD_NAME);
            result = START_STICKY;

            // Custom commands are named by the CMD_NAME extra; an unknown or missing name does
            // nothing here but still resets the handler below.
            if ("com.valnemex.lullabies.ACTION_CMD".equals(intentAction)) {
                if ("CMD_PAUSE".equals(command)) {
                    playbackManager.pause();
                } else if ("CMD_STOP".equals(command)) {
                    playbackManager.stop(null);
                } else if ("CMD_STOP_CASTING".equals(command)) {
                    // Uses the same CastContext expression that initMediaSession uses to obtain
                    // sessionManager, so it acts on the shared Cast session manager.
                    B3.CastContext.b(this).a().b(true);
                } else if ("CMD_STOP_SERVICE".equals(command)) {
                    // Leaves the foreground state and removes its notification before the service
                    // stops itself.
                    stopForeground(true);
                    stopSelf();
                    stopSelfResult(startId);
                }
            } else {
                // Forward media button events to the session's controller
                MediaSessionCompat session = mediaSession;
                // Only a media button intent that carries a KeyEvent extra is forwarded; other
                // intents without the custom action are ignored.
                if (session != null && Intent.ACTION_MEDIA_BUTTON.equals(startIntent.getAction())
                        && startIntent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                    KeyEvent keyEvent = (KeyEvent) startIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    MediaControllerCompat controller = session.C;
                    if (keyEvent == null) {
                        throw new IllegalArgumentException("KeyEvent may not be null");
                    }
                    controller.a.a.dispatchMediaButtonEvent(keyEvent);
                }
            }
        }

        // Reset the delay handler to enqueue a delayed message.
        handler.removeCallbacksAndMessages(null);
        // Each start command pushes the message back by 30000 ms, so it is delivered only after 30
        // seconds pass with no further start command.
        handler.sendEmptyMessageDelayed(0, 30000L);
        return result;
    }


    /**
     * Removing the app's task also takes the service out of the foreground and stops it.
     */
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopForeground(true);
        stopSelf();
    }

    /**
     * Builds the playback stack in dependency order. The queue manager and callback helper come
     * first, then the playback manager that uses both, then the media session whose callback the
     * playback manager supplies.
     */
    private void initMediaSession() {
        // Starts loading media with no callback, so browse requests that arrive before loading
        // ends take the deferred path in c.
        musicProvider.retrieveMediaAsync(null /* Callback */);
        this.packageValidator = new PackageValidator(this); //white list
        QueueManager queueManager = new QueueManager(musicProvider, getResources(),
                new ContextHolder(this, 3));
        SessionCallbackHelper sessionCallbackHelper = new SessionCallbackHelper(
                this, musicProvider);
        playbackManager = new PlaybackManager(this, getResources(),
                musicProvider, queueManager, sessionCallbackHelper);

        mediaSession = new MediaSessionCompat(this, "MusicService", null, null);
        // The token comes from the API 21 session implementation; the cast throws
        // ClassCastException if the session uses another implementation.
        MediaSessionCompat$Token token = ((MediaSessionImplApi21) mediaSession.B).b;

        if (token == null) {
            throw new IllegalArgumentException("Session token may not be null");
        }
        if (F != null) {
            throw new IllegalStateException("The session token has already been set");
        }
        F = token;

        k1.MediaBrowserServiceImplApi21 browserImpl = A_3;
        browserImpl.E_3.E.d(
                new SetTokenTask(browserImpl, token,
                        13));


        // Transport controls and media buttons from clients reach the playback manager through
        // this callback.
        mediaSession.J(playbackManager.callback, null);
        // Handles media buttons and transport controls
        ((MediaSessionImplApi21) mediaSession.B).a.setFlags(3);

        Context context = getApplicationContext();
        Intent intent = new Intent(context, NowPlayingActivity.class);

        PendingIntent pi;
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is used there.
        // Older releases use FLAG_UPDATE_CURRENT with the application context. Both branches use
        // request code 99 for the same activity intent.
        if (Build.VERSION.SDK_INT >= 31) {
            pi =
                    PendingIntent.getActivity(
                            this, 99 /* request code */, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pi =
                    PendingIntent.getActivity(
                            /* context= */ context,
                            /* requestCode= */ 99,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
        }

        ((MediaSessionImplApi21) mediaSession.B).a.setSessionActivity(pi);

        // The session starts with an empty extras bundle, and this reference is kept in
        // sessionExtras.
        sessionExtras = new Bundle();
        ((MediaSessionImplApi21) mediaSession.B).a.setExtras(sessionExtras);

        playbackManager.start(null);

        // ServiceManager construction can throw RemoteException; it is rethrown unchecked so
        // onCreate fails instead of leaving serviceManager null for onDestroy.
        try {
            this.serviceManager = new ServiceManager(this);
        } catch (RemoteException e) {
            throw new IllegalStateException("Could not create a ServiceManager", e);
        }

        // Cast is set up only when the device is not in television UI mode.
        if (((UiModeManager) getSystemService(UI_MODE_SERVICE)).getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION) {
            LogUtils.debug(ServiceTags.TAG, "Running in TV mode");
        } else {
            LogUtils.debug(ServiceTags.TAG, "Running on a non-TV mode");

            int result = H3.GoogleApiAvailability.d.c(this, H3.PlayServicesVersion.a);
            // Only a result of 0 goes on to set up Cast; any other value leaves sessionManager and
            // its listener null.
            if (result == 0) {
                try {
                    sessionManager = B3.CastContext.b(this).a();

                    sessionManagerListener =
                            new CallbackAdapter(this, 3);

                    sessionManager.a(sessionManagerListener);
                } catch (Exception e) {
                    LogUtils.logError(TAG, "CastContext.getSharedInstance(this) failed", e);
                }
            }

        }

        // Storage is created last, from the application context.
        storage = Storage.create(getApplicationContext());
    }
}
