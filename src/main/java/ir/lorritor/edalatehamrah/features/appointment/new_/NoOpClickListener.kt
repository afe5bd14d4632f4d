/*
 * A single shared click listener that ignores every click.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import android.view.View

internal object NoOpClickListener  :View.OnClickListener{
    override fun onClick(v: View?) {
        // intentionally does nothing
    }
}
