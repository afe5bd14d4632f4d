/*
 * Function object that, when invoked, asks the Koin instance reachable from the given
 * ComponentCallbacks for a LoginViewModel, passing the optional qualifier and parameters on
 * unchanged.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Looks up the login view model for the given component.
internal class LoginViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // The result is typed Any, so callers must cast it.
        return callbacks.getKoin()
            .get(LoginViewModel::class, qualifier, parameters)
    }
}
