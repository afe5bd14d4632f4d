/*
 * Resolves a CreateClearanceCertificationViewModel from the Koin container of the given
 * ComponentCallbacks, passing the stored qualifier and parameters. Each call to invoke performs
 * the lookup again; this class caches nothing.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import android.content.ComponentCallbacks

import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeViewModelLazy(
        private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> CreateClearanceCertificationViewModel {
	override fun invoke(): CreateClearanceCertificationViewModel {
		return callbacks.getKoin().get(Reflection.getOrCreateKotlinClass(CreateClearanceCertificationViewModel::class.java), qualifier, parameters)
	}

}
