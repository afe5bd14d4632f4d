/*
 * Shows a paged list of case notifications in one of three RecyclerViews: the full list, a
 * server-sorted list or a filtered list. It switches which one is visible as results arrive.
 * Requests go out through the injected view model in fetchMainList, fetchSortedList and
 * fetchFilteredList, and results come back through LiveData observers registered in
 * onActivityCreated; these either replace or extend the shared documentList and adapter, depending
 * on whether a scroll started the request. Each list keeps its own next link and page counter,
 * while listLoading, clickEnabled and listType are shared by all three. Navigation arguments can
 * restore a saved list or filter, and the current list state is packed into a
 * FileNotificationDataModel whenever the filter screen or a document is opened.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.list

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.RadioButton

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.caseNotification.list.adapter.CaseNotificationAdapter
import ir.lorritor.edalatehamrah.features.caseNotification.list.adapter.CaseNotificationListAdapter
import ir.lorritor.edalatehamrah.pojos.CaseNotificationOrderItemModel
import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel
import ir.lorritor.edalatehamrah.pojos.FileNotificationDocumentModel
import ir.lorritor.edalatehamrah.pojos.FileNotificationReqModel

import kotlinx.android.synthetic.main.case_notificaton_layout.*
import kotlinx.android.synthetic.main.remove_filter_item.*

import org.koin.android.ext.android.inject

import java.lang.reflect.Type

/**
 * Also acts as the click listener for every CaseNotificationAdapter it creates, so taps on any of
 * the three lists arrive in onDocClick.
 */
class CaseNotificationListFragment : BaseFragment(), CaseNotificationAdapter.OnDocClickListener {

    private val listViewModel: CaseNotificationListViewModel by inject()
    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Holds the navigation arguments: filtersListNotif carries a saved filter or sort request, and
     * recDataNotif carries a saved page of results. Both are read only at start-up and in
     * setupOrderTypeDropdown.
     */
    private val requestViewModel: CaseNotificationListFragmentArgs by navArgs()

    /**
     * Set in onDocClick just before it is passed to the detail screen; it is not read anywhere
     * else here.
     */
    lateinit var selectedDocument: FileNotificationDocumentModel
    /**
     * One adapter is shared by all three RecyclerViews, and it is replaced whenever a first page
     * arrives. Appended pages call notifyDataSetChanged on whichever adapter is current.
     */
    var adapter: CaseNotificationAdapter? = null
    /**
     * Backs the current adapter. Later pages are appended to this same list, so the adapter sees
     * them after it is notified.
     */
    private var documentList: MutableList<FileNotificationDocumentModel>? = null
    /**
     * Filled from JSON in shared preferences. If that string is empty it is never initialised, and
     * setupOrderTypeDropdown is skipped.
     */
    private lateinit var orderTypeList: ArrayList<CaseNotificationOrderItemModel>
    /**
     * Total number of matches as last reported; it is shown in count_result and passed on when
     * navigating away.
     */
    private var resultCount = 0

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var filterLayoutManager: LinearLayoutManager
    lateinit var sortLayoutManager: LinearLayoutManager

