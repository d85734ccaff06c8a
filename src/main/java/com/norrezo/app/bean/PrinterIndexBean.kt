/*
 * Summarises a printer list from the server, with Gson mapping the JSON keys. It holds the total,
 * online, offline and out-of-paper counts as strings, plus the printers themselves. It is
 * Parcelable, so the summary and its nested printers travel in one Parcel. writeToParcel writes
 * the four counts, then the list as a flag, a size and each PrinterBean's fields, and the Creator
 * reads them back in that exact order.
 */
package com.norrezo.app.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PrinterIndexBean(@SerializedName("print_count") val count: String?,
                            @SerializedName("online") val onLine: String?,
                            @SerializedName("offline") val offLine: String?,
                            @SerializedName("nopaper") val needPaper: String?,
                            @SerializedName("list") val printerBeans: List<PrinterBean>?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(onLine)
        parcel.writeString(offLine)
        parcel.writeString(needPaper)
        // presence flag, then size, then each printer written in place
        if (printerBeans != null) {
            parcel.writeInt(1)
            parcel.writeInt(printerBeans.size)
            // Each printer writes its fields in place, with no class name ahead of them, so the
            // reader must call PrinterBean's creator directly.
            printerBeans.forEach { it.writeToParcel(parcel,0) }
        }else parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<PrinterIndexBean> {
        override fun createFromParcel(`in`: Parcel): PrinterIndexBean {
            val count = `in`.readString()
            val onLine = `in`.readString()
            val offLine = `in`.readString()
            val needPaper = `in`.readString()
            val printerBeans: ArrayList<PrinterBean>?
            if (`in`.readInt() != 0) {
                // Counts down from the written size, reading exactly that many printers. A size of
                // 0 gives an empty list, which is distinct from the null list flagged by 0.
                var size = `in`.readInt()
                printerBeans = ArrayList(size)
                while (size != 0) {
                    printerBeans.add(PrinterBean.CREATOR.createFromParcel(`in`))
                    size--
                }
            } else printerBeans = null
            return PrinterIndexBean(count, onLine, offLine, needPaper, printerBeans)
        }

        override fun newArray(size: Int): Array<PrinterIndexBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrinterIndexBean> = Creator()
    }
}
