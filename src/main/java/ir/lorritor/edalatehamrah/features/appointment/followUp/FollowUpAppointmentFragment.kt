/*
 * Shows a paged, scrollable list of follow-up appointments and moves the user to the filter,
 * detail, cancel, menu or login screens. onActivityCreated first restores search state from the
 * navigation argument, then registers observers on the view model's LiveData, then starts a
 * default seven-day search when no filter is active. Observer callbacks toggle a progress overlay,
 * replace or extend the list, store the next page token and total count, and show errors. A scroll
 * listener requests further pages while pageCount is positive. Navigation to the filter, detail
 * and cancel screens carries a FilterAppointmentListModel snapshot of the list and paging fields.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.followUp.adapter.FollowUpAdapter
import ir.lorritor.edalatehamrah.pojos.AppointmentListDataModel
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel
import ir.lorritor.edalatehamrah.utils.JalaliDate
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements both adapter callbacks so a row can open the detail screen or the cancel screen along
 * with the current search state.
 */
class FollowUpAppointmentFragment : BaseFragment(), FollowUpAdapter.OnItemClickListener,
    FollowUpAdapter.OnCancelListener {

    private val args by navArgs<FollowUpAppointmentFragmentArgs>()
    private val viewModel: FollowUpAppointmentViewModel by inject()
    /**
     * Gate against repeated taps. It is cleared before each navigation and while the loading
     * overlay is shown, and setEnable sets it back, so a tap during that time is ignored.
     */
    private var clickable = true
    /**
     * Decides how checkList treats a new list: false replaces appointmentList and rebuilds the
     * adapter, true appends to it. It becomes true once the scroll listener asks for a further
     * page.
     */
    private var loading = false
    /**
     * Set by the scroll listener and cleared in setEnable, so at most one page request is sent
     * between responses.
     */
    private var pageRequestRunning = false
    private var adapter: FollowUpAdapter? = null
    /**
     * Backing list shared with the adapter. Later pages are added to this same instance, so
     * notifyDataSetChanged is enough to show them.
     */
    private var appointmentList: MutableList<AppointmentListDataModel>? = null
    private var totalCount = 0
    private var startDate: String = ""
    /**
     * True for the default seven-day view, false for a user-defined search. When paging, it
     * selects searchNextByDate or searchAppointments.
     */
    private var today = true
    /**
     * When true, setupView reuses the restored list instead of querying again, and setFilterClick
     * skips the default search.
     */
    private var filterActive = false
    private var endDate: String = ""
    /**
     * Page index taken from nextPageIndex and sent as is with the next page request. It is empty
     * until a response supplies one.
     */
    private var pageToken: String = ""
    /**
     * Paging continues while this is above zero. setLoadingState sets it to 0.
     */
    private var pageCount: Int = 1
    private var doctorName: String = ""
    private var patientName: String = ""
    private var service: String = ""
    private var code: String = ""
    lateinit var layoutManager: LinearLayoutManager
    private val appSharedPreferences: SharedPreferences by inject()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.follow_up_appointment_layout, container, false
        )
    }

    /**
     * The order matters. findPageToken must run first because it sets today and filterActive,
     * which setupView and setFilterClick read. The observers are registered before setFilterClick
     * can start the default search.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        findPageToken()
        checkBottomNav()
        setLoadingState()
        checkNetworkErrorState()
        checkAutErrorState()
        checkResultCountState()
        checkAutErrorEmptyState()
        checkToLogOut()
        checkProcessStart()
        checkList()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Clearing clickable makes a repeated back press do nothing while clickable stays
                // false.
                if (clickable) {
                    clickable = false
                    findNavController().navigate(R.id.action_followUpAppointmentFragment_to_turnMenuFragment)
                }
            }
        })
        val title = requireView().findViewById<TextView>(R.id.txt_toolbar_title)
        title.text = context?.getText(R.string.follow_up_turn)
        requireView().findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
            if (clickable) {
                clickable = false
                findNavController().navigate(R.id.action_followUpAppointmentFragment_to_turnMenuFragment)
            }
        }

        setFilterClick()


    }

    /**
     * Starts the default seven-day search only in today mode with no restored filter, then wires
     * the filter button.
     */
    private fun setFilterClick() {
        if (today && !filterActive) {
            searchByDate()
        }
        val filter = requireView().findViewById<LinearLayout>(R.id.ln_follow_appointment)
        filter.setOnClickListener {
            if (clickable) {
                clickable = false
                // Snapshot of the list and paging state handed to the filter screen. It passes
                // false in the seventh position, where row clicks pass true.
                val appointment = FilterAppointmentListModel(
                    appointmentList, totalCount, code, patientName,
                    doctorName, service, false, pageToken, pageCount, today
                )

                val action =
                    FollowUpAppointmentFragmentDirections.actions.actionToFollowUpAppointmentFilter(
                        appointment
                    )
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Rebuilds the screen from a restored list without a network call. A non-empty list shows the
     * recycler and hides both empty-state texts. A null or empty list does the reverse.
     */
    private fun checkResponse() {
        setEnable()
        if (appointmentList != null && appointmentList!!.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.not_fount_result_appointment).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.first_search_appointment).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_appointment).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.not_fount_result_appointment).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.first_search_appointment).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler_appointment).visibility =
                View.GONE
        }
        setupRecyclerView()
    }


    private fun setLoadingState() {
        // No further pages to load
        viewModel.pageCount.observe(viewLifecycleOwner, {
            setPageNumber(0)
        })
    }

    /**
     * Shows the spinner and a blocking overlay and clears clickable. It runs on each loading
     * emission.
     */
    private fun setDisabled() {
        clickable = false
        val progressBar = requireView().findViewById<SpinKitView>(R.id.progress_bar_turn_follow_up)
        progressBar.visibility = View.VISIBLE
        val disable =
            requireView().findViewById<LinearLayout>(R.id.ln_disable_follow_up_appointment)
        disable.visibility = View.VISIBLE
    }

    /**
     * Reverse of setDisabled, and it also releases pageRequestRunning. The result and error
     * observers call it so the overlay is removed once a response arrives.
     */
    private fun setEnable() {
        clickable = true
        pageRequestRunning = false
        val progressBar = requireView().findViewById<SpinKitView>(R.id.progress_bar_turn_follow_up)
        progressBar.visibility = View.GONE
        val disable =
            requireView().findViewById<LinearLayout>(R.id.ln_disable_follow_up_appointment)
        disable.visibility = View.GONE
    }

    private fun checkProcessStart() {
        viewModel.loading.observe(viewLifecycleOwner, {
            setDisabled()
        })
    }

    private fun checkList() {
        // Null or empty emissions are ignored here, so an empty result leaves the previous list
        // and the empty-state texts as they were.
        viewModel.appointments.observe(viewLifecycleOwner, {
            setEnable()
            if (it != null && it.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.not_fount_result_appointment).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.first_search_appointment).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler_appointment).visibility =
                    View.VISIBLE
                if (!loading) {
                    // A first page replaces the backing list and gets a new adapter. The cast is
                    // to a mutable list because later pages are added to it.
                    appointmentList = it as MutableList<AppointmentListDataModel>
                    setupRecyclerView()
                } else {
                    // Next page: append to the current list
                    appointmentList?.let { list ->
                        list.addAll(it as List<AppointmentListDataModel>)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

        })
    }


    private fun checkToLogOut() {
        // On authentication failure, user data is cleared and the login screen is opened.
        // clickable stays false, so no other navigation runs meanwhile.
        viewModel.authFailed.observe(viewLifecycleOwner, {
            clearUserData()
            clickable = false
            findNavController().navigate(
                R.id.loginFragment
            )
        })
    }

    private fun checkAutErrorEmptyState() {
        // Re-enables the screen and shows the not_access text in a long snackbar whenever
        // emptyMessage emits.
        viewModel.emptyMessage.observe(viewLifecycleOwner, {
            setEnable()
            context?.getString(R.string.not_access)?.let {
                showSnackbar(
                    requireView().findViewById<ConstraintLayout>(R.id.constraint_appointment),
                    Snackbar.LENGTH_LONG,
                    it
                )
            }!!.show()
        })
    }

    private fun checkAutErrorState() {
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            // An empty stored "AutTokenUser" value leads to the login screen instead of an error
            // message.
            val size = getPreferences().getString("AutTokenUser", "").toString()
            if (size.length == 0) {
                clickable = false
                findNavController().navigate(
                    R.id.loginFragment
                )
            } else {
                // A non-empty message is shown as given. A null or empty one is replaced by the
                // network_error text.
                if (!it.isNullOrEmpty()) {
                    showSnackbar(
                        requireView().findViewById<ConstraintLayout>(R.id.constraint_appointment),
                        Snackbar.LENGTH_LONG,
                        it
                    )!!.show()
                    setEnable()
                } else {
                    context?.getString(R.string.network_error)?.let {
                        showSnackbar(
                            requireView().findViewById<ConstraintLayout>(R.id.constraint_appointment),
                            Snackbar.LENGTH_LONG,
                            it
                        )
                    }!!.show()
                    setEnable()
                }
            }
        })
    }

    private fun checkResultCountState() {
        // Stores the total and shows it followed by the result_search_count label. For example, 12
        // gives "12 " and then that label.
        viewModel.totalCount.observe(viewLifecycleOwner, {
            setEnable()
            totalCount = it
            requireView().findViewById<TextView>(R.id.count_result_appointment).text =
                "$totalCount ${context?.getString(R.string.result_search_count)}"
        })
    }

    private fun checkNetworkErrorState() {
        // Observes nextPageIndex. A non-empty value becomes pageToken for the next scroll request,
        // and an empty one keeps the old token.
        viewModel.nextPageIndex.observe(viewLifecycleOwner, {
            setEnable()
            if (it.isNotEmpty()) {
                setPageToken(it)
            }
        })

    }


    /**
     * Replaces the contents of the first bottom-navigation item with the remove_filter_item
     * layout. The casts rely on the menu view being the navigation view's first child.
     */
    private fun checkBottomNav() {
        val bnv = requireView().findViewById<BottomNavigationView>(R.id.bottom_nav_appointment)
        val menuView = bnv.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(0) as BottomNavigationItemView
        val inflater = LayoutInflater.from(context)
        val badge = inflater.inflate(R.layout.remove_filter_item, menuView, false)
        itemView.removeAllViews()
        itemView.addView(badge)
    }

    /**
     * Creates a fresh adapter and layout manager on each call. When appointmentList is null, the
     * adapter is null and the recycler shows nothing.
     */
    private fun setupRecyclerView() {
        adapter = appointmentList?.let {
            FollowUpAdapter(it, this, this)
        }
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_appointment).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_appointment).adapter =
            adapter
    }


    private fun findPageToken() {
        // Restores state passed back from the filter, detail or cancel screens. With no argument,
        // all fields keep their defaults: today mode and no filter.
        val appointmentFilter = args.appointmentsListModel
        if (appointmentFilter != null) {
            // Each value goes into the field named here as is: code into service, fromDate into
            // patientName, toDate into doctorName and searchType into code.
            appointmentFilter.code?.let { service = it }
            appointmentFilter.fromDate?.let { patientName = it }
            appointmentFilter.toDate?.let { doctorName = it }
            appointmentFilter.searchType?.let { code = it }
            appointmentFilter.isActiveSearch?.let { filterActive = it }
            appointmentFilter.total?.let {
                totalCount = it.toInt()
                requireView().findViewById<TextView>(R.id.count_result_appointment).text =
                    "$totalCount ${context?.getString(R.string.result_search_count)}"
            }
            appointmentFilter.remaining?.let { pageCount = it.toInt() }
            appointmentFilter.nextUrl?.let { pageToken = it }
            appointmentFilter.appointmentList?.let {
                appointmentList = it as MutableList<AppointmentListDataModel>
            }
            // Chooses which heading shows: the seven-day heading in today mode, the general result
            // heading otherwise.
            appointmentFilter.isFirstView?.let {
                today = it
                if (today) {
                    requireView().findViewById<TextView>(R.id.txt_title_result_appointment).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.txt_result_seven_days).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txt_title_result_appointment).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txt_result_seven_days).visibility =
                        View.GONE
                }
            }

        }
        setupView()
    }

    private fun setupView() {
        // Without an active filter, the paging state is reset. In today mode the first request is
        // left to setFilterClick; otherwise the first page of the stored search is fetched here.
        if (!filterActive) {
            totalCount = 0
            pageToken = ""
            pageCount = 1
            requireView().findViewById<TextView>(R.id.count_result_appointment).text =
                "$totalCount ${context?.getString(R.string.result_search_count)}"
            // First page of results
            if (!today) searchAppointments("1&pageSize=10")
        } else {
            checkResponse()
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_appointment).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // canScrollVertically uses only the sign of its argument, so 130 checks whether
                // the list can still move down.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reached the bottom: request the next page
                    if (!recyclerView.canScrollVertically(130)) {
                        // A positive pageCount and no pending request allow one request. The
                        // branch picks the seven-day or the stored search, and loading is set so
                        // checkList appends the answer.
                        if (pageCount > 0 && !pageRequestRunning) {
                            pageRequestRunning = true
                            if (today) searchNextByDate(pageToken) else searchAppointments(pageToken)
                            loading = true
                        }
                    }
                }
            }
        )

    }

    /**
     * Repeats the stored search for the given page. patientName and doctorName hold the restored
     * fromDate and toDate values and pass through normalizeDate.
     */
    private fun searchAppointments(
        pageIndex: String
    ) {
        viewModel.requestFollowUpAppointments(
            code,
            normalizeDate(patientName),
            normalizeDate(doctorName),
            service,
            pageIndex
        )
    }

    /**
     * Default query: a range from getCurrentDate to seven days ahead, first page, with the
     * "byDate" type and the stored service value.
     */
    private fun searchByDate() {
        startDate = getCurrentDate().toString()
        endDate = getSevenDaysDateString()

        requireView().findViewById<TextView>(R.id.txt_title_result_appointment).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.txt_result_seven_days).visibility = View.VISIBLE
        viewModel.requestFollowUpAppointments(
            "byDate",
            normalizeDate(startDate), normalizeDate(endDate),
            service, "1&pageSize=10"
        )
    }

    /**
     * Recomputes both ends of the range for every page instead of reusing startDate and endDate.
     */
    private fun searchNextByDate(pageIndex: String) {
        viewModel.requestFollowUpAppointments(
            "byDate",
            normalizeDate(getCurrentDate().toString()), normalizeDate(getSevenDaysDateString()),
            service, pageIndex
        )
    }

    /**
     * Adds seven days to the current time, turns the Date into its toString form and parses it
     * back with the matching pattern, then wraps it in JalaliDate. The result is year/month/day
     * with month and day padded to two digits, so a month of 3 and a day of 5 end as "/03/05".
     */
    private fun getSevenDaysDateString(): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, 7)
        val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
        var date: Date? = null
        // If parsing throws, the stack trace is printed and date stays null.
        try {
            date = sdf.parse(cal.time.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val jalaliDate = date?.let { JalaliDate(it) }
        return "${jalaliDate?.getYear().toString()}/${String.format(
            Locale("en_US"),
            "%02d",
            jalaliDate?.getMonth()
        ).toString()}/${String.format(
            Locale("en_US"),
            "%02d",
            jalaliDate?.getDay()
        ).toString()}"

    }

    /**
     * Opens the detail screen with the tapped row and a snapshot of the search state that passes
     * true in the seventh position, where the filter button passes false.
     */
    override fun onItemClick(itemClick: AppointmentListDataModel) {
        val appointment = FilterAppointmentListModel(
            appointmentList, totalCount, code, patientName,
            doctorName, service, true, pageToken, pageCount, today
        )
        clickable = false
        val action =
            FollowUpAppointmentFragmentDirections.actions.actionToDetailFollowUpAppointmentFragment(
                itemClick, appointment
            )
        findNavController().navigate(action)
    }

    /**
     * Builds the same snapshot as onItemClick and hands it to the cancel screen together with
     * "cancel" and the row's string.
     */
    override fun onCancelClick(itemClick: String) {
        val appointment = FilterAppointmentListModel(
            appointmentList, totalCount, code, patientName,
            doctorName, service, true, pageToken, pageCount, today
        )
        clickable = false
        val action =
            FollowUpAppointmentFragmentDirections.actions.actionToCancelTurnFragment(
                "cancel", itemClick, appointment
            )
        findNavController().navigate(action)
    }


    private fun getPreferences(): SharedPreferences {
        return appSharedPreferences
    }


    /**
     * Accessors for the paging fields. The observers change them through setPageToken and
     * setPageNumber.
     */
    fun getPageToken(): String {
        return pageToken
    }

    fun getPageNumber(): Int {
        return pageCount
    }

    fun setPageToken(s: String) {
        pageToken = s
    }

    /**
     * setLoadingState calls this with 0, which stops the scroll listener from requesting pages.
     */
    fun setPageNumber(i: Int) {
        pageCount = i
    }

    fun getAdapter(): FollowUpAdapter? {
        return adapter
    }
}
