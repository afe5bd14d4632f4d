/*
 * Supplies a coroutine exception handler whose handleException does nothing, so uncaught
 * exceptions in coroutines launched with it are dropped.
 */
package ir.lorritor.edalatehamrah.features.signification.newSignifications

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ViewModelExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
