/*
 * Starts an in-app review request and offers a fallback that opens the app's store listing.
 * launchReview builds a review client from the application context. If the client has no service
 * connector, it takes a task that has already failed with a ReviewException. Otherwise it posts a
 * request to the connector's handler and takes the task from a CompleteCallback. Either way, the
 * resulting task gets a CompletionCallback holding this helper, the client holder and the
 * activity.
 */
package app.rating;

import binding.ConnectorTask;
import binding.ServiceConnector;

import callbacks.CompletionCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.ClientHolder;
import com.google.android.play.core.review.ReviewException;

import k0.FragmentActivity;

import logging.LogUtils;

import playlog.ReviewLogger;

import review.ReviewClient;
import review.ReviewRequestCall;

import reviewerrors.ReviewErrorTable;


import taskutil.TaskFactory;

import tasks.Task;
import tasks.CompleteCallback;

import java.util.HashMap;
import java.util.Locale;

public final class InAppReviewHelper {
    public static final String TAG = LogUtils.makeLogTag(InAppReviewHelper.class);

    /**
     * Logs the exception message when one is given, shows a short toast, then starts an
     * ACTION_VIEW intent for the store listing of this app's package.
     */
    public static void openStorePage(Exception exc, Activity activity) {
        if (exc != null) {
            Object[] args = {"Rate app had some problem, error message " + exc.getMessage()};
            LogUtils.warn(TAG, args);
        }
        Toast.makeText(activity, 2132017622, 0).show();
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    public final void launchReview(FragmentActivity hostActivity) {
        // Falls back to the activity itself as context when it returns no application context.
        Context applicationContext = hostActivity.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = hostActivity;
        }
        ReviewClient client = new ReviewClient(applicationContext);
        ClientHolder manager = new ClientHolder(client);
        ReviewClient managerClient = (ReviewClient) manager.B;
        ReviewLogger logger = ReviewClient.LOGGER;
        logger.info("requestInAppReview (%s)", new Object[]{managerClient.packageName});
        ServiceConnector connector = managerClient.connector;
        Task result;
        if (connector == null) {
            // Logs only when the PlayCore tag is enabled at level 6, which is Log.ERROR.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", ReviewLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorNames = ReviewErrorTable.errorNames;
            Integer lookupCode = -1;
            // Builds "Review Error(-1): " followed by the table's name for -1 and a reference
            // anchor, or by nothing when the table has no entry for -1.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorNames.containsKey(lookupCode) ? ""
                    : errorNames.get(lookupCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ReviewErrorTable.errorAnchors.get(lookupCode) + ")");
            Status status = new Status(-1, message, null, null);
            result = TaskFactory.forException(new ReviewException(status));
        } else {
            CompleteCallback source = new CompleteCallback();
            ReviewRequestCall call = new ReviewRequestCall(managerClient, source, source);
            ConnectorTask task = new ConnectorTask(connector, source, source, call);
            // Posting runs the request on the connector's handler; result is the task owned by the
            // same CompleteCallback that was handed to the call.
            connector.getHandler().post(task);
            result = source.task;
        }
        result.addListener(new CompletionCallback(this, manager, hostActivity, 2));
    }
}