    /**
     * The active filter request. When it is non-null, sort direction and order column changes are
     * written into it, and the filter screen receives it as is.
     */
    private var requestModel: FileNotificationReqModel? = null
    /**
     * The three ScrollLoading flags tell the matching observer whether an incoming page should be
     * appended to documentList (true) or should replace it (false).
     */
    private var mainScrollLoading = false
    private var filterScrollLoading = false
    private var sortScrollLoading = false
    /**
     * Set when a request starts from scrolling, and cleared only when a non-empty page arrives.
     * While it is true, further scroll events fetch nothing.
     */
    private var listLoading = false
    /**
     * 0 is the main list, 1 the sorted list and 2 the filtered list. It picks which next link and
     * page counter travel with navigation.
     */
    private var listType = 0
    private var sortAscending = false
    /**
     * Each next link is the value passed to the view model for the following page. It only changes
     * when the view model reports a non-empty string.
     */
    var mainNextLink = ""
    var filterNextLink = ""
    var sortNextLink = ""
    /**
     * The id of the chosen order column, for example "CaseNo" by default. It is sent with sorted
     * and filtered requests.
     */
    private var selectedOrderKey = ""
    private var orderSearchText = ""
    /**
     * A page counter above zero allows more scroll fetches. Any emission of the matching page
     * count from the view model sets it to 0, and scrolling then stops loading.
     */
    var mainPage = 1
    var filterPage = 1
    var sortPage = 1
    /**
     * Guards navigation and buttons. It is false while a request is loading and after any
     * navigation has started, so a double tap cannot navigate twice.
     */
    private var clickEnabled = true
    /**
     * Set by the radio group listener. It lets btn_confirm_sort tell a changed sort direction
     * apart from an untouched one.
     */
    private var sortChanged = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press goes to the home screen only once: clickEnabled is cleared before navigating,
        // so repeated presses do nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (clickEnabled) {
                    clickEnabled = false
                    findNavController().navigate(R.id.action_caseNotificationListFragment_to_homeFragment)
                }
            }
        })
        // A missing key gives the empty default, so the dropdown is only built when an order list
        // was stored earlier.
        val orderTypeSharedList = sharedPreferences.getString("NotificationOrderItems", "").toString()
        if (orderTypeSharedList.isNotEmpty()) {
            val json = sharedPreferences.getString("NotificationOrderItems", null)
            // The TypeToken keeps the generic list type, so Gson builds
            // CaseNotificationOrderItemModel items instead of plain maps.
            val type: Type = object : TypeToken<List<CaseNotificationOrderItemModel?>?>() {}.type
            orderTypeList = Gson().fromJson(json, type)
            if (orderTypeList.isNotEmpty()) setupOrderTypeDropdown()
        }

        // The layout managers must exist before the observers run, because each observer attaches
        // one of them when a first page arrives.
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        filterLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        sortLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Observers are registered before any request is made below, so the first response is not
        // missed.
        observeTotalCount()
        observeMainPageCount()
        observeSortPageCount()
        observeFilterPageCount()
        observeAuthState()
        observeErrors()
        observeUnauthorized()
        observeLoading()
        observeMainNextLink()
        observeFilterNextLink()
        observeSortNextLink()
        observeNextPage()
        observeFirstPage()
        observeSortPage()
        // Must run before setupClickListeners, because the remove-filter views that get listeners
        // there come from the layout inflated here.
        setupRemoveFilterItem()
        // Decides what to show first. This runs before setupClickListeners, so radio checks made
        // during restore do not set sortChanged.
        restoreMainList()
        setupClickListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.case_notificaton_layout, container, false)
    }

    /**
     * Starts the main list from page one and replaces any earlier scroll listener, so only one
     * paging listener stays on recycler_case_notif.
     */
    private fun reloadMainList() {
        // First-page query: page 1 with a page size of 10.
        val mainSearchUrl = "1&pageSize=10"
        fetchMainList(mainSearchUrl)

        recycler_case_notif.clearOnScrollListeners()
        recycler_case_notif.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With a positive argument, canScrollVertically returns false once the list cannot
                // move further down, meaning the last row is visible.
                if (!recyclerView.canScrollVertically(130)) {
                    // For example, after a first page of 10 items with mainPage 1 and listLoading
                    // false, this asks for mainNextLink. The flag set next makes observeFirstPage
                    // append the new items, giving 20, instead of replacing the list.
                    if (mainPage > 0 && !listLoading) {
                        listLoading = true
                        val nextPage = mainNextLink
                        fetchMainList(nextPage)
                        mainScrollLoading = true
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Priority order: a saved filter request comes first, then saved results, and only when
     * neither was passed is a fresh first page fetched.
     */
    private fun restoreMainList() {
        if (requestViewModel.filtersListNotif != null) {
            requestModel = requestViewModel.filtersListNotif!!
            restoreFilterList()
        } else {
            if (requestViewModel.recDataNotif != null) {
                showMainResults()
            } else {
                reloadMainList()
            }
        }
    }

    /**
     * Replaces the contents of the first bottom navigation item with the remove-filter layout, so
     * that item shows the custom remove control.
     */
    private fun setupRemoveFilterItem() {
        val navigationBar = bottom_nav_case_notif.getChildAt(0) as BottomNavigationMenuView
        val itemRemove = navigationBar.getChildAt(0) as BottomNavigationItemView
        val layoutInflater = LayoutInflater.from(context)
        val movableRemoveItem = layoutInflater.inflate(R.layout.remove_filter_item, navigationBar, false)
        itemRemove.removeAllViews()
        itemRemove.addView(movableRemoveItem)
    }

    /**
     * Hides the remove-filter bar because the unfiltered list has no filter to remove. The result
     * comes back through observeFirstPage.
     */
    private fun fetchMainList(nextPage: String) {
        bottom_nav_case_notif.visibility = View.GONE
        listViewModel.setAllCaseNotificationList(nextPage)
    }

    /**
     * Used when saved results hold an empty document list. It shows the not-found and first-search
     * views and hides every list and the sort bar.
     */
    private fun showEmptyResults() {
        bottom_nav_case_notif.visibility = View.GONE
        recycler_case_notif_sort.visibility = View.GONE
        recycler_case_notif.visibility = View.GONE
        recycler_case_notif_filter.visibility = View.GONE
        not_fount_result.visibility = View.VISIBLE
        first_search_case_notif.visibility = View.VISIBLE
        ln_sort.visibility = View.GONE
    }

    /**
     * Sends nothing unless every filter field is non-null, so a request model missing any of them
     * leaves the screen unchanged. Sort direction and order column come from the fragment fields,
     * not the model.
     */
    private fun fetchFilteredList(nextPage: String) {
        if (requestModel != null && requestModel?.archivedCase != null && requestModel!!.archivedCase != null && requestModel!!.liveCase != null
                && requestModel!!.caseNumber != null && requestModel!!.fromDate != null && requestModel!!.toDate != null) {
            bottom_nav_case_notif.visibility = View.VISIBLE
            listViewModel.setCaseNotificationListFilter(
                    nextPage,
                    requestModel!!.archivedCase!!,
                    requestModel!!.liveCase!!,
                    requestModel!!.caseNumber!!,
                    requestModel!!.fromDate!!,
                    requestModel!!.toDate!!,
                    sortAscending,
                    selectedOrderKey
            )
        }
    }

    /**
     * If isActiveSearch is false, the saved sort direction is applied to the radio group and
     * filtered page one is fetched. If it is true, the saved results are shown instead. If it is
     * null, no request is made, and only the scroll listener is attached.
     */
    private fun restoreFilterList() {
        if (requestViewModel.filtersListNotif != null) {
            if (requestViewModel.filtersListNotif!!.isActiveSearch != null) {
                if (!requestViewModel.filtersListNotif!!.isActiveSearch!!) {
                    if (requestViewModel.filtersListNotif!!.ascending != null) {
                        sortAscending = requestViewModel.filtersListNotif!!.ascending!!
                        if (sortAscending) {
                            radio_type.check(rdb_asc.id)
                        } else {
                            radio_type.check(rdb_desc.id)
                        }
                    }
                    val nextPage = "1&pageSize=10"
                    fetchFilteredList(nextPage)
                } else {
                    showMainResults()
                }
            }
        }

        // Pages the filtered list like the main list, using filterNextLink and filterPage. Unlike
        // reloadMainList, it does not clear earlier listeners first.
        recycler_case_notif_filter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(130)) {
                    if (filterPage > 0 && !listLoading) {
                        listLoading = true
                        val nextPage = filterNextLink
                        fetchFilteredList(nextPage)
                        filterScrollLoading = true
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Marks the filtered list as current and binds a new adapter over documentList. When
     * documentList is null, the adapter is cleared.
     */
    private fun reloadFilterAdapter() {
        listType = 2
        adapter = if (documentList == null)
            null
        else
            CaseNotificationAdapter(documentList!!, this)
        recycler_case_notif_filter.layoutManager = filterLayoutManager
        recycler_case_notif_filter.adapter = adapter
    }

    /**
     * Sorted results arrive in observeSortPage, with the sort direction and order key the fragment
     * currently holds.
     */
    private fun fetchSortedList(nextPage: String) {
        bottom_nav_case_notif.visibility = View.GONE
        listViewModel.setSortedCaseNotificationList(nextPage, sortAscending, selectedOrderKey)
    }

    /**
     * Called from btn_confirm_sort after that handler has cleared old listeners and reset
     * sortNextLink and sortPage, so paging starts fresh.
     */
    private fun loadSortList() {
        val sortSearchUrl = "1&pageSize=10"
        fetchSortedList(sortSearchUrl)
        recycler_case_notif_sort.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(130)) {
                    if (sortPage > 0 && !listLoading) {
                        listLoading = true
                        // A blank sortNextLink sends no request, but listLoading stays set.
                        if (sortNextLink != null && !sortNextLink.isBlank()) {
                            fetchSortedList(sortNextLink)
                        }
                        sortScrollLoading = true
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Defaults to ascending order and to the "CaseNo" entry. A saved order column from the
     * navigation arguments then overrides that entry.
     */
    private fun setupOrderTypeDropdown() {
        radio_type.check(rdb_asc.id)
        sortAscending = true
        // Assigned to a local that shadows the adapter field, so the list adapter is not touched.
        val adapter = CaseNotificationListAdapter(requireContext(), R.layout.order_layout_item, orderTypeList)
        (show_type_filter.editText as? AutoCompleteTextView)?.threshold = 1
        (show_type_filter.editText as? AutoCompleteTextView)?.setAdapter(adapter)
        (show_type_filter.editText as AutoCompleteTextView).inputType = InputType.TYPE_NULL
        // setText with filter set to false fills the field without opening the dropdown. The text
        // watcher is added only afterwards, so this default does not go through it.
        orderTypeList.forEach {
            if (it.id == "CaseNo") {
                (show_type_filter.editText as AutoCompleteTextView).setText(it.title, false)
                selectedOrderKey = it.id
            }
        }
        (show_type_filter.editText as AutoCompleteTextView).addTextChangedListener(object : TextWatcher {
            // Maps the shown title back to its id. If titles repeat, the last match wins; if
            // nothing matches, the previous key stays.
            override fun afterTextChanged(s: Editable?) {
                orderSearchText = (show_type_filter.editText as AutoCompleteTextView).text.toString()
                orderTypeList.forEach {
                    if (it.title == orderSearchText) {
                        selectedOrderKey = it.id
                        if (requestModel != null) {
                            requestModel!!.orderColumn = selectedOrderKey
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // This setText runs after the watcher is attached, so the watcher sees the title and
        // resolves it back to the same key.
        if (requestViewModel.filtersListNotif != null && requestViewModel.filtersListNotif!!.orderColumn != null) {
            selectedOrderKey = requestViewModel.filtersListNotif!!.orderColumn!!
            orderTypeList.forEach {
                if (it.id == selectedOrderKey) {
                    (show_type_filter.editText as AutoCompleteTextView).setText(it.title, false)
                }
            }
        }
    }

    /**
     * Rebuilds the main list from recDataNotif without a network call. It restores count, next
     * link, page counter and documents. A null document list does nothing, and an empty one shows
     * the empty state.
     */
    private fun showMainResults() {
        if (requestViewModel.recDataNotif != null) {
            if (requestViewModel.recDataNotif!!.documentList != null) {
                if (requestViewModel.recDataNotif!!.documentList!!.isNotEmpty()) {
                    if (requestViewModel.recDataNotif!!.totalCount != null) {
                        resultCount = requestViewModel.recDataNotif!!.totalCount!!
                        // For example, a totalCount of 25 shows "25 " followed by the
                        // result_search_count string.
                        count_result.text = "$resultCount ${context?.getString(R.string.result_search_count)}"
                    }
                    if (requestViewModel.recDataNotif!!.nextData != null) {
                        mainNextLink = requestViewModel.recDataNotif!!.nextData!!
                    }
                    if (requestViewModel.recDataNotif!!.remaining != null) {
                        // remaining becomes mainPage, so a saved value of 0 stops scroll paging on
                        // the restored list.
                        mainPage = requestViewModel.recDataNotif!!.remaining!!
                    }
                    documentList = requestViewModel.recDataNotif!!.documentList as MutableList<FileNotificationDocumentModel>
                    showSortBar()
                    // showLoadingState(false) also makes not_fount_result and
                    // first_search_case_notif visible. The following lines hide them again.
                    showLoadingState(false)
                    not_fount_result.visibility = View.GONE
                    recycler_case_notif_sort.visibility = View.GONE
                    first_search_case_notif.visibility = View.GONE
                    recycler_case_notif_filter.visibility = View.GONE
                    recycler_case_notif.visibility = View.VISIBLE
                    recycler_case_notif.clearOnScrollListeners()
                    recycler_case_notif.addOnScrollListener(
                            object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    if (!recyclerView.canScrollVertically(130)) {
                                        if (mainPage > 0 && !listLoading) {
                                            listLoading = true
                                            val nextPage = mainNextLink
                                            fetchMainList(nextPage)
                                            mainScrollLoading = true
                                        }
                                    }
                                    super.onScrolled(recyclerView, dx, dy)
                                }
                            }
                    )
                    ln_sort.visibility = View.VISIBLE
                    listLoading = true
                    documentList = requestViewModel.recDataNotif!!.documentList as MutableList<FileNotificationDocumentModel>
                    adapter = CaseNotificationAdapter(documentList!!, this)
                    recycler_case_notif.layoutManager = linearLayoutManager
                    recycler_case_notif.adapter = adapter
                } else {
                    showEmptyResults()
                }
            }
        }
    }

    /**
     * The two sort rows toggle: this shows the compact ln_sort bar and hides the expanded panel,
     * and openSortPanel does the opposite.
     */
    private fun showSortBar() {
        ln_sort_large.visibility = View.GONE
        ln_sort.visibility = View.VISIBLE
    }

    private fun openSortPanel() {
        ln_sort_large.visibility = View.VISIBLE
        ln_sort.visibility = View.GONE
    }

    private fun setupClickListeners() {

        // All three remove-filter views do the same thing: they zero the count, drop the filter
        // request and reload the unfiltered first page.
        ln_remove_filter_item.setOnClickListener {
            if (clickEnabled) {
                count_result.text = context?.getString(R.string.result_search_count_zero)
                resultCount = 0
                requestModel = null
                reloadMainList()
            }
        }

        img_remove_filter.setOnClickListener {
            if (clickEnabled) {
                count_result.text = context?.getString(R.string.result_search_count_zero)
                resultCount = 0
                requestModel = null
                reloadMainList()
            }
        }

        txt_remove_filter.setOnClickListener {
            if (clickEnabled) {
                count_result.text = context?.getString(R.string.result_search_count_zero)
                resultCount = 0
                requestModel = null
                reloadMainList()
            }
        }

        txt_toolbar_title.text = context?.getText(R.string.notify_file)

        ln_back_toolbar.setOnClickListener {
            if (clickEnabled) {
                clickEnabled = false
                findNavController().navigate(R.id.action_caseNotificationListFragment_to_homeFragment)
            }
        }

        // Opens the filter screen with the current results and the next link and page counter of
        // the list chosen by listType. For example, with listType 1 it sends sortNextLink and
        // sortPage. An unknown listType sends "" and 0.
        ln_case_notif.setOnClickListener {
            if (clickEnabled) {
                clickEnabled = false
                var strNextLink = ""
                var intPageCount = 0
                when (listType) {
                    0 -> {
                        strNextLink = mainNextLink
                        intPageCount = mainPage
                    }
                    1 -> {
                        strNextLink = sortNextLink
                        intPageCount = sortPage
                    }
                    2 -> {
                        strNextLink = filterNextLink
                        intPageCount = filterPage
                    }
                }
                val recDataNotif = FileNotificationDataModel(documentList, resultCount, strNextLink, intPageCount)
                if (requestModel != null) {
                    val action = (CaseNotificationListFragmentDirections.Companion).actionToFilterNotifFragment(requestModel, recDataNotif)
                    findNavController().navigate(action)
                } else {
                    // Without a filter request, a model carrying only sort direction and order key
                    // is built, so the filter screen still receives the sort settings. All other
                    // fields are null.
                    if (sortAscending || selectedOrderKey.isNotEmpty()) {
                        val model = FileNotificationReqModel(
                                null, null, null, null, null,
                                sortAscending,
                                selectedOrderKey, null
                        )

                        val action = (CaseNotificationListFragmentDirections.Companion).actionToFilterNotifFragment(model, recDataNotif)
                        findNavController().navigate(action)
                    } else {
                        val action = (CaseNotificationListFragmentDirections.Companion).actionToFilterNotifFragment(null, recDataNotif)
                        findNavController().navigate(action)
                    }
                }
            }
        }

        ln_sort.setOnClickListener {
            if (clickEnabled) {
                openSortPanel()
            }
        }

        ln_sort_large.setOnClickListener {
            if (clickEnabled) {
                showSortBar()
            }
        }

        // Mirrors the checked button into sortAscending, and into requestModel when a filter is
        // active. Any change, including one made in code after this point, sets sortChanged.
        radio_type.setOnCheckedChangeListener { _, selectedId ->
            val checkedRadioButton = view?.findViewById<RadioButton>(selectedId)
            sortChanged = true
            if (rdb_asc.isChecked) {
                if (requestModel != null) {
                    requestModel!!.ascending = true
                }
                sortAscending = true
            } else if (rdb_desc.isChecked) {
                sortAscending = false
                if (requestModel != null) {
                    requestModel!!.ascending = false
                }
            }
        }

        // Takes clicks on the background without acting on them
        constraint_case_notif.setOnClickListener { }

        // With no order key and no sort change, the main list is reloaded. Otherwise sort paging
        // is reset, all lists are hidden until results arrive, and page one of the sorted list is
        // requested.
        btn_confirm_sort.setOnClickListener {
            if (clickEnabled) {
                if (selectedOrderKey.isEmpty() && !sortChanged) {
                    reloadMainList()
                } else {
                    sortScrollLoading = false
                    showSortBar()
                    sortNextLink = ""
                    sortPage = 1
                    recycler_case_notif_sort.visibility = View.GONE
                    recycler_case_notif.visibility = View.GONE
                    recycler_case_notif_filter.visibility = View.GONE
                    recycler_case_notif_sort.clearOnScrollListeners()
                    loadSortList()
                }
            }
        }
    }

    /**
     * Besides the progress views, this toggles ln_disable_case_notif_list and clickEnabled
     * together, so clicks are ignored while loading.
     */
    private fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            clickEnabled = false
            not_fount_result.visibility = View.GONE
            first_search_case_notif.visibility = View.GONE
            progress_bar_parent_case_notif.visibility = View.VISIBLE
            ln_disable_case_notif_list.visibility = View.VISIBLE
        } else {
            clickEnabled = true
            not_fount_result.visibility = View.VISIBLE
            first_search_case_notif.visibility = View.VISIBLE
            progress_bar_parent_case_notif.visibility = View.GONE
            ln_disable_case_notif_list.visibility = View.GONE
        }
    }

    /**
     * Every emission shows the loading state, whatever its value. Responses clear it through the
     * observers that call showLoadingState(false).
     */
    private fun observeLoading() {
        listViewModel.observeIsLoading().observe(viewLifecycleOwner,
                object : Observer<Boolean> {
                    override fun onChanged(value: Boolean) {
                        showLoadingState(true)
                    }
                }
        )
    }

    /**
     * Whatever the message value is, the user sees the fixed not_access text, and loading is
     * cleared.
     */
    private fun observeErrors() {
        listViewModel.observeNoticeMessage().observe(
                viewLifecycleOwner,
                object : Observer<String> {
                    override fun onChanged(value: String) {
                        showLoadingState(false)
                        context?.getString(R.string.not_access)?.let { message ->
                            showSnackbar(constraint_case_notif, 0, message)
                        }!!.show()
                    }
                }
        )
    }

    /**
     * Stores the count as well as showing it, so it can be passed on by onDocClick and
     * ln_case_notif.
     */
    private fun observeTotalCount() {
        listViewModel.observeTotalCount().observe(viewLifecycleOwner,
                object : Observer<Int> {
                    override fun onChanged(value: Int) {
                        count_result.text = "${value.toString()} ${context?.getString(R.string.result_search_count)}"
                        resultCount = value
                    }
                }
        )
    }

    /**
     * An empty stored AutTokenUser string sends the user to login. Otherwise the message is shown,
     * or network_error when the message is empty, and loading is cleared.
     */
    private fun observeAuthState() {
        listViewModel.observeErrorMessage().observe(
                viewLifecycleOwner,
                object : Observer<String> {
                    override fun onChanged(value: String) {
                        if (sharedPreferences.getString("AutTokenUser", "").toString().isEmpty()) {
                            clickEnabled = false
                            findNavController().navigate(R.id.loginFragment)
                        } else {
                            if (value.isNotEmpty()) {
                                showSnackbar(constraint_case_notif, 0, value)!!.show()
                                showLoadingState(false)
                            } else {
                                context?.getString(R.string.network_error)?.let { message ->
                                    showSnackbar(constraint_case_notif, 0, message)
                                }!!.show()
                                showLoadingState(false)
                            }
                        }
                    }
                }
        )
    }

    /**
     * Clears user data before navigating to login; clickEnabled is cleared so no further
     * navigation starts.
     */
    private fun observeUnauthorized() {
        listViewModel.observeIsUnauthorized().observe(viewLifecycleOwner,
                object : Observer<Boolean> {
                    override fun onChanged(value: Boolean) {
                        clearUserData()
                        clickEnabled = false
                        findNavController().navigate(R.id.loginFragment)
                    }
                }
        )
    }

    /**
     * Handles pages of the main list. An empty or null page only clears loading and leaves
     * listLoading set and the current list untouched. A non-empty page is appended after a scroll
     * fetch and replaces the list otherwise.
     */
    private fun observeFirstPage() {
        listViewModel.observeAllNotifications().observe(viewLifecycleOwner,
                object : Observer<FileNotificationDataModel> {
                    override fun onChanged(value: FileNotificationDataModel) {
                        listType = 0
                        showSortBar()
                        showLoadingState(false)
                        if (value.documentList != null && value.documentList!!.isNotEmpty()) {
                            listLoading = false
                            not_fount_result.visibility = View.GONE
                            first_search_case_notif.visibility = View.GONE
                            recycler_case_notif.visibility = View.VISIBLE
                            recycler_case_notif_filter.visibility = View.GONE
                            recycler_case_notif_sort.visibility = View.GONE
                            ln_sort.visibility = View.VISIBLE
                            if (!mainScrollLoading) {
                                documentList = value.documentList as MutableList<FileNotificationDocumentModel>
                                adapter = if (documentList == null)
                                    null
                                else
                                    CaseNotificationAdapter(documentList!!, this@CaseNotificationListFragment)
                                recycler_case_notif.layoutManager = linearLayoutManager
                                recycler_case_notif.adapter = adapter
                            } else {
                                // Appending needs an existing list. If none is held, the page is
                                // dropped.
                                if (documentList != null) {
                                    documentList!!.addAll(value.documentList!!)
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Only non-empty links are kept, so an empty value leaves the previous mainNextLink in place.
     */
    private fun observeMainNextLink() {
        listViewModel.observeAllPageNumber().observe(
                viewLifecycleOwner,
                object : Observer<String> {
                    override fun onChanged(value: String) {
                        showLoadingState(false)
                        if (value.isNotEmpty()) {
                            mainNextLink = value
                        }
                    }
                }
        )
    }

    /**
     * The reported count is not used; any emission stops further main-list scroll fetches.
     */
    private fun observeMainPageCount() {
        listViewModel.observeAllPageCount().observe(viewLifecycleOwner,
                object : Observer<Int> {
                    override fun onChanged(value: Int) {
                        mainPage = 0
                    }
                }
        )
    }

    /**
     * Handles pages of the filtered list in the same replace-or-append way as observeFirstPage,
     * based on filterScrollLoading. reloadFilterAdapter sets listType to 2 only when a page
     * replaces the list.
     */
    private fun observeNextPage() {
        listViewModel.observeFilteredNotifications().observe(
                viewLifecycleOwner,
                object : Observer<FileNotificationDataModel> {
                    override fun onChanged(value: FileNotificationDataModel) {
                        showSortBar()
                        showLoadingState(false)
                        if (value.documentList != null && value.documentList!!.isNotEmpty()) {
                            listLoading = false
                            not_fount_result.visibility = View.GONE
                            first_search_case_notif.visibility = View.GONE
                            recycler_case_notif.visibility = View.GONE
                            recycler_case_notif_sort.visibility = View.GONE
                            recycler_case_notif_filter.visibility = View.VISIBLE
                            ln_sort.visibility = View.VISIBLE
                            if (!filterScrollLoading) {
                                documentList = value.documentList as MutableList<FileNotificationDocumentModel>
                                reloadFilterAdapter()
                            } else {
                                if (documentList != null) {
                                    documentList!!.addAll(value.documentList!!)
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Only non-empty links replace filterNextLink.
     */
    private fun observeFilterNextLink() {
        listViewModel.observeFilteredPageNumber().observe(viewLifecycleOwner,
                object : Observer<String> {
                    override fun onChanged(value: String) {
                        showLoadingState(false)
                        if (value.isNotEmpty()) {
                            filterNextLink = value
                        }
                    }
                }
        )
    }

    /**
     * Any emission sets filterPage to 0, which stops further filtered scroll fetches.
     */
    private fun observeFilterPageCount() {
        listViewModel.observeFilteredPageCount().observe(viewLifecycleOwner,
                object : Observer<Int> {
                    override fun onChanged(value: Int) {
                        filterPage = 0
                    }
                }
        )
    }

    /**
     * Handles pages of the sorted list. listType becomes 1 on every emission, even an empty one.
     * Pages are appended when sortScrollLoading is set and replace the list otherwise.
     */
    private fun observeSortPage() {
        listViewModel.observeSortedNotifications().observe(viewLifecycleOwner,
                object : Observer<FileNotificationDataModel> {
                    override fun onChanged(value: FileNotificationDataModel) {
                        listType = 1
                        showSortBar()
                        showLoadingState(false)
                        if (value.documentList != null && value.documentList!!.isNotEmpty()) {
                            listLoading = false
                            not_fount_result.visibility = View.GONE
                            first_search_case_notif.visibility = View.GONE
                            recycler_case_notif_sort.visibility = View.VISIBLE
                            recycler_case_notif_filter.visibility = View.GONE
                            recycler_case_notif.visibility = View.GONE
                            ln_sort.visibility = View.VISIBLE
                            if (!sortScrollLoading) {
                                documentList = value.documentList as MutableList<FileNotificationDocumentModel>
                                adapter = if (documentList == null)
                                    null
                                else
                                    CaseNotificationAdapter(documentList!!, this@CaseNotificationListFragment)
                                recycler_case_notif_sort.layoutManager = sortLayoutManager
                                recycler_case_notif_sort.adapter = adapter
                            } else {
                                if (documentList != null) {
                                    documentList!!.addAll(value.documentList!!)
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Only non-empty links replace sortNextLink.
     */
    private fun observeSortNextLink() {
        listViewModel.observeSortedPageNumber().observe(viewLifecycleOwner,
                object : Observer<String> {
                    override fun onChanged(value: String) {
                        showLoadingState(false)
                        if (value.isNotEmpty()) {
                            sortNextLink = value
                        }
                    }
                }
        )
    }

    /**
     * Any emission sets sortPage to 0, which stops further sorted scroll fetches.
     */
    private fun observeSortPageCount() {
        listViewModel.observeSortedPageCount().observe(viewLifecycleOwner,
                object : Observer<Int> {
                    override fun onChanged(value: Int) {
                        sortPage = 0
                    }
                }
        )
    }

    /**
     * Opens the detail screen with the tapped document and a FileNotificationDataModel built from
     * the current list. That is the same kind of data showMainResults reads back from
     * recDataNotif.
     */
    override fun onDocClick(docClick: FileNotificationDocumentModel) {
        if (clickEnabled) {
            clickEnabled = false
            selectedDocument = docClick
            val strNextLink: String
            val intPageCount: Int
            when (listType) {
                0 -> {
                    strNextLink = mainNextLink
                    intPageCount = mainPage
                }
                1 -> {
                    strNextLink = sortNextLink
                    intPageCount = sortPage
                }
                2 -> {
                    strNextLink = filterNextLink
                    intPageCount = filterPage
                }
                else -> {
                    strNextLink = ""
                    intPageCount = 0
                }
            }
            val recDataNotif = FileNotificationDataModel(documentList, resultCount, strNextLink, intPageCount)
            val action = (CaseNotificationListFragmentDirections.Companion).actionToDetailCaseNotificationFragment(recDataNotif, selectedDocument)
            findNavController().navigate(action)
        }
    }
}
