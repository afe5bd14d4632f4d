/*
 * Supplies a CoroutineExceptionHandler registered under the CoroutineExceptionHandler key, so
 * adding it to a launch context makes it receive that coroutine's uncaught exceptions.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught coroutine errors are silently ignored.
    }
}
