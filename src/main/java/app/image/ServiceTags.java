/*
 * Holds one shared log tag built from this class.
 */
package app.image;

import logging.LogUtils;

public abstract class ServiceTags {
    public static final String TAG = LogUtils.makeTag(ServiceTags.class);
}
