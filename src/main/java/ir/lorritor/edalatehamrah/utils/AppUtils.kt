package ir.lorritor.edalatehamrah.utils

import java.util.Calendar
import java.util.Locale

/**
 * Holds the signed-in user's national code for the screens that prefill it, plus a date helper.
 * The code is kept in memory only: it is "" until a login or a user validation sets it, and a
 * logout sets it back to "".
 */
class AppUtils {

    // Named so that Java reaches it as AppUtils.companion
    companion object companion {

        var nationalCode: String = ""

        /**
         * The current Jalali date and 24-hour time as "yyyy/MM/dd HH:mm", e.g. "1402/03/07 14:05".
         * The year is not padded.
         */
        fun dateTimeGenerator(): String {
            val locale = Locale("en_US")
            val calendar = Calendar.getInstance()
            val date = JalaliDate(calendar.time)
            return "${date.getYear()}/${String.format(locale, "%02d", date.getMonth())}/${String.format(locale, "%02d", date.getDay())} " +
                    String.format(locale, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        }
    }
}
