// Stand-in for the review library's ReviewException: a failed review call carrying its status.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }
}
