/*
 * Hosts the browse screen around the media session. onControllerConnected subscribes to the
 * browser root, and onServiceUnavailable reports an error. Each outcome is wrapped as a Result and
 * handed to PlayerCallback kind 0 with the saved state and launch intent. navigateToBrowser swaps
 * a MediaListFragment into the container unless that id is already shown. onCreate wires the
 * drawer, PurchaseManager with its RatePromptStore and billing observers, and the start counter
 * behind the rating prompt. The options menu opens the sleep timer and the ad-free offer, and adds
 * a cast button where casting is available.
 */
package com.valnemex.lullabies.ui.main_activity;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaBrowserCompat$SubscriptionCallback;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.*;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteActionProvider;
import app.image.*;
import app.rating.RatePromptFragment;
import app.rating.RatePromptStore;
import app.rating.ShowDialogTask;
import app.sleeptimer.TimerDialogFragment;
import browse.MediaListFragment;
import com.google.android.material.navigation.NavigationView;
import com.valnemex.lullabies.R;
import java.util.*;
import logging.LogUtils;
import media.MediaIdHelper;
import mediasession.PlaybackControlsHost;
import player.*;

/** The launcher: a drawer with the categories, the chosen category's list, the now-playing bar. */
public class MusicPlayerActivity extends PlaybackControlsHost implements PurchaseView {
    public static final String TAG = LogUtils.makeLogTag(MusicPlayerActivity.class);
    public NavigationView navigationView;
    public final ArrayList<String> categoryIds = new ArrayList<>();
    public TextView errorMessage;
    public View errorView;
    public View rootView;
    public PurchaseManager purchaseManager;
    /** The play queue as this screen sees it: the drawer's stop item shows only while it holds something. */
    public final QueueStore itemStore = new QueueStore();
    public final MultiListener drawerListener = new MultiListener(this, 0);
    private Bundle savedState;
    private View billingUnavailable;

