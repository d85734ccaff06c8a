/*
 * OkHttp interceptor that stamps each outgoing request with a device header holding the build's
 * model name, then passes the rebuilt request down the chain.
 */
package com.lanronex.base.example;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;

/**
 * Adds the device model to every outgoing request.
 */
final class DeviceHeaderInterceptor implements Interceptor {

    public static final DeviceHeaderInterceptor INSTANCE = new DeviceHeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        // set replaces any existing device header instead of adding a second one.
        Headers.Builder builder = request.headers().newBuilder().set("device", Build.MODEL);
        return chain.proceed(request.newBuilder().headers(builder.build()).build());
    }
}
