/*
 * Models one printer as received from JSON, with Gson mapping the server's keys onto these
 * property names, and lets it travel between Android components inside a Parcel. writeToParcel and
 * the nested Creator must agree exactly on field order and encoding. The companion's CREATOR
 * exposes that Creator, and PrinterIndexBean calls these same methods to nest printers inside its
 * own parcel.
 */
package com.norrezo.app.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrinterBean(@SerializedName("showLogo") val avatar: String?,
                       @SerializedName("printname") val name: String?,
                       @SerializedName("online") val status: Int?,
                       @SerializedName("version") val model: String?,
                       val id: Int?,
                       val mkey: String?,
                       val msign: String?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(name)
        // nullable ints are written as a presence flag (1/0) followed by the value
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else parcel.writeInt(0)
        parcel.writeString(model)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else parcel.writeInt(0)
        parcel.writeString(mkey)
        parcel.writeString(msign)
    }

    class Creator : Parcelable.Creator<PrinterBean> {
        override fun createFromParcel(`in`: Parcel): PrinterBean {
            // Reads in the same order writeToParcel writes. Each nullable int reads its flag first
            // and reads the value only when the flag is nonzero, so a null status consumes one int
            // and a present one consumes two.
            return PrinterBean(
                    `in`.readString() ,
                    `in`.readString() ,
                    if (`in`.readInt() != 0) `in`.readInt() else null ,
                    `in`.readString() ,
                    if (`in`.readInt() != 0) `in`.readInt() else null ,
                    `in`.readString() ,
                    `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<PrinterBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrinterBean> = Creator()
    }
}
