package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import android.content.ComponentCallbacks

import g.c0.c.i_2
import g.c0.c.n

class HomeViewModelLazy(
        private val callbacks: ComponentCallbacks, private val qualifier: j.a.c.k.a?,
        private val parameters: g.c0.b.a<*>?
) : i_2<CreateClearanceCertificationViewModel>(0), g.c0.b.a<CreateClearanceCertificationViewModel> {
	/**
	 * Resolves CreateClearanceCertificationViewModel, not HomeViewModel, despite the class name;
	 * qualifier and parameters may be null.
	 */
	override fun b(): CreateClearanceCertificationViewModel {
		return j.a.a.b.a.a.a(callbacks).e().j().g(n.a(CreateClearanceCertificationViewModel::class.java), qualifier, parameters)
	}

}
