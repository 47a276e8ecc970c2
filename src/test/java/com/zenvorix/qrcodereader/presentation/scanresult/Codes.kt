/*
 * Builds a Barcode from an inline BarcodeSource so tests control each parsed part. Every part that
 * is not passed stays null, and the format is always QR code.
 */
package com.zenvorix.qrcodereader.presentation.scanresult

import android.graphics.Point
import android.graphics.Rect
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource

/** A scanned code as the scanner hands it over, holding only the given parts. */
fun code(
    valueType: Int,
    displayValue: String? = null,
    contactInfo: Barcode.ContactInfo? = null,
    email: Barcode.Email? = null,
    phone: Barcode.Phone? = null,
    url: Barcode.UrlBookmark? = null,
    wifi: Barcode.WiFi? = null,
    geoPoint: Barcode.GeoPoint? = null,
    driverLicense: Barcode.DriverLicense? = null
) = Barcode(object : BarcodeSource {
    override fun getFormat() = Barcode.FORMAT_QR_CODE
    override fun getValueType() = valueType
    override fun getBoundingBox(): Rect? = null
    // Calendar events, SMS, bounds, raw bytes and corner points are never provided.
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo() = contactInfo
    override fun getDriverLicense() = driverLicense
    override fun getEmail() = email
    override fun getGeoPoint() = geoPoint
    override fun getPhone() = phone
    override fun getSms(): Barcode.Sms? = null
    override fun getUrl() = url
    override fun getWifi() = wifi
    override fun getDisplayValue() = displayValue
    // The raw value mirrors the display value, so both are null when none is given.
    override fun getRawValue() = displayValue
    override fun getRawBytes(): ByteArray? = null
    override fun getCornerPoints(): Array<Point>? = null
})
