package com.lanronex.base.net;

import android.content.Context;
import android.net.Uri;

import c.Lazy;
import c.LazyKt;
import c.d.a.Function0;
import c.d.b.DefaultConstructorMarker;
import c.d.b.Intrinsics;
import c.d.b.Lambda;
import c.d.b.PropertyReference1Impl;
import c.d.b.Reflection;
import c.f.KProperty;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NetConfig {

    public static final class SourceRegistry{

        public final Uri parseUri(String path) {
            // A null path is parsed as an empty string rather than passed to Uri.parse, so the
            // result is never null.
            Uri uri = Uri.parse(path == null ? "" : path);
            Intrinsics.d(uri, "Uri.parse(path ?: \"\")");
            return uri;
        }

        public final Uri buildResUri(int resId, Context context) {
            Intrinsics.e(context, "context");
            Uri uri = Uri.parse("res://" + context.getPackageName() + '/' + resId);
            Intrinsics.d(uri, "Uri.parse(\"res://${context.packageName}/$resId\")");
            return uri;
        }

        /**
         * Returns the same mutable map every time, created once on first access; callers share it
         * and may change it.
         */
        public final Map<String, Object> getSourceMap() {
            Lazy lazy = NetConfig.getSourceMapLazy();
            KProperty kProp = PROPERTIES[0];
            return (Map<String, Object>) lazy.getValue();
        }

        private SourceRegistry() {
        }

        public SourceRegistry(DefaultConstructorMarker marker) {
            this();
        }

        static final KProperty[] PROPERTIES =
                {(KProperty) Reflection.a(new PropertyReference1Impl(Reflection.w(SourceRegistry.class), "RETROFIT_SOURCE_MAP", "getRETROFIT_SOURCE_MAP()Ljava/util/Map;"))};

    }

    public static final SourceRegistry Companion = new SourceRegistry(null);
    private static final Lazy sourceMapLazy;

    private NetConfig() {
    }

    public static final Lazy getSourceMapLazy() {
        return sourceMapLazy;
    }

    static {
        sourceMapLazy = LazyKt.n((Function0) SourceMapFactory.INSTANCE);
    }

    static final class SourceMapFactory extends Lambda implements Function0 {
        public static final SourceMapFactory INSTANCE = new SourceMapFactory();
        @Override
        public Object invoke() {
            return createSourceMap();
        }

        public final Map<String, Object> createSourceMap() {
            // A LinkedHashMap keeps the entries in insertion order.
            return (Map<String, Object>) new LinkedHashMap();
        }

        SourceMapFactory() {
            super(0);
        }
    }
}
