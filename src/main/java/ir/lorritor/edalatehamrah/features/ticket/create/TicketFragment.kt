/*
 * Runs a support-ticket form screen. It loads a department list cached as JSON in
 * SharedPreferences and offers it in a dropdown that maps the chosen label to a department key. It
 * checks the title, description and category, then submits through the injected TicketViewModel.
 * Observers on the view model's LiveData streams drive a loading overlay, snackbars, and
 * navigation to the ticket list or login screen. The shared actionEnabled flag gates the back
 * handlers and submit button; it is cleared while loading and before each navigation, so repeated
 * taps do not navigate twice.
 */
package ir.lorritor.edalatehamrah.features.ticket.create

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.ticket.create.department.DepartmentAdapter
import ir.lorritor.edalatehamrah.pojos.TicketDepartmentsModel
import ir.lorritor.edalatehamrah.ticket.TicketViewModel
import kotlinx.android.synthetic.main.ticket_fragment_layout.*
import org.koin.android.ext.android.inject

class TicketFragment : BaseFragment() {
    /**
     * Stays empty until a dropdown label matches a department value; an empty id blocks
     * submission.
     */
    private var categoryId = ""
    private var categoryName = ""

    /**
     * Set false while a request is loading or a navigation has started, so back presses and submit
     * taps are ignored then.
     */
    private var actionEnabled = true

    /**
     * Replaced by the list Gson parses from the cached JSON in onActivityCreated.
     */
    private var departmentList: ArrayList<TicketDepartmentsModel> = ArrayList()

    private val viewModel: TicketViewModel by inject()
    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Posts to the UI thread so the observers can call it safely; the button, the flag and the
     * overlay views always change together.
     */
    private fun showLoading(show: Boolean) {
        activity?.runOnUiThread {
            if (show) {
                btn_ticket.isEnabled = false
                actionEnabled = false
                progress_bar_parent_ticket?.visibility = View.VISIBLE
                ln_disable_ticket?.visibility = View.VISIBLE
            } else {
                btn_ticket.isEnabled = true
                actionEnabled = true
                progress_bar_parent_ticket?.visibility = View.GONE
                ln_disable_ticket?.visibility = View.GONE
            }
        }
    }

    /**
     * The emitted title is ignored; any emission hides loading and shows the fixed no-access
     * message.
     */
    private fun observeErrorMessage() {
        viewModel.getTitleError().observe(viewLifecycleOwner, Observer { title ->
            showLoading(false)
            context?.getString(R.string.not_access)?.let {
                showSnackbar(ln_ticket_parent, Snackbar.LENGTH_LONG, it)
            }!!.show()
        })
    }

