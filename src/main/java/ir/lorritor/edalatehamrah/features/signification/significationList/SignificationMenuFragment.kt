/*
 * Menu screen that asks the view model for the count of new significations, shows it on its tile,
 * and navigates to home or to one of four signification screens. One interactive flag gates every
 * navigation. It is cleared while a request is loading and as soon as a navigation starts, so
 * repeated taps, or a back press during loading, do nothing. The loading event turns the spinner
 * on, and the count, error and access-denied replies turn it off. A missing stored token or an
 * unauthorized reply sends the user to login.
 */
package ir.lorritor.edalatehamrah.features.signification.significationList

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.github.ybq.android.spinkit.SpinKitView

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.pojos.SignificationsCountModel

import org.koin.android.ext.android.inject

/**
 * Menu of the four signification screens, with the count of new significations on the new tile.
 */
class SignificationMenuFragment : BaseFragment() {

    /**
     * Both are injected by Koin lazily, on first access.
     */
    private val viewModel: SignificationListViewModel by inject()
    private val preferences: SharedPreferences by inject()
    /**
     * True while taps may navigate. Loading and every navigation set it false, and only
     * setLoadingState(false) sets it back to true.
     */
    private var interactive = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.signification_menu_fragment, container, false)
    }

    /**
     * Ties interactivity to the spinner: showing the spinner blocks navigation, and hiding it
     * allows navigation again.
     */
    private fun setLoadingState(loading: Boolean) {
        interactive = !loading
        requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_signification_menu).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The flag is cleared before navigating, so a second tap before the destination changes is
     * ignored. For example, a double tap on the seen tile issues one navigate call.
     */
    private fun navigate(actionId: Int) {
        if (interactive) {
            interactive = false
            findNavController().navigate(actionId)
        }
    }

    private fun observeCount() {
        viewModel.getSignificationsCount().observe(viewLifecycleOwner, Observer<SignificationsCountModel> { model ->
            setLoadingState(false)
            // A null model or null countData leaves the tile's text as it was. Otherwise the count
            // is shown as its decimal string.
            model?.countData?.let {
                requireView().findViewById<TextView>(R.id.text_new_count).text = it.count.toString()
            }
        })
    }

    private fun observeErrors() {
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer { error ->
            if (preferences.getString("AutTokenUser", "").toString().isEmpty()) {
                // With no token stored, the getString default comes back empty. The error is not
                // shown, and the user goes straight to login with navigation locked.
                interactive = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                setLoadingState(false)
                // A null or empty error falls back to the network_error text.
                val message = if (!error.isNullOrEmpty()) error else getString(R.string.network_error)
                showSnackbar(requireView().findViewById<LinearLayout>(R.id.ln_signification_parent), 0, message).show()
            }
        })
        // Any value on getMessage shows the not_access text. The value itself is not read.
        viewModel.getMessage().observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            showSnackbar(
                requireView().findViewById<LinearLayout>(R.id.ln_signification_parent), 0,
                getString(R.string.not_access)
            ).show()
        })
        // Stored user data is cleared before leaving for login. interactive is cleared so no menu
        // tap can navigate afterwards.
        viewModel.getUnauthorized().observe(viewLifecycleOwner, Observer {
            clearUserData()
            interactive = false
            findNavController().navigate(R.id.loginFragment)
        })
        viewModel.getLoading().observe(viewLifecycleOwner, Observer {
            setLoadingState(true)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered with the view lifecycle, so the callback goes away with the view. Back passes
        // the same interactive gate as the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigate(R.id.action_significationMenuFragment_to_homeFragment)
                }
            })

        observeErrors()
        observeCount()

        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.signification_menu_title)
        requireView().findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
            navigate(R.id.action_significationMenuFragment_to_homeFragment)
        }
        requireView().findViewById<View>(R.id.ln_new_signification).setOnClickListener {
            navigate(R.id.action_significationMenuFragment_to_newSignificationFragment)
        }
        requireView().findViewById<View>(R.id.ln_seen_signification).setOnClickListener {
            navigate(R.id.action_significationMenuFragment_to_seenSignificationFragment)
        }
        requireView().findViewById<View>(R.id.ln_num_signification).setOnClickListener {
            navigate(R.id.action_significationMenuFragment_to_significationByRefrenceFragment)
        }
        requireView().findViewById<View>(R.id.ln_pass_signification).setOnClickListener {
            navigate(R.id.action_significationMenuFragment_to_significationByPasswordFragment)
        }

        // Made after the observers are attached, so loading, count and error results reach this
        // view.
        viewModel.requestSignificationCount()
    }
}
