/*
 * Declares the login call as a form-encoded POST to user/login that sends username and passwd
 * fields and parses a response with string data.
 */
package com.lanronex.base.example;

import io.reactivex.Observable;

import com.lanronex.base.net.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExampleRetrofitApi {

    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<String>> login(
            @Field("username") String name,
            @Field("passwd") String pwd);
}
