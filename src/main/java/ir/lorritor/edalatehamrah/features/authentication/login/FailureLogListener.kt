package ir.lorritor.edalatehamrah.features.authentication.login

/**
 * The exception is discarded, and nothing is logged or rethrown.
 */
internal object FailureLogListener : c.b.a.b.j.e {
    override fun d(exception: Exception) {
        //failures are ignored
    }
}
