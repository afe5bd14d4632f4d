package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import android.os.Bundle

import androidx.fragment.app.Fragment

import g.c0.c.i_2

class FragmentArgumentsLazy(val fragment: Fragment) : i_2<Bundle>(0), g.c0.b.a<Bundle> {
	/**
	 * Throws IllegalStateException instead of returning null when the fragment has no arguments.
	 */
	override fun b(): Bundle {
		return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
	}

}
