/*
 * A code handed between the classic screens as a Parcelable. It is written and read by hand, in a
 * fixed order: value type first, then text.
 */
package com.zenvorix.qrcodereader.model.barcode

import android.os.Parcel
import android.os.Parcelable

/**
 * A found code as the classic screens pass it on: its ML Kit value type and display text.
 */
data class DetectedBarcode(val valueType: Int, val displayValue: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(valueType)
        parcel.writeString(displayValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DetectedBarcode> {
        /**
         * Reads the fields in the order writeToParcel wrote them. A null string becomes empty, so
         * displayValue is never null after unparcelling.
         */
        override fun createFromParcel(parcel: Parcel) = DetectedBarcode(parcel.readInt(), parcel.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<DetectedBarcode>(size)
    }
}
