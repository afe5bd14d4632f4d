/*
 * Task failure listener singleton that does nothing with the reported exception.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

internal object FailureLogListener : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(exception: Exception) {
        //failures are ignored
    }
}
