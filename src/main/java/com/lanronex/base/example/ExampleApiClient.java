/*
 * Builds a Retrofit client for the example login endpoint over OkHttp, with RxJava2 call adapting
 * and Gson body conversion. Every request carries the device header, and connect, read and write
 * each time out after five seconds, with retries on connection failure.
 */
package com.lanronex.base.example;

import io.reactivex.Observable;

import com.lanronex.base.net.BaseResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ExampleApiClient {

    private ExampleRetrofitApi api;

    public ExampleApiClient() {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(DeviceHeaderInterceptor.INSTANCE)
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(5L, TimeUnit.SECONDS)
                .writeTimeout(5L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true).build();
        // Base URL must end with a slash so relative paths such as user/login resolve under api/.
        // The system property lanronex.example.base_url overrides it.
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("lanronex.example.base_url", "https://test.api.example/api/"))
                .client(client)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // Retrofit generates the implementation of the annotated interface here, and login just
        // delegates to it, returning an Observable that sends nothing until it is subscribed.
        api = mRetrofit.create(ExampleRetrofitApi.class);
    }

    public final Observable<BaseResponse<String>> login(String name, String pwd) {

        return api.login(name, pwd);
    }
}
