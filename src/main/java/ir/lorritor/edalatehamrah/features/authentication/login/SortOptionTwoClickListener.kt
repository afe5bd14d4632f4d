/*
 * Counterpart of SortOptionOneClickListener for the second sort option: it applies the same
 * selected and unselected drawables but stores 2 in the IntRef. Whoever reads that IntRef sees the
 * option clicked most recently.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ir.lorritor.edalatehamrah.R
import kotlin.jvm.internal.Ref

internal class SortOptionTwoClickListener(
    private val selectedLayout: LinearLayout,
    private val selectedIcon: ImageView,
    private val otherLayout: LinearLayout,
    private val otherIcon: ImageView,
    private val selection: Ref.IntRef
) : View.OnClickListener{
    override fun onClick(v: View?) {
        selectedLayout.setBackgroundResource(R.drawable.bg_sort_select)
        selectedIcon.setImageResource(R.mipmap.checkbox_circle_fill)
        otherLayout.setBackgroundResource(R.drawable.bg_sort_white)
        otherIcon.setImageResource(R.mipmap.empty_radio)
        selection.element = 2
    }
}
