package com.norrezo.app;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no native library dir for SoLoader to scan: Fresco's start puts it in test mode instead. */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * Runs in place of SoLoader.init, so Fresco never needs a native library directory under
     * Robolectric.
     */
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
