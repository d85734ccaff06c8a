/*
 * Holds one URL parsed by Gson from the index key.
 */
package com.norrezo.app.bean

import com.google.gson.annotations.SerializedName

data class MarketBean(
    @SerializedName("index") val url: String?
)
