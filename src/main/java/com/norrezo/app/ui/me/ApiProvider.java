/*
 * Holds one shared no-argument Kotlin function that builds and returns a new AppApi each time it
 * is invoked, so it can seed a lazy value.
 */
package com.norrezo.app.ui.me;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

final class ApiProvider extends Lambda implements Function0 {
    public static final ApiProvider instance;

    public final AppApi createApi() {
        return new AppApi();
    }

    @Override
    public Object invoke() {
        return createApi();
    }

    ApiProvider() {
        super(0);
    }

    static {
        instance = new ApiProvider();
    }
}
