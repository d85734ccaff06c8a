package com.norrezo.app.bean

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to a differently named wire key via @SerializedName, so renaming a property is safe but
 * changing a key breaks parsing; soundOpen has no key and binds by its own name.
 */
data class PrinterMagBean(
    @SerializedName("printname")
    val name: String?,
    @SerializedName("mkey")
    val code: String?,
    @SerializedName("msign")
    val mkey: String?,
    @SerializedName("showLogo")
    val logo: String?,
    @SerializedName("count1")
    val todayPrint: String?,
    @SerializedName("count3")
    val todayNotPrint: String?,
    @SerializedName("count2")
    val weekPrint: String?,
    @SerializedName("mn")
    val printMax: String?,
    @SerializedName("getOrderStatus")
    val orderCommit: Int?,
    @SerializedName("clickBtn")
    val keyPrint: Int?,
    @SerializedName("soundmodel")
    val soundPlayer: Int?,
    val soundOpen: Int?,// 声音
    @SerializedName("soundvoice")
    val soundLevel:Int? // 声音播放等级

)
