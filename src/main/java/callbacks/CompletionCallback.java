package callbacks;

import android.app.Activity;

import app.rating.InAppReviewHelper;

import logging.LogUtils;

import tasks.CompleteListener;
import tasks.Task;

/**
 * Kind 2 takes the outcome of an in-app review request: a failure (or cancellation) opens the
 * store page instead; a success is only logged.
 */
public final class CompletionCallback implements CompleteListener {
    public final Activity activity;
    public final int kind;

    public CompletionCallback(InAppReviewHelper helper, Object manager, Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            LogUtils.debug(InAppReviewHelper.TAG, "In-app review flow requested");
        } else {
            InAppReviewHelper.openStorePage(task.getException(), activity);
        }
    }
}
