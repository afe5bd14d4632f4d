/*
 * Gives dialog fragments shared helpers: a styled snackbar builder, keyboard hiding, wiping stored
 * user fields, and sizing the dialog window each time it resumes. SharedPreferences comes from
 * Koin through a lazy delegate, so it is resolved only when clearUserData first reads it through
 * getPreferences. On view destruction, clearCache runs after the superclass teardown; subclasses
 * may override it.
 */
package ir.lorritor.edalatehamrah.base

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.utils.AppUtils

import org.koin.android.ext.android.inject

/**
 * The base dialog class contains some functions used anywhere in the dialogs.

 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * A null layoutType or backgroundType is treated as 1, so by default the result uses
     * FrameLayout params and the error drawable.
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
        // Inflated without a parent, then inserted at index 0 of the snackbar layout, so it comes
        // before the snackbar's own text and action views.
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
        // Lifts the default line limit so long error messages can wrap up to 20 lines.
        textView.maxLines = 20
        // The cast in each branch must match the params the snackbar layout actually has: 2
        // expects CoordinatorLayout params, any other value expects FrameLayout params. A mismatch
        // throws ClassCastException. Both branches set 5 px margins on the left, right and bottom.
        if(finalLayoutType == 2) {
            val parentParams = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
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
        snackbarLayout.addView(customSnackbar, 0)
        return snackBar
    }

    override fun onResume() {
        super.onResume()
        // Centers the dialog and sizes it from the screen metrics
        val displayMetrics = DisplayMetrics()
        // If the activity or its display is missing, the metrics stay zero, and the dialog is then
        // laid out at 0 by 0.
        getActivity()?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        getDialog()?.window?.setGravity(Gravity.CENTER)
        // Width is the screen width divided by 1.1 and truncated (1080 px gives 981). Height is
        // the full screen height, because dividing by 1 twice leaves it unchanged (1920 stays
        // 1920).
        getDialog()?.window?.setLayout((width / 1.1).toInt(), height / 1  / 1)
    }


    /**
     * Resolved from Koin on first access.
     */
    private val preferencesLazy = inject<SharedPreferences>()
    private val sharedPreferences by preferencesLazy

    /**
     * Each key is written with its own editor and an asynchronous apply. "Access" is reset to "0"
     * and the other keys to empty strings. The in-memory AppUtils.nationalCode is cleared as well.
     */
    fun clearUserData(){
        getPreferences().edit().putString("Access", "0").apply()
        getPreferences().edit().putString("authorizedPersonENotifyCategoryList", "").apply()
        getPreferences().edit().putString("AutTokenUser", "").apply()
        getPreferences().edit().putString("FamilyNameUser", "").apply()
        getPreferences().edit().putString("ImageUser", "").apply()
        getPreferences().edit().putString("NameUser", "").apply()
        getPreferences().edit().putString("mobile", "").apply()
        getPreferences().edit().putString("fatherName", "").apply()
        getPreferences().edit().putString("homeAddress", "").apply()
        getPreferences().edit().putString("birthLocation", "").apply()
        getPreferences().edit().putString("clearanceCertificationId", "").apply()
        getPreferences().edit().putString("reference", "").apply()
        AppUtils.nationalCode = ""
    }

    fun hideSoftKeyboard(activity: Context, view: View) {
        val inputMethodManager: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            view.windowToken,
            0
        )

    }

    private fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }
    /**
     * Used to hide the keyboard in the fragments
     * @param fragment the fragment whose view the keyboard is hidden from
     */
    fun hideKeyboard(fragment: Fragment){
        val view = fragment.getView()
        val activity = fragment.getActivity()
        // When the fragment has no view or is detached from its activity, nothing happens.
        if(view != null && activity != null)
            hideSoftKeyboard(activity, view!!)
    }

    private var cache: HashMap<Any, Any>? = null

    open fun clearCache(){
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
