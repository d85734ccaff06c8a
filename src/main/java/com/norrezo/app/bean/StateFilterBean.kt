/*
 * Carries one state string through Android Parcels; writeToParcel and Creator must read and write
 * the same single field in the same order.
 */
package com.norrezo.app.bean

import android.os.Parcel
import android.os.Parcelable

data class StateFilterBean(val state:String): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<StateFilterBean> {
        override fun createFromParcel(parcel: Parcel): StateFilterBean {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return StateFilterBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StateFilterBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateFilterBean> = Creator()
    }

}
