/*
 * Pages through the user's new surveys from SurveyListViewModel and opens one on tap. The view
 * model reports the next page argument through pageNumber and a page count through pageCount. The
 * scroll listener uses both, plus the loading flag, to decide when to ask for more. showSurveys
 * builds a fresh adapter for the first page and appends later pages to the same list, using
 * loadingMore to tell the two apart. clickable gates back and item taps and is cleared while
 * loading and on navigation.
 */
package ir.lorritor.edalatehamrah.features.survey.list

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
import ir.lorritor.edalatehamrah.features.survey.list.adapter.SurveyListAdapter
import ir.lorritor.edalatehamrah.pojos.NewItemsSurveyDataModel
import kotlinx.android.synthetic.main.survey_list_fragment_layout.*
import org.koin.android.ext.android.inject

/**
 * The user's new surveys, paged: the first page builds the list, and a scroll to the bottom
 * appends the next page while the server reports items remaining. A tap opens the survey with its
 * key and type.
 */
class SurveyListFragment : BaseFragment(), SurveyListAdapter.SurveyItemListener {

    private val viewModel: SurveyListViewModel by inject()
    private val preferences: SharedPreferences by inject()

    /**
     * Gates back and item taps. It is cleared while loading and on every navigation.
     */
    private var clickable = true
    /**
     * True from the loading event until a result or an error arrives. While true, the scroll
     * listener sends no further page requests.
     */
    private var loading = false
    /**
     * Set by the first scroll-triggered request and never reset here. From then on, results are
     * appended, and an empty result no longer shows not_fount_survey.
     */
    private var loadingMore = false
    /**
     * Last value from pageCount. A value of zero or less stops further paging.
     */
    private var page = 1
    /**
     * Empty until pageNumber gives a non-empty value. An empty value never clears it, so the last
     * one is kept.
     */
    private var nextPage = ""
    /**
     * The mutable list handed to surveyAdapter. Later pages are added to it.
     */
    private var surveys: MutableList<NewItemsSurveyDataModel>? = null
    private var surveyAdapter: SurveyListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.survey_list_fragment_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
        txt_toolbar_title.text = context?.getText(R.string.surveys)
        ln_back_toolbar.setOnClickListener { goBack() }

        viewModel.loading.observe(viewLifecycleOwner, Observer { showLoading(true) })
        viewModel.pageNumber.observe(viewLifecycleOwner, Observer { if (it.isNotEmpty()) nextPage = it })
        viewModel.pageCount.observe(viewLifecycleOwner, Observer { page = it })
        viewModel.items.observe(viewLifecycleOwner, Observer { showSurveys(it) })
        // An empty result shows the not-found view, unless a later page was being requested.
        viewModel.empty.observe(viewLifecycleOwner, Observer { showSurveys(null) })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { showError(it) })
        viewModel.validationMessage.observe(viewLifecycleOwner, Observer { showError(getString(R.string.not_access)) })
        viewModel.unauthorized.observe(viewLifecycleOwner, Observer {
            clearUserData()
            clickable = false
            findNavController().navigate(R.id.action_surveyListFragment_to_loginFragment)
        })

        recycler_survey_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler_survey_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the bottom, the next page is asked for once the previous request has ended.
                if (!recyclerView.canScrollVertically(1) && page > 0 && !loading && nextPage.isNotEmpty()) {
                    // Marks the coming result as an append before the request goes out.
                    loadingMore = true
                    viewModel.getReqNewItemsSurveys(nextPage)
                }
            }
        })
        // The first request is made before any nextPage exists. Its argument holds the page
        // together with a page size of 10.
        viewModel.getReqNewItemsSurveys("1&pageSize=10")
    }

    private fun showLoading(show: Boolean) {
        // loading also guards paging in the scroll listener, so a second page request cannot start
        // while one is running.
        loading = show
        clickable = !show
        progress_bar_survey_list?.visibility = if (show) View.VISIBLE else View.GONE
        ln_disable_survey_list?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Every result path ends the loading state first.
     */
    private fun showSurveys(list: List<NewItemsSurveyDataModel>?) {
        showLoading(false)
        if (list.isNullOrEmpty()) {
            if (!loadingMore) not_fount_survey.visibility = View.VISIBLE
            return
        }
        not_fount_survey.visibility = View.GONE
        recycler_survey_list.visibility = View.VISIBLE
        // First page: a mutable copy is made so later pages can be added to it, and a new adapter
        // replaces any earlier one.
        if (!loadingMore) {
            surveys = list.toMutableList()
            surveyAdapter = SurveyListAdapter(surveys, this)
            recycler_survey_list.adapter = surveyAdapter
        } else {
            // Later page: items are appended in place and the adapter is notified. For example, 10
            // items already held plus 10 new gives 20 in surveys.
            surveys?.addAll(list)
            surveyAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Without a stored token the user goes to login; otherwise the message is shown, or
     * network_error for an empty one.
     */
    private fun showError(message: String?) {
        if (preferences.getString("AutTokenUser", "").toString().isEmpty()) {
            clickable = false
            findNavController().navigate(R.id.action_surveyListFragment_to_loginFragment)
            return
        }
        showLoading(false)
        if (message == null) return
        val text = if (message.isNotEmpty()) message else getString(R.string.network_error)
        showSnackbar(ln_survey_list, Snackbar.LENGTH_LONG, text).show()
    }

    private fun goBack() {
        if (clickable) {
            clickable = false
            findNavController().navigate(R.id.action_surveyListFragment_to_homeFragment)
        }
    }

    override fun onSurveyClick(newItemsSurveyDataModel: NewItemsSurveyDataModel) {
        if (clickable) {
            clickable = false
            val bundle = Bundle()
            // These keys match the surveyKey and surveyType that SurveyDetailFragment reads
            // through SurveyDetailFragmentArgs.
            bundle.putString("surveyKey", newItemsSurveyDataModel.key)
            bundle.putString("surveyType", newItemsSurveyDataModel.type)
            findNavController().navigate(R.id.action_surveyListFragment_to_surveyDetailFragment, bundle)
        }
    }
}
