package ir.lorritor.edalatehamrah.features.authentication.login

/**
 * A single shared instance. The success result is ignored and may be null.
 */
internal object VoidSuccessListener : com.google.android.gms.tasks.OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        //nothing to do on success
    }
}
