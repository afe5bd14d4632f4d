package ir.lorritor.edalatehamrah.features.appointment.new_

import android.content.ComponentCallbacks

/**
 * Repeats the SharedPreferences lookup with the stored qualifier and parameters on every invoke;
 * nothing is cached here.
 */
class PreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: j.a.c.k.a,
    private val parameters: () -> Any?
) : () -> android.content.SharedPreferences {
    override fun invoke(): android.content.SharedPreferences {
        return j.a.a.b.a.a.a(callbacks).e().j().g(
            android.content.SharedPreferences::class,
            qualifier,
            parameters
        )
    }
}
