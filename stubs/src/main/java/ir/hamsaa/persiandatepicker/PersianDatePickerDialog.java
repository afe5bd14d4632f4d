// Small replacement for com.github.aliab:Persian-Date-Picker-Dialog (PersianDatePickerDialog), a
// library that no registry here serves. Written from the app's calls: only the members the app
// uses are here.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * Lets the user pick a Persian year, month and day in an AlertDialog. OK passes the date to
 * Listener.onDateSelected; Cancel or Back calls Listener.onDismissed.
 */
public class PersianDatePickerDialog {

    private static final int YEARS_BEFORE = 100;
    private static final int YEARS_AFTER = 10;

    private final Context context;
    private PersianCalendar initDate = new PersianCalendar();
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setInitDate(PersianCalendar initDate) {
        this.initDate = initDate;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        int thisYear = new PersianCalendar().getPersianYear();
        final NumberPicker yearPicker = new NumberPicker(context);
        final NumberPicker monthPicker = new NumberPicker(context);
        final NumberPicker dayPicker = new NumberPicker(context);
        yearPicker.setMinValue(Math.min(thisYear - YEARS_BEFORE, initDate.getPersianYear()));
        yearPicker.setMaxValue(Math.max(thisYear + YEARS_AFTER, initDate.getPersianYear()));
        yearPicker.setValue(initDate.getPersianYear());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(initDate.getPersianMonth());
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue()));
        dayPicker.setValue(initDate.getPersianDay());
        NumberPicker.OnValueChangeListener monthChange = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(monthChange);
        monthPicker.setOnValueChangedListener(monthChange);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layout.addView(yearPicker, params);
        layout.addView(monthPicker, new LinearLayout.LayoutParams(params));
        layout.addView(dayPicker, new LinearLayout.LayoutParams(params));

        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    PersianCalendar selected = new PersianCalendar();
                    selected.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    if (listener != null) {
                        listener.onDateSelected(selected);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                })
                .show();
    }

    private static int monthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        PersianCalendar esfand = new PersianCalendar();
        esfand.setPersianDate(year, 12, 1);
        return esfand.isPersianLeapYear() ? 30 : 29;
    }
}