    /**
     * A null value is ignored; non-null data shows the success snackbar, locks actions and leaves
     * for the ticket list one second later.
     */
    private fun observeTicketSuccess() {
        viewModel.getTicketData().observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                context?.getString(R.string.success_ticket)?.let {
                    showSnackbar(ln_ticket_parent, Snackbar.LENGTH_LONG, it, 1, 2)
                }!!.show()
                actionEnabled = false
                // Handler() binds to the current thread's looper, which is the main thread because
                // LiveData observers run there.
                val mainHandler = Handler()
                mainHandler.postDelayed({
                    // If the delayed navigation fires after the screen is gone or the destination
                    // has changed, findNavController or navigate throws; both exceptions are
                    // swallowed.
                    try {
                        findNavController().navigate(R.id.action_ticketFragment_to_ticketListFragment)
                    } catch (e: IllegalArgumentException) {
                    } catch (e: IllegalStateException) {
                    }
                }, 1000)
            }
        })
    }

    private fun observeNetworkError() {
        // An empty stored token means no logged-in user, so the error leads to login instead of a
        // message. With a token, a non-empty message is shown as is, an empty one shows the
        // generic network error, and null is ignored.
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer { message ->
            val tokenLength = sharedPreferences.getString("AutTokenUser", "").toString().length
            if (tokenLength == 0) {
                actionEnabled = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                if (message != null) {
                    if (message.isNotEmpty()) {
                        showSnackbar(ln_ticket_parent, Snackbar.LENGTH_LONG, message)?.show()
                        showLoading(false)
                    } else {
                        context?.getString(R.string.network_error)?.let {
                            showSnackbar(ln_ticket_parent, Snackbar.LENGTH_LONG, it)
                        }!!.show()
                        showLoading(false)
                    }
                }
            }
        })
    }

    private fun observeLoading() {
        // Every emission shows loading whatever its value; only the error and network-error
        // observers hide it again.
        viewModel.getLoading().observe(viewLifecycleOwner, Observer { isLoading ->
            showLoading(true)
        })
    }

    private fun observeUnauthorized() {
        // Any emission clears stored user data and locks the screen before going to login.
        viewModel.getSessionExpired().observe(viewLifecycleOwner, Observer { expired ->
            clearUserData()
            actionEnabled = false
            findNavController().navigate(R.id.loginFragment)
        })
    }

    private fun sendTicket() {
        val title = edit_title_ticket.text.toString()
        val desc = edit_desc_ticket.text.toString()
        // categoryId is the key last matched by the dropdown watcher.
        viewModel.submitTicket(title, categoryId, desc)
    }

    /**
     * Builds the dropdown from departmentList, so it is only called after the list is loaded.
     */
    private fun setupCategoryDropdown() {
        val adapter = DepartmentAdapter(
            requireContext(),
            R.layout.category_item_layout, departmentList)
        (category_ticket.editText as? AutoCompleteTextView)?.threshold = 1
        (category_ticket.editText as? AutoCompleteTextView)?.setAdapter(adapter)
        val editTextFilledExposedDropdown: AutoCompleteTextView =
            category_ticket.editText as AutoCompleteTextView
        // TYPE_NULL blocks typing, so the text changes only when a listed label is picked.
        editTextFilledExposedDropdown.inputType = InputType.TYPE_NULL
        editTextFilledExposedDropdown.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val autoComplete: AutoCompleteTextView =
                    category_ticket.editText as AutoCompleteTextView
                categoryName = autoComplete.text.toString()
                // Linear scan by label: if labels repeat, the last match's key wins; if none
                // matches, categoryId keeps its earlier value.
                for (i in departmentList) {
                    if (i.value == categoryName) {
                        categoryId = i.key
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        }
        )
    }

    /**
     * The view exists here, so observers can use viewLifecycleOwner and the synthetic views can be
     * reached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    if (actionEnabled) {
                        actionEnabled = false
                        findNavController().navigate(R.id.action_ticketFragment_to_ticketListFragment)
                    }
                }
            }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        txt_toolbar_title.text = context?.getText(R.string.support)
        observeNetworkError()
        observeErrorMessage()
        observeUnauthorized()
        observeLoading()
        observeTicketSuccess()

        // Parses only when a non-empty string is stored; otherwise the list stays empty.
        if (sharedPreferences.getString("TicketDepartments", "").toString().isNotEmpty()) {
            val sharedPrefsString = sharedPreferences.getString("TicketDepartments", null)
            val listType = object : TypeToken<List<TicketDepartmentsModel?>?>() {}.type
            departmentList = Gson().fromJson(sharedPrefsString, listType)
        }

        // The category field is shown and wired only when there are departments to pick.
        if (departmentList.isNotEmpty()) {
            category_ticket.visibility = View.VISIBLE
            setupCategoryDropdown()
        } else {
            category_ticket.visibility = View.GONE
        }

        ln_back_toolbar.setOnClickListener {
            if (actionEnabled) {
                actionEnabled = false
                findNavController().navigate(R.id.action_ticketFragment_to_ticketListFragment)
            }
        }
        // Taps are ignored while actionEnabled is false. A blank title or description, or no
        // selected category, shows incorrect_data instead of sending.
        btn_ticket.setOnClickListener {
            if (actionEnabled) {
                if (edit_title_ticket.text.toString()
                        .isBlank() || edit_desc_ticket.text.toString()
                        .isBlank() || categoryId.isEmpty()
                ) {
                    context?.getString(R.string.incorrect_data)?.let { msg ->
                        showSnackbar(ln_ticket_parent, Snackbar.LENGTH_LONG, msg)
                    }!!.show()
                } else {
                    sendTicket()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.ticket_fragment_layout, container, false)
    }
}
