/*
 * Shows a paged list of new significations, either all of them or only those of one category
 * passed as a navigation argument, and reacts to the view model's events to load, page, report
 * errors and navigate. onActivityCreated attaches the observers, turns the first bottom navigation
 * item into a remove-filter control and then starts the first request through setupFilterList.
 * setupFilterList picks the filtered list when a usable categoryId arrives and the main list
 * otherwise. Results come back through observeDocuments or observeDocumentslist, which replace or
 * extend their list depending on the load-more flags set by the scroll listeners. Separate
 * observers supply the next page query and mark the end of paging, and isInteractive gates every
 * back, search and remove-filter action.
 */
package ir.lorritor.edalatehamrah.features.signification.newSignifications

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.signification.seen.adapter.SignificationAdapter
import ir.lorritor.edalatehamrah.pojos.DocumentListModel
import ir.lorritor.edalatehamrah.pojos.NewSignificationsFilterModel

import org.koin.android.ext.android.inject

/**
 * Acts as the item click listener of the adapters built for both lists, so a tap in either list
 * reaches onItemClick.
 */
class NewSignificationFragment : BaseFragment(), SignificationAdapter.OnItemClickListener {

    /**
     * Shared by the main and the filtered list: each fresh first page builds a new adapter here,
     * and the append paths notify whichever adapter was built last.
     */
    var adapter: SignificationAdapter? = null
    /**
     * Items of the main list; replaced by a first page and extended by later pages in
     * observeDocuments.
     */
    private var documents: MutableList<DocumentListModel>? = null
    /**
     * Items of the filtered list, handled the same way by observeDocumentslist.
     */
    private var filterDocuments: MutableList<DocumentListModel>? = null
    lateinit var layoutManager: LinearLayoutManager
    lateinit var filterLayoutManager: LinearLayoutManager
    /**
     * Set by the main list's scroll listener once a next page is requested; while true, each
     * main-list result is appended instead of replacing the list, and no code in this class sets
     * it back to false.
     */
    private var isLoadingMore = false
    /**
     * Plays the same role as isLoadingMore for the filtered list.
     */
    private var isLoadingMoreFilter = false
    /**
     * Assigned only when a usable categoryId argument arrives, so loadDocuments must not run
     * before setupFilterList has chosen the filtered list.
     */
    private lateinit var categoryId: String
    /**
     * Remembers the last tapped item so observeLogged can open its detail page once the log
     * request is answered.
     */
    private lateinit var docClickModel: DocumentListModel
    /**
     * Guards against double actions: cleared while a request is loading and before each
     * navigation, and checked by the back handlers, the search entry and the remove-filter clicks.
     */
    private var isInteractive: Boolean = true
    private val model: NewSignificationViewModel by inject()
    private val pref: SharedPreferences by inject()
    private val args: NewSignificationFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.seen_signivication_fragment,
            container,
            false
        )
    }


    /**
     * Shows the spinner and the disabling overlay while clearing isInteractive, or hides both and
     * restores it; most result and error observers call it with false.
     */
    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            isInteractive = false
            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_seen).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_signification).visibility =
                View.VISIBLE
        } else {
            isInteractive = true
            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_seen).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_signification).visibility =
                View.GONE
        }
    }

    private fun observeNetworkError() {
        // Any warning, whatever its text, ends loading and shows the not-found text plus a
        // snackbar with the not_access string; the received text itself is not displayed.
        model.observeWarningMessage().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(networkError: String) {
                    requireView().findViewById<TextView>(
                        R.id.not_fount_result_signification
                    ).visibility = View.VISIBLE
                    setLoadingState(false)
                    return context?.getString(R.string.not_access)?.let {
                        requireView().findViewById<ConstraintLayout>(R.id.constraint_signification)
                            ?.let { it1 ->
                                showSnackbar(it1, 0, it)
                            }
                    }!!.show()
                }
            })
    }

    private fun observeResponseError() {
        // Hides the spinner directly rather than through setLoadingState, so the overlay and
        // isInteractive stay as they were unless a branch below changes them.
        model.observeErrorMessage().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(responseError: String) {
                    requireView().findViewById<TextView>(
                        R.id.not_fount_result_signification
                    ).visibility = View.VISIBLE
                    requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_seen).visibility =
                        View.GONE
                    // An empty stored token means there is no logged-in user, so the error is
                    // answered by sending the user to login instead of showing it.
                    if (pref.getString("AutTokenUser", "").toString().isEmpty()) {
                        isInteractive = false
                        findNavController().navigate(R.id.loginFragment)
                    } else {
                        // A non-empty message is shown and the screen returns to the menu two
                        // seconds later; an empty one is reported as a network failure and leaves
                        // the user here with loading cleared.
                        if (responseError.isNotEmpty()) {
                            isInteractive = false
                            requireView().findViewById<ConstraintLayout>(R.id.constraint_signification)
                                ?.let { showSnackbar(it, 0, responseError) }!!
                                .show()
                            try {
                                // The delayed run checks isAdded first because the fragment may
                                // have left the screen within the two seconds; navigate throws
                                // IllegalArgumentException when the action is not valid from the
                                // current destination, and that case is ignored.
                                Handler().postDelayed(object :
                                    Runnable {
                                    override fun run() {
                                        if (!isAdded) return
                                        try {
                                            findNavController().navigate(
                                                R.id.action_newSignificationFragment_to_significationMenuFragment
                                            )
                                        } catch (_: IllegalArgumentException) {
                                        }
                                    }
                                },
                                    2000
                                )
                            } catch (_: IllegalArgumentException) {
                            }
                        } else {
                            context?.getString(R.string.network_error)?.let {
                                requireView().findViewById<ConstraintLayout>(R.id.constraint_signification)
                                    ?.let { it1 ->
                                        showSnackbar(it1, 0, it)
                                    }
                            }!!.show()
                            setLoadingState(false)
                            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_seen).visibility =
                                View.GONE
                        }
                    }
                }
            })
    }

    private fun observeDocumentslist() {
        // Result path of the filtered list: a non-empty page shows the filter recycler and hides
        // the main one, while an empty or missing list changes nothing beyond ending the loading
        // state.
        model.observeFilterSignification().observe(viewLifecycleOwner, object : Observer<NewSignificationsFilterModel> {
            override fun onChanged(categorySingModel: NewSignificationsFilterModel) {
                setLoadingState(false)
                val response = categorySingModel.data
                if (response != null) {
                    val newDoc = response.documentList
                    if (!newDoc.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.recycler_signification).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.recycler_filter_signification).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.not_fount_result_signification).visibility =
                            View.GONE
                        // The first filtered page (isLoadingMoreFilter false) builds a new adapter
                        // and binds it with filterLayoutManager; later pages are appended to
                        // filterDocuments and the adapter is told to redraw.
                        if (!isLoadingMoreFilter) {
                            filterDocuments = newDoc as MutableList<DocumentListModel>
                            adapter = filterDocuments?.let { SignificationAdapter(it, this@NewSignificationFragment) }
                            requireView().findViewById<RecyclerView>(R.id.recycler_filter_signification).layoutManager =
                                filterLayoutManager
                            requireView().findViewById<RecyclerView>(R.id.recycler_filter_signification).adapter =
                                adapter
                        } else {
                            filterDocuments?.let {
                                it.addAll(newDoc)
                                adapter?.notifyDataSetChanged()
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun observeChangePageNumber() {
        // This stream carries the query for the filtered list's next page; storing it arms the
        // filter scroll listener for one more request, and an empty value is ignored.
        model.observePageNumber().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(pageNumber: String) {
                    setLoadingState(false)
                    requireView().findViewById<TextView>(R.id.not_fount_result_signification).visibility =
                        View.GONE
                    if (pageNumber.isNotEmpty()) {
                        filterQuery = pageNumber
                    }
                }
            })
    }

    private fun observeFilterStatusMessage() {
        // The status value is used as the main list's next page query: storing it in searchQuery
        // arms the main scroll listener for one more request.
        model.observeStatusMessage().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(status: String) {
                    setLoadingState(false)
                    requireView().findViewById<TextView>(R.id.not_fount_result_signification).visibility =
                        View.GONE
                    if (status.isNotEmpty()) {
                        searchQuery = status
                    }
                }
            }
        )
    }

    private fun observeLoadingRemoveFilter() {
        // The emitted Boolean is not read: every emission shows the loading overlay and hides the
        // not-found text.
        model.observeLoading().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                requireView().findViewById<TextView>(R.id.not_fount_result_signification).visibility =
                    View.GONE
                setLoadingState(true)
            }
        })
    }

    private fun observeLogged() {
        // Answer to the log request sent by onItemClick: marks the remembered item with origin 2
        // and opens its detail page with it, so a click must have set docClickModel before this
        // fires.
        model.observeLogged().observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(logged: Boolean) {
                    docClickModel.origin = 2
                    if (docClickModel != null) {
                        isInteractive = false
                        val action =
                            (NewSignificationFragmentDirections.Companion).actionToDetailSignificationFragment(
                                docClickModel
                            )
                        findNavController().navigate(action)
                    }
                }
            })
    }

    private fun observeUnauthorize() {
        // Clears stored user data through clearUserData and forces a new login, blocking other
        // actions first.
        model.observeUnauthorized().observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(unauthorized: Boolean) {
                    requireView().findViewById<TextView>(R.id.not_fount_result_signification).visibility =
                        View.VISIBLE
                    clearUserData()
                    isInteractive = false
                    findNavController().navigate(R.id.loginFragment)
                }
            })
    }

    private fun observePage() {
        // Any result-count emission sets page to 0, which the main scroll listener reads as no
        // more pages.
        model.observeResultCount().observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                page = 0
            }
        })
    }

    private fun observeFilterPage() {
        // Any emission sets filterPage to 0, ending paging of the filtered list in the same way.
        model.observeFilterResultCount().observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                filterPage = 0
            }
        })
    }

    /**
     * Next-page query for the main list, filled by observeFilterStatusMessage and emptied as soon
     * as it is used, so each value triggers at most one request.
     */
    var searchQuery: String = ""
    /**
     * Positive while the main list may have more pages; starts at 1 and is zeroed by observePage.
     */
    var page: Int = 1
    /**
     * Next-page query for the filtered list, filled by observeChangePageNumber and emptied when
     * used.
     */
    var filterQuery: String = ""
    /**
     * Positive while the filtered list may have more pages; zeroed by observeFilterPage.
     */
    var filterPage: Int = 1

    private fun observeDocuments() {
        // Result path of the main list, mirroring observeDocumentslist with documents,
        // isLoadingMore and layoutManager, and showing the main recycler in place of the filtered
        // one.
        model.observeSignification().observe(viewLifecycleOwner, object : Observer<NewSignificationsFilterModel> {
            override fun onChanged(categorySingModel: NewSignificationsFilterModel) {
                setLoadingState(false)
                val response = categorySingModel.data
                if (response != null) {
                    val newDoc = response.documentList
                    if (!newDoc.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.recycler_signification).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycler_filter_signification).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.not_fount_result_signification).visibility =
                            View.GONE
                        if (!isLoadingMore) {
                            documents = newDoc as MutableList<DocumentListModel>
                            adapter = documents?.let { SignificationAdapter(it, this@NewSignificationFragment) }
                            requireView().findViewById<RecyclerView>(R.id.recycler_signification).layoutManager =
                                layoutManager
                            requireView().findViewById<RecyclerView>(R.id.recycler_signification).adapter =
                                adapter
                        } else {
                            documents?.let {
                                it.addAll(newDoc)
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        })
    }

    // Replaces the first bottom navigation item with the remove-filter view
    private fun setupCustomFilterProviderItem() {
        // Reaches the menu view as the first child of the BottomNavigationView and its first item
        // view, then swaps the item's own children for the inflated layout; clicks on that layout
        // are wired in onActivityCreated.
        val viewNav =
            requireView().findViewById<BottomNavigationView>(R.id.bottom_nav).getChildAt(0) as BottomNavigationMenuView
        val bottomItemView = (viewNav.getChildAt(0) as BottomNavigationItemView)

        val customRemoveFilterItemView =
            LayoutInflater.from(context).inflate(R.layout.remove_filter_item, viewNav, false)

        bottomItemView.removeAllViews()
        bottomItemView.addView(customRemoveFilterItemView)
    }

    private fun setupMainList() {
        // Hiding the bottom navigation also hides the remove-filter control, which only the
        // filtered list shows.
        requireView().findViewById<BottomNavigationView>(R.id.bottom_nav).visibility =
            View.GONE
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The first page is requested with the literal query 1&pageSize=10; later page queries
        // come from the model via searchQuery.
        fetchPage("1&pageSize=10")
        requireView().findViewById<RecyclerView>(R.id.recycler_signification)
            .addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically with a positive direction is false once the list cannot
                    // scroll further down. Example: after the first page, a status value such as
                    // 2&pageSize=10 lands in searchQuery; reaching the bottom with page still 1
                    // requests it, empties searchQuery so further scroll events do nothing until
                    // the next value arrives, and marks the result for appending.
                    if (!recyclerView.canScrollVertically(130) && page > 0 && searchQuery.isNotEmpty()) {
                        fetchPage(searchQuery)
                        searchQuery = ""
                        isLoadingMore = true
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
    }

    private fun loadDocuments(query: String) {
        // Requests one page of the chosen category; categoryId must already be set.
        model.getReqFilterSignification(categoryId, query)
    }

    private fun setupFilterList() {
        // Made visible here and hidden again by setupMainList, so it stays shown only when the
        // filtered list is chosen.
        requireView().findViewById<BottomNavigationView>(R.id.bottom_nav).visibility =
            View.VISIBLE

        // The main list is used when no categoryId was passed or it contains blank; any other
        // value selects the filtered list for that category.
        if (args == null) {
            setupMainList()
        } else if (args.categoryId == null) {
            setupMainList()
        } else if (args.categoryId!!.contains("blank")) {
            setupMainList()
        } else {
            args.categoryId?.let {
                categoryId = it
                // Page 1 of the category is requested before the scroll listener is attached; the
                // listener then follows the main list's rules with filterQuery, filterPage and
                // isLoadingMoreFilter.
                filterLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                loadDocuments(query = "1&pageSize=10")
                requireView().findViewById<RecyclerView>(R.id.recycler_filter_signification)
                    .addOnScrollListener(object :
                        RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            if (!recyclerView.canScrollVertically(130) && filterPage > 0 && filterQuery.isNotEmpty()) {
                                loadDocuments(filterQuery)
                                filterQuery = ""
                                isLoadingMoreFilter = true
                            }
                            super.onScrolled(recyclerView, dx, dy)
                        }
                    })
            }
        }
    }

    private fun fetchPage(query: String) {
        model.getReqSignification(query)
    }

    /**
     * The item is remembered even when no log request is sent; the request, and so the later
     * navigation in observeLogged, happens only when both noticedDocId and noticeSignedData are
     * present.
     */
    override fun onItemClick(docClick: DocumentListModel) {
        docClickModel = docClick
        docClick.noticedDocId?.let {
            docClick.noticeSignedData?.let { noticeSignedData ->
                model.setReqLog(
                    docClick.objectId.toString(), it,
                    noticeSignedData
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The search entry is hidden when the stored category list is empty or its text contains
        // an empty bracket pair.
        if (pref.getString("authorizedPersonENotifyCategoryList", "").toString().isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ln_search).visibility =
                View.GONE
        } else {
            if (pref.getString("authorizedPersonENotifyCategoryList", "").contains("[]")) {
                requireView().findViewById<LinearLayout>(R.id.ln_search).visibility =
                    View.GONE
            }
        }

        // The callback is enabled, so back presses are always consumed here while the view lives;
        // when not interactive they are simply swallowed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isInteractive) {
                        isInteractive = false
                        findNavController().navigate(R.id.action_newSignificationFragment_to_significationMenuFragment)
                    }
                }
            })

        // All observers are attached before setupFilterList sends the first request.
        observeResponseError()
        observeNetworkError()
        observeUnauthorize()
        observeLogged()
        observeLoadingRemoveFilter()
        observePage()
        observeFilterPage()
        observeFilterStatusMessage()
        observeChangePageNumber()
        observeDocuments()
        observeDocumentslist()

        // The custom remove-filter item is inflated into the bottom navigation before the
        // remove-filter views are looked up below.
        setupCustomFilterProviderItem()

        setupFilterList()

        // All three remove-filter targets switch to the main list, which reloads page 1 and hides
        // the bottom navigation.
        requireView().findViewById<LinearLayout>(R.id.ln_remove_filter_item)
            .setOnClickListener {
                if (isInteractive) {
                    setupMainList()
                }
            }

        requireView().findViewById<ImageButton>(R.id.img_remove_filter).setOnClickListener {
            if (isInteractive) {
                setupMainList()
            }
        }

        requireView().findViewById<TextView>(R.id.txt_remove_filter).setOnClickListener {
            if (isInteractive) {
                setupMainList()
            }
        }

        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.new_significations)

        requireView().findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
            if (isInteractive) {
                isInteractive = false
                findNavController().navigate(R.id.action_newSignificationFragment_to_significationMenuFragment)
            }
        }

        // Opens the filter screen with false as its argument, blocking further taps first.
        requireView().findViewById<LinearLayout>(R.id.ln_search).setOnClickListener {
            if (isInteractive) {
                isInteractive = false
                val actionSearch =
                    (NewSignificationFragmentDirections.Companion).actionToFilterFragment(
                        false
                    )
                findNavController().navigate(actionSearch)
            }
        }
    }

}
