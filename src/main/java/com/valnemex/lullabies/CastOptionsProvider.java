package com.valnemex.lullabies;

import A3.i_2;

import B3.B_2;
import B3.C_2;
import B3.c_2;

import C3.a_2;

import android.content.Context;

import com.google.android.gms.internal.cast.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * To support Google Cast.
 */
public class CastOptionsProvider {
    /**
     * The receiver id comes from the cast_app_id string resource. Both lists start empty, and
     * every other option is a fixed value.
     */
    public c_2 getCastOptions(Context context) {
        ArrayList firstList = new ArrayList<>();
        i_2 options = new i_2();
        ArrayList secondList = new ArrayList<>();
        String applicationId = context.getString(R.string.cast_app_id);

        a_2 mediaOptions = c_2.S;
        // Fails fast on missing media options rather than passing null into the options object.
        if (mediaOptions == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        B_2 firstDefault = c_2.Q;
        C_2 secondDefault = c_2.R;

        return new c_2(applicationId, firstList, false, options, true, mediaOptions, true, 0.05000000074505806,
                false, false, false, secondList, true, false, firstDefault, secondDefault);
    }

    public List<e_2> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
