/*
 * Shows the user's office appointments, looked up by the trace code field, and loads more pages as
 * the scroll view reaches its bottom. onActivityCreated sets up the view model observers and click
 * handlers, then handleArguments either restores a list passed in through navigation arguments or
 * runs search. search asks for page 1. The url observer stores the next-page query string. The
 * scroll listener parses that string into request parameters and sets isLoadingMore, so
 * observeAppointments appends the new page instead of replacing the list. canInteract is shared by
 * all handlers: it is false while loading or once navigation has started.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.officeAppointment.followUp.adapter.OfficeAppointmentAdapter
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentDataModel
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel
import ir.lorritor.edalatehamrah.utils.AppUtils

import org.koin.android.ext.android.inject

import java.net.URLDecoder

/**
 * Implements the adapter's cancel and item-click callbacks; both pack the current list into a
 * request model and navigate away.
 */
class FollowUpOfficeAppointmentFragment : BaseFragment(),
    OfficeAppointmentAdapter.OnCancelListener,
    OfficeAppointmentAdapter.OnItemClickListener {

    private var reqModel : UserOfficeAppointmentReqModel? = null
    private var adapter: OfficeAppointmentAdapter? = null
    /**
     * Holds every page loaded so far; the adapter is built over this same list, so appends show
     * after notifyDataSetChanged.
     */
    private var appointmentList: MutableList<UserOfficeAppointmentDataModel>? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * True while a follow-up page is pending, which makes observeAppointments and showResults
     * append instead of rebuilding the recycler.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Set only by handleArguments, when a usable remaining count arrives; showResults then
     * installs the scroll listener.
     */
    private var isPaged: Boolean = false
    private val sharedPrefs by inject<SharedPreferences>()
    private val viewModel: FollowUpViewModel by inject()
    private val args: FollowUpOfficeAppointmentFragmentArgs by navArgs()
    /**
     * Query string of the next page; empty means no page to fetch yet, and it is cleared once a
     * fetch starts.
     */
    var nextPage: String = ""
    /**
     * Paging continues only while this is above zero; observeCount sets it to 0.
     */
    var remaining: Int = 1
    /**
     * Gates back, search and navigation so a second tap cannot start another navigation or request
     * mid-flight.
     */
    private var canInteract: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.follow_up_office_appointment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val natinalCode = AppUtils.nationalCode
        // Prefills the national code field from the shared AppUtils value.
        requireView().findViewById<TextInputEditText>(R.id.edit_national_code_follow_up_office_search).setText(natinalCode)
        // Created once and reused by setupRecycler each time the recycler is rebuilt.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        observeErrorMessage()
        observeNotice()
        observeUnauthorized()
        observeAppointments()
        observeLoading()
        observeCount()
        observeUrl()
        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if(canInteract) {
                        canInteract = false
                        findNavController()
                            .navigate(R.id.action_followUpOfficeAppointmentFragment_to_officeAppointmentMenuFragment)
                    }
                }
            })
        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.follow_up_turn)
        requireView().findViewById<View>(R.id.ln_back_follow_up_office).setOnClickListener {
            if(canInteract) {
                canInteract = false
                findNavController()
                    .navigate(R.id.action_followUpOfficeAppointmentFragment_to_officeAppointmentMenuFragment)
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btn_search_follow_up_office).setOnClickListener {
            if(canInteract) {
                // Hides the old results until the new response calls showResults.
                requireView().findViewById<RecyclerView>(R.id.rec_search_follow_up_office).visibility =
                    View.GONE
                search()
            }
        }

        handleArguments()

    }

    private fun handleArguments() {
        args.let { args ->
            when {
                // A blank or "none" value leaves remaining at 1 and isPaged false; for example "3"
                // gives remaining 3 and turns paging on.
                args.remaining != null -> if (args.remaining.isNotBlank() && args.remaining != "none") {
                    remaining = args.remaining.toInt()
                    isPaged = true
                }
            }
            when {
                args.nextPage != null -> nextPage = args.nextPage
            }
            when {
                // A list passed back from another screen is shown directly, with no network
                // request; otherwise a fresh search runs.
                args.modelList != null -> {
                    val models: UserOfficeAppointmentReqModel = args.modelList
                    if (!models.traceCode.isNullOrBlank())
                        requireView()
                            .findViewById<TextInputEditText>(R.id.editcode_follow_up_office_search).setText(models.traceCode)
                    isLoadingMore = false
                    // isLoadingMore is reset first so showResults rebuilds the recycler instead of
                    // only notifying it.
                    appointmentList = models.appointmentList as MutableList<UserOfficeAppointmentDataModel>?
                    showResults()
                }
                else -> {
                    search()
                }
            }
        }
    }

    /**
     * Resets the paging state before asking for page 1, so results from an earlier search are
     * replaced, not appended.
     */
    private fun search() {
        isLoadingMore = false
        nextPage = ""
        remaining = 1
        val rMap = HashMap<String, String>()
        // Each page holds 10 rows; later pages take their parameters from the server's nextPage
        // string instead.
        rMap["pageSize"] = 10.toString()
        rMap["pageNumber"] = "1"
        rMap["traceCode"] = requireView().findViewById<TextInputEditText>(R.id.editcode_follow_up_office_search).text
            .toString()
        viewModel.fetchAppointments(rMap)
        requireView().findViewById<NestedScrollView>(R.id.nst_main_follow_up_office)
            .setOnScrollChangeListener { v: NestedScrollView?, _, scrollY: Int, _, oldScrollY: Int ->
                if (v?.getChildAt(v.childCount - 1) != null) {
                    // Fires only when scrolling down to the bottom: with content 2000 px tall in
                    // an 800 px viewport, scrollY must reach 1200.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        if (remaining > 0 && nextPage.isNotEmpty()) {
                            val parameters = parseQuery(nextPage).toMutableMap()
                            viewModel.fetchAppointments(parameters)
                            // Clearing nextPage blocks repeat fetches while this request is
                            // pending; observeUrl fills it again from the response.
                            nextPage = ""
                            isLoadingMore = true
                        }
                    }
                }
            }
    }

    /**
     * Splits on "&" and then on the first "=", URL-decoding both sides; "pageSize=10&pageNumber=2"
     * gives {pageSize=10, pageNumber=2}, in that order.
     */
    fun parseQuery(query: String): Map<String, String> {
        val queryPairs = LinkedHashMap<String, String>()
        for (pair in query.split("&".toRegex())) {
            val idx = pair.indexOf("=")
            queryPairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] =
                URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
        }
        return queryPairs
    }

    private fun showLoading(b: Boolean) {
        if (b) {
            // While loading, the overlay covers the screen and canInteract blocks the back, search
            // and item handlers.
            canInteract = false
            requireView().findViewById<SpinKitView>(R.id.progress_bar_search_follow_up_office).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_follow_up_follow_up_office).visibility =
                View.VISIBLE
        } else {
            canInteract = true
            requireView().findViewById<SpinKitView>(R.id.progress_bar_search_follow_up_office).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_follow_up_follow_up_office).visibility =
                View.GONE
        }
    }
    /**
     * Any notice shows the fixed no-access message and ends the loading state.
     */
    private fun observeNotice() {
        viewModel.notice.observe(viewLifecycleOwner) {
            showLoading(false)
            context?.getString(R.string.not_access)?.let { message->
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_follow_up_office),
                    0, message, 2, 1)
            }!!.show()
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // An empty stored token is treated as signed out, so any error sends the user to login
            // instead of showing a message.
            if (sharedPrefs.getString("AutTokenUser", "")
                    .toString().isEmpty()
            ) {
                canInteract = false
                findNavController().navigate(R.id.loginFragment)
            } else if (it.isNotEmpty()) {
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_follow_up_office),
                    0, it, 2, 1)!!.show()
                showLoading(false)
            } else {
                // An empty error message falls back to the generic network error text.
                context?.getString(R.string.network_error)?.let { message->
                    showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_follow_up_office),
                        0, message, 2, 1)
                }!!.show()
                showLoading(false)
            }
        }
    }

    private fun showResults() {
        val viewList = requireView().findViewById<RecyclerView>(R.id.rec_search_follow_up_office)
        viewList.visibility = View.VISIBLE
        // A first page rebuilds the adapter; a loaded-more page only refreshes it, since the new
        // rows were already added to the shared list.
        if (!isLoadingMore) {
            setupRecycler()
            if (isPaged) {
                Log.d("FollowUpOfficeAppointment", "_$nextPage")
                // Same bottom-of-scroll paging rule as in search, installed here for lists
                // restored through arguments.
                requireView().findViewById<NestedScrollView>(R.id.nst_main_follow_up_office)
                    .setOnScrollChangeListener { v: NestedScrollView?, _, scrollY: Int, _, oldScrollY: Int ->
                        if (v?.getChildAt(v.childCount - 1) != null) {
                            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                                if (remaining > 0 && nextPage.isNotEmpty()) {
                                    val parameters = parseQuery(nextPage).toMutableMap()
                                    viewModel.fetchAppointments(parameters)
                                    nextPage = ""
                                    isLoadingMore = true
                                }
                            }
                        }
                    }
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun observeUrl() {
        viewModel.url.observe(viewLifecycleOwner) {
            showLoading(false)
            if (it.isNotEmpty()) {
                // An empty url leaves nextPage empty, so the scroll listener makes no more
                // requests.
                nextPage = it
            }
        }
    }

    private fun observeUnauthorized() {
        viewModel.unauthorized.observe(viewLifecycleOwner) {
            // Stored user data is cleared before going to login.
            clearUserData()
            canInteract = false
            findNavController().navigate(R.id.loginFragment)
        }
    }
    private fun observeCount() {
        viewModel.count.observe(viewLifecycleOwner) {
            // Any count emission, whatever its value, ends paging for this list.
            remaining = 0
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // Every loading emission turns the spinner and overlay on; the appointments, url,
            // notice and error observers turn them off.
            showLoading(true)
        }
    }

    private fun observeAppointments() {
        viewModel.appointments.observe(viewLifecycleOwner) { appointments ->
            showLoading(false)
            // A null or empty page is ignored, and the list shown stays unchanged.
            if (!appointments.isNullOrEmpty()) {
                if (!isLoadingMore) {
                    appointmentList = appointments as MutableList<UserOfficeAppointmentDataModel>
                } else {
                    appointmentList?.addAll(appointments)
                }
                showResults()
            }
        }
    }
    private fun setupRecycler() {
        // If appointmentList is null, the adapter stays null and the recycler shows nothing.
        adapter = appointmentList?.let { OfficeAppointmentAdapter(it, this, this) }
        val viewList = requireView().findViewById<RecyclerView>(R.id.rec_search_follow_up_office)
        viewList.setHasFixedSize(false)
        viewList.layoutManager = layoutManager
        viewList.adapter = adapter
    }


    override fun onCancel(itemClick: String) {
        // The current list travels with the action, so the cancel screen has it available.
        reqModel = UserOfficeAppointmentReqModel(appointmentList, null, itemClick)
        val action =
            (FollowUpOfficeAppointmentFragmentDirections.Actions).actionToCancelOfficeAppointment(reqModel!!)
        canInteract = false
        findNavController()?.navigate(action)
    }

    override fun onItemClick(docClick: UserOfficeAppointmentDataModel) {
        reqModel = UserOfficeAppointmentReqModel(appointmentList,
            docClick,requireView().findViewById<TextInputEditText>(R.id.editcode_follow_up_office_search).text.toString())
        canInteract = false
        val action = (FollowUpOfficeAppointmentFragmentDirections.Actions).actionToDetailFollowUpOfficeAppointment(
            reqModel!!, null, remaining.toString(), nextPage)
        findNavController()?.navigate(action)
    }
}
