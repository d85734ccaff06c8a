/*
 * Carries a login token and an isNew value parsed by Gson from isnew, and writes both to a Parcel
 * in a fixed order.
 */
package com.norrezo.app.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginBean(
    val token: String?,
    @SerializedName("isnew") var isNew: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.token)
        // A 0 or 1 marker records whether a value follows, so a null isNew survives the round
        // trip; isNew 1 writes 1 then 1, and null writes only 0.
        if (this.isNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.isNew!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginBean> {
            override fun createFromParcel(parcel: Parcel) = LoginBean(
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null }
            )

            override fun newArray(size: Int) = arrayOfNulls<LoginBean?>(size)
        }
    }
}
