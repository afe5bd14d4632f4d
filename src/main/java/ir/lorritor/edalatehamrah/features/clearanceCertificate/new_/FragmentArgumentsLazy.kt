/*
 * Returns the fragment's arguments bundle when invoked, throwing IllegalStateException if the
 * fragment has none.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsLazy(val fragment: Fragment) : () -> Bundle {
	override fun invoke(): Bundle {
		return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
	}

}
