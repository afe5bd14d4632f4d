/*
 * Loads one survey's sections, lets the user answer them, and posts the answers under the survey
 * key and type from the navigation arguments. SectionsAdapter calls back into onItemClicked and
 * onDescriptiveAnswer, which keep at most one AnswerReqModel per section and question. btn_survey
 * sends all current answers in map order. A clickable flag, cleared while loading and on every
 * navigation, gates both submit and back. Errors show a message, or send a user with no stored
 * token to login, and an unauthorized reply clears user data first.
 */
package ir.lorritor.edalatehamrah.features.survey.detail

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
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
import ir.lorritor.edalatehamrah.features.survey.detail.adapters.SectionsAdapter
import ir.lorritor.edalatehamrah.pojos.AnswerListModel
import ir.lorritor.edalatehamrah.pojos.AnswerReqModel
import ir.lorritor.edalatehamrah.pojos.QuestionListModel
import ir.lorritor.edalatehamrah.pojos.SectionReqModel
import kotlinx.android.synthetic.main.survey_detail_fragment_layout.*
import org.koin.android.ext.android.inject

/**
 * One survey (surveyKey, surveyType from SurveyDetailFragmentArgs): its sections are listed by
 * SectionsAdapter, the answers they report are kept one per question, and btn_survey posts them.
 * After the server's message it returns to the survey list.
 */
class SurveyDetailFragment : BaseFragment(), SectionsAdapter.ItemClickListener, SectionsAdapter.ItemDescriptiveListener {

    private val viewModel: SurveyViewModel by inject()
    private val preferences: SharedPreferences by inject()

    /**
     * False while loading or once a navigation has begun. Only showLoading(false) sets it back to
     * true.
     */
    private var clickable = true
    private lateinit var args: SurveyDetailFragmentArgs

    /**
     * Answers keyed by section and question, so a new answer replaces the earlier one.
     */
    private val answers = LinkedHashMap<String, AnswerReqModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.survey_detail_fragment_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reads surveyKey and surveyType. A missing arguments bundle is replaced by an empty one
        // before parsing.
        args = SurveyDetailFragmentArgs.fromBundle(arguments ?: Bundle())

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
        txt_toolbar_title.text = context?.getText(R.string.survey)
        ln_back_toolbar.setOnClickListener { goBack() }

        // The loading event shows the spinner and ln_disable_survey, and disables submit and back.
        viewModel.loading.observe(viewLifecycleOwner, Observer { showLoading(true) })
        viewModel.surveyInfo.observe(viewLifecycleOwner, Observer {
            showLoading(false)
            survey_desc.text = it?.surveyData?.description
            // Each survey info value sets a new layout manager and adapter. A null survey or null
            // sections gives an empty list.
            recycler_survey.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recycler_survey.adapter = SectionsAdapter(it?.surveyData?.sections ?: emptyList(), this, this)
        })
        viewModel.answerId.observe(viewLifecycleOwner, Observer {
            showLoading(false)
            showSnackbar(constraint_survey, Snackbar.LENGTH_LONG, it, 1, 2).show()
            // Blocks back and submit while the delayed navigation is pending.
            clickable = false
            // Navigates 1000 ms after the snackbar is shown. The no-argument Handler posts to the
            // looper of the observer's thread, the main thread.
            Handler().postDelayed({
                try {
                    // When the delay ends, the view may be gone or another destination may be
                    // current. navigate then throws, and both exception types are caught and
                    // ignored, so the late navigation is dropped.
                    findNavController().navigate(R.id.action_surveyDetailFragment_to_surveyListFragment)
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalStateException) {
                }
            }, 1000)
        })
        // Validation replies always show not_access, whatever value they carry.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { showError(it) })
        viewModel.validationMessage.observe(viewLifecycleOwner, Observer { showError(getString(R.string.not_access)) })
        viewModel.unauthorized.observe(viewLifecycleOwner, Observer {
            clearUserData()
            clickable = false
            findNavController().navigate(R.id.action_surveyDetailFragment_to_loginFragment)
        })

        btn_survey.setOnClickListener {
            if (clickable) {
                // Ends editing first, so the field being edited reports its answer.
                view?.findFocus()?.clearFocus()
                // Sends a snapshot of the current answers in first-answered order. Replacing an
                // answer keeps its original place, because LinkedHashMap keeps insertion order
                // when a key is updated. Questions never answered are absent from the list.
                viewModel.postReqAnswerToSurvey(args.surveyKey, args.surveyType, SectionReqModel(answers.values.toList()))
            }
        }
        // Requested last, after every observer is attached.
        viewModel.getReqInfoSurveyData(args.surveyKey, args.surveyType)
    }

    /**
     * ln_disable_survey is shown together with the spinner, covering the form while a request
     * runs.
     */
    private fun showLoading(show: Boolean) {
        clickable = !show
        progress_bar_survey?.visibility = if (show) View.VISIBLE else View.GONE
        ln_disable_survey?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Without a stored token the user goes to login; otherwise the message is shown, or
     * network_error for an empty one.
     */
    private fun showError(message: String?) {
        if (preferences.getString("AutTokenUser", "").toString().isEmpty()) {
            clickable = false
            findNavController().navigate(R.id.action_surveyDetailFragment_to_loginFragment)
            return
        }
        showLoading(false)
        // Loading is hidden even when there is no message to show.
        if (message == null) return
        val text = if (message.isNotEmpty()) message else getString(R.string.network_error)
        showSnackbar(constraint_survey, Snackbar.LENGTH_LONG, text).show()
    }

    private fun goBack() {
        if (clickable) {
            clickable = false
            findNavController().navigate(R.id.action_surveyDetailFragment_to_surveyListFragment)
        }
    }

    /**
     * The key is the section and question joined by a slash: section "3", question "7" gives
     * "3/7". Checking an option replaces whatever that question held. Unchecking any option of the
     * question removes the entry, whichever option it came from.
     */
    override fun onItemClicked(question: QuestionListModel, answerClick: AnswerListModel, isChecked: Boolean, sectionId: String) {
        val id = sectionId + "/" + question.questionId
        if (isChecked) {
            answers[id] = AnswerReqModel(sectionId, question.questionId, answerClick.answerText)
        } else {
            answers.remove(id)
        }
    }

    override fun onDescriptiveAnswer(question: QuestionListModel, content: String, sectionId: String) {
        // Each call replaces the question's entry, so only the latest content is sent. An empty
        // string is still stored and sent.
        answers[sectionId + "/" + question.questionId] = AnswerReqModel(sectionId, question.questionId, content)
    }
}
