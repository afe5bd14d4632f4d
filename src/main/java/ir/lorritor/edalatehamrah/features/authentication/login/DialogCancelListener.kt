/*
 * Dismisses the wrapped dialog on any click, whichever view was clicked.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import android.app.Dialog
import android.view.View

internal class DialogCancelListener(private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
