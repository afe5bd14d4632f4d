/*
 * Shows a bottom sheet of search filters and turns what the user enters into a navigation action.
 * The nav argument isSeen picks the mode. When it is true, text boxes, six Persian-calendar date
 * fields, a lawyer check box and category and color dropdowns fill a FilterReqModel for the
 * seen-significations destination. When it is false, only the category dropdown stays visible and
 * its value alone goes to the new-significations destination. Form values are held in the
 * fragment's fields, filled by the date-picker callback and dropdown watchers, and read when the
 * filter button is tapped.
 */
package ir.lorritor.edalatehamrah.features.signification.filter

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseBottomSheet
import ir.lorritor.edalatehamrah.features.signification.filter.adapter.ColorsAdapter
import ir.lorritor.edalatehamrah.features.signification.filter.adapter.PersonNotifyCategoryAdapter
import ir.lorritor.edalatehamrah.pojos.ColorsModel
import ir.lorritor.edalatehamrah.pojos.FilterReqModel
import ir.lorritor.edalatehamrah.pojos.PersonNotifyCategoryModel
import ir.lorritor.edalatehamrah.utils.DatePickerUtils
import org.koin.android.ext.android.inject

class FilterFragment : BaseBottomSheet() {

    /**
     * Navigation arguments for this sheet. Only isSeen is read, and hideHiddenFilters uses it to
     * choose between the full form and the category-only form.
     */
    private val viewModel: FilterFragmentArgs by navArgs()

    /**
     * Injected preferences that supply the cached JSON for the color and category lists read in
     * setupListeners.
     */
    private val preferences: SharedPreferences by inject()

    /**
     * Assigned in onCreateDialog and kept so the show listener can reach the sheet's behavior.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Holds the last date picked in any of the six fields, for example "1402/7/3" with no zero
     * padding. While it is blank, openDatePickerFor never restores a field's stored date.
     */
    private var selectedDate = ""
    /**
     * Set to false just before the seen-list navigation, so a second tap on the filter button does
     * nothing while this fragment instance lives.
     */
    private var canSubmit = true
    /**
     * The submitted filter strings. A field is only overwritten when its box is non-empty, so an
     * emptied box keeps the value from an earlier submit.
     */
    private var file = ""
    private var significationNo = ""
    private var subject = ""
    private var exporter = ""
    private var categoryId = ""
    private var categoryText = ""
    /**
     * Date filter strings taken from the date boxes on submit and passed to FilterReqModel in
     * from/to pairs.
     */
    private var fromWebText = ""
    private var toWebText = ""
    private var fromViewText = ""
    private var toViewText = ""
    private var fromFirstViewText = ""
    private var toFirstViewText = ""
    /**
     * Holds a color name only after the dropdown text exactly matches an entry in colorList.
     */
    private var selectedColor = ""
    private var colorText = ""
    private var categoryList: ArrayList<PersonNotifyCategoryModel> = ArrayList()
    private var colorList: ArrayList<ColorsModel> = ArrayList()
    /**
     * Set to false by hideHiddenFilters when isSeen is false. Submit then takes the category-only
     * route, and the color adapter is never attached.
     */
    private var colorFilterEnabled = true
    /**
     * Only ever set to true, when the box is checked at submit time. Unchecking before a later
     * submit does not clear it.
     */
    private var lawyerChecked = false
    /**
     * Year, month and day last picked for each date field. A year of 0 means nothing has been
     * picked for that field, and openDatePickerFor then leaves the picker's start date unchanged.
     */
    private var fromWebYear = 0
    private var fromWebMonth = 0
    private var fromWebDay = 0
    private var toWebYear  = 0
    private var toWebMonth = 0
    private var toWebDay = 0
    private var fromViewYear  = 0
    private var fromViewMonth = 0
    private var fromViewDay = 0
    private var toViewYear = 0
    private var toViewMonth = 0
    private var toViewDay = 0
    private var fromFirstViewYear  = 0
    private var fromFirstViewMonth = 0
    private var fromFirstViewDay = 0
    private var toFirstViewYear = 0
    private var toFirstViewMonth = 0
    private var toFirstViewDay = 0

