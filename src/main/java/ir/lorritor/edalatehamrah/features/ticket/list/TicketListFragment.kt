/*
 * Shows the user's tickets in a paged vertical list and routes to ticket creation, ticket detail,
 * home or login. onActivityCreated wires the back handlers and subscribes to the view model's
 * LiveData streams. It then calls setupTicketList, which requests the first page and adds a scroll
 * listener that requests more at the bottom. Each ticket emission either builds a fresh adapter or
 * appends to the current list, depending on loadingMore. getPageNumber supplies the next request
 * value, getPageCount stops further scroll requests, and the clickable flag keeps taps from
 * starting a second navigation.
 */
package ir.lorritor.edalatehamrah.features.ticket.list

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.ResourceIds
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.ticket.list.adapter.TicketListAdapter
import ir.lorritor.edalatehamrah.pojos.TicketDataModel
import ir.lorritor.edalatehamrah.ticket.TicketViewModel
import org.koin.android.ext.android.inject

class TicketListFragment : BaseFragment(), TicketListAdapter.TicketClickListener {

    lateinit var lnm: LinearLayoutManager
    private var tickets: MutableList<TicketDataModel>? = null
    var ticketAdapter: TicketListAdapter? = null
    /**
     * Shared gate for the FAB, the toolbar back button, system back and ticket taps. Each
     * navigation sets it to false first, so a repeated tap does nothing. showLoadingOverlay also
     * sets it to false while loading and back to true when hidden.
     */
    private var clickable: Boolean = true
    /**
     * Once the scroll listener sets this to true, nothing in this class sets it back. From then
     * on, every non-empty getTickets emission is appended to the existing list rather than
     * replacing it.
     */
    private var loadingMore: Boolean = false
    /**
     * Scroll-triggered loading runs only while this is above zero. It starts at 1, and
     * observePageChanged sets it to 0 on any getPageCount emission.
     */
    var page: Int = 1
    /**
     * The value passed to the next fetch. It is empty until pageNumber emits a non-empty value, and
     * again once that value has been requested.
     */
    var nextPage: String = ""

