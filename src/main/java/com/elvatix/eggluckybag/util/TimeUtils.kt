/*
 * Checks dates and times against the device clock: whether a Date falls on the same calendar day,
 * whether a yyyy-MM-dd string equals today, and whether the current time of day lies between two
 * clock times.
 */
package com.elvatix.eggluckybag.util

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * 判断时间是否是当天
     * @param date 传入第三方的 时间
     */
    fun isToday(date: Date): Boolean {
        val today = Calendar.getInstance()
        val targetDate = Calendar.getInstance()
        targetDate.time = date
        // Year and day-of-year are compared in the default time zone, so any two moments on the
        // same local date match, whatever the hour.
        return today.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == targetDate.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 判断时间是否是当天
     * @param dateString 传入第三方的 时间
     */
    fun isToday(dateString: String): Boolean {
        val today = Calendar.getInstance()
        val formattedToday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today.time)
        // This is exact string equality, so a month written with one digit never matches the
        // zero-padded pattern.
        return formattedToday == dateString
    }

    /**
     * 获取今日的简单时间
     */
    fun getToday(): String {
        val today = Calendar.getInstance()
        return SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).format(today.time)
    }

    /**
     * 传入第三方时间，开启时间 与 停止时间，判断是否在其中
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    fun inTimeRange(startTime: String, endTime: String): Boolean {
        val now = LocalTime.now()
        val start = LocalTime.parse(startTime)
        val end = LocalTime.parse(endTime)

        // Both bounds are exclusive, and when end is earlier than start, as in a span past
        // midnight, the result is always false; LocalTime.parse needs ISO text such as "09:30" and
        // throws on anything else.
        return now.isAfter(start) && now.isBefore(end)
    }
}
