package com.norrezo.app.bean

import com.google.gson.annotations.SerializedName

/**
 *  用户信息体
 */
data class UserBean(
    @SerializedName("username")
        val id:String?,
    @SerializedName("nick")
        var name:String?,
    @SerializedName("headimg")
        var avatar:String?,
    var company:String?,
    @SerializedName("address")
        var companyAddress:String?,
    var email:String?,
    @SerializedName("telphone")
        var phone:String?,

    @SerializedName("apikey")
        var apiKey:String?
)
