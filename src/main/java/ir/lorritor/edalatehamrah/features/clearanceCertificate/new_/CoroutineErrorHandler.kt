/*
 * Supplies a coroutine exception handler whose handleException does nothing, so any uncaught
 * exception from a coroutine launched with it in its context is discarded.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failed requests are dropped silently.
    }
}