    private val viewModel: TicketViewModel by inject()
    private val preferences: SharedPreferences by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ticket_list_fragment_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it is dropped with the view. It goes to
        // home under the same clickable gate as the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (clickable) {
                    clickable = false
                    findNavController().navigate(R.id.action_ticketListFragment_to_homeFragment)
                }
            }
        })

        requireView().findViewById<TextView>(ResourceIds.txt_toolbar_title).text = getContext()?.getText(R.string.tickets)

        // Observers are registered before setupTicketList starts the first load, so the fragment
        // is already subscribed when the view model publishes loading, ticket and page values.
        observeErrors()
        observeAccessDenied()
        observeLogout()
        observeLoading()
        observeTickets()
        observePageChanged()
        observeNextPage()

        setupTicketList()

        // Set an OnClickListener for the FAB button
        requireView().findViewById<FloatingActionButton>(ResourceIds.btn_add).setOnClickListener {
            if (clickable) {
                // Ignore further clicks while navigating
                clickable = false

                // Navigate to the ticket screen
                findNavController().navigate(R.id.action_ticketListFragment_to_ticketFragment)
            }
        }

        // Set an OnClickListener for the back button
        requireView().findViewById<LinearLayout>(ResourceIds.ln_back_toolbar).setOnClickListener {
            if (clickable) {
                clickable = false
                // Navigate back to the home fragment
                findNavController().navigate(R.id.action_ticketListFragment_to_homeFragment)
            }
        }
    }

    /**
     * The work is posted to the UI thread through the activity, so nothing happens while activity
     * is null. Showing disables the FAB, clears clickable, and makes the spinner and the blocking
     * layer visible. Hiding reverses all four.
     */
    private fun showLoadingOverlay(show: Boolean) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                if (show) {
                    requireView().findViewById<FloatingActionButton>(ResourceIds.btn_add).isEnabled = false
                    clickable = false
                    view?.findViewById<SpinKitView>(ResourceIds.progress_bar_parent_ticket_list)?.visibility = View.VISIBLE
                    view?.findViewById<LinearLayout>(ResourceIds.ln_disable_ticket_list)?.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<FloatingActionButton>(ResourceIds.btn_add).isEnabled = true
                    clickable = true
                    view?.findViewById<SpinKitView>(ResourceIds.progress_bar_parent_ticket_list)?.visibility = View.GONE
                    view?.findViewById<LinearLayout>(ResourceIds.ln_disable_ticket_list)?.visibility = View.GONE
                }
            }
        })
    }

    private fun observeAccessDenied() {
        viewModel.getTitleError().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(message: String?) {
                    showLoadingOverlay(false)
                    // Any getTitleError emission hides the overlay and shows the not_access text,
                    // whatever message the stream carries.
                    getContext()?.getString(R.string.not_access)?.let {
                        showSnackbar(requireView().findViewById<LinearLayout>(ResourceIds.ln_ticket_list_parent),
                            Snackbar.LENGTH_LONG,
                            it
                        )
                    }!!.show()
                }
            })
    }

    private fun observeErrors() {
        viewModel.getErrorMessage().observe(
            viewLifecycleOwner, object : Observer<String> {
                override fun onChanged(errorText: String?) {
                    // When the AutTokenUser preference is absent or empty, the length is 0. In
                    // that case the error is answered by navigating to login instead of showing a
                    // snackbar.
                    val prefStateToken = preferences.getString("AutTokenUser", "").toString().length
                    if (prefStateToken == 0) {
                        clickable = false
                        findNavController()
                            .navigate(R.id.loginFragment)
                    } else {
                        errorText?.let {
                            // A non-empty message is shown as is, and an empty one is replaced by
                            // the network_error text. A null message shows nothing and leaves the
                            // overlay untouched.
                            if (it.isNotEmpty()) {
                                showSnackbar(requireView().findViewById<LinearLayout>(ResourceIds.ln_ticket_list_parent),
                                    Snackbar.LENGTH_LONG,
                                    it
                                )?.show()
                                showLoadingOverlay(false)
                            } else {
                                getContext()?.getString(R.string.network_error)?.let { message ->
                                    showSnackbar(requireView().findViewById<LinearLayout>(ResourceIds.ln_ticket_list_parent),
                                        Snackbar.LENGTH_LONG,
                                        message
                                    )
                                }!!.show()
                                showLoadingOverlay(false)
                            }
                        }
                    }
                }
            })
    }

    private fun observeNextPage() {
        viewModel.getPageNumber().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(nextPageValue: String) {
                    showLoadingOverlay(false)
                    // Any emission hides the overlay, but only a non-empty value re-arms the next
                    // scroll-triggered fetch.
                    if (nextPageValue.isNotEmpty()) {
                        nextPage = nextPageValue
                    }
                }
            })
    }

    private fun observeLoading() {
        viewModel.getLoading().observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(isLoading: Boolean?) {
                    // Every emission shows the overlay, even a false value. The overlay is hidden
                    // only by the ticket, page-number, error and access-denied observers.
                    showLoadingOverlay(true)
                }
            })
    }

    private fun observeLogout() {
        viewModel.getSessionExpired().observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(expired: Boolean?) {
                    // Any getSessionExpired emission, true or false, clears user data, blocks
                    // further taps and navigates to login.
                    clearUserData()
                    clickable = false
                    findNavController().navigate(R.id.loginFragment)
                }
            })
    }

    private fun observePageChanged() {
        viewModel.getPageCount().observe(
            viewLifecycleOwner,
            object : Observer<Int> {
                // The emitted count is not used; the emission itself is the signal to stop paging.
                override fun onChanged(count: Int?) {
                    // Stops loading further pages on scroll
                    page = 0
                }
            })
    }

    private fun observeTickets() {
        viewModel.getTickets().observe(viewLifecycleOwner, object : Observer<List<TicketDataModel>> {
            override fun onChanged(ticketList: List<TicketDataModel>?) {
                showLoadingOverlay(false)

                ticketList?.let { ticketData ->
                    if(ticketData.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(ResourceIds.recycler_tickets).visibility = View.VISIBLE
                        // Before any scroll-triggered fetch, each non-empty emission replaces the
                        // list and creates a new adapter for it. The same layout manager is
                        // reattached each time.
                        if (!loadingMore) {
                            // The emitted list is kept in tickets so that later pages can be added
                            // to it.
                            tickets = ticketData as MutableList<TicketDataModel>
                            ticketAdapter = tickets?.let { list ->
                                requireView().findViewById<TextView>(ResourceIds.not_fount_ticket).visibility = View.GONE
                                TicketListAdapter(list, this@TicketListFragment)
                            }
                            requireView().findViewById<RecyclerView>(ResourceIds.recycler_tickets).apply {
                                layoutManager = lnm
                                adapter = ticketAdapter
                            }
                        } else {
                            // If loadingMore is true, this is an additional page of results
                            // Append the new data to the existing ticket list
                            tickets?.let {
                                // Later pages go to the end of the list. notifyDataSetChanged
                                // refreshes every row rather than only the added range.
                                it.addAll(ticketData)
                                ticketAdapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // An empty emission shows the not-found text but leaves the recycler's
                        // visibility and contents as they were.
                        requireView().findViewById<TextView>(ResourceIds.not_fount_ticket).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun setupTicketList() {
        // Set up the linear layout manager
        lnm = LinearLayoutManager(
            getContext(),
            RecyclerView.VERTICAL, false
        )

        // The first request passes this string unchanged to loadTickets. Later requests pass the
        // value last received from getPageNumber instead.
        fetchTickets("1&pageSize=10")

        // Add a listener to detect when the user has reached the end of the list
        requireView().findViewById<RecyclerView>(ResourceIds.recycler_tickets).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // check if scrolled to the end of the list
                if (!recyclerView.canScrollVertically(130) && page > 0 && nextPage.isNotEmpty()) {
                    // if so, load another page of results and append to current list
                    fetchTickets(nextPage.toString())
                    // nextPage is cleared right after the request, so repeated scroll callbacks at
                    // the bottom do not request the same page again. A new non-empty getPageNumber
                    // value re-arms it. Setting loadingMore marks the coming ticket emission as a
                    // page to append.
                    nextPage = ""
                    loadingMore = true
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun fetchTickets(page: String) {
        viewModel.loadTickets(page)
    }

    override fun onTicketClick(ticketClick: TicketDataModel) {
        // Taps are ignored while loading or after another navigation has started. The tapped
        // ticket is passed to the detail destination as the action argument.
        if (!clickable) return
        clickable = false
        val action = TicketListFragmentDirections.actions.toViewTicket(ticketClick)
        this.findNavController().navigate(action)
    }
}
