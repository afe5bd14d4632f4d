package ir.lorritor.edalatehamrah.base

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.utils.AppUtils
import ir.lorritor.edalatehamrah.utils.JalaliDate

import org.koin.android.ext.android.inject

import java.util.Locale

/**
 * The base fragment class contains some functions used anywhere in the fragments.

 */

abstract class BaseFragment : Fragment() {

    /**
     * Resolved from Koin on first access.
     */
    private val preferencesLazy = inject<SharedPreferences>()
    private val sharedPreferences by preferencesLazy

    fun clearUserData(){
        // Each key gets its own editor and an asynchronous apply, so the writes are not one atomic
        // change. "Access" is reset to "0" while every other key is emptied.
        getPreferences().edit().putString("Access", "0").apply()
        getPreferences().edit().putString("authorizedPersonENotifyCategoryList", "").apply()
        getPreferences().edit().putString("AutTokenUser", "").apply()
        getPreferences().edit().putString("FamilyNameUser", "").apply()
        getPreferences().edit().putString("fatherName", "").apply()
        getPreferences().edit().putString("ImageUser", "").apply()
        getPreferences().edit().putString("NameUser", "").apply()
        getPreferences().edit().putString("mobile", "").apply()
        getPreferences().edit().putString("homeAddress", "").apply()
        getPreferences().edit().putString("birthLocation", "").apply()
        getPreferences().edit().putString("clearanceCertificationId", "").apply()
        getPreferences().edit().putString("reference", "").apply()
        AppUtils.nationalCode = ""
    }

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
     * Builds "yyyy/MM/dd" from JalaliDate, padding month and day but not the year, e.g. 1402, 3, 7
     * gives "1402/03/07". This is the same shape normalizeDate returns, so the two strings can be
     * compared directly.
     */
    fun getCurrentDate(): String {
        // The one-argument constructor takes "en_US" as a language code. A fixed locale stops %02d
        // from following the device's digit settings.
        val locale = Locale("en_US")
        val calendar = JalaliDate()
        return "${ calendar.getYear() }/${String.format(locale, "%02d",calendar.getMonth())}/${String.format(locale, "%02d",calendar.getDay())}"
    }

    private fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    fun hideSoftKeyboard(activity: Context, view: View) {
        val inputMethodManager: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            view.windowToken,
            0
        )

    }

    /**
     * Used to hide the keyboard in the fragments
     * @param fragment the fragment whose view the keyboard is hidden from
     */
    fun hideKeyboard(fragment: Fragment){
        val view = fragment.getView()
        val activity = fragment.getActivity()
        if(view != null && activity != null)
            // Does nothing unless both values are non-null.
            hideSoftKeyboard(activity, view!!)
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
        // Only NullPointerException is caught. In that case the snackbar is still returned with
        // whatever styling was applied before the failure. A ClassCastException from a mismatched
        // layoutType is not caught and still propagates.
        try {
            val finalLayoutType = layoutType ?: 1
            val finalBackgroundType = backgroundType ?: 1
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
            textView.maxLines = 20
            // Type 2 needs CoordinatorLayout params on the snackbar view. Any other value,
            // including the default 1, casts to FrameLayout params.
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
            // Index 0 puts the custom layout beneath the built-in text and action views.
            snackbarLayout.addView(customSnackbar, 0)
        }catch (e: NullPointerException){}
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

    /**
     * Does nothing while cache is null.
     */
    open fun clearCache(){
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
