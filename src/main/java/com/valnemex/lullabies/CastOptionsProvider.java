/*
 * Builds the Cast configuration for the app: the receiver application ID comes from the
 * cast_app_id string resource, and the other settings are two empty lists, a fresh LaunchOptions
 * and the static defaults held on CastOptions. getAdditionalSessionProviders supplies no providers
 * and returns null.
 */
package com.valnemex.lullabies;

import A3.LaunchOptions;

import B3.FirstDefaultOptions;
import B3.SecondDefaultOptions;
import B3.CastOptions;

import C3.CastMediaOptions;

import android.content.Context;

import com.google.android.gms.internal.cast.SessionProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * To support Google Cast.
 */
public class CastOptionsProvider {
    public CastOptions getCastOptions(Context context) {
        ArrayList firstList = new ArrayList<>();
        LaunchOptions options = new LaunchOptions();
        ArrayList secondList = new ArrayList<>();
        String applicationId = context.getString(R.string.cast_app_id);

        // Throws a NullPointerException if the static media options default is unset, before any
        // CastOptions is built.
        CastMediaOptions mediaOptions = CastOptions.S;
        if (mediaOptions == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        FirstDefaultOptions firstDefault = CastOptions.Q;
        SecondDefaultOptions secondDefault = CastOptions.R;

        return new CastOptions(applicationId, firstList, false, options, true, mediaOptions, true, 0.05000000074505806,
                false, false, false, secondList, true, false, firstDefault, secondDefault);
    }

    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