    /**
     * hideHiddenFilters must run first. It may clear colorFilterEnabled, and setupListeners reads
     * that flag both when it decides whether to attach the color adapter and when the button is
     * tapped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideHiddenFilters()
        setupListeners()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates the form layout. Every later lookup goes through requireView(), so the helpers
        // below may only run after this view exists.
        return inflater.inflate(R.layout.filters_layout_fragment, container, false)
    }

    /**
     * Wraps the base dialog so that each time it is shown, the sheet opens collapsed and cannot be
     * swiped away. It can only be closed through the close controls, which call dismiss().
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            val got = it as BottomSheetDialog
            val bottomSheet = got.findViewById<View>(R.id.design_bottom_sheet)
            // The cast needs the dialog to contain a view with id design_bottom_sheet. If that
            // view were missing, the let would yield null and the cast to a non-null behavior
            // would throw.
            behavior = bottomSheet?.let { sheet -> BottomSheetBehavior.from(sheet) } as BottomSheetBehavior<View>
            behavior.setHideable(false)
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        return bottomSheetDialog
    }

    /**
     * Wires the close controls, the date fields and the submit button, then loads the cached
     * dropdown lists and attaches their adapters.
     */
    private fun setupListeners() {
        requireView().findViewById<ImageButton>(R.id.img_close_filter).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.ln_close_filter).setOnClickListener {
            dismiss()
        }
        // Each date box opens the picker when it gains focus, not when it is clicked. The picker
        // call passes the box itself so the callback knows which field to fill.
        requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_filter).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePickerFor(requireView().findViewById(R.id.from_edit_web_time_filter) as AutoCompleteTextView)
            }
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_web_time_filter).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePickerFor(requireView().findViewById(R.id.edit_to_web_time_filter) as AutoCompleteTextView)
            }
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_view_time_filter).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePickerFor(requireView().findViewById(R.id.edit_from_view_time_filter) as AutoCompleteTextView)
            }
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_view_time_filter).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePickerFor(requireView().findViewById(R.id.edit_to_view_time_filter) as AutoCompleteTextView)
            }
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_first_view_time_filter).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePickerFor(requireView().findViewById(R.id.edit_from_first_view_time_filter) as AutoCompleteTextView)
            }
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_first_view_time_filter).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePickerFor(requireView().findViewById(R.id.edit_to_first_view_time_filter) as AutoCompleteTextView)
            }
        }

        // TYPE_NULL stops the soft keyboard from opening for the date boxes, so their text only
        // changes through the picker's callback.
        requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_filter).inputType = InputType.TYPE_NULL
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_web_time_filter).inputType = InputType.TYPE_NULL
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_view_time_filter).inputType = InputType.TYPE_NULL
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_view_time_filter).inputType = InputType.TYPE_NULL
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_first_view_time_filter).inputType = InputType.TYPE_NULL
        requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_first_view_time_filter).inputType = InputType.TYPE_NULL


        // In seen mode every non-empty box is copied into its field before the request model is
        // built. In the other mode only categoryId is sent. In both cases nothing happens once
        // canSubmit is false.
        requireView().findViewById<MaterialButton>(R.id.btn_filter).setOnClickListener {
            if (canSubmit) {
                if (colorFilterEnabled) {
                    if (requireView().findViewById<TextInputEditText>(R.id.edit_significations_no_filter).text.toString().isNotEmpty()) {
                        significationNo = requireView().findViewById<TextInputEditText>(R.id.edit_significations_no_filter).text.toString()
                    }
                    if (requireView().findViewById<TextInputEditText>(R.id.edit_file_no_filter).text.toString().isNotEmpty()) {
                        file = requireView().findViewById<TextInputEditText>(R.id.edit_file_no_filter).text.toString()
                    }
                    if (requireView().findViewById<TextInputEditText>(R.id.edit_subject_filter).text.toString().isNotEmpty()) {
                        subject = requireView().findViewById<TextInputEditText>(R.id.edit_subject_filter).text.toString()
                    }
                    if (requireView().findViewById<TextInputEditText>(R.id.edit_exporter_filter_filter).text.toString().isNotEmpty()) {
                        exporter = requireView().findViewById<TextInputEditText>(R.id.edit_exporter_filter_filter).text.toString()
                    }
                    // The four web and view dates pass through normalizeDate before they are
                    // stored. The two first-view dates below are stored exactly as shown in the
                    // box.
                    if (requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_filter).text.toString().isNotEmpty()) {
                        fromWebText = normalizeDate(requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_filter).text.toString())
                    }
                    if (requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_web_time_filter).text.toString().isNotEmpty()) {
                        toWebText = normalizeDate(requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_web_time_filter).text.toString())
                    }
                    if (requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_view_time_filter).text.toString().isNotEmpty()) {
                        fromViewText = normalizeDate(requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_view_time_filter).text.toString())
                    }
                    if (requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_view_time_filter).text.toString().isNotEmpty()) {
                        toViewText = normalizeDate(requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_view_time_filter).text.toString())
                    }
                    if (requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_first_view_time_filter).text.toString().isNotEmpty()) {
                        fromFirstViewText = requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_first_view_time_filter).text.toString()
                    }
                    if (requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_first_view_time_filter).text.toString().isNotEmpty()) {
                        toFirstViewText = requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_first_view_time_filter).text.toString()
                    }

                    if (requireView().findViewById<AppCompatCheckBox>(R.id.check_lawyer).isChecked) {
                        lawyerChecked = true
                    }
                    canSubmit = false
                    // The argument order must match FilterReqModel's constructor, which takes
                    // these values positionally.
                    val action = (FilterFragmentDirections.Companion).actionToSeenSignificationFragment(FilterReqModel(
                            significationNo, file, subject, exporter, fromWebText, toWebText, fromViewText, toViewText, fromFirstViewText, toFirstViewText, categoryId, selectedColor, lawyerChecked
                    ))
                    findNavController().navigate(action)
                } else {
                    val action = (FilterFragmentDirections.Companion).actionToNewSignificationFragment(categoryId)
                    findNavController().navigate(action)
                }

            }
        }


        // The empty default in the check and the null default in the fetch never differ in effect,
        // because the fetch only runs when the stored string is non-empty. Missing or empty JSON
        // leaves colorList as the empty list it started with.
        if (preferences.getString("ColorList", "").toString().isNotEmpty()) {
            val listJson = preferences.getString("ColorList", null)
            val listType = object : TypeToken<List<ColorsModel>>() {}.type

            colorList = Gson().fromJson(listJson, listType)
        }

        // The category list follows the same pattern: it is parsed only when the cached JSON is
        // non-empty, and otherwise it stays empty.
        if (preferences.getString("authorizedPersonENotifyCategoryList", "").toString().isNotEmpty()) {
            val categoryJson = preferences.getString("authorizedPersonENotifyCategoryList", null)
            val categoryType = object : TypeToken<List<PersonNotifyCategoryModel>>() {}.type

            categoryList = Gson().fromJson(categoryJson, categoryType)
        }

        // The category box is shown in both modes whenever categories were loaded, and hidden
        // otherwise. The color box is never shown here; it only gets an adapter, and only in seen
        // mode.
        if (categoryList.isNotEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.category_filter).visibility = View.VISIBLE
            setupCategoryAdapter()
        } else requireView().findViewById<TextInputLayout>(R.id.category_filter).visibility = View.GONE
        if (colorList.isNotEmpty()) {
            if (colorFilterEnabled) {
                setupColorAdapter()
            }
        }
    }

    /**
     * Builds a Persian date picker for one date box and writes the chosen date back into that box
     * and its stored parts.
     */
    private fun openDatePickerFor(v: View) {
        val basicTime = ir.hamsaa.persiandatepicker.util.PersianCalendar()
        val datePickerBuilder = DatePickerUtils.createDatePicker(getContext())
        // Once a date has been picked, start the picker from the date stored for this field
        if (selectedDate.isNotBlank()) {
            when (v.id) {
                R.id.from_edit_web_time_filter -> if (fromWebYear != 0) basicTime.setPersianDate(fromWebYear, fromWebMonth, fromWebDay)
                R.id.edit_to_web_time_filter -> if (toWebYear != 0) basicTime.setPersianDate(toWebYear, toWebMonth, toWebDay)
                R.id.edit_from_view_time_filter -> if (fromViewYear != 0) basicTime.setPersianDate(fromViewYear, fromViewMonth, fromViewDay)
                R.id.edit_to_view_time_filter -> if (toViewYear != 0) basicTime.setPersianDate(toViewYear, toViewMonth, toViewDay)
                R.id.edit_from_first_view_time_filter -> if (fromFirstViewYear != 0) basicTime.setPersianDate(fromFirstViewYear, fromFirstViewMonth, fromFirstViewDay)
                R.id.edit_to_first_view_time_filter -> if (toFirstViewYear != 0) basicTime.setPersianDate(toFirstViewYear, toFirstViewMonth, toFirstViewDay)
            }
        }

        datePickerBuilder.setInitDate(basicTime)
        // On SDK 28 and above all six date boxes lose focus before the picker shows. A later tap
        // can then focus a box again and reopen the picker; on lower versions focus is left as it
        // is.
        if (Build.VERSION.SDK_INT > 27) {
            requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_filter).clearFocus()
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_web_time_filter).clearFocus()
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_view_time_filter).clearFocus()
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_view_time_filter).clearFocus()
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_first_view_time_filter).clearFocus()
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_first_view_time_filter).clearFocus()
        }
        datePickerBuilder.setListener(object : ir.hamsaa.persiandatepicker.Listener {
            override fun onDismissed() {
            }

            // Formats the date as year/month/day from the calendar's integers, sets it as the box
            // text, and stores the parts for the matching field, so the next opening of the same
            // box can restore it.
            override fun onDateSelected(persianCalendar: ir.hamsaa.persiandatepicker.util.PersianCalendar) {
                selectedDate = persianCalendar.persianYear.toString() + "/" + persianCalendar.persianMonth + "/" + persianCalendar.persianDay

                if (selectedDate != null) {
                    when (v.id) {
                        R.id.from_edit_web_time_filter -> {
                            requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_filter).setText(selectedDate)
                            fromWebDay = persianCalendar.persianDay
                            fromWebMonth = persianCalendar.persianMonth
                            fromWebYear = persianCalendar.persianYear
                        }
                        R.id.edit_to_web_time_filter -> {
                            requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_web_time_filter).setText(selectedDate)
                            toWebDay = persianCalendar.persianDay
                            toWebMonth = persianCalendar.persianMonth
                            toWebYear = persianCalendar.persianYear
                        }
                        R.id.edit_from_view_time_filter -> {
                            requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_view_time_filter).setText(selectedDate)
                            fromViewDay = persianCalendar.persianDay
                            fromViewMonth = persianCalendar.persianMonth
                            fromViewYear = persianCalendar.persianYear
                        }
                        R.id.edit_to_view_time_filter -> {
                            requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_view_time_filter).setText(selectedDate)
                            toViewDay = persianCalendar.persianDay
                            toViewMonth = persianCalendar.persianMonth
                            toViewYear = persianCalendar.persianYear
                        }
                        R.id.edit_from_first_view_time_filter -> {
                            requireView().findViewById<AutoCompleteTextView>(R.id.edit_from_first_view_time_filter).setText(selectedDate)
                            fromFirstViewDay = persianCalendar.persianDay
                            fromFirstViewMonth = persianCalendar.persianMonth
                            fromFirstViewYear = persianCalendar.persianYear
                        }
                        R.id.edit_to_first_view_time_filter -> {
                            requireView().findViewById<AutoCompleteTextView>(R.id.edit_to_first_view_time_filter).setText(selectedDate)
                            toFirstViewDay = persianCalendar.persianDay
                            toFirstViewMonth = persianCalendar.persianMonth
                            toFirstViewYear = persianCalendar.persianYear
                        }
                    }
                }
            }
        })
        datePickerBuilder.show()
    }

    /**
     * When isSeen is false, hides every control except the category dropdown and the buttons, and
     * disables the color path used by setupListeners.
     */
    private fun hideHiddenFilters() {
        if (!viewModel.isSeen) {
            colorFilterEnabled = false
            requireView().findViewById<TextInputLayout>(R.id.significations_no_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.file_no_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.subject_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.exporter_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.from_web_time_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.to_web_time_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.from_view_time_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.to_view_time_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.from_first_view_time_filter).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.to_first_view_time_filter).visibility = View.GONE
            requireView().findViewById<AppCompatCheckBox>(R.id.check_lawyer).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.show_color_filter).visibility = View.GONE
        }
    }

    /**
     * Attaches the category list to the category dropdown. Threshold 1 allows suggestions after
     * one character, and TYPE_NULL keeps the keyboard closed so choices are made from the list.
     */
    private fun setupCategoryAdapter() {
        val adapter = PersonNotifyCategoryAdapter(requireContext(), R.layout.category_item_layout, categoryList)
        (requireView().findViewById<TextInputLayout>(R.id.category_filter).editText as? AutoCompleteTextView)?.threshold = 1
        (requireView().findViewById<TextInputLayout>(R.id.category_filter).editText as? AutoCompleteTextView)?.setAdapter(adapter)
        (requireView().findViewById<TextInputLayout>(R.id.category_filter).editText as AutoCompleteTextView).inputType = InputType.TYPE_NULL

        (requireView().findViewById<TextInputLayout>(R.id.category_filter).editText as AutoCompleteTextView).addTextChangedListener(object : TextWatcher {
            // Whenever the text changes, compares it with every category title. On an exact match
            // the matching text is stored as categoryId; text that matches no title leaves the
            // previous categoryId unchanged.
            override fun afterTextChanged(p0: Editable?) {
                categoryText = (requireView().findViewById<TextInputLayout>(R.id.category_filter).editText as AutoCompleteTextView).text.toString()
                for (item in categoryList) {
                    if (item.title == categoryText) {
                        categoryId = categoryText
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    /**
     * Attaches the cached color list to the color dropdown in the same way as the category
     * dropdown, with the keyboard suppressed and a threshold of 1.
     */
    private fun setupColorAdapter() {
        val adapter = ColorsAdapter(requireContext(), R.layout.color_layout_item, colorList)
        (requireView().findViewById<TextInputLayout>(R.id.show_color_filter).editText as? AutoCompleteTextView)?.threshold = 1
        (requireView().findViewById<TextInputLayout>(R.id.show_color_filter).editText as? AutoCompleteTextView)?.setAdapter(adapter)
        (requireView().findViewById<TextInputLayout>(R.id.show_color_filter).editText as AutoCompleteTextView).inputType = InputType.TYPE_NULL

        (requireView().findViewById<TextInputLayout>(R.id.show_color_filter).editText as AutoCompleteTextView).addTextChangedListener(object : TextWatcher {
            // Stores the dropdown text as selectedColor only when it equals some color's
            // colorName; any other text keeps the earlier selection.
            override fun afterTextChanged(p0: Editable?) {
                colorText = (requireView().findViewById<TextInputLayout>(R.id.show_color_filter).editText as AutoCompleteTextView).text.toString()
                for (item in colorList) {
                    if (item.colorName == colorText) {
                        selectedColor = colorText
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    /**
     * Adds nothing to the base class teardown. The fields above are not reset here, so they keep
     * their values for as long as this fragment instance exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
