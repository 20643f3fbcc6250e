/*
 * Converts between Date, epoch milliseconds, formatted strings and yyyymmdd-style integers, builds
 * Chinese countdown and chat-message time labels, and reads the current time from an HTTP server's
 * Date header. Apart from the fixed URL the object holds no state. Every function makes its own
 * Calendar or SimpleDateFormat in the default time zone and locale and divides by the millisecond
 * constants at the bottom. getNetworkTime runs getNetworkTimeSync on the IO dispatcher, and
 * transformMessageTime picks between isSameWeekDate, getWeekOfDate and getTodayTimeBucket.
 */
package com.mj.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.jalnedor.service.net.NetRC
import com.jalnedor.service.net.NetStateListener

import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TimeUtils {
    /**
     * Only the Date header of the response is read; each getNetworkTimeSync call opens a new
     * connection to it.
     */
    private val url = URL("http://www.baidu.com")

    /**
     * 获取网络时间 回到主线程返回时间
     */
    fun getNetworkTime(lifecycleOwner: LifecycleOwner, callback: (Date) -> Unit) {
        // The trailing block is the work; if failure is reported through onFailure, callback
        // receives the device's local Date() instead of the server time.
        NetRC.uiLaunch(object : NetStateListener {
            override fun onFailure(e: Throwable) {
                callback(Date())
            }

            override fun onStart() {

            }

            override fun onSuccess() {
            }

        }, desc = "获取网络时间", lifecycleOwner.lifecycleScope) {
            // The connection blocks, so it runs on the IO pool; callback runs after withContext
            // returns, back in the launching scope's context.
            val date = withContext(Dispatchers.IO) {
                getNetworkTimeSync()
            }
            callback(date)
        }
    }

    /**
     * 获取网络时间 同步方式 在线程中调用
     */
    fun getNetworkTimeSync(): Date {
        // connect throws IOException when the host cannot be reached, and the exception propagates
        // to the caller; finally still disconnects when the connection is an HttpURLConnection.
        val uc = url.openConnection()
        try {
            uc.connect() //连接
            // URLConnection.date is 0 when the response has no usable Date header, so the device
            // clock is used in that case.
            return if (uc.date == 0L) {
                Date()
            } else {
                Date(uc.date)
            }
        } finally {
            (uc as? HttpURLConnection)?.disconnect()
        }
    }

    /**
     * 获取年月日下一个星期一yyyymmdd
     */
    fun getNextWeekMondayInt(date: Date) = getNextWeekDayInt(1, date)

    /**
     * 获取年月日下一个星期日yyyymmdd
     */
    fun getNextWeekSundayInt(date: Date) = getNextWeekDayInt(7, date)

    /**
     * 获取年月日下一个星期几yyyymmdd
     */
    fun getNextWeekDayInt(whichDay: Int, date: Date = Date()): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val weekDay = calendar.get(Calendar.DAY_OF_WEEK) //获取本周第几天
        // DAY_OF_WEEK counts Sunday as 1, while whichDay counts Monday as 1. For example, on a
        // Wednesday (4) with whichDay 1 the offset is 1+8−4 = 5, which is next Monday, and with
        // whichDay 7 it is 11, the Sunday after that. On a Sunday the offset is just whichDay, so
        // Monday is the next day.
        val diff = if (weekDay == Calendar.SUNDAY) {
            whichDay
        } else {
            whichDay + 8 - weekDay
        }

        calendar.add(Calendar.DATE, diff) //加上天数
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based, hence the +1; 5 June 2023 packs as 2023*10000 + 6*100 +
        // 5 = 20230605.
        return year * 10000 + month * 100 + day
    }

    /**
     * 20230602 to Calendar
     */
    fun numberDateToCalendar(date: Long): Calendar {
        val calendar = Calendar.getInstance()
        // 20230602 splits into year 2023, month 602/100 − 1 = 5 (June, zero-based) and day 2. The
        // hour, minute and second keep the current time from getInstance.
        calendar.set(
            (date / 10000).toInt(),
            ((date % 10000) / 100).toInt() - 1,
            ((date % 10000) % 100).toInt()
        )
        return calendar
    }

    /**
     * yyyymmdd
     */
    fun dateToFormatIntDay(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR) * 10000 +
                (calendar.get(Calendar.MONTH) + 1) * 100 +
                calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * yyyymm
     */
    fun dateToFormatIntMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR) * 100 +
                (calendar.get(Calendar.MONTH) + 1)
    }

    /**
     * 按格式把时间字符串转时间戳
     */
    fun timeToStamp(timers: String, format: String = YMD_HMS): Long {
        // parse throws ParseException when the text does not match format; the 0L fallback only
        // covers a null result.
        return SimpleDateFormat(format, Locale.getDefault()).parse(timers)?.time ?: 0L
    }

    /**
     * 计算两个日期之间相差天数，向上取整，返回Double类型
     */
    fun calculateDifferenceDays(
        startTime: String,
        endTime: String,
        format: String = YMD
    ): Double {
        val startTimeMills = timeToStamp(startTime, format)

        val endTimeMills = timeToStamp(endTime, format)
        // Example: "2023-06-01" to "2023-06-03" gives −172,800,000 ms = −2.0 days, and abs then
        // ceil returns 2.0, so argument order does not matter. With a format that includes time, a
        // fraction such as 1.25 days rounds up to 2.0.
        val diffTimeMills = startTimeMills - endTimeMills

        val diffDays = diffTimeMills.toDouble() / TIME_DAY
        return ceil(Math.abs(diffDays))
    }

    /**
     * 计算checkMills离今天过了多少天
     */
    fun getDayCount(checkMills: Long): Int {
        //返回时区时间和标准时间（格林尼治时间）之间的时间差。
        // 比如在中国，返回的就是8*60*60*1000
        val zone: Int = TimeZone.getDefault().rawOffset
        val now = System.currentTimeMillis()
        // Adding the raw offset turns UTC millis into local wall time before the remainder. With
        // an 8 h zone and now at 02:00 UTC (10:00 local), (2h+8h) % 24h = 10h, and now − 10h is
        // local midnight. rawOffset ignores daylight saving.
        val todayStartMills = now - (now + zone) % TIME_DAY
        // (check + zone) 算的是loacl时间 算出checkMills的0点 与 System.currentTimeMillis(零点)
        // 相差了多少代表了days
        return ((checkMills - ((checkMills + zone) % TIME_DAY)) - todayStartMills).div(TIME_DAY)
            .toInt()
    }

    /**
     * 根据年月日返回时间
     */
    fun getTimeText(timers: Long, format: String = "yyyy-MM-dd"): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(timers)
    }

    /**
     * 根据年月日返回时间
     */
    fun getTimeText(date: Date, format: String = "yyyy-MM-dd"): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * 获取倒计时中间地带显示规则
     */
    fun getCountdownTimeString(endTime: String): String {
        if (endTime.isEmpty()) {
            return ""
        }
        var timeString = ""
        // endTime is an epoch-millisecond string. For 90,061,000 ms left (1 d 1 h 1 min 1 s), the
        // first branch gives 90,061,000/3,600,000 = 25 hours, shown as "1天1小时".
        val time = endTime.toSafeLong() - System.currentTimeMillis()

        // Comparisons are strict. Exactly TIME_DAY left falls to the hour branch as "24小时0分钟", and
        // zero or negative time leaves the empty string.
        if (time > TIME_DAY) {
            timeString = "${time / TIME_HOUR / 24}天${time / TIME_HOUR % 24}小时"
        } else if (time > TIME_HOUR) {
            timeString = "${time / TIME_HOUR}小时${time / TIME_MINUTE % 60}分钟"
        } else if (time > TIME_MINUTE) {
            timeString = "${time / TIME_MINUTE % 60}分钟${time / TIME_SECOND % 60}秒"
        } else if (time > 0) {
            timeString = "${time / TIME_SECOND % 60}秒"
        }
        return timeString
    }

    /**
     * 根据倒计时 返回 00:00:00
     */
    fun getCountdownTimeString(times: Long): String {
        var text = ""
        if (times > 0) {
            // Hours do not wrap at 24, so 90,061,000 ms renders as "25:01:01"; zero or negative
            // input returns "".
            val hours = ((times / TIME_HOUR)) //小时
            val minutes = ((times / TIME_MINUTE) % 60) //分
            val seconds = ((times / TIME_SECOND) % 60) //秒
            text = repairBit(hours) + ":" + repairBit(minutes) + ":" + repairBit(seconds)
        }
        return text
    }

    /**
     * 补位作用
     */
    fun repairBit(time: Long) = if (time > 9) {
        // 0–9 get a leading zero, so 5 becomes "05"; 10 and above, including three-digit hour
        // counts, stay unchanged.
        time.toString()
    } else {
        "0$time"
    }

    fun repairBit(time: Int) = repairBit(time.toLong())

    /**
     * 补位
     */
    private fun fillInString(time: Long) = if (time < 10) {
        "0$time"
    } else {
        time.toString()
    }

    /**
     * 处理消息时间
     *
     * @param abbreviate 缩写
     */
    fun transformMessageTime(milliseconds: Long, abbreviate: Boolean = false): String {
        val itemDate = Date(milliseconds)
        val curDate = Date()
        val curCal = Calendar.getInstance()

        //今天0点0分0秒0毫秒
        curCal[Calendar.HOUR_OF_DAY] = 0
        curCal[Calendar.MINUTE] = 0
        curCal[Calendar.SECOND] = 0
        curCal[Calendar.MILLISECOND] = 0
        // today is local midnight at the start of the current day; yesterday and beforeYesterday
        // step back from it by exactly TIME_DAY each.
        val today = curCal.time

        //昨天的0点0分0秒0毫秒
        val yesterday = Date(today.time - TIME_DAY)

        //前天的0点0分0秒0毫秒
        val beforeYesterday = Date(yesterday.time - TIME_DAY)

        var itemTime: String

        // Checks run from newest to oldest, and anything at or after today's midnight, including
        // future times, counts as today. For example, on Wednesday an item from Monday 09:00 is
        // "前天". An older item in the same week gets a weekday name, and anything else gets the
        // full date.
        itemTime = if (!itemDate.before(today)) {
            // today
            "今天"
        } else if (!itemDate.before(yesterday)) {
            // yesterday
            "昨天"
        } else if (!itemDate.before(beforeYesterday)) {
            // beforeYesterday
            "前天"
        } else if (isSameWeekDate(itemDate, curDate)) {
            // this week   星期
            getWeekOfDate(itemDate)
        } else {
            // yyyy-MM-dd
            val curSDF = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            curSDF.format(itemDate)
        }
        val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time = hourMinuteFormat.format(itemDate)

        // Abbreviated mode replaces only today's label with a time bucket such as "下午 01:05";
        // other days keep their bare label. The full mode appends 24-hour time, e.g. "昨天 13:05".
        if (abbreviate) {
            if (!itemDate.before(today)) {
                itemTime = getTodayTimeBucket(itemDate)
            }
        } else {
            itemTime += " $time"
        }

        return itemTime
    }

    /**
     * 是否为同周
     */
    private fun isSameWeekDate(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2
        // WEEK_OF_YEAR depends on the locale's first day of week, and late-December days can carry
        // week 1 of the next year. Within one year the month gap of at most 1 keeps such a week 1
        // from matching January's week 1. Across a year boundary, a match counts only when the
        // earlier date is in December.
        val yearDiff = cal1[Calendar.YEAR] - cal2[Calendar.YEAR]
        if (0 == yearDiff) {
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR] &&
                Math.abs(cal1[Calendar.MONTH] - cal2[Calendar.MONTH]) <= 1
            ) {
                return true
            }
        } else if (1 == yearDiff && Calendar.DECEMBER == cal2[Calendar.MONTH]) {
            //如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) {
                return true
            }
        } else if (-1 == yearDiff && Calendar.DECEMBER == cal1[Calendar.MONTH]) {
            //如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) {
                return true
            }
        }
        return false
    }

    /**
     * 获取周几
     */
    fun getWeekOfDate(date: Date): String {
        val weekDaysName = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        val calendar = Calendar.getInstance()

        calendar.time = date

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the array from 周日 to 周六.
        return weekDaysName[calendar[Calendar.DAY_OF_WEEK] - 1]
    }

    /**
     * 获取今天的时间桶
     */
    private fun getTodayTimeBucket(date: Date): String {
        val instance = Calendar.getInstance()
        instance.time = date
        // KK prints the hour as 00–11 and is used before noon; hh prints 01–12 and is used after
        // noon, so 00:30 shows as "凌晨 00:30" and 13:05 as "下午 01:05".
        val formatOne = SimpleDateFormat("KK:mm", Locale.getDefault())
        val formatTwo = SimpleDateFormat("hh:mm", Locale.getDefault())

        val hour = instance.get(Calendar.HOUR_OF_DAY)//24小时
       return if (hour in 0..4) {//0-5凌晨
            "凌晨 ${formatOne.format(date)}"
        } else if (5 <= hour && hour < 12) {//5-12上午
            "上午 ${formatOne.format(date)}"
        } else if (12 <= hour && hour < 18) {//12-18下午
            "下午 ${formatTwo.format(date)}"
        } else if (18 <= hour && hour < 24) {//18-24晚上
            "晚上 ${formatTwo.format(date)}"
        } else ""
    }

    const val YMD: String = "yyyy-MM-dd"
    const val HMS: String = "HH:mm:ss"
    const val YMD_HMS: String = "yyyy-MM-dd HH:mm:ss"
    const val YMD_HMS_2: String = "yyyy/MM/dd HH:mm:ss"
    /**
     * Millisecond units shared as divisors by the countdown, day-count and message-time code
     * above.
     */
    const val TIME_DAY: Long = 86400000 //24 * 60 * 60 * 1000
    const val TIME_HOUR: Long = 3600000 //60 * 60 * 1000
    const val TIME_MINUTE: Long = 60000 //60 * 1000
    const val TIME_SECOND: Long = 1000 // 1 * 1000
}
