/*
 * Defines a coroutine exception handler whose handleException does nothing, so exceptions from
 * coroutines launched with it end those coroutines without being reported or rethrown.
 */
package ir.lorritor.edalatehamrah.features.signification.detail

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions thrown by the requests are ignored.
    }

}
