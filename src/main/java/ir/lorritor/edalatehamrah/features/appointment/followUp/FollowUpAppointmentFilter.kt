/*
 * Shows a bottom sheet for filtering the follow-up appointment list, either by a date range or by
 * a trace code, and sends the choice back through navigation. onActivityCreated fills the name
 * fields from SharedPreferences, restores the state passed in the navigation arguments, and then
 * attaches the click and focus listeners. The date fields open a Persian date picker that writes
 * "year/month/day" text. applyFilter reads every input field, packs it with the carried-over list
 * state into a FilterAppointmentListModel, and navigates back to the follow-up screen.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseBottomSheet
import ir.lorritor.edalatehamrah.pojos.AppointmentListDataModel
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel
import ir.lorritor.edalatehamrah.utils.DatePickerUtils
import ir.hamsaa.persiandatepicker.Listener
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import kotlinx.android.synthetic.main.follow_up_turn_fragment.*
import org.koin.android.ext.android.inject

class FollowUpAppointmentFilter : BaseBottomSheet() {
    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Stays false unless the incoming arguments set it or a close button is tapped; applyFilter
     * clears isSearchEnabled when it is false.
     */
    private var isFiltered = false
    /**
     * The list is not used here; restoreArguments takes it from the arguments and applyFilter
     * hands it back unchanged.
     */
    private var appointmentList: MutableList<AppointmentListDataModel>? = null
    private var listPosition: Int = 0
    private var pageCount: Int = 0
    private var isSearchEnabled: Boolean = false
    private val args: FollowUpAppointmentFilterArgs by navArgs()
    /**
     * Picks which check the search button runs. The tab listeners and restoreArguments set it
     * together with searchType, so the two stay in step.
     */
    var isDateSearch = true
    /**
     * The value sent in the filter model: "byDate" or "byTraceCode". The tab helpers set it.
     */
    private var searchType = "byDate"
    private var traceCode = ""
    /**
     * Held as "year/month/day" with no zero padding, for example "1400/7/3". showDatePicker splits
     * this text to preselect the picker.
     */
    private var fromDate = ""
    private var toDate = ""
    private var note = ""
    private var userName = ""
    private var familyName = ""
    /**
     * Lets applyFilter run only once. Nothing shown here sets it back to true, so later taps do
     * nothing.
     */
    private var isReadyToSearch = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.follow_up_turn_fragment, container, false)
    }
    /**
     * Shows only the trace-code inputs and marks the code tab as selected.
     */
    private fun showTraceCodeSection() {
        searchType = "byTraceCode"
        ln_code_turn.visibility = View.VISIBLE
        ln_date_turn.visibility = View.GONE
        highlightCodeTab()
    }

    private fun showDateSection() {
        searchType = "byDate"
        ln_code_turn.visibility = View.GONE
        ln_date_turn.visibility = View.VISIBLE
        highlightDateTab()
    }
    /**
     * The selected tab gets bg_disable_color and bold_color text, and the other tab gets
     * bg_enter_color and text_color. From API 23 the colour is resolved through ContextCompat with
     * the fragment's context. Below that, the Resources.getColor call is used.
     */
    private fun highlightDateTab() {
        txt_search_date_turn.setBackgroundResource(R.drawable.bg_disable_color)
        txt_search_code_turn.setBackgroundResource(R.drawable.bg_enter_color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                txt_search_date_turn.setTextColor(ContextCompat.getColor(it, R.color.bold_color))
            }
            context?.let {
                txt_search_code_turn.setTextColor(ContextCompat.getColor(it, R.color.text_color))
            }
        } else {
            txt_search_date_turn.setTextColor(resources.getColor(R.color.bold_color))
            txt_search_code_turn.setTextColor(resources.getColor(R.color.text_color))
        }
    }
    /**
     * Mirror of highlightDateTab, with the code tab as the selected one.
     */
    private fun highlightCodeTab() {
        txt_search_code_turn.setBackgroundResource(R.drawable.bg_disable_color)
        txt_search_date_turn.setBackgroundResource(R.drawable.bg_enter_color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                txt_search_code_turn.setTextColor(ContextCompat.getColor(it, R.color.bold_color))
            }
            context?.let {
                txt_search_date_turn.setTextColor(ContextCompat.getColor(it, R.color.text_color))
            }
        } else {
            txt_search_code_turn.setTextColor(resources.getColor(R.color.bold_color))
            txt_search_date_turn.setTextColor(resources.getColor(R.color.text_color))
        }
    }


    /**
     * The view passed in decides which field the picker preselects from and writes into. Its id is
     * checked again when a date is chosen.
     */
    private fun showDatePicker(view: View) {
        // If the matching stored date is blank, this calendar is used as created.
        val initialValue = PersianCalendar()

        /*setup dialog*/
        val datePickerDialog =
            DatePickerUtils.createDatePicker(context)
        when (view.id) {
            R.id.edit_from_time_turn -> {
                if (fromDate.isBlank()) {
                } else {
                    // The stored text is split on "/" into year, month and day. For example,
                    // "1400/7/3" becomes 1400, 7 and 3. Text with fewer than three parts or with
                    // non-numeric parts would fail here.
                    val fromDateArr = fromDate.split("/")
                    val year = fromDateArr[0].toInt()
                    val month = fromDateArr[1].toInt()
                    val day = fromDateArr[2].toInt()
                    initialValue.setPersianDate(year, month, day)
                }
            }
            R.id.edit_to_time_turn -> {
                if (toDate.isBlank()) {
                } else {
                    val toDateArr = toDate.split("/")
                    val year = toDateArr[0].toInt()
                    val month = toDateArr[1].toInt()
                    val day = toDateArr[2].toInt()
                    initialValue.setPersianDate(year, month, day)
                }
            }
        }
        datePickerDialog.setInitDate(initialValue)

        // The picker opens when a date field gains focus. Clearing focus lets a later tap on the
        // same field gain focus again and reopen the picker. This runs only on API levels above
        // 27.
        if (Build.VERSION.SDK_INT > 27) {
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_time_turn).clearFocus()
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_time_turn).clearFocus()
        }
        datePickerDialog.setListener(
            object : Listener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    when (view.id) {
                        R.id.edit_from_time_turn -> {
                            // Joins the plain integers with "/" and no padding. This keeps the
                            // format that the split above reads back, for example 1400, 7, 3
                            // giving "1400/7/3".
                            fromDate = persianCalendar.persianYear.toString() + "/" +
                                persianCalendar.persianMonth.toString() + "/" +
                                persianCalendar.persianDay.toString()
                            requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_time_turn)
                                .setText(fromDate)
                        }
                        R.id.edit_to_time_turn -> {
                            toDate = persianCalendar.persianYear.toString() + "/" +
                                persianCalendar.persianMonth.toString() + "/" +
                                persianCalendar.persianDay.toString()
                            requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_time_turn)
                                .setText(toDate)
                        }
                    }
                }

                // Dismissing the picker leaves the field and the stored date unchanged.
                override fun onDismissed() {
                }
            }
        )
        // /end setup dialog
        datePickerDialog.show()
    }

    private fun bindListeners() {
        // Both close controls set isFiltered before applyFilter, so isSearchEnabled keeps its
        // restored value and the current inputs are still sent back.
        img_close_follow_up.setOnClickListener {
            isFiltered = true
            applyFilter()
        }
        ln_close_follow_up.setOnClickListener {
            isFiltered = true
            applyFilter()
        }
        txt_search_date_turn.setOnClickListener {

            // Switching tabs keeps the text already typed in the other section. applyFilter still
            // reads and sends every field.
            isDateSearch = true
            showDateSection()
        }
        txt_search_code_turn.setOnClickListener {

            isDateSearch = false
            showTraceCodeSection()
        }
        // The picker opens on focus gain rather than on click.
        edit_from_time_turn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDatePicker(
                    requireView().findViewById(R.id.edit_from_time_turn),
                )
            }
        }
        edit_to_time_turn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDatePicker(
                    requireView().findViewById(R.id.edit_to_time_turn),
                )
            }
        }
        // Checks only the active section before applying. Date search needs both dates to be
        // non-blank, and code search needs a non-blank trace code. Otherwise an incorrect_data
        // snackbar is built on ln_parent_filter and shown.
        btn_search_turn.setOnClickListener {
            when (isDateSearch) {
                true -> {
                    // These locals shadow the fromDate and toDate fields. The check reads the text
                    // now in the fields, not the stored values.
                    val fromDate =
                        requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_time_turn)
                            .text
                            .toString()
                    val toDate =
                        requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_time_turn)
                            .text
                            .toString()
                    if (fromDate.isNotBlank() && toDate.isNotBlank()) {
                        applyFilter()
                    } else {
                        var snackbar: Snackbar? = null
                        context?.let { ctx ->
                            ctx.getString(R.string.incorrect_data)?.let { msg ->
                                snackbar = showSnackbar(
                                    requireView().findViewById<LinearLayout>(
                                        R.id.ln_parent_filter,
                                    ),
                                    0,
                                    msg,
                                    2,
                                    1,
                                )
                            }
                        }
                        snackbar!!.show()
                    }
                }
                false -> {
                    if (requireView().findViewById<TextInputEditText>(R.id.edit_code_text_turn).text.toString().isBlank()) {
                        var snackbar: Snackbar? = null
                        context?.let { ctx ->
                            ctx.getString(R.string.incorrect_data)?.let { msg ->
                                snackbar = showSnackbar(
                                    requireView().findViewById<LinearLayout>(
                                        R.id.ln_parent_filter,
                                    ),
                                    0,
                                    msg,
                                    2,
                                    1,
                                )
                            }
                        }
                        snackbar!!.show()
                    } else {
                        applyFilter()
                    }
                }
            }
        }
    }

    /**
     * Builds the result from the current view text, not from the stored fields. An empty field is
     * sent as "".
     */
    private fun applyFilter() {
        if (isReadyToSearch) {
            isReadyToSearch = false
            // A search started from the button with isFiltered still false clears isSearchEnabled.
            // The close buttons skip this step because they set isFiltered first.
            if (!isFiltered) {
                isSearchEnabled = false
            }
            traceCode = if (requireView().findViewById<TextInputEditText>(R.id.edit_code_text_turn).text.toString().isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.edit_code_text_turn).text.toString()
            } else {
                ""
            }
            fromDate = if (requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_time_turn).text.toString()
                .isNotEmpty()
            ) {
                requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_time_turn).text.toString()
            } else {
                ""
            }
            toDate = if (requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_time_turn).text.toString().isNotEmpty()) {
                requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_time_turn).text.toString()
            } else {
                ""
            }
            // Passes the values positionally. listPosition, note, pageCount and isSearchEnabled
            // return the total, nextUrl, remaining and isFirstView values that restoreArguments
            // read.
            val appointmentListModel = FilterAppointmentListModel(
                appointmentList,
                listPosition,
                searchType,
                fromDate,
                toDate,
                traceCode,
                isFiltered,
                note,
                pageCount,
                isSearchEnabled,
            )
            val direction =
                FollowUpAppointmentFilterDirections.Companion.actionToFollowUp(
                    appointmentListModel,
                )
            // The generated direction carries the model as its argument to the follow-up screen.
            findNavController()?.navigate(direction)
        }
    }

    /**
     * Copies each non-null field of the incoming model into the views or into this fragment's
     * state. Null fields keep the defaults declared above.
     */
    private fun restoreArguments() {
        val filterList = args.appointmentListModel
        filterList?.let {
            it.code?.let { code ->
                requireView().findViewById<TextInputEditText>(R.id.edit_code_text_turn).setText(code)
            }
            // Sets both the field text and the stored date, so the picker can preselect the
            // restored value.
            it.fromDate?.let { date ->
                requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_time_turn).setText(date)
                fromDate = date
            }
            it.toDate?.let { date ->
                requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_time_turn).setText(date)
                toDate = date
            }
            it.isActiveSearch?.let { filtered ->
                isFiltered = filtered
            }
            // An empty searchType leaves the default "byDate" and does not change the section
            // visibility. Any non-empty value other than "byDate" shows the trace-code section.
            it.searchType?.let { searchType ->
                if (searchType.isNotEmpty()) {
                    this.searchType = searchType
                    when (searchType) {
                        "byDate" -> {
                            isDateSearch = true
                            showDateSection()
                        }
                        else -> {
                            isDateSearch = false
                            showTraceCodeSection()
                        }
                    }
                }
            }
            // An unchecked cast: the list is stored as it arrives, as a MutableList.
            it.appointmentList?.let { list ->
                appointmentList = list as MutableList<AppointmentListDataModel>
            }
            it.remaining?.let { remaining ->
                pageCount = remaining
            }
            it.nextUrl?.let { nextUrl ->
                note = nextUrl
            }
            it.total?.let { total ->
                listPosition = total
            }
            it.isFirstView?.let { isFirstView ->
                isSearchEnabled = isFirstView
            }
        }
    }

    /**
     * The arguments are restored before the listeners are attached, so state such as searchType
     * and the dates is already set when a listener first runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reads the stored family name and first name with "" as the default, and puts them into
        // their text fields.
        if (sharedPreferences.getString("FamilyNameUser", "")?.length.toString().isNotEmpty()) {
            familyName = sharedPreferences.getString("FamilyNameUser", "").toString()
            requireView().findViewById<TextInputEditText>(R.id.edit_family_text_turn).setText(familyName)
        }
        if (sharedPreferences.getString("NameUser", "")?.length.toString().isNotEmpty()) {
            userName = sharedPreferences.getString("NameUser", "").toString()
            requireView().findViewById<TextInputEditText>(R.id.edit_name_text_turn).setText(userName)
        }
        restoreArguments()
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
