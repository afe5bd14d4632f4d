/*
 * Shows the user's seen significations in one of two RecyclerViews: a filtered list when the
 * navigation arguments carry a FilterReqModel, otherwise an unfiltered list. onActivityCreated
 * registers observers on SeenViewModel's LiveData and then calls setupFilterRecycler, which
 * requests the first page. The result observers either build a new adapter or append to the list
 * the adapter already holds, depending on append flags that the scroll listeners set. Next-page
 * queries from the view model are stored and used once per scroll to the bottom. The interactive
 * flag, driven by the loading state and by navigation, gates taps and back navigation; tapping an
 * item posts a seen log, and the saved event then opens the detail screen.
 */
package ir.lorritor.edalatehamrah.features.signification.seen

import android.content.SharedPreferences
import android.os.Bundle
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
import com.google.android.material.snackbar.Snackbar

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.ResourceIds
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.signification.seen.adapter.SignificationAdapter
import ir.lorritor.edalatehamrah.pojos.DocumentListModel
import ir.lorritor.edalatehamrah.pojos.FilterReqModel

import org.koin.android.ext.android.inject

/**
 * Registers itself as the adapter's click listener, so onItemClick receives taps from both the
 * filtered and unfiltered lists.
 */
class SeenSignificationFragment : BaseFragment(), SignificationAdapter.OnItemClickListener {

    var adapter: SignificationAdapter? = null
    /**
     * This is the same list object the main adapter was built with, so addAll followed by
     * notifyDataSetChanged shows appended rows without creating a new adapter.
     */
    private var documentList: MutableList<DocumentListModel>? = null
    private var filteredDocumentList: MutableList<DocumentListModel>? = null
    lateinit var layoutManager: LinearLayoutManager
    lateinit var filterLayoutManager: LinearLayoutManager
    private lateinit var filterRequest: FilterReqModel

    /**
     * While false, the next result replaces the list and gets a fresh adapter. The scroll listener
     * sets it to true once it has asked for a further page, so later results are appended.
     */
    private var isMainListAppend: Boolean = false
    private var isFilterListAppend: Boolean = false

    lateinit var docClickModel: DocumentListModel
    private val viewModel: SeenViewModel by inject()
    private val preferences: SharedPreferences by inject()
    /**
     * Blocks taps, back presses and toolbar actions while it is false. It is cleared during
     * loading and just before any navigation, so a second tap cannot start a second navigation.
     */
    private var interactive: Boolean = true

    private val filterArgs: SeenSignificationFragmentArgs by navArgs()
    /**
     * Holds the next-page query for the unfiltered list, in the same form as the "1&pageSize=10"
     * literal used for the first page. It is emptied as soon as it is used, so each page is
     * requested only once.
     */
    var pageUrl: String = ""
    /**
     * The scroll listener loads more only while this is above zero. It starts at 1 and is set to 0
     * by observePageNumber.
     */
    var pageNumber: Int = 1
    var filterPageUrl: String = ""
    var filterPageNumber: Int = 1

    //loading
    private fun setLoadingState(isLoading: Boolean) {
        // Shows the spinner and the overlay layout together and makes the screen non-interactive
        // until a result, error or next-page event calls this with false.
        if (isLoading) {
            interactive = false
            requireView().findViewById<SpinKitView>(ResourceIds.progress_bar_parent_seen).visibility =
                    View.VISIBLE
            requireView().findViewById<LinearLayout>(ResourceIds.ln_disable_signification).visibility =
                    View.VISIBLE

        } else {
            interactive = true
            requireView().findViewById<SpinKitView>(ResourceIds.progress_bar_parent_seen).visibility =
                    View.GONE
            requireView().findViewById<LinearLayout>(ResourceIds.ln_disable_signification).visibility =
                    View.GONE

        }
    }

