package com.norrezo.app.bean

import com.a.a.a.c_2

/**
 * Each property maps to a differently named wire key via c_2, so renaming a property is safe but
 * changing a key breaks parsing; soundOpen has no key and binds by its own name.
 */
data class PrinterMagBean(
    @c_2("printname")
    val name: String?,
    @c_2("mkey")
    val code: String?,
    @c_2("msign")
    val mkey: String?,
    @c_2("showLogo")
    val logo: String?,
    @c_2("count1")
    val todayPrint: String?,
    @c_2("count3")
    val todayNotPrint: String?,
    @c_2("count2")
    val weekPrint: String?,
    @c_2("mn")
    val printMax: String?,
    @c_2("getOrderStatus")
    val orderCommit: Int?,
    @c_2("clickBtn")
    val keyPrint: Int?,
    @c_2("soundmodel")
    val soundPlayer: Int?,
    val soundOpen: Int?,// 声音
    @c_2("soundvoice")
    val soundLevel:Int? // 声音播放等级

)
