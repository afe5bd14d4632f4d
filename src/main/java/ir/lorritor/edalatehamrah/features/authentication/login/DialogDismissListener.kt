/*
 * Click listener that dismisses its dialog; the clicked view is not used.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import android.app.Dialog
import android.view.View

internal class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
