/*
 * Wraps one app name so it can be written to a Parcel and read back as a single string.
 */
package com.norrezo.app.bean

import android.os.Parcel
import android.os.Parcelable

data class AppFilterBean(
    val appName: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.appName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppFilterBean> {
            // The name must be non-null, because a null string read from the parcel throws before
            // any instance is built.
            override fun createFromParcel(parcel: Parcel) = AppFilterBean(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AppFilterBean?>(size)
        }
    }
}
