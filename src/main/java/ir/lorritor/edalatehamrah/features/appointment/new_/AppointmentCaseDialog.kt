/*
 * Shows a dialog where the user picks one of their cases for a new appointment, using paged
 * results from the injected view model. onActivityCreated wires the buttons, registers LiveData
 * observers and starts the first unfiltered load. Both the unfiltered list and the filtered search
 * go through fetchCases, and the isFiltered flag decides whether results come back on the
 * user-case or the archive LiveData. Scroll listeners ask for the next page when a list reaches
 * its bottom. The loadingMore flags choose between replacing and appending results, and the page
 * counters and next-URL strings control whether paging may continue.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseDialogFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.CaseAdapter
import ir.lorritor.edalatehamrah.pojos.UserCaseDataModel
import ir.lorritor.edalatehamrah.utils.AppUtils
import ir.lorritor.edalatehamrah.utils.TextViewEx
import org.koin.android.ext.android.inject

/**
 * A tap on a case row reaches onCaseClick through CaseAdapter.CaseClickListener.
 */
class AppointmentCaseDialog : BaseDialogFragment(), CaseAdapter.CaseClickListener {

        /**
         * Read only to check whether a user token is stored when a network error arrives.
         */
        private val prefs by inject<SharedPreferences>()
        /**
         * Both layout managers are lateinit and created in onActivityCreated before any observer
         * can attach them to a RecyclerView.
         */
        lateinit var layoutManager: LinearLayoutManager
        lateinit var filterLayoutManager: LinearLayoutManager
        /**
         * Backing list for the unfiltered RecyclerView; later pages are added to it instead of
         * replacing it.
         */
        private var cases: MutableList<UserCaseDataModel>? = null
        /**
         * Same role as cases, but for the filtered search results.
         */
        private var filteredCases: MutableList<UserCaseDataModel>? = null
        private val viewModel: NewAppointmentViewModel by inject()
        private var caseListener: OnCaseSelectedListener? = null
        /**
         * False means the next unfiltered result replaces the list; true means it is appended. The
         * scroll listener sets it once it requests a further page.
         */
        private var loadingMore: Boolean = false
        /**
         * Reset to false on every new search in loadFilteredCases, so a fresh filter replaces the
         * old results instead of adding to them.
         */
        private var loadingMoreFilter: Boolean = false
        /**
         * Holds whichever CaseAdapter was built last, for either list.
         */
        var adapter: CaseAdapter? = null
        /**
         * Stays empty unless the "reasonId" argument is supplied; it is sent with every case
         * request.
         */
        private var reasonId = ""
        /**
         * Continuation string for the next unfiltered page. It is cleared as soon as it is used,
         * so repeated scroll callbacks at the bottom cannot request the same page twice.
         */
        var nextCasesUrl = ""
        /**
         * Paging continues only while this is above 0; observeCasesPage sets it to 0.
         */
        var casesPage = 1
        var nextFilterUrl = ""
        var filterPage = 1
        private var dialogListener: OnCaseDismissListener? = null
        private var nationalCode: String = ""
        /**
         * Hides the keyboard, hands the chosen case to caseListener if one is set, then closes the
         * dialog.
         */
        override fun onCaseClick(userClick: UserCaseDataModel) {
                hideKeyboard(this)
                caseListener?.onCaseSelected(userClick)
                dismiss()
        }

