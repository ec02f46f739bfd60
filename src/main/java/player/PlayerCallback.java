/*
 * One-argument callback whose kind chooses between two jobs, and the three Object fields change
 * type with it. Kind 0 handles a media-loading Result for the player activity. An error shows the
 * error view with a message. A success adds new category IDs to the navigation menu and navigates
 * the browser, using the held Bundle and Intent to pick the media ID. Any other kind takes loaded
 * bitmaps for the art URL held in bundle, caches them in the AlbumArtCache held in target and
 * notifies the listener held in intent. Both paths return null.
 */
package player;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.LruCache;
import android.view.MenuItem;
import android.view.View;

import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;

import albumart.AlbumArtCache;

import fetch.AlbumArtFetchListener;

import app.image.ErrorResult;
import app.image.Result;
import app.image.SuccessResult;

import media.MediaIdHelper;

import logging.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PlayerCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final Object bundle;
    public final Object intent;

    public PlayerCallback(Object target, Object bundle, Object intent, int kind) {
        this.kind = kind;
        this.target = target;
        this.bundle = bundle;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object value) {

        switch (kind) {
            case 0 -> {
                Result result = (Result) value;
                MusicPlayerActivity musicPlayerActivity = (MusicPlayerActivity) target;
                musicPlayerActivity.getClass();
                boolean isError = result instanceof ErrorResult;
                String logTag = MusicPlayerActivity.TAG;
                if (isError) {
                    LogUtils.error(logTag, ((ErrorResult) result).exception, "Error from loading media");
                    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(musicPlayerActivity);
                    // The generic text is used when there is no controller, metadata or playback
                    // state, when the state is not 7, or when no error message is set. Only state
                    // 7 with a message shows the controller's own message.
                    if (mediaController == null || mediaController.getMetadata() == null || mediaController.getPlaybackState() == null ||
                        mediaController.getPlaybackState().mState != 7 || mediaController.getPlaybackState().mErrorMessage == null) {
                        musicPlayerActivity.errorMessage.setText(2132017289);
                    } else {
                        musicPlayerActivity.errorMessage.setText(mediaController.getPlaybackState().mErrorMessage);
                    }
                    musicPlayerActivity.errorView.setVisibility(View.VISIBLE);

                    LogUtils.debug(logTag, "checkForUserVisibleErrors. forceError=", true, " showError=", true);
                } else if (result instanceof SuccessResult) {
                    // Turns the loaded list, through a MediaIdMapping(7) step, into the parent
                    // media IDs used for the menu and for navigation below.
                    ArrayList<String> parents = s1.Stream.b((List) ((SuccessResult) result).data).a(new A1.MediaIdMapping(7)).c();
                    //add items to group
                    if (musicPlayerActivity.navigationView != null && parents.size() != 0) {
                        // The loop index becomes the menu item ID, so an ID is the item's position
                        // in parents, not a running count. categoryIds stops an ID from being
                        // added twice across calls. For example, with parents [A, B] and A already
                        // known, only B is added, with item ID 1.
                        for (int index = 0; index < parents.size(); index++) {
                            String mediaID = parents.get(index);
                            if (!musicPlayerActivity.categoryIds.contains(mediaID)) {
                                musicPlayerActivity.categoryIds.add(mediaID);
                                MenuItem menuItem = musicPlayerActivity.navigationView.getMenu().add(2131427695, index, 2, MediaIdHelper.getTitle(mediaID));
                                menuItem.setIcon(2131231085);
                            }
                        }

                        if (!musicPlayerActivity.categoryIds.contains(musicPlayerActivity.getResources().getString(2132017254))) {
                            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                            Date date = new Date();
                            boolean isJanuary = monthFormat.format(date).equals("01") && Integer.parseInt(dayFormat.format(date)) <= 31;
                            if (isJanuary || monthFormat.format(date).equals("12") && Integer.parseInt(dayFormat.format(date)) > 0) {
                            }
                        }
                    } else {
                        // Reached when the navigation view is null or parents is empty; navigation
                        // below still happens.
                        LogUtils.warn(logTag, "unexpected error when add menu items");
                    }
                    String mediaId = musicPlayerActivity.getMediaId((Bundle) bundle, (Intent) intent);
                    // When the requested ID is the by-category marker, or d() is true and the ID
                    // equals the browser's root, the first parent replaces it. This needs a
                    // non-empty parents with a non-null first entry; otherwise the requested ID is
                    // kept.
                    if ((mediaId.equals("__BY_CATEGORY__") || musicPlayerActivity.mediaBrowser.d() && mediaId.equals(musicPlayerActivity.mediaBrowser.a.b.getRoot()))
                            && !parents.isEmpty() && parents.get(0) != null) {
                        mediaId = parents.get(0);
                    }
                    // An IllegalStateException from navigation is swallowed, leaving the current
                    // screen as it is.
                    try {
                        musicPlayerActivity.navigateToBrowser(mediaId);
                    } catch (IllegalStateException ignored) {
                    }

                }
                return null;
            }
            default -> {
                Bitmap[] bitmaps = (Bitmap[]) value;
                LruCache<String, Bitmap[]> lruCache = ((AlbumArtCache) target).cache;
                String artUrl = (String) bundle;
                // Null bitmaps are not cached, but the cache size is still logged and the listener
                // branch below logs the failure.
                if (bitmaps != null) lruCache.put(artUrl, bitmaps);
                LogUtils.debug(AlbumArtCache.TAG, "doInBackground: putting bitmap in cache. cache size=" + lruCache.size());
                AlbumArtFetchListener listener = (AlbumArtFetchListener) intent;
                if (bitmaps == null) {
                    Exception exception = new IllegalArgumentException("got null bitmaps");
                    listener.getClass();
                    LogUtils.error(AlbumArtCache.TAG, exception, "AlbumArtFetchListener: error while downloading " + artUrl);
                } else {
                    // The array must hold at least two bitmaps; the first two are passed to
                    // onFetched in that order.
                    listener.onFetched(artUrl, bitmaps[0], bitmaps[1]);
                    LogUtils.debug(AlbumArtCache.TAG, "onFetched");
                }
                return null;
            }
        }
    }
}
