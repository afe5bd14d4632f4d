package ir.lorritor.edalatehamrah.base

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import ir.lorritor.edalatehamrah.R

/**
 * The base bottom-sheet contains some functions used anywhere in the bottom-sheets.

 */

abstract class BaseBottomSheet : BottomSheetDialogFragment() {


    /**
     * Expects a four-character year, any single separator at index 4, then month and day split by
     * "/". Month and day are padded to two digits, e.g. "1399/1/5" gives "1399/01/05". Input of
     * four or fewer characters returns "", and a remainder with no "/" makes the [1] lookup throw.
     */
    fun normalizeDate(date: String) : String{
        if(date.length > 4){
            val firstPart = date.substring(0, 4)
            val month = date.substring(5, date.length).split("/")[0]
            val monthA = if(month.length < 2) "0$month" else month
            val day = date.substring(5, date.length).split("/")[1]
            val dayA = if(day.length < 2) "0$day" else day
            return "$firstPart/$monthA/$dayA"
        }
        return ""
    }

    /**
     * Shows a snackbar with the custom error layout at the bottom of the given view
     * @param view the view in which the snackbar will appear in it
     * @param duration the time period which the snackbar will remain visible
     * @param errorMessage the message that will be shown in the snackbar
     * @param layoutType 2 when the snackbar's layout uses CoordinatorLayout params, any other number for FrameLayout params
     * @param backgroundType 1 (the default) for the error background, any other number for the success background
     */
    open fun showSnackbar(
        view: View,
        duration: Int,
        errorMessage: String,
        layoutType: Int? = null,
        backgroundType: Int? = null): Snackbar{
        val snackBar = Snackbar.make(view, errorMessage, duration)
        val finalLayoutType = layoutType ?: 1
        val finalBackgroundType = backgroundType ?: 1
        // Inflated with no parent so that it can be added to the snackbar layout further down.
        val customSnackbar = getLayoutInflater().inflate(R.layout.custom_error_layout, null)
        snackBar.view.setBackgroundColor(Color.RED)
        if(finalBackgroundType == 1) {
            snackBar.view.background =
                getResources().getDrawable(R.drawable.bg_error_color)
        }
        else{
            snackBar.view.background =
                getResources().getDrawable(R.drawable.bg_success_color)
        }
        val snackbarLayout = snackBar.view as Snackbar.SnackbarLayout
        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        // Lets long error messages wrap over as many as 20 lines.
        textView.maxLines = 20
        // layoutType must match the real parent params of the snackbar view, or the cast throws
        // ClassCastException.
        if(finalLayoutType == 2) {
            val parentParams = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // setMargins takes raw pixels, not dp.
            parentParams.setMargins(5, 0, 5, 5)

            parentParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
            parentParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
            snackbarLayout.layoutParams = parentParams
        }
        else{
            val parentParams = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            parentParams.setMargins(5, 0, 5, 5)
            parentParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
            parentParams.width = FrameLayout.LayoutParams.FILL_PARENT
            snackbarLayout.layoutParams = parentParams
        }
        // Index 0 puts the custom layout first, so it is drawn beneath the built-in text and
        // action views.
        snackbarLayout.addView(customSnackbar, 0)
        return snackBar
    }

    /**
     * Shows a short toast with the given message
     * @param message The message you want to be shown in the toast.
     */
    fun showToast( message: String) {
        Toast.makeText(
            getContext(), message,
            Toast.LENGTH_SHORT
        ).show()
    }

    private var cache: HashMap<Any, Any>? = null

    open fun clearCache(){
        cache?.clear()
    }

    /**
     * The superclass step runs before the cache is emptied.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
