package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import android.content.ComponentCallbacks
import android.content.SharedPreferences

import g.c0.c.i_2
import g.c0.c.n

class SharedPreferencesLazy(
        private val callbacks: ComponentCallbacks, private val qualifier: j.a.c.k.a?,
        private val parameters: g.c0.b.a<*>?
) : i_2<SharedPreferences>(0), g.c0.b.a<SharedPreferences> {
	/**
	 * Each call resolves a fresh lookup through callbacks, passing qualifier and parameters
	 * unchanged; both may be null.
	 */
	override fun b(): SharedPreferences {
		return j.a.a.b.a.a.a(callbacks).e().j().g(n.a(SharedPreferences::class.java), qualifier, parameters)
	}

}
