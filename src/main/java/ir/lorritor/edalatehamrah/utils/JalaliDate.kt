package ir.lorritor.edalatehamrah.utils

import java.util.Calendar
import java.util.Date

/**
 * A Gregorian date in the Jalali (Solar Hijri) calendar. The no-argument form takes today's date
 * in the device's time zone. Months and days count from 1, e.g. 2023-03-21 gives 1402, 1, 1.
 */
class JalaliDate(date: Date) {

    private val jalaliYear: Int
    private val jalaliMonth: Int
    private val jalaliDay: Int

    constructor() : this(Date())

    init {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val gregorianYear = calendar.get(Calendar.YEAR)
        val gregorianMonth = calendar.get(Calendar.MONTH) + 1
        val gregorianDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Day count from a fixed origin, then split by the 33-year Jalali cycle
        val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val year2 = if (gregorianMonth > 2) gregorianYear + 1 else gregorianYear
        var days = 355666 + 365 * gregorianYear + (year2 + 3) / 4 - (year2 + 99) / 100 +
                (year2 + 399) / 400 + gregorianDay + daysBeforeMonth[gregorianMonth - 1]
        var year = -1595 + 33 * (days / 12053)
        days %= 12053
        year += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            year += (days - 1) / 365
            days = (days - 1) % 365
        }
        jalaliYear = year
        // The first six months have 31 days, the next five 30, and the last 29 or 30
        if (days < 186) {
            jalaliMonth = 1 + days / 31
            jalaliDay = 1 + days % 31
        } else {
            jalaliMonth = 7 + (days - 186) / 30
            jalaliDay = 1 + (days - 186) % 30
        }
    }

    fun getYear(): Int = jalaliYear

    fun getMonth(): Int = jalaliMonth

    fun getDay(): Int = jalaliDay
}
