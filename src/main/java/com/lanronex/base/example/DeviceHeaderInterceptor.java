package com.lanronex.base.example;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.t;

/**
 * Adds the device model to every outgoing request.
 */
final class DeviceHeaderInterceptor implements Interceptor {

    /**
     * Stateless, so one instance can be added to any client.
     */
    public static final DeviceHeaderInterceptor INSTANCE = new DeviceHeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        // Build.MODEL is sent as the device header on every request, replacing any value with that
        // name.
        t.a_2 builder = request.wF().xI().U("device", Build.MODEL);
        return chain.proceed(request.newBuilder().b(builder.xL()).build());
    }
}
