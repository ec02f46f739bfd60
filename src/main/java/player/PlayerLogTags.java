/*
 * Holds a single shared log tag derived from this class.
 */
package player;

import logging.LogUtils;

public abstract class PlayerLogTags {

  public static final String LOG_TAG = LogUtils.makeLogTag(PlayerLogTags.class);
}
