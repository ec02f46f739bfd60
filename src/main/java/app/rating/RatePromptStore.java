/*
 * Holds the preferences and application context that the rating listeners use to write their
 * preference value, plus a dispatcher that shows dialogs.
 */
package app.rating;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import logging.LogUtils;

public final class RatePromptStore implements RatePromptHandler {
    public static final String TAG = LogUtils.makeLogTag(RatePromptStore.class);
    /**
     * Not set by the constructor; it must hold a PurchaseManager before any dialog is shown
     * through it.
     */
    public DialogPresenter dispatcher;
    public final Context context;
    public final SharedPreferences prefs;

    public RatePromptStore(SharedPreferences sharedPreferences, Application application) {
        this.prefs = sharedPreferences;
        this.context = application;
    }
}
