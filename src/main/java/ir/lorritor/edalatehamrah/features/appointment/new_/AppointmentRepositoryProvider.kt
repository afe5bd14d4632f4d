package ir.lorritor.edalatehamrah.features.appointment.new_

import android.content.ComponentCallbacks

/**
 * Returns a NewAppointmentViewModel, repeating the lookup with the stored qualifier and parameters
 * on each invoke.
 */
class AppointmentRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: j.a.c.k.a,
    private val parameters: () -> Any?
) : () -> NewAppointmentViewModel {
    override fun invoke(): NewAppointmentViewModel {
        return j.a.a.b.a.a.a(callbacks).e().j().g(
            NewAppointmentViewModel::class,
            qualifier,
            parameters
        )
    }
}
