// Small replacement for com.github.aliab:Persian-Date-Picker-Dialog (Listener), a library that no
// registry here serves. Written from the app's calls.
package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public interface Listener {

    /** The user confirmed a date. */
    void onDateSelected(PersianCalendar persianCalendar);

    /** The dialog was closed without a date. */
    void onDismissed();
}
