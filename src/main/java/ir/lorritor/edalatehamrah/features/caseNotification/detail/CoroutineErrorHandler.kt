/*
 * A coroutine context element, stored under whatever key it is given, that acts as a
 * CoroutineExceptionHandler and discards every uncaught exception passed to it.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.detail

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are swallowed.
    }
}
