/*
 * Coroutine exception handler that swallows every uncaught exception it receives.
 */
package ir.lorritor.edalatehamrah.features.appointment.cancel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key passed in decides which context slot it fills.
 */
class CancelExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught exceptions are ignored
    }
}
