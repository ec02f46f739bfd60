/*
 * Exposes two public static tint lists, and calls the log-tag builder when the class loads.
 */
package app.image;

import android.content.res.ColorStateList;

import logging.LogUtils;

public abstract class ColorStateHolder {
    public static ColorStateList normalTint;
    public static ColorStateList pressedTint;

    static {
        LogUtils.makeTag(ColorStateHolder.class);
    }
}
