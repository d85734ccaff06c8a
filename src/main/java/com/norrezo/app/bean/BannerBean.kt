/*
 * Holds one banner parsed by Gson, with the image taken from bannerurl.
 */
package com.norrezo.app.bean

import com.google.gson.annotations.SerializedName

data class BannerBean(
    val url: String?,
    @SerializedName("bannerurl") val img: String?
)
