/*
 * Looks up SharedPreferences in the Koin container reached through the callbacks, with the stored
 * qualifier and parameters, on each invocation; as a function type it can be passed where a lazy
 * supplier is expected.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition
) : () -> android.content.SharedPreferences {
    override fun invoke(): android.content.SharedPreferences {
        return callbacks.getKoin().get(
            android.content.SharedPreferences::class,
            qualifier,
            parameters
        )
    }
}
