package ir.lorritor.edalatehamrah.utils

import android.content.Context
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog

/**
 * Builds the Persian date picker that the date fields open. Callers set the initial date and the
 * listener on it, then show it.
 */
object DatePickerUtils {

    fun createDatePicker(context: Context?): PersianDatePickerDialog {
        return PersianDatePickerDialog(context)
    }
}
