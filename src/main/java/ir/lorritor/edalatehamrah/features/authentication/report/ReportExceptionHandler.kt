/*
 * Coroutine exception handler registered under the key it is constructed with; handleException
 * ignores the exception, so a coroutine failing with it reports nothing.
 */
package ir.lorritor.edalatehamrah.features.authentication.report

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ReportExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //exceptions are swallowed
    }

}
