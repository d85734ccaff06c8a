package com.norrezo.app.bean

import com.a.a.a.c_2

/**
 *  用户信息体
 */
data class UserBean(
    @c_2("username")
        val id:String?,
    @c_2("nick")
        var name:String?,
    @c_2("headimg")
        var avatar:String?,
    var company:String?,
    @c_2("address")
        var companyAddress:String?,
    var email:String?,
    @c_2("telphone")
        var phone:String?,

    @c_2("apikey")
        var apiKey:String?
)
