/*
 * Converts between epoch timestamps and calendar boundaries: the start and end of today, of the
 * current or a given week, day and month, and the start of the current year. It also converts days
 * to seconds and formats timestamps in a set of display patterns. The boundary getters build a
 * Calendar in the device's default time zone, overwrite or shift its fields, and return whole
 * seconds by dividing milliseconds by 1000, while the formatting helpers take milliseconds. Both
 * week-boundary methods use one offset rule that starts the week on Monday. Methods that take a
 * string parse it with a fresh SimpleDateFormat and return 0 when parsing throws, and the object
 * keeps no state between calls.
 */
package com.selvarex.cutpic.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {

    /**
     * Reads the AM_PM field of the current moment, so the result is Calendar.AM (0) before noon
     * and Calendar.PM (1) from noon on.
     */
    fun GregorianTest(): Int {
        val ca = GregorianCalendar()
        return ca[Calendar.AM_PM]

    }

    /**
     * 获取天数
     */
    fun getDayCounts(time: Long): Int {
        // Integer division truncates seconds to whole days: 90000 seconds gives 1500 minutes, then
        // 25 hours, then 1 day.
        val minute = time / 60
        val hour = minute / 60
        return (hour / 24).toInt()
    }

    fun getDaysToSec(days: String): Long {
        // An empty string counts as zero days, and fractions are kept, so "1.5" gives 129600
        // seconds; text that is not a number makes toFloat throw.
        val day = days.ifEmpty { "0" }.toFloat()
        return (day * 24 * 60 * 60).toLong()
    }

    /**
     * 获取今天开始时间
     */
    val todayStartTime: Long
        get() {
            // Clears every time-of-day field, including milliseconds, so the result is exactly
            // local midnight at the start of today, in seconds.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.MILLISECOND] = 0

            return calendar.timeInMillis / 1000
        }

    /**
     * 获取今天结束时间
     */
    val todayEndTime: Long
        get() {
            val calendar = Calendar.getInstance()
            // The lenient Calendar accepts hour 24 and rolls it over to midnight at the start of
            // tomorrow, so this bound equals the next day's start, not 23:59:59.
            calendar[Calendar.HOUR_OF_DAY] = 24
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.MILLISECOND] = 0

            return calendar.timeInMillis / 1000
        }


    //获取当前周的开始时间
    val currentWeekStartTime: Long
        get() {
            // Day offset back to this week's Monday, added below to today's date set to 00:00:00.
            val mondayPlus = this.mondayPlus
            val currentDate: GregorianCalendar = GregorianCalendar()
            currentDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE), 0, 0, 0);

            currentDate.add(GregorianCalendar.DATE, mondayPlus)

            return currentDate.time.time / 1000
        }

    // 获得当前日期与本周一相差的天数
    private val mondayPlus: Int
        private get() {
            val cd = Calendar.getInstance()

            val dayOfWeek = cd[Calendar.DAY_OF_WEEK] // 获得今天是一周的第几天，星期日是第一天，星期一是第二天......

            // 2 - dayOfWeek steps back to Monday, so Wednesday (4) gives -2. For Sunday that
            // formula would move forward one day, so Sunday is mapped to -6 to keep weeks running
            // from Monday to Sunday.
            return if (dayOfWeek == 1) {
                -6
            } else 2 - dayOfWeek
        }


    //获取某日所在周的开始时间
    fun getWeekStartTime(dateTime: String): Long {
        var mondayPlus: Int = 0
        try {

            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            // Only the date part is parsed, in the default time zone; a parse failure goes to the
            // catch, and the method returns 0.
            val date = formatter.parse(dateTime)
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            // Applies the same Monday rule to the parsed day, so a Sunday input goes back six days
            // to the Monday before it.
            mondayPlus = getMondayPlus(cal)
            val currentDate: GregorianCalendar = GregorianCalendar()
            currentDate.set(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE),
                0,
                0,
                0
            );
            // add() on DATE carries across month and year boundaries, so a Monday that falls in
            // the previous month is still reached.
            currentDate.add(GregorianCalendar.DATE, mondayPlus)

            return currentDate.time.time / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }


    //获取某日所在周周日 23:59:59 的时间
    fun getWeekEndTime(dateTime: String): Long {
        var mondayPlus: Int = 0
        try {

            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = formatter.parse(dateTime)
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            mondayPlus = getMondayPlus(cal)
            val currentDate: GregorianCalendar = GregorianCalendar()
            currentDate.set(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE),
                23,
                59,
                59
            );
            // The Monday offset plus 6 lands on the Sunday of the same week. The time was already
            // set to 23:59:59, so the result is that Sunday's last second.
            currentDate.add(GregorianCalendar.DATE, mondayPlus + 6)

            return currentDate.time.time / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    // 获得指定日期与所在周周一相差的天数
    private fun getMondayPlus(cd: Calendar): Int {
        // Used by getWeekStartTime and getWeekEndTime. It follows the same mapping as mondayPlus
        // but reads the given calendar instead of the clock.
        val dayOfWeek = cd[Calendar.DAY_OF_WEEK] // 获得是一周的第几天，星期日是第一天，星期一是第二天......

        return if (dayOfWeek == 1) {
            -6
        } else 2 - dayOfWeek
    }


    // 七天内返回星期几，否则返回日期时间
    fun getWeekData(time: Long): String {
        // Compares in milliseconds: any time later than seven days before today's midnight passes.
        // Yesterday at noon is 12 hours before midnight, so it passes, and so does a future time,
        // whose difference is negative. Older times fall through to the full date-time string.
        if (todayStartTime * 1000 - time < (1000 * 60 * 60 * 24 * 7).toLong()) {
            //小于7天 转换星期几
            val currentTime = Calendar.getInstance()
            currentTime.time = Date(time)

            // Maps the weekday of the millisecond timestamp to its Chinese short name.
            return when (currentTime[Calendar.DAY_OF_WEEK]) {

                Calendar.SUNDAY -> {
                    "周日"
                }
                Calendar.MONDAY -> {
                    "周一"
                }
                Calendar.TUESDAY -> {
                    "周二"
                }

                Calendar.WEDNESDAY -> {
                    "周三"
                }
                Calendar.THURSDAY -> {
                    "周四"
                }
                Calendar.FRIDAY -> {
                    "周五"
                }
                Calendar.SATURDAY -> {
                    "周六"
                }
                else -> {
                    parseTimeinSecToString(time, 3)
                }
            }
        }
        // Times older than the window are formatted as type 3, "yyyy-MM-dd HH:mm".
        return  parseTimeinSecToString(time, 3)

    }


    //获取当前月的开始秒数
    fun getCurrentMonthStartTime(): Long {


        val currentTime = Calendar.getInstance()
        currentTime.set(
            currentTime.get(Calendar.YEAR),
            currentTime.get(Calendar.MONTH),
            currentTime.get(Calendar.DATE),
            0,
            0,
            0
        )
        // After today's time is set to 00:00:00, the day moves to the month's first day, which
        // gives the start of the current month.
        currentTime[Calendar.DATE] = currentTime.getActualMinimum(Calendar.DATE)

        return currentTime.timeInMillis / 1000
    }

    //获取当前月的结束秒数
    fun getCurrentMonthEndTimes(): Long {


        val currentTime = Calendar.getInstance()
        currentTime.set(
            currentTime.get(Calendar.YEAR),
            currentTime.get(Calendar.MONTH),
            currentTime.get(Calendar.DATE),
            0,
            0,
            0
        )

        // getActualMaximum gives the real length of this month, for example 30 for April, or 28 or
        // 29 for February. The time is then pushed to 23:59:59 of that day.
        currentTime[Calendar.DATE] = currentTime.getActualMaximum(Calendar.DATE)
        currentTime[Calendar.HOUR_OF_DAY] = 23
        currentTime[Calendar.SECOND] = 59
        currentTime[Calendar.MINUTE] = 59

        return currentTime.timeInMillis / 1000
    }

    //获取某天的开始秒数
    fun getDayStartTime(dateTime: String): Long {
        return try {

            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = formatter.parse(dateTime)
            val currentTime = Calendar.getInstance()
            currentTime.time = date
            // The time fields are cleared after the parsed date is loaded, so the result is
            // 00:00:00.000 of that day.
            currentTime[Calendar.HOUR_OF_DAY] = 0
            currentTime[Calendar.SECOND] = 0
            currentTime[Calendar.MINUTE] = 0
            currentTime[Calendar.MILLISECOND] = 0

            currentTime.timeInMillis / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    //获取某天的结束秒数
    fun getDayEndTime(dateTime: String): Long {
        return try {

            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = formatter.parse(dateTime)
            val currentTime = Calendar.getInstance()
            currentTime.time = date
            // The date-only parse leaves milliseconds at zero, so setting the hour, minute and
            // second gives 23:59:59.000 of that day.
            currentTime[Calendar.HOUR_OF_DAY] = 23
            currentTime[Calendar.SECOND] = 59
            currentTime[Calendar.MINUTE] = 59


            currentTime.timeInMillis / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    //获取某月的开始秒数
    fun getMonthStartTime(dateTime: String): Long {
        return try {

            // The "yyyy-MM" pattern carries no day, and the first of the month is set explicitly
            // below.
            val formatter = SimpleDateFormat("yyyy-MM", Locale.CHINA)
            val date = formatter.parse(dateTime)
            val currentTime = Calendar.getInstance()
            currentTime.time = date
            //设为当月第一天
            currentTime[Calendar.DATE] = currentTime.getActualMinimum(Calendar.DATE)
            currentTime[Calendar.HOUR_OF_DAY] = 0
            currentTime[Calendar.SECOND] = 0
            currentTime[Calendar.MINUTE] = 0
            currentTime[Calendar.MILLISECOND] = 0

            currentTime.timeInMillis / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    //获取某月的结束秒数
    fun getMonthEndTime(dateTime: String): Long {
        return try {

            val formatter = SimpleDateFormat("yyyy-MM", Locale.CHINA)
            val date = formatter.parse(dateTime)
            val currentTime = Calendar.getInstance()
            // The calendar must hold the parsed month before getActualMaximum is called, because
            // the last day depends on that month and year, for example the 29th for February in a
            // leap year.
            currentTime.time = date
            //设为当月最后一天
            currentTime[Calendar.DATE] = currentTime.getActualMaximum(Calendar.DATE)
            currentTime[Calendar.HOUR_OF_DAY] = 23
            currentTime[Calendar.SECOND] = 59
            currentTime[Calendar.MINUTE] = 59

            currentTime.timeInMillis / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    // 获取今年第一天开始的秒数（上一年最后一天加24小时）
    val currYearFirst: Long
        get() {
            val currentTime = Calendar.getInstance()
            // Month 0 is January, and day 0 resolves leniently to the day before 1 January. Hour
            // 24 then rolls forward to 00:00 on 1 January of the current year.
            currentTime.set(
                currentTime.get(Calendar.YEAR),
                0,
                0,
                24,
                0,
                0
            )
            return currentTime.timeInMillis / 1000
        }

    /**
     * 时间转换
     *
     * @param time 毫秒时间戳
     * @param type 格式类型
     */
    fun parseTimeinSecToString(time: Long, type: Int): String {

        // A new formatter is built on every call, so no formatter is shared between callers. As
        // the Date(time) call shows, time is in milliseconds.
        val format: SimpleDateFormat?
        when (type) {
            1 -> {
                format = SimpleDateFormat("MM-dd", Locale.CHINA)
            }
            2 -> {
                format = SimpleDateFormat("MM", Locale.CHINA)
            }
            3 -> {
                format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            }
            4 -> {
                format = SimpleDateFormat("HH:mm", Locale.CHINA)
            }
            5 -> {
                format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            }
            6 -> {
                format = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
            }
            7 -> {
                format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            }
            8 -> {
                format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            }
            9 -> {
                format = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
            }
            10 -> {
                format = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
            }
            11 -> {
                format = SimpleDateFormat("yy-MM-dd", Locale.CHINA)
            }
            12 -> {
                format = SimpleDateFormat("yy-MM", Locale.CHINA)
            }
            13 -> {
                format = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA)
            }
            else -> format = null
        }

        // Any type outside 1 to 13 leaves format null, so the !! throws NullPointerException here.
        return format!!.format(Date(time))
    }

    /**
     * Whole-day overload. The multiplication is done in Int and only then widened to Long.
     */
    fun getDaysToSec(days: Int): Long {
        return (days * 24 * 60 * 60).toLong()
    }
}