        /**
         * The spinner and the ln_disable overlay are always shown or hidden together.
         */
        private fun showLoading(show: Boolean) {
                if (show) {
                        requireView().findViewById<SpinKitView>(R.id.progress_bar_appointment_case).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.ln_disable_new_appointment_case).visibility = View.VISIBLE
                } else {
                        requireView().findViewById<SpinKitView>(R.id.progress_bar_appointment_case).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ln_disable_new_appointment_case).visibility = View.GONE
                }
        }

        /**
         * Every warning emission shows the same localized no-access message, whatever the emitted
         * value is.
         */
        private fun observeAccessError() {
                viewModel.getWarningMessage().observe(viewLifecycleOwner, Observer {
                        showLoading(false)
                        context?.getString(R.string.not_access)?.let { it1 ->
                                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_dialog_case), 0, it1)
                        }!!
                                .show()
                })
        }

        private fun observeNetworkError() {
                viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer {
                        // A missing token key falls back to "", giving length 0. In that case no
                        // error is shown, and the dismiss listener is told to complete instead.
                        val token = prefs.getString("AutTokenUser", "").toString().length
                        if (token == 0) dialogListener?.onCompleted()
                        else
                        if (it.isNotEmpty()) {
                                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_dialog_case), 0, it)!!.show()
                                showLoading(false)
                        } else {
                                context?.getString(R.string.network_error)?.let { it1 ->
                                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_dialog_case), 0, it1)
                                }!!
                                    .show()
                                showLoading(false)
                        }
                })
        }

        private fun observeCasesNextUrl() {
                // Stores the continuation for the unfiltered list. Empty values are ignored, so an
                // empty emission leaves nextCasesUrl as it was. When the scroll listener has
                // already cleared it, paging stops.
                viewModel.getPageNumber().observe(viewLifecycleOwner, Observer {
                        showLoading(false)
                        if (it.isNotEmpty()) nextCasesUrl = it
                })
        }

        private fun observeFilterNextUrl() {
                // Filtered counterpart of observeCasesNextUrl, writing nextFilterUrl.
                viewModel.getArchivePageNumber().observe(viewLifecycleOwner, Observer {
                        showLoading(false)
                        if (it.isNotEmpty()) nextFilterUrl = it
                })
        }

        private fun observeLoading() {
                // Any emission turns the loading view on, whatever its value. The result, error
                // and next-URL observers turn it off again.
                viewModel.getLoading().observe(viewLifecycleOwner, Observer {
                        showLoading(true)
                })
        }

        private fun observeRefresh() {
                // An unauthorized response clears stored user data and tells the dismiss listener
                // to complete.
                viewModel.getUnauthorized().observe(viewLifecycleOwner, Observer {
                        clearUserData()
                        dialogListener?.onCompleted()
                })
        }

        private fun observeCasesPage() {
                // Any page-count emission sets casesPage to 0, and from then on the scroll
                // listener's casesPage > 0 check blocks further page requests.
                viewModel.getPageCount().observe(viewLifecycleOwner, Observer {
                this.casesPage = 0
                })
        }
        private fun observeFilterPage() {
                // Same effect for the filtered list: filterPage becomes 0 until loadFilteredCases
                // sets it back to 1.
                viewModel.getArchivePageCount().observe(viewLifecycleOwner, Observer {

                    this.filterPage = 0
                })
        }

        private fun observeCases() {
                // A null emission is ignored entirely, and the loading view is still hidden first.
                viewModel.getUserCases().observe(viewLifecycleOwner, Observer {
                        showLoading(false)
                        if (it != null) {
                                if (it.isNotEmpty()) {
                                        // Unfiltered results make the unfiltered list visible and
                                        // hide the filtered one.
                                        requireView().findViewById<RecyclerView>(R.id.rec_cases).visibility =
                                                View.VISIBLE
                                        requireView().findViewById<RecyclerView>(R.id.rec_cases_filter).visibility =
                                                View.GONE
                                        // For the first page, the emitted list becomes the backing
                                        // list, a new adapter is built over it and both are
                                        // attached to rec_cases.
                                        if (!loadingMore) {
                                                cases = it as MutableList<UserCaseDataModel>
                                                adapter = cases?.let { list -> CaseAdapter(list, this) }
                                                requireView().findViewById<RecyclerView>(R.id.rec_cases).apply {
                                                        layoutManager = this@AppointmentCaseDialog.layoutManager
                                                        adapter = this@AppointmentCaseDialog.adapter
                                                }
                                        }
                                        else {
                                                // For later pages, the new items go onto the end of
                                                // cases and the adapter is told the whole data set
                                                // changed.
                                                cases?.let { list ->
                                                        list.addAll(it)
                                                        adapter?.notifyDataSetChanged()
                                                }
                                        }
                                }
                                else {
                                        // An empty result hides both lists and shows the not-found
                                        // image.
                                        requireView().findViewById<RecyclerView>(R.id.rec_cases)
                                                .visibility = View.GONE
                                        requireView().findViewById<RecyclerView>(R.id.rec_cases_filter)
                                                .visibility = View.GONE
                                        requireView().findViewById<ImageView>(R.id.img_not_found_case).visibility =
                                                View.VISIBLE
                                }
                        }
                })
        }
        private fun observeFilteredCases() {
                // Mirrors observeCases for the archive LiveData that filtered requests report to.
                // It uses filteredCases, loadingMoreFilter and filterLayoutManager, and makes
                // rec_cases_filter visible instead.
                viewModel.getArchiveUserCases().observe(viewLifecycleOwner, Observer {
                        showLoading(false)
                        if (it != null) {
                                if (it.isNotEmpty()) {
                                        requireView().findViewById<RecyclerView>(R.id.rec_cases)
                                                .visibility = View.GONE
                                        requireView().findViewById<RecyclerView>(R.id.rec_cases_filter).visibility =
                                                View.VISIBLE
                                        if (!loadingMoreFilter) {
                                                filteredCases = it as MutableList<UserCaseDataModel>
                                                adapter = filteredCases?.let { list -> CaseAdapter(list, this) }
                                                requireView().findViewById<RecyclerView>(R.id.rec_cases_filter)
                                                    .apply {
                                                            layoutManager = this@AppointmentCaseDialog.filterLayoutManager
                                                            adapter = this@AppointmentCaseDialog.adapter
                                                    }
                                        }
                                        else {
                                                filteredCases?.let { list ->
                                                        list.addAll(it)
                                                        adapter?.notifyDataSetChanged()
                                                }
                                        }
                                }
                                else {
                                        requireView().findViewById<RecyclerView>(R.id.rec_cases).visibility =
                                                View.GONE
                                        requireView().findViewById<RecyclerView>(R.id.rec_cases_filter).visibility =
                                                View.GONE
                                        requireView().findViewById<ImageView>(R.id.img_not_found_case).visibility =
                                                View.VISIBLE
                                }
                        }
                })
        }

        private fun readArguments() {
                // Only "reasonId" is read. If the bundle or key is missing, reasonId keeps its
                // default.
                arguments?.let {
                        it.getString("reasonId")?.let { it1 -> reasonId = it1 }
                }

        }

        private fun loadCases() {
                hideKeyboard(this)
                // The first request passes "1&pageSize=10" as the page string, which is page 1
                // with a page size of 10. Later requests pass the stored next-page string exactly
                // as received.
                fetchCases("1&pageSize=10", false)
                // This listener is added once, because loadCases runs only from onActivityCreated.
                requireView().findViewById<RecyclerView>(R.id.rec_cases).addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int
                        ) {
                                //scroll end
                                if (!recyclerView.canScrollVertically(130)) {
                                        // Both conditions must hold. For example, with casesPage 1
                                        // and a stored next URL, one request is sent, the URL is
                                        // cleared and loadingMore turns on so that page gets
                                        // appended.
                                        if (casesPage > 0 && nextCasesUrl.isNotEmpty()) {
                                                fetchCases(nextCasesUrl, false)
                                                nextCasesUrl = ""
                                                loadingMore = true
                                        }
                                }
                                super.onScrolled(recyclerView, dx, dy)
                        }
                })
        }

        private fun loadFilteredCases() {
                hideKeyboard(this)
                // Resetting the page counter and the append flag makes each new search start from
                // page 1 and replace any earlier filtered results.
                filterPage = 1
                loadingMoreFilter = false
                fetchCases("1&pageSize=10", true)
                // Earlier scroll listeners are removed first, so pressing the search button
                // repeatedly does not stack several listeners that would each fetch pages.
                requireView().findViewById<RecyclerView>(R.id.rec_cases_filter).clearOnScrollListeners()
                requireView().findViewById<RecyclerView>(R.id.rec_cases_filter).addOnScrollListener(
                        object :
                    RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int
                        ) {
                                //scroll end
                                if (!recyclerView.canScrollVertically(130)) {
                                        if (filterPage > 0 && nextFilterUrl.isNotEmpty()) {
                                                fetchCases(nextFilterUrl, true)
                                                nextFilterUrl = ""
                                                loadingMoreFilter = true
                                        }
                                }
                                super.onScrolled(recyclerView, dx, dy)
                        }
                })
        }

        /**
         * Reads the case number and department number fields at the moment of the call, so later
         * pages use whatever the fields hold when the scroll happens. It sends them to the view
         * model together with reasonId and the page string.
         */
        private fun fetchCases(nextPage: String, isFiltered: Boolean) {
                hideKeyboard(this)
                val caseNo: String =
                        requireView().findViewById<TextInputEditText>(R.id.edit_case_no_appointment_case).text.toString()
                val departmentNo: String =
                        requireView().findViewById<TextInputEditText>(R.id.edit_department_no_appointment_case).text.toString()
                viewModel.requestUserCase(reasonId, nextPage, caseNo, departmentNo, isFiltered)
        }


        /**
         * Implemented by the host to receive the case the user tapped.
         */
        interface OnCaseSelectedListener {
                fun onCaseSelected(userCase: UserCaseDataModel)
        }


        /**
         * Views and observers are set up here because the view already exists at this point.
         * Observers are registered before loadCases, and loadCases uses the layout managers
         * created just above.
         */
        override fun onActivityCreated(savedInstanceState: Bundle?) {
                super.onActivityCreated(savedInstanceState)
                readArguments()
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                filterLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                requireView().findViewById<LinearLayout>(R.id.ln_close_case_dialog).setOnClickListener {
                        hideKeyboard(this)

                        dialog?.dismiss()
                }
                requireView().findViewById<LinearLayout>(R.id.ln_close_case_dialog).setOnClickListener {
                        hideKeyboard(this)
                        dialog?.dismiss()
                }
                // The national code field is pre-filled only when AppUtils holds a non-empty
                // value.
                nationalCode = AppUtils.nationalCode
                if (nationalCode.isNotEmpty())
                        requireView().findViewById<TextInputEditText>(R.id.edit_national_code_appointment_case).setText(
                                nationalCode
                        )
                observeNetworkError()
                observeAccessError()
                observeRefresh()
                observeLoading()
                observeCasesNextUrl()
                observeFilterNextUrl()
                observeCases()
                observeFilteredCases()
                observeCasesPage()
                observeFilterPage()
                loadCases()
                // The search button hides both lists before starting a new filtered load; the
                // results observer shows the right list again.
                requireView().findViewById<MaterialButton>(R.id.btn_get_case_appointment).setOnClickListener {
                        requireView().findViewById<RecyclerView>(R.id.rec_cases_filter).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rec_cases).visibility = View.GONE
                        loadFilteredCases()
                }
                val description = requireView().findViewById<TextViewEx>(R.id.txt_desc_case)
                description.setText(
                        context?.resources?.getString(R.string.user_case_notif_desc),
                        true
                )
        }


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
                // The layout is inflated without attaching it to the container; the dialog
                // machinery adds it.
                return inflater.inflate(R.layout.appointment_case_diaalog, container, false)
        }


        /**
         * If no listener is set, a tapped case is dropped silently because of the safe call, but
         * the dialog still closes.
         */
        fun setCaseListener(listener: OnCaseSelectedListener) {
                this.caseListener = listener
        }
        /**
         * Needed for the empty-token and unauthorized paths to reach the host; without it those
         * events do nothing beyond clearing data.
         */
        fun setDialogListener(listener: OnCaseDismissListener) {
                this.dialogListener = listener
        }



        /**
         * onCompleted fires when a network error arrives with no stored token, or when the view
         * model reports an unauthorized response.
         */
        interface OnCaseDismissListener {
                fun onCompleted()
        }
}
