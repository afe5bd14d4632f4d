package ir.lorritor.edalatehamrah.features.authentication.login

/**
 * A single shared instance. The success result is ignored and may be null.
 */
internal object VoidSuccessListener : c.b.a.b.j.f<Void> {
    override fun b(result: Void?) {
        //nothing to do on success
    }
}
