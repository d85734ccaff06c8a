/*
 * Holds a process-wide string-keyed map plus Uri helpers, all reached through the static Companion
 * instance. SourceMapFactory builds the map the first time getSourceMap runs, and the same
 * LinkedHashMap is returned on every later call, keeping insertion order.
 */
package com.lanronex.base.net;

import android.content.Context;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NetConfig {

    public static final class SourceRegistry{

        public final Uri parseUri(String path) {
            // A null path is parsed as an empty string rather than throwing.
            Uri uri = Uri.parse(path == null ? "" : path);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(path ?: \"\")");
            return uri;
        }

        public final Uri buildResUri(int resId, Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Uri uri = Uri.parse("res://" + context.getPackageName() + '/' + resId);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(\"res://${context.packageName}/$resId\")");
            return uri;
        }

        public final Map<String, Object> getSourceMap() {
            return (Map<String, Object>) NetConfig.getSourceMapLazy().getValue();
        }

        private SourceRegistry() {
        }

        public SourceRegistry(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * NetConfig itself has no instances because its constructor is private, so the helpers are
     * reached through this field.
     */
    public static final SourceRegistry Companion = new SourceRegistry(null);
    private static final Lazy sourceMapLazy;

    private NetConfig() {
    }

    public static final Lazy getSourceMapLazy() {
        return sourceMapLazy;
    }

    static {
        // Kotlin's default lazy is synchronized, so concurrent first calls still create a single
        // map.
        sourceMapLazy = LazyKt.lazy(SourceMapFactory.INSTANCE);
    }

    static final class SourceMapFactory extends Lambda implements Function0 {
        public static final SourceMapFactory INSTANCE = new SourceMapFactory();
        @Override
        public Object invoke() {
            return createSourceMap();
        }

        public final Map<String, Object> createSourceMap() {
            return new LinkedHashMap();
        }

        SourceMapFactory() {
            super(0);
        }
    }
}
