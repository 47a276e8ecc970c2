/*
 * Has one entry point: format builds an instant from the barcode's fields and renders it as a
 * medium date with a short time.
 */
package unnamed

import com.google.mlkit.vision.barcode.common.Barcode
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Formats a calendar event's date and time for display, in the default locale and time zone. A
 * UTC value is converted to local time; the month of a CalendarDateTime counts from 1.
 */
object CalendarDateTimes {

    fun format(dateTime: Barcode.CalendarDateTime): String {
        // The calendar's zone decides how the fields are read; DateFormat then shows the resulting
        // instant in the default zone.
        val calendar = Calendar.getInstance(if (dateTime.isUtc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault())
        // Clearing first sets milliseconds and every unset field to zero, so nothing is left from
        // the current time.
        calendar.clear()
        // For example, a month of 3 becomes the Calendar month index 2, because Calendar counts
        // months from 0.
        calendar.set(dateTime.year, dateTime.month - 1, dateTime.day, dateTime.hours, dateTime.minutes, dateTime.seconds)
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(calendar.time)
    }
}
