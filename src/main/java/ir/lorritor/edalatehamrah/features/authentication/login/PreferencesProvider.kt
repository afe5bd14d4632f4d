package ir.lorritor.edalatehamrah.features.authentication.login

import android.content.ComponentCallbacks
import android.content.SharedPreferences

// Looks up the shared preferences for the given component.
internal class PreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: j.a.c.k.a?,
    private val parameters: () -> Any?
) : () -> Any {
    /**
     * Each call repeats the lookup, and nothing is held here. The qualifier and parameters are
     * passed through unchanged.
     */
    override fun invoke(): Any {
        return j.a.a.b.a.a.a(callbacks)
            .e()
            .j()
            .g(SharedPreferences::class, qualifier, parameters)
    }
}
