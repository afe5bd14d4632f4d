/*
 * Looks up a NewAppointmentViewModel in the Koin container reached through the callbacks, using
 * the stored qualifier and parameters on each invocation; as a function type it can serve as a
 * lazy supplier.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppointmentRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition
) : () -> NewAppointmentViewModel {
    override fun invoke(): NewAppointmentViewModel {
        return callbacks.getKoin().get(
            NewAppointmentViewModel::class,
            qualifier,
            parameters
        )
    }
}
