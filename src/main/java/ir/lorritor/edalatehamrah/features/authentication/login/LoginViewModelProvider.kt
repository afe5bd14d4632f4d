package ir.lorritor.edalatehamrah.features.authentication.login

import android.content.ComponentCallbacks

// Looks up the login view model for the given component.
internal class LoginViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: j.a.c.k.a?,
    private val parameters: () -> Any?
) : () -> Any {
    /**
     * Each call repeats the lookup, and the qualifier and parameters are passed through unchanged.
     */
    override fun invoke(): Any {
        return j.a.a.b.a.a.a(callbacks)
            .e()
            .j()
            .g(LoginViewModel::class, qualifier, parameters)
    }
}
