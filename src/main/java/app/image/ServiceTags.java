package app.image;

import util.LogUtils;

/**
 * Log tag for service code.
 */
public abstract class ServiceTags {
    public static final String TAG = LogUtils.makeTag(ServiceTags.class);
}
