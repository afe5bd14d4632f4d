/*
 * Logs, under the tag CoroutineErrorLogger, any exception a coroutine leaves uncaught once this
 * element is in its context.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * It uses the CoroutineExceptionHandler key, so adding it to a context replaces any handler
 * already there.
 */
class CoroutineErrorLogger : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    // Uncaught exceptions from the launched requests are logged.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("CoroutineErrorLogger", "Uncaught exception in coroutine", exception)
    }
}
