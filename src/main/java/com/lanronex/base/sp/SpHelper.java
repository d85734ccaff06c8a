/*
 * Keeps one SharedPreferences file in a single shared instance reached through
 * Companion.getInstance(). init must be called before any other method, since each of them uses
 * the file it opens.
 */
package com.lanronex.base.sp;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one SharedPreferences file, opened by init before the first read or write.
 */
public final class SpHelper {

    private SharedPreferences sp;

    public final void init(Context context, String name) {
        // Throws when context or name is null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
        // The application context keeps the file from holding on to the caller; calling init again
        // switches to another file.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final void putValue(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // apply writes to disk in the background, but the new value can be read at once.
        sp.edit().putString(key, value).apply();
    }

    public final void putValue(String key, long value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        sp.edit().putLong(key, value).apply();
    }

    public final String getString(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Null when the key is absent.
        return sp.getString(key, null);
    }

    public final void remove(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        sp.edit().remove(key).apply();
    }

    private SpHelper() {
    }

    public static final class Companion {

        private static final SpHelper instance = new SpHelper();

        public final SpHelper getInstance() {
            return instance;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
