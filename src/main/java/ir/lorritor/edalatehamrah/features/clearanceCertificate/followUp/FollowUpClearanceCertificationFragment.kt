/*
 * Shows a paged list of clearance certificates filtered by a trace code and lets the user open one
 * for editing. On activity creation it subscribes to the view model's LiveData streams, wires up
 * back navigation and the search button, then runs a first search seeded from the navigation
 * argument. reset() requests page 1 and installs a scroll listener. Later pages use the query
 * string delivered through successMessage, which parseQuery turns back into a map, and their
 * results are appended while loadingMore is set. The idle flag, toggled by showLoading and by
 * navigation, keeps taps and scrolls from starting new work while a request or navigation is under
 * way.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp

import android.content.SharedPreferences
import android.os.Bundle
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
import ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp.adapter.ClearanceCertificationAdapter
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel
import org.koin.android.ext.android.inject
import java.net.URLDecoder
import java.util.HashMap
import java.util.LinkedHashMap

class FollowUpClearanceCertificationFragment : BaseFragment(),
    ClearanceCertificationAdapter.OnEditClickListener {

    private val sharedPreferences: SharedPreferences by inject()
    private val presenter: FollowUpClearanceCertificationViewModel by inject()
    /**
     * Query string for the next page, taken from successMessage; while it is empty the scroll
     * listener requests nothing more.
     */
    var searchCode = ""
    /**
     * True when no request is pending; set false as navigation starts so a second tap cannot
     * navigate twice.
     */
    private var idle = true

    /**
     * Same list object the adapter holds, so addAll on it is what the adapter shows after
     * notifyDataSetChanged.
     */
    private var certificates: MutableList<ClearanceCertificatesListDataModel>? = null
    private var adapter: ClearanceCertificationAdapter? = null
    lateinit var lnm: LinearLayoutManager
    /**
     * False means the next certificates emission replaces the list; true means it is appended.
     */
    private var loadingMore = false
    private val navArgs: FollowUpClearanceCertificationFragmentArgs by navArgs()
    /**
     * Reset to 1 by reset(); scroll paging only fires while it is above 0, and any totalCount
     * emission sets it to 0.
     */
    var pageIndex = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are attached before search() issues the first request.
        observeAuthToken()
        observeErrors()
        observeSessionExpired()
        observeCertificates()
        observeLoading()
        observePageCount()
        observeMessages()

        // The callback is always enabled, so a back press while busy is consumed and does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (idle) {
                    idle = false
                    this@FollowUpClearanceCertificationFragment.findNavController()
                        .navigate(R.id.action_followUpClearanceCertificationFragment_to_clearanceCertificationMenuFragment)
                }
            }
        })
        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.follow_up_clearance_certification)
        requireView().findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
            if (idle) {
                idle = false
                findNavController()
                    .navigate(R.id.action_followUpClearanceCertificationFragment_to_clearanceCertificationMenuFragment)
            }
        }
        // Hides the current list and restarts from page 1 using whatever is in the search field;
        // ignored while a request is in flight.
        requireView().findViewById<MaterialButton>(R.id.btn_search_clearance_certification)
            .setOnClickListener {
                if (idle) {
                    requireView().findViewById<RecyclerView>(R.id.rec_search_clearance_certification)
                        .visibility = View.GONE
                    reset()
                }
            }
        search()
    }
    /**
     * Drives idle together with the spinner and the ln_disable_follow_up_clearance overlay, so
     * every request start and end flips the gate.
     */
    private fun showLoading(status: Boolean) {
        if (status) {
            idle = false
            requireView().findViewById<SpinKitView>(R.id.progress_bar_search_clearance_certification).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_follow_up_clearance).visibility =
                View.VISIBLE
        } else {
            idle = true
            requireView().findViewById<SpinKitView>(R.id.progress_bar_search_clearance_certification).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_follow_up_clearance).visibility =
                View.GONE
        }
    }

    /**
     * The payload is ignored; every emission shows the not_access string.
     */
    private fun observeErrors() = presenter.infoMessage.observe(viewLifecycleOwner) {
        showLoading(false)
        context?.getString(R.string.not_access)?.let {
            showSnackbar(
                requireView().findViewById<ConstraintLayout>(R.id.const_follow_up_clearance),
                0, it, 2, 1
            )
        }!!.show()
    }

    /**
     * An empty stored token means the user is sent to login instead of seeing the error; otherwise
     * the server text is shown, or network_error when the text is null or empty.
     */
    private fun observeAuthToken() = presenter.errorMessage.observe(viewLifecycleOwner) {
        if (sharedPreferences.getString("AutTokenUser", "").toString().isEmpty()) {
            idle = false
            findNavController().navigate(R.id.loginFragment)
        } else {
            if (!it.isNullOrEmpty()) {
                showSnackbar(
                    requireView().findViewById<ConstraintLayout>(R.id.const_follow_up_clearance),
                    0, it, 2, 1
                )!!.show()
                showLoading(false)
            } else {
                context?.getString(R.string.network_error)?.let {
                    showSnackbar(
                        requireView().findViewById<ConstraintLayout>(R.id.const_follow_up_clearance),
                        0, it, 2, 1
                    )
                }!!.show()
                showLoading(false)
            }
        }
    }

    /**
     * A non-empty value becomes the next-page query, for example
     * "pageIndex=2&pageSize=10&traceCode=A1"; an empty one leaves the previous searchCode in
     * place.
     */
    private fun observeMessages() = presenter.successMessage.observe(viewLifecycleOwner) {
        showLoading(false)
        if (!it.isNullOrEmpty()) searchCode = it
    }

    /**
     * Any emission shows loading; the emitted value is not read.
     */
    private fun observeLoading() = presenter.isLoading.observe(viewLifecycleOwner) {
        showLoading(true)
    }

    private fun observeSessionExpired() = presenter.isTokenExpired.observe(viewLifecycleOwner) {
        clearUserData()
        idle = false
        findNavController().navigate(R.id.loginFragment)
    }

    /**
     * The count itself is unused; each emission only turns scroll paging off.
     */
    private fun observePageCount() = presenter.totalCount.observe(viewLifecycleOwner) {
        pageIndex = 0
    }

    /**
     * A null or empty list leaves the current items and the RecyclerView visibility as they were,
     * apart from hiding the spinner.
     */
    private fun observeCertificates() = presenter.certificates.observe(viewLifecycleOwner) { list ->
        showLoading(false)
        if (!list.isNullOrEmpty()) {
            val recyclerView: RecyclerView =
                requireView().findViewById(R.id.rec_search_clearance_certification)
            recyclerView.visibility = View.VISIBLE
            if (!loadingMore) {
                // A fresh search builds a new adapter on the lnm that reset() just created,
                // replacing any earlier list.
                certificates = list as MutableList<ClearanceCertificatesListDataModel>
                adapter =
                    certificates?.let { ClearanceCertificationAdapter(it, this) }
                requireView().findViewById<RecyclerView>(R.id.rec_search_clearance_certification)
                    .apply {
                        setHasFixedSize(false)
                        layoutManager = lnm
                        adapter = this@FollowUpClearanceCertificationFragment.adapter
                    }
            } else {
                certificates?.let {
                    it.addAll(list)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun search() {
        // Null or "none" means no preset code. A value longer than one character fills the search
        // field; a one-character value still triggers a reset with the field unchanged.
        if (navArgs.noId != null && navArgs.noId != "none") {
            if (navArgs.noId!!.length > 1) {
                requireView().findViewById<TextInputEditText>(R.id.editcode_clearance_search)
                    .setText(navArgs.noId)
            }
            requireView().findViewById<RecyclerView>(R.id.rec_search_clearance_certification).visibility =
                View.GONE
            reset()
        } else {
            reset()
        }
    }

    /**
     * Clears the paging state and creates lnm, which observeCertificates needs before it binds the
     * first page. It then requests page 1 with 10 items for the trace code currently in the field.
     */
    private fun reset() {
        loadingMore = false
        searchCode = ""
        pageIndex = 1
        lnm =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val map = HashMap<String, String>()
        map["pageSize"] = 10.toString()
        map["pageIndex"] = 1.toString()
        map["traceCode"] =
            requireView().findViewById<TextInputEditText>(R.id.editcode_clearance_search).text.toString()
        getPrevPage(map)
        // Load the next page once the list is scrolled down to its end
        requireView().findViewById<NestedScrollView>(R.id.nst_main_clearance_certification)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, _, scrollY, _, oldScrollY ->
                if (v != null) {
                    // The last child's height minus the viewport height is the largest scroll
                    // offset. With a 3000 px child and a 1200 px view, scrolling down to 1800
                    // counts as reaching the end.
                    if (v.getChildAt(v.childCount - 1) != null) {
                        if (scrollY >= v.getChildAt(v.childCount - 1)
                                .measuredHeight - v.measuredHeight &&
                            scrollY > oldScrollY
                        ) {
                            // More is loaded only when no request is running and a next-page query
                            // is known; loadingMore is then set so the response is appended.
                            if (pageIndex > 0 && idle && searchCode.isNotEmpty()) {
                                getPrevPage(parseQuery(searchCode).toMutableMap())
                                loadingMore = true
                            }
                        }
                    }
                }
            })
    }

    private fun getPrevPage(queries: Map<String, String>) = presenter.loadCertificates(queries)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.follow_up_clearance_certification, container, false)

    /**
     * Splits on '&' and then at the first '=', URL-decoding both sides. For "a=1&b=x%20y" it
     * returns {a=1, b="x y"}. A repeated key keeps its first position, but its last value wins.
     */
    fun parseQuery(query: String): Map<String, String> {
        val queryPairs: LinkedHashMap<String, String> = LinkedHashMap()
        val pairs = query.split("&".toRegex()).toTypedArray()
        for (pair in pairs) {
            val idx = pair.indexOf("=")
            queryPairs[URLDecoder.decode(
                pair.substring(0, idx),
                "UTF-8"
            )] = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
        }
        return queryPairs
    }

    /**
     * Passes the tapped item along with the typed trace code, or "0" when the field is blank.
     */
    override fun onEditClick(editClick: ClearanceCertificatesListDataModel) {
        if (idle) {
            idle = false
            val action = (FollowUpClearanceCertificationFragmentDirections.Companion).actionToNewClearanceCertification(
                editClick,
                if (requireView().findViewById<TextInputEditText>(R.id.editcode_clearance_search).text.toString()
                        .isNotBlank()
                ) requireView().findViewById<TextInputEditText>(R.id.editcode_clearance_search).text.toString()
                else "0"
            )
            findNavController().navigate(action)
        }
    }
}
