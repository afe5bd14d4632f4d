package ir.lorritor.edalatehamrah.notification

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Silently swallows uncaught exceptions of the view model's coroutines.
class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler
{
    // The exception is dropped without logging. viewModelScope runs on a SupervisorJob, so only
    // the failed request ends and the other requests keep running.
    override fun handleException(context: CoroutineContext, exception: Throwable)
    {
    }
}
