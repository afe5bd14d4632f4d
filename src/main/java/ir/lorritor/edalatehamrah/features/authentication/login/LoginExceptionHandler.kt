/*
 * Defines a coroutine context element that registers, under a key the caller supplies, as an
 * exception handler whose handleException takes no action on the exceptions it receives.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoginExceptionHandler constructor(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