    public final class QueueStore {
        /**
         * A live view of the controller's queue, read on each call; size gives 0 without a
         * controller or queue, while get needs both to exist.
         */
        public final List<Object> b = new AbstractList<Object>() {
            public Object get(int index) {
                return MediaControllerCompat.getMediaController(MusicPlayerActivity.this).getQueue().get(index);
            }

            public int size() {
                MediaControllerCompat controller = MediaControllerCompat.getMediaController(MusicPlayerActivity.this);
                return controller == null || controller.getQueue() == null ? 0 : controller.getQueue().size();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so show, called later from the browser callbacks, can pass it to PlayerCallback.
        savedState = savedInstanceState;
        setContentView(R.layout.activity_player);
        rootView = findViewById(android.R.id.content);
        // errorMessage and errorView are the same view, held under two types.
        errorView = errorMessage = findViewById(R.id.error_message);
        billingUnavailable = findViewById(R.id.billing_unavailable);
        navigationView = findViewById(R.id.nav_view);
        getMenuInflater().inflate(R.menu.drawer, navigationView.getMenu());
        navigationView.setNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.stop_item) {
                new AlertDialog.Builder(this).setMessage(R.string.stop_question)
                        .setPositiveButton(android.R.string.ok, new StopServiceDialogListener(this))
                        .setNegativeButton(android.R.string.cancel, new PlayerDialogListener()).show();
            } else if (item.getGroupId() == R.id.categories) {
                // The item id indexes categoryIds, so drawer category items need ids equal to
                // their positions in that list.
                navigateToBrowser(categoryIds.get(item.getItemId()));
            }
            return true;
        });
        getActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        RatePromptStore rateStore = new RatePromptStore(prefs, getApplication());
        purchaseManager = new PurchaseManager(rateStore);
        // Store and manager refer to each other. Host and billing are set before the observers are
        // added, because observeForever can call them at once with a current value.
        rateStore.dispatcher = purchaseManager;
        purchaseManager.host = this;
        purchaseManager.billing = new y1.BillingRepository();
        purchaseManager.billing.b.a.billingSupported.observeForever(new PlayerObserver(purchaseManager, 0));
        purchaseManager.billing.b.a.products.observeForever(new PlayerObserver(purchaseManager, 1));
        // The stored value counts starts: from the third the rating prompt shows 2 s in; -1 means never.
        String key = getString(2132017624);
        // A stored 1 becomes 2 with no prompt; a stored 2 becomes 3 and schedules it. A stored -1
        // is never incremented.
        int starts = prefs.getInt(key, 0);
        if (starts != -1) {
            // The new count is saved with apply, which writes in the background, before the prompt
            // is scheduled.
            prefs.edit().putInt(key, ++starts).apply();
            if (starts >= 3) {
                RatePromptFragment prompt = new RatePromptFragment();
                prompt.promptStore = rateStore;
                // The Timer runs ShowDialogTask on its own thread after 2000 ms.
                new Timer().schedule(new ShowDialogTask(rateStore, prompt), 2000);
            }
        }
    }

    /** Loads the root's children and hands the result to PlayerCallback kind 0. */
    @Override
    protected void onControllerConnected(MediaControllerCompat controller) {
        // Subscribes only once a controller exists, using the root id read from the connected
        // browser.
        mediaBrowser.subscribe(mediaBrowser.a.b.getRoot(), new MediaBrowserCompat$SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat$MediaItem> children) {
                show(new SuccessResult(new ArrayList<>(children)));
            }

            @Override
            public void onError(String parentId) {
                // The failure names the parent id in its message.
                show(new ErrorResult(new IllegalStateException("Cannot load " + parentId)));
            }
        });
    }

    @Override
    protected void onServiceUnavailable() {
        show(new ErrorResult(new IllegalStateException("MusicService is unavailable")));
    }

    private void show(Result result) {
        // A new PlayerCallback for each result, given this activity, the saved state and the
        // current intent.
        new PlayerCallback(this, savedState, getIntent(), 0).invoke(result);
    }

    /** The list shown now, else the intent's media id, else the root. */
    public String getMediaId(Bundle savedInstanceState, Intent intent) {
        MediaListFragment shown = (MediaListFragment) getFragmentManager().findFragmentByTag(MediaListFragment.TAG);
        // The shown fragment wins over the intent, so after a rotation the list being browsed is
        // kept rather than the launch id.
        String mediaId = shown != null ? shown.getMediaId() : intent.getStringExtra("com.valnemex.lullabies.MEDIA_ID");
        return mediaId != null ? mediaId : mediaBrowser.a.b.getRoot();
    }

    public void navigateToBrowser(String mediaId) {
        LogUtils.debug(TAG, "navigateToBrowser, mediaId=", mediaId);
        // The error view is hidden on every call, even when the same id is already shown and
        // nothing else changes.
        errorView.setVisibility(View.GONE);
        setTitle(MediaIdHelper.getTitle(mediaId));
        MediaListFragment fragment = (MediaListFragment) getFragmentManager().findFragmentByTag(MediaListFragment.TAG);
        // Returning here keeps the current fragment and its subscription instead of reloading the
        // same list.
        if (fragment != null && mediaId.equals(fragment.getMediaId())) return;
        Bundle args = new Bundle();
        args.putString("media_id", mediaId);
        (fragment = new MediaListFragment()).P(args);
        // Added under MediaListFragment.TAG, which is what findFragmentByTag here and in
        // getMediaId looks for.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment, MediaListFragment.TAG).commit();
    }

    /** The drawer's stop item follows the bar: both depend on what the session holds. */
    @Override
    public void showPlaybackControls() {
        super.showPlaybackControls();
        // Runs after the base method, so the drawer is updated once the bar has changed.
        drawerListener.a();
    }

    @Override
    public void hidePlaybackControls() {
        super.hidePlaybackControls();
        drawerListener.a();
    }

    @Override
    public void setBillingUnavailable(boolean unavailable) {
        billingUnavailable.setVisibility(unavailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected tests only home and id 2, and treats any other id as the sleep
        // timer.
        menu.add(0, 1, 0, R.string.sleep_timer).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 2, 0, R.string.remove_ads);
        // The cast button shows where MusicService sets up casting: not on a TV, and only when the cast check passes.
        if (((UiModeManager) getSystemService(UI_MODE_SERVICE)).getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION
                && H3.GoogleApiAvailability.d.c(this, H3.PlayServicesVersion.a) == 0) {
            menu.add(0, 3, 0, R.string.cast).setActionProvider(new MediaRouteActionProvider(this)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // The cast item's id 3 is passed so the factory can find it in this menu.
            B3.CastButtonFactory.a(getApplicationContext(), menu, 3); // CastButtonFactory.setUpMediaRouteButton
        }
        return true;
    }

    /** Home shows or hides the drawer; the other items open the ad-free offer and the sleep-timer choice. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigationView.setVisibility(navigationView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Runs after the visibility flips, so the drawer's items are updated for its new
            // state.
            drawerListener.a();
        } else if (item.getItemId() == 2) {
            purchaseManager.showPurchaseOptions();
        } else {
            // A new dialog each time, shown with the tag "timer".
            new TimerDialogFragment().T(F(), "timer");
        }
        return true;
    }
}
