/*
 * Drives the seen-notification list from the LiveData streams of the injected
 * NotificationViewModel. onActivityCreated wires the back handlers and the observers, adds a
 * bottom-of-list scroll listener, and then asks for the first page. Observers and the scroll
 * listener share the flags loading, loadingMore, page and query. Together these decide whether a
 * response replaces the list or is appended to it. clickEnabled lets only one navigation start
 * from this screen.
 */
package ir.lorritor.edalatehamrah.features.notification.seen

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.notification.seen.adapter.NotificationAdapter
import ir.lorritor.edalatehamrah.notification.NotificationViewModel
import ir.lorritor.edalatehamrah.pojos.NotificationDataModel
import ir.lorritor.edalatehamrah.pojos.NotificationReqModel
import kotlinx.android.synthetic.main.notification_list_layout.*
import org.koin.android.ext.android.inject

/**
 * Seen notifications, paged like the new ones: the first page builds the list, and a scroll to the
 * bottom appends the next page while the server reports items remaining. A tap opens the
 * notification (type 2: from the seen list).
 */
class SeenNotificationListFragment : BaseFragment(), NotificationAdapter.OnItemClickListener {

    private val viewModel: NotificationViewModel by inject()
    private val preferences: SharedPreferences by inject()

    /**
     * Gates taps and back. showLoading clears it while a request runs, and each navigation clears
     * it.
     */
    private var clickEnabled = true
    private var loading = false
    /**
     * Set by the scroll listener and never cleared in this class. While it is true, responses are
     * appended, and an empty response leaves the not-found view hidden.
     */
    private var loadingMore = false
    /**
     * Starts at 1 and is only ever set to 0, by the pageCount observer. While it is above 0, the
     * scroll listener may request further pages.
     */
    private var page = 1
    /**
     * Holds the query for the next page. It stays empty until pageIndex emits a non-empty value,
     * and until then the scroll listener requests nothing.
     */
    private var query = ""
    /**
     * This list is shared by reference with the adapter, so appending to it and then notifying the
     * adapter shows the new rows.
     */
    private var notifications: MutableList<NotificationDataModel>? = null
    private var adapter: NotificationAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.notification_list_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
        txt_toolbar_title.text = context?.getText(R.string.notification_seen)
        ln_back_toolbar.setOnClickListener { goBack() }

        // Both observers only toggle the loading state; the values they emit are ignored.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { showLoading(true) })
        viewModel.isReady.observe(viewLifecycleOwner, Observer { showLoading(false) })
        viewModel.pageIndex.observe(viewLifecycleOwner, Observer { if (it.isNotEmpty()) query = it })
        // Any pageCount emission, whatever its value, sets page to 0, and after that the scroll
        // listener stops requesting pages.
        viewModel.pageCount.observe(viewLifecycleOwner, Observer { page = 0 })
        viewModel.seenNotifications.observe(viewLifecycleOwner, Observer { showNotifications(it) })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { showError(it) })
        // A warning shows a fixed no-access text instead of the value that was emitted.
        viewModel.warningMessage.observe(viewLifecycleOwner, Observer { showError(getString(R.string.not_access)) })
        // The session was rejected: stored user data is cleared and clicks are blocked, so no
        // other navigation can follow the move to login.
        viewModel.unauthorized.observe(viewLifecycleOwner, Observer {
            clearUserData()
            clickEnabled = false
            findNavController().navigate(R.id.action_seenNotificationListFragment_to_loginFragment)
        })

        recycler_notification_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler_notification_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the bottom, the next page is asked for once the previous request has ended.
                if (!recyclerView.canScrollVertically(1) && page > 0 && !loading && query.isNotEmpty()) {
                    // Marks the next response as an appended page rather than a fresh list.
                    loadingMore = true
                    viewModel.requestSeenNotificationItems(query)
                }
            }
        })
        // The first request string is written here by hand; later pages use the string received
        // from pageIndex.
        viewModel.requestSeenNotificationItems("1&pageSize=10")
    }

    private fun showLoading(show: Boolean) {
        // loading gates the scroll listener and clickEnabled gates taps and back, so both stay off
        // while a request runs.
        loading = show
        clickEnabled = !show
        progress_bar_notification_list?.visibility = if (show) View.VISIBLE else View.GONE
        ln_disable_notification?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showNotifications(list: List<NotificationDataModel>?) {
        showLoading(false)
        // An empty page shows the not-found view only on a first load; during paging it just ends
        // the loading state.
        if (list.isNullOrEmpty()) {
            if (!loadingMore) not_fount_result_notification.visibility = View.VISIBLE
            return
        }
        not_fount_result_notification.visibility = View.GONE
        recycler_notification_list.visibility = View.VISIBLE
        if (!loadingMore) {
            // A first load copies the list and builds a new adapter over that copy.
            notifications = list.toMutableList()
            adapter = NotificationAdapter(notifications, this)
            recycler_notification_list.adapter = adapter
        } else {
            notifications?.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Without a stored token the user goes to login; otherwise the message is shown, or
     * network_error for an empty one.
     */
    private fun showError(message: String?) {
        if (preferences.getString("AutTokenUser", "").toString().isEmpty()) {
            clickEnabled = false
            findNavController().navigate(R.id.action_seenNotificationListFragment_to_loginFragment)
            return
        }
        showLoading(false)
        // A null message only ends the loading state and shows nothing.
        if (message == null) return
        val text = if (message.isNotEmpty()) message else getString(R.string.network_error)
        showSnackbar(ln_notification_parent, Snackbar.LENGTH_LONG, text).show()
    }

    private fun goBack() {
        if (clickEnabled) {
            clickEnabled = false
            findNavController().navigate(R.id.action_seenNotificationListFragment_to_notificationMenuFragment)
        }
    }

    override fun onNotificationClick(notificationClick: NotificationDataModel) {
        if (clickEnabled) {
            clickEnabled = false
            val bundle = Bundle()
            // The model travels as a Parcelable under "notificationModel", the key
            // ViewNotificationFragment reads.
            bundle.putParcelable("notificationModel", NotificationReqModel(notificationClick, 2))
            findNavController().navigate(R.id.action_seenNotificationListFragment_to_viewNotificationFragment, bundle)
        }
    }
}
