/*
 * Resolves a SharedPreferences instance from the Koin container of the given ComponentCallbacks,
 * using the stored qualifier and parameters. Each call to invoke performs the lookup again; this
 * class caches nothing.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import android.content.ComponentCallbacks
import android.content.SharedPreferences

import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedPreferencesLazy(
        private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> SharedPreferences {
	override fun invoke(): SharedPreferences {
		return callbacks.getKoin().get(Reflection.getOrCreateKotlinClass(SharedPreferences::class.java), qualifier, parameters)
	}

}
