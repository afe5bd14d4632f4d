/*
 * Function object that, on each invoke, asks the Koin instance reachable from the given
 * ComponentCallbacks for SharedPreferences, passing the optional qualifier and parameters on;
 * whether the same instance comes back each time depends on the Koin definition.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Looks up the shared preferences for the given component.
internal class PreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoin()
            .get(SharedPreferences::class, qualifier, parameters)
    }
}
