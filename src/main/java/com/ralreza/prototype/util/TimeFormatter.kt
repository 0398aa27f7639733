package com.ralreza.prototype.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Times of a list against its start: a time on the start's day shows as "HH:mm", any other with
 * its date ("MM-dd HH:mm").
 */
object TimeFormatter {
    @JvmStatic
    fun formatRange(start: Long, time: Long): String {
        val day = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val pattern = if (day.format(start) == day.format(time)) "HH:mm" else "MM-dd HH:mm"
        return SimpleDateFormat(pattern, Locale.CHINA).format(time)
    }
}
