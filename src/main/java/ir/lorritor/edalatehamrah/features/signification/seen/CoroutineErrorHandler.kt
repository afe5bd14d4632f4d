/*
 * Installs as a coroutine exception handler that prints the stack trace of each uncaught
 * exception; the key passed in decides which context slot it fills.
 */
package ir.lorritor.edalatehamrah.features.signification.seen

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are logged and not rethrown.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
