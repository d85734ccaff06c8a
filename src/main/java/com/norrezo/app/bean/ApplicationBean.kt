/*
 * Holds one application entry parsed by Gson, mapping server keys such as client_id and grant onto
 * renamed nullable properties.
 */
package com.norrezo.app.bean

import com.google.gson.annotations.SerializedName

data class ApplicationBean(
    @SerializedName("client_id") val id: Int?,
    @SerializedName("appname") val name: String?,
    @SerializedName("applogo") val img: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("grant") val status: Int?
)
