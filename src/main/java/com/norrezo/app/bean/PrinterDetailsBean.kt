/*
 * Describes one print job for a printer, with Gson mapping server keys such as printdata and
 * gettime onto clearer names. Every field is nullable, so a missing key leaves null.
 */
package com.norrezo.app.bean

import com.google.gson.annotations.SerializedName

data class PrinterDetailsBean(val id: Int?,
                              @SerializedName("user_print_id") val printerId: Int?,
                              @SerializedName("printdata") val content: String?,
                              @SerializedName("ctype") val orderType: Int?,
                              @SerializedName("gettime") val receiveTime: Long?,
                              @SerializedName("finishtime") val printTime: Long?,
                              @SerializedName("sendtime") val sendPrinterTime : Long?,
                              val status: Int?)
