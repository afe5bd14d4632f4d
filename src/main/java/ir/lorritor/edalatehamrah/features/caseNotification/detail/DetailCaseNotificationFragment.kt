/*
 * Requests four kinds of case information through the injected view model, one call after another.
 * Each call uses the case number, person password and sub number from the navigation argument.
 * Each section's LiveData result is stored in a fixed slot, and the shared lines list, which the
 * adapter holds by reference, is rebuilt whenever a section arrives. An interactive flag is
 * cleared while loading and once navigation starts, so back and toolbar back cannot navigate
 * during a request or twice.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.detail

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.caseNotification.detail.info.CaseNotificationInfoAdapter
import ir.lorritor.edalatehamrah.pojos.NotificationInfoDataModel

import org.koin.android.ext.android.inject

/**
 * Shows the brief, flow, sub-info and subjects of one case, each under its own heading, in one
 * list. Back returns to the case list with the list state it was opened with.
 */
class DetailCaseNotificationFragment : BaseFragment() {

    private val viewModel: DetailCaseNotificationViewModel by inject()
    private val preferences: SharedPreferences by inject()
    private val args: DetailFragmentArgs by navArgs()
    /**
     * False while a request is loading or after navigation has begun; navigateBack checks it.
     */
    private var interactive = true
    /**
     * Four slots: 0 brief, 1 flow, 2 sub-info, 3 subjects. The same index picks the heading from
     * the section titles array.
     */
    private val sections = arrayOfNulls<List<String>>(4)
    /**
     * The adapter receives this exact list instance, so it must be changed in place and never
     * reassigned.
     */
    private val lines: MutableList<String> = ArrayList()
    /**
     * Null until onActivityCreated creates it.
     */
    private var adapter: CaseNotificationInfoAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.detail_case_notification_fragment, container, false)
    }

    private fun setLoadingState(loading: Boolean) {
        interactive = !loading
        val visibility = if (loading) View.VISIBLE else View.GONE
        requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_detail_notif).visibility = visibility
        requireView().findViewById<LinearLayout>(R.id.ln_disable_case_notif).visibility = visibility
    }

    private fun navigateBack() {
        if (interactive) {
            interactive = false
            // Passes null as the first argument, along with the list state this screen received.
            findNavController().navigate((DetailFragmentDirections.Companion).create(null, args.recDataNotif))
        }
    }

    /**
     * Stores one section and rebuilds the list in the fixed order brief, flow, sub-info, subjects.
     */
    private fun showSection(index: Int, model: NotificationInfoDataModel?) {
        // Any section's arrival ends loading, even while other sections are still pending.
        setLoadingState(false)
        // A null model clears its slot, so that section disappears on the rebuild.
        sections[index] = model?.content
        // The titles array needs at least four entries, one for each slot.
        val titles = resources.getStringArray(R.array.case_notification_sections)
        lines.clear()
        // For example, brief with two lines, empty flow, null sub-info and subjects with one line
        // give: brief title, two lines, subjects title, one line. Sections with no content get no
        // heading.
        for (i in sections.indices) {
            val content = sections[i]
            if (!content.isNullOrEmpty()) {
                lines.add(titles[i])
                lines.addAll(content)
            }
        }
        // A full refresh, because the whole list is rebuilt each time.
        adapter?.notifyDataSetChanged()
    }

    private fun observeSections() {
        // Each stream writes to a fixed slot, so the display order does not depend on arrival
        // order.
        viewModel.getBriefInfo().observe(viewLifecycleOwner, Observer { showSection(0, it) })
        viewModel.getFlowInfo().observe(viewLifecycleOwner, Observer { showSection(1, it) })
        viewModel.getSubInfo().observe(viewLifecycleOwner, Observer { showSection(2, it) })
        viewModel.getSubjectInfo().observe(viewLifecycleOwner, Observer { showSection(3, it) })
    }

    private fun observeErrors() {
        // With an empty stored token it goes straight to login, keeping the view from further
        // navigation. Otherwise a non-empty error is shown, or the network error string if it is
        // empty.
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer { error ->
            if (preferences.getString("AutTokenUser", "").toString().isEmpty()) {
                interactive = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                setLoadingState(false)
                val message = if (!error.isNullOrEmpty()) error else getString(R.string.network_error)
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.constraint_case_notif_detail), 0, message).show()
            }
        })
        // The emitted value is ignored; the fixed not-access string is shown.
        viewModel.getInfoMessage().observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            showSnackbar(
                requireView().findViewById<ConstraintLayout>(R.id.constraint_case_notif_detail), 0,
                getString(R.string.not_access)
            ).show()
        })
        // Clears stored user data, blocks further navigation and goes to login.
        viewModel.getUnauthorizedState().observe(viewLifecycleOwner, Observer {
            clearUserData()
            interactive = false
            findNavController().navigate(R.id.loginFragment)
        })
        // Any emission turns loading on. Only a section result or an error turns it off.
        viewModel.getLoadingState().observe(viewLifecycleOwner, Observer {
            setLoadingState(true)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })

        // Observers are attached before the four requests at the end are made.
        observeErrors()
        observeSections()

        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.notify_file)
        requireView().findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
            navigateBack()
        }

        // The adapter shares lines, so later calls to showSection only need to notify it.
        adapter = CaseNotificationInfoAdapter(lines)
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_detail_notif_info)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler.adapter = adapter

        // Without a document argument, the header texts stay unset and no request is made.
        val doc = args.notifDoc ?: return
        requireView().findViewById<TextView>(R.id.value_file_no_detail_notif).text = doc.caseNo
        requireView().findViewById<TextView>(R.id.txt_title_detail_notification).text = doc.unitName
        // toString turns a null field into the text "null". For example, a null personPassword is
        // sent as "null".
        val caseId = doc.caseNo.toString()
        val password = doc.personPassword.toString()
        val subNo = doc.subNo.toString()
        // All four requests use the same three values.
        viewModel.setCaseBriefInformation(caseId, password, subNo)
        viewModel.setCaseFlowInformation(caseId, password, subNo)
        viewModel.setCaseSubInformation(caseId, password, subNo)
        viewModel.setCaseSubjectInformation(caseId, password, subNo)
    }
}
