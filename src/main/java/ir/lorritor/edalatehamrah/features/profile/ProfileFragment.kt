/*
 * Fills four text views once the view exists and sends system back to home. Everything is read
 * once in onViewCreated, so the screen shows the values stored at that moment and does not update
 * afterwards.
 */
package ir.lorritor.edalatehamrah.features.profile

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.utils.AppUtils
import org.koin.android.ext.android.inject

/**
 * Shows the stored user: name, national code, mobile number and home address; back returns home.
 */
class ProfileFragment : BaseFragment() {

    private val preferences by inject<SharedPreferences>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_profileFragment_to_homeFragment)
            }
        })
        // The two parts are joined with one space, so if both are missing the view shows a lone
        // space.
        view.findViewById<TextView>(R.id.txt_name_profile).text =
            "${preferences.getString("NameUser", "")} ${preferences.getString("FamilyNameUser", "")}"
        // The national code comes from AppUtils, not from the preferences.
        view.findViewById<TextView>(R.id.txt_nationalcode_profile).text = AppUtils.nationalCode
        // A missing key shows an empty string.
        view.findViewById<TextView>(R.id.txt_mobile_profile).text = preferences.getString("mobile", "")
        view.findViewById<TextView>(R.id.txt_address_profile).text = preferences.getString("homeAddress", "")
    }
}