    private fun observeErrorMessages() {
        // A warning shows the not-found text, ends loading and shows the not_access snackbar on
        // the screen's root constraint layout.
        viewModel.warningMessage.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(ResourceIds.not_fount_result_signification).visibility =
                    View.VISIBLE
            setLoadingState(false)
            context?.getString(R.string.not_access)?.let { it1 ->
                showSnackbar(
                        requireView().findViewById<ConstraintLayout>(ResourceIds.constraint_signification),
                        Snackbar.LENGTH_LONG,
                        it1
                )
            }!!.show()
        })
    }

    //network error
    private fun observeNetworkErrors() {
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            requireView().findViewById<TextView>(ResourceIds.not_fount_result_signification).visibility =
                    View.VISIBLE
            // The token is read with an empty default, so a missing key counts the same as an
            // empty token and sends the user to login instead of showing the error.
            if (preferences.getString("AutTokenUser", "").toString().isEmpty()) {
                interactive = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                when {
                    // Shows the server's error text when there is one. An empty or null error
                    // falls back to the localized network_error string.
                    !error.isNullOrEmpty() -> {
                        showSnackbar(
                                requireView().findViewById(ResourceIds.constraint_signification),
                                Snackbar.LENGTH_LONG,
                                error
                        )!!.show()
                        setLoadingState(false)
                    }
                    else -> {
                        context?.getString(R.string.network_error)?.let { it1 ->
                            showSnackbar(
                                    requireView().findViewById(ResourceIds.constraint_signification),
                                    Snackbar.LENGTH_LONG,
                                    it1
                            )
                        }!!.show()
                        setLoadingState(false)
                    }
                }
            }
        })
    }

    //bind filtered
    private fun observeFilteredDocuments() {
        viewModel.filterResults.observe(viewLifecycleOwner, Observer { model ->
            setLoadingState(false)
            // If the model, its data or its list is null, or the list is empty, the displayed list
            // is left as it was; only the spinner is hidden.
            val items = model?.data?.documentList ?: return@Observer
            if (items.isEmpty()) return@Observer
            requireView().findViewById<RecyclerView>(ResourceIds.recycler_signification).visibility =
                    View.GONE
            requireView().findViewById<RecyclerView>(ResourceIds.recycler_filter_signification).visibility =
                    View.VISIBLE
            requireView().findViewById<TextView>(ResourceIds.not_fount_result_signification).visibility =
                    View.GONE

            // On the first filtered page, the received list becomes the adapter's backing list, so
            // later pages can be added into that same instance.
            if (!isFilterListAppend) {
                filteredDocumentList = items as MutableList<DocumentListModel>
                adapter = filteredDocumentList?.let { SignificationAdapter(it, this) }
                requireView().findViewById<RecyclerView>(ResourceIds.recycler_filter_signification).layoutManager =
                        filterLayoutManager
                requireView().findViewById<RecyclerView>(ResourceIds.recycler_filter_signification).adapter =
                        this.adapter
            } else {
                // For later pages, the new items are appended and the whole adapter is refreshed.
                filteredDocumentList?.let {
                    it.addAll(items)
                    this.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private fun observeSearchUrl() {
        // Stores the unfiltered list's next-page query. An empty value leaves pageUrl as it is,
        // and it is already empty once a page has been requested, so paging stops when no further
        // page is reported.
        viewModel.nextPageNumber.observe(viewLifecycleOwner, Observer { nextUrl ->
            requireView().findViewById<TextView>(ResourceIds.not_fount_result_signification).visibility =
                    View.GONE
            setLoadingState(false)
            if (nextUrl.isNotEmpty()) {
                pageUrl= nextUrl
            }
        })
    }

    private fun observeFilterSearchUrl() {
        // Same as observeSearchUrl, but for the filtered list's next-page query, which the filter
        // scroll listener reads.
        viewModel.pageNumber.observe(viewLifecycleOwner, Observer { nextUrl ->
            requireView().findViewById<TextView>(ResourceIds.not_fount_result_signification).visibility =
                    View.GONE
            setLoadingState(false)
            if (nextUrl.isNotEmpty()) {
                filterPageUrl= nextUrl
            }
        })
    }

    private fun observeLoading() {
        // Each emission shows the spinner and overlay. They are hidden again only by the result,
        // error and next-page observers.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            setLoadingState(true)
            requireView().findViewById<TextView>(ResourceIds.not_fount_result_signification).visibility =
                    View.GONE
        })
    }

    private fun observeNavigation() {
        // The saved event follows a successful setReqSeenLog from onItemClick. It sets origin to 1
        // on the tapped document, then passes that document to the detail destination.
        viewModel.saved.observe(viewLifecycleOwner, Observer { saved ->
            docClickModel.origin = 1
            if (docClickModel != null) {
                interactive = false
                val action =
                    (SeenSignificationFragmentDirections.Companion).actionToDetailSignificationFragment(
                        docClickModel
                    )
                findNavController().navigate(action)
            }
        })
    }

    //login redirect
    private fun observeLoginRedirect() {
        // When authentication is required, the stored user data is cleared, input is blocked and
        // the app goes to the login screen.
        viewModel.authRequired.observe(viewLifecycleOwner, Observer { required ->
            requireView().findViewById<TextView>(ResourceIds.not_fount_result_signification).setVisibility(
                View.VISIBLE
            )
            clearUserData()
            interactive = false
            findNavController().navigate(R.id.loginFragment)
        })
    }

    //page Number
    private fun observePageNumber() {
        // Any resultCount emission sets pageNumber to 0. The unfiltered scroll listener requires
        // pageNumber > 0 before it requests another page.
        viewModel.resultCount.observe(viewLifecycleOwner, Observer { count ->
            pageNumber =  0
        })
    }
    /**
     * The lambda parameter is named pageNumber and hides the field of that name; the assignment
     * inside changes only filterPageNumber, which gates paging of the filtered list.
     */
    private fun observeFilterPageNumber() {
        viewModel.totalCount.observe(viewLifecycleOwner, Observer { pageNumber ->
            filterPageNumber = 0
        })
    }
    //bind documents
    private fun observeDocumentList() {
        // Mirrors observeFilteredDocuments for the unfiltered list: it shows the main recycler and
        // hides the filtered one. A null or empty result changes no views apart from hiding the
        // spinner.
        viewModel.results.observe(viewLifecycleOwner, Observer { model ->
            setLoadingState(false)
            val items = model?.data?.documentList ?: return@Observer
            if (items.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(ResourceIds.recycler_signification).visibility =
                        View.VISIBLE
                requireView().findViewById<RecyclerView>(ResourceIds.recycler_filter_signification).visibility =
                        View.GONE
                requireView().findViewById<TextView>(ResourceIds.not_fount_result_signification).visibility =
                        View.GONE
                if (!isMainListAppend) {
                    documentList = items as MutableList<DocumentListModel>
                    adapter = documentList?.let { SignificationAdapter(it, this) }
                    requireView().findViewById<RecyclerView>(ResourceIds.recycler_signification).layoutManager =
                            layoutManager
                    requireView().findViewById<RecyclerView>(ResourceIds.recycler_signification).adapter =
                            this.adapter
                } else {
                    documentList?.let {
                        it.addAll(items)
                        this.adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    //bottom nav
    private fun setupBottomNavRemoveFilter() {
        // Replaces the content of the first bottom-navigation item with the remove_filter_item
        // layout. It relies on the menu view being the first child of the BottomNavigationView.
        // onActivityCreated runs this before it attaches the remove-filter click listeners.
        val bottomNav =
            requireView().findViewById<BottomNavigationView>(ResourceIds.bottom_nav)
        val menuView = bottomNav.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(0) as BottomNavigationItemView
        val badge = LayoutInflater.from(context)
            .inflate(R.layout.remove_filter_item, menuView, false)
        itemView.removeAllViews()
        itemView.addView(badge)
    }

    // shows the unfiltered list and pages it while scrolling
    private fun setupRecyclerScroll() {
        // Hides the bottom navigation that holds the remove-filter control, sets up the main
        // layout manager and requests page 1 of the unfiltered list.
        requireView().findViewById<BottomNavigationView>(ResourceIds.bottom_nav).visibility = View.GONE
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        loadPage("1&pageSize=10")
        requireView().findViewById<RecyclerView>(ResourceIds.recycler_signification)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A positive direction asks about scrolling down, so false means the list is
                    // at its bottom. pageUrl is cleared right after the request, so further scroll
                    // events before the response cannot request the same page again.
                    if (!recyclerView.canScrollVertically(130) && pageNumber > 0 && pageUrl.isNotEmpty()) {
                        loadPage(pageUrl)
                        pageUrl = ""
                        isMainListAppend= true
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
    }

    private fun loadFilterPage(url: String) {
        viewModel.getReqFilterSeenSignification(filterRequest, url)
    }

    private fun setupFilterRecycler() {
        requireView().findViewById<BottomNavigationView>(ResourceIds.bottom_nav).visibility = View.VISIBLE
        // Without a filter argument, the screen falls back to the unfiltered list and skips the
        // filtered setup below.
        val args = filterArgs.filtersModelList ?: return setupRecyclerScroll()
        // The filter body is kept so that each later filtered page is requested with the same
        // criteria.
        filterRequest = args
        filterLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        loadFilterPage("1&pageSize=10")
        requireView().findViewById<RecyclerView>(ResourceIds.recycler_filter_signification)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Same bottom-of-list check as the unfiltered listener, gated by
                    // filterPageNumber and filterPageUrl, and it sets the filtered append flag.
                    if (!recyclerView.canScrollVertically(130) && filterPageNumber > 0 && filterPageUrl.isNotEmpty()) {
                        loadFilterPage(filterPageUrl)
                        filterPageUrl = ""
                        isFilterListAppend = true
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
    }

    private fun loadPage(url: String) {
        viewModel.getReqSeenSignification(url)
    }

    /**
     * docClickModel is stored before the null checks because observeNavigation reads it later. If
     * the notice id or signed data is missing, nothing is sent and interactive stays true.
     * Otherwise input is blocked and the seen log is posted with the object id as a string.
     */
    override fun onItemClick(docClick: DocumentListModel) {
        if (interactive) {
            docClickModel = docClick
            val id = docClick.noticedDocId ?: return
            val signed = docClick.noticeSignedData ?: return
            interactive = false
            viewModel.setReqSeenLog(docClick.objectId.toString(), id, signed)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.seen_signivication_fragment, container, false)
    }

    /**
     * Back presses are handled by a callback tied to the view lifecycle, so it is removed when the
     * view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view's lifecycle; back is ignored while interactive is false, otherwise
        // it returns to the signification menu.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (interactive) {
                        interactive = false
                        findNavController().navigate(R.id.action_seenSignificationFragment_to_significationMenuFragment)
                    }
                }
            })

        // All observers are registered before setupFilterRecycler issues the first request.
        observeNetworkErrors()
        observeErrorMessages()
        observeLoginRedirect()
        observeNavigation()
        observeLoading()
        observePageNumber()
        observeFilterPageNumber()
        observeSearchUrl()
        observeFilterSearchUrl()
        observeDocumentList()
        observeFilteredDocuments()
        setupBottomNavRemoveFilter()
        setupFilterRecycler()

        // The three views of the remove-filter control all do the same thing: when interactive,
        // they switch to the unfiltered list.
        requireView().findViewById<LinearLayout>(ResourceIds.ln_remove_filter_item)
            .setOnClickListener {
                if (interactive) {
                    setupRecyclerScroll()
                }
            }
        requireView().findViewById<ImageButton>(ResourceIds.img_remove_filter)
            .setOnClickListener {
                if (interactive) {
                    setupRecyclerScroll()
                }
            }
        requireView().findViewById<TextView>(ResourceIds.txt_remove_filter).setOnClickListener {
            if (interactive) {
                setupRecyclerScroll()
            }
        }

        //toolbar
        requireView().findViewById<TextView>(ResourceIds.txt_toolbar_title).text =
                context?.getText(R.string.seen_significations)
        // The toolbar back button follows the same path as the system back callback: when
        // interactive, it blocks input and returns to the signification menu.
        requireView().findViewById<LinearLayout>(ResourceIds.ln_back_toolbar).setOnClickListener {
            if (interactive) {
                interactive = false
                findNavController().navigate(R.id.action_seenSignificationFragment_to_significationMenuFragment)
            }
        }
        requireView().findViewById<LinearLayout>(ResourceIds.ln_search).setOnClickListener {
            if (interactive) {
                // NavController.navigate throws IllegalArgumentException when the action cannot be
                // resolved from the current destination. That exception is caught here, so such a
                // tap does nothing.
                try {
                    findNavController().navigate(R.id.action_seenSignificationFragment_to_filterFragment)
                } catch (error: IllegalArgumentException) {
                }
            }
        }
    }
}
