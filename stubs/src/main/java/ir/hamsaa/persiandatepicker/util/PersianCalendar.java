// Small replacement for com.github.aliab:Persian-Date-Picker-Dialog (PersianCalendar), a library
// that no registry here serves. Written from the app's calls: only the members the app and the
// dialog use are here.
package ir.hamsaa.persiandatepicker.util;

import java.util.Calendar;

/**
 * A Persian (Jalali, Solar Hijri) date. A new instance holds today's date; months and days count
 * from 1.
 */
public class PersianCalendar {

    private int persianYear;
    private int persianMonth;
    private int persianDay;

    public PersianCalendar() {
        Calendar today = Calendar.getInstance();
        int[] date = gregorianToPersian(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        persianYear = date[0];
        persianMonth = date[1];
        persianDay = date[2];
    }

    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        this.persianYear = persianYear;
        this.persianMonth = persianMonth;
        this.persianDay = persianDay;
    }

    public int getPersianYear() {
        return persianYear;
    }

    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianDay() {
        return persianDay;
    }

    /** True when Esfand (month 12) of this year has 30 days. */
    public boolean isPersianLeapYear() {
        int[] gregorian = persianToGregorian(persianYear, 12, 30);
        return gregorianToPersian(gregorian[0], gregorian[1], gregorian[2])[0] == persianYear;
    }

    // Day-count conversions (33-year arithmetic cycle), for years after 1 AD. Months count from 1.

    private static int[] gregorianToPersian(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = (gm > 2) ? (gy + 1) : gy;
        int days = 355666 + (365 * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400)
                + gd + daysBeforeMonth[gm - 1];
        int jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + days / 31;
            jd = 1 + days % 31;
        } else {
            jm = 7 + (days - 186) / 30;
            jd = 1 + (days - 186) % 30;
        }
        return new int[]{jy, jm, jd};
    }

    private static int[] persianToGregorian(int jy, int jm, int jd) {
        jy += 1595;
        int days = -355668 + (365 * jy) + ((jy / 33) * 8) + (((jy % 33) + 3) / 4) + jd
                + ((jm < 7) ? (jm - 1) * 31 : ((jm - 7) * 30) + 186);
        int gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || (gy % 400 == 0);
        int[] monthLengths = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 12 && gd > monthLengths[gm]) {
            gd -= monthLengths[gm];
            gm++;
        }
        return new int[]{gy, gm + 1, gd};
    }
}
