/*
 * Sets three headers on every request of the OkHttp client that ApiClient builds: device from
 * Build.MODEL, channel with a fixed value, and token. Headers are copied from the original
 * request, and set replaces any existing value of the same name.
 */
package com.norrezo.app.api;

import android.os.Build;

import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求附加 device、channel 与 token 请求头
 */
final class HeaderInterceptor implements Interceptor {

    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Headers.Builder header = original.headers()
                .newBuilder()
                .set("device", Build.MODEL)
                .set("channel", "official");

        // Read per request, so a login or logout takes effect on the next call; a missing login or
        // token becomes an empty string.
        LoginBean loginBean = LocalDataMag.Companion.getINSTANCE().getLogin();
        String token = loginBean != null ? loginBean.getToken() : null;
        if (token == null) {
            token = "";
        }

        header.set("token", token);

        Request request = original.newBuilder().headers(header.build()).build();


        return chain.proceed(request);
    }

}
