/*
 * Holds summary figures parsed by Gson, all as nullable strings; user_name keeps its JSON key, and
 * the other keys such as count1 to count3 are renamed.
 */
package com.norrezo.app.bean

import com.google.gson.annotations.SerializedName

data class IndexMsgBean(
    val user_name: String?,
    @SerializedName("print_count") val count: String?,
    @SerializedName("online") val onLine: String?,
    @SerializedName("offline") val offLine: String?,
    @SerializedName("nopaper") val needPaper: String?,

    @SerializedName("count1") val todayPrint: String?,
    @SerializedName("count2") val todayNotPrint: String?,
    @SerializedName("count3") val weekPrint: String?
)
