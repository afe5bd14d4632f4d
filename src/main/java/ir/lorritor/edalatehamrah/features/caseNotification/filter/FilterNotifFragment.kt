/*
 * A bottom sheet for filtering case notifications. It restores an earlier filter and the current
 * result-list data from its navigation arguments into the form and its private fields. The user
 * can then edit the case number, a date range picked from a Persian calendar, and the finished and
 * not-finished toggles. Submitting by button, close control or back packs those fields into a
 * FileNotificationReqModel and navigates with it and the unchanged response data.
 * onActivityCreated must call applyFilterModel before bindListeners, so listeners start from
 * restored state.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.filter

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseBottomSheet
import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel
import ir.lorritor.edalatehamrah.pojos.FileNotificationDocumentModel
import ir.lorritor.edalatehamrah.pojos.FileNotificationReqModel
import ir.lorritor.edalatehamrah.utils.DatePickerUtils
import kotlinx.android.synthetic.main.search_file_layout.*

class FilterNotifFragment : BaseBottomSheet() {

    // The navigation arguments are read lazily, on the first getFilterArguments call from
    // onActivityCreated, after the fragment's arguments are attached.
    private val viewModel by lazy {
        val args by navArgs<FilterFragmentArgs>()
        args
    }
    //request Model
    private var finishedSelected = false
    private var notFinishedSelected = false
    // Cleared by the first submitFilter call and never set back, so the filter is submitted at
    // most once per fragment instance even if several controls fire.
    private var canSubmit = true
    private var fileId = ""
    private var fromTime = ""
    private var toTime = ""
    private var archived = false
    private var searchText = ""
    // Set to true only by the close image, the close row and back, and passed as the last field of
    // the request model.
    private var closeRequested = false

    //response Model
    private var documents: List<FileNotificationDocumentModel>? = null
    // These response fields are filled only from the incoming arguments and are passed back
    // unchanged, so the list data survives the round trip.
    private var totalCount = 0
    private var remaining = 0
    private var nextData = ""

    private var filterModel: FileNotificationReqModel? = null
    // Builds the request from the toggle fields, the edit texts and the restored archived and
    // searchText values, then navigates with it and the response data.
    private fun submitFilter() {
        if (canSubmit) {
            // An empty field gives an empty string, so the request never holds null for these
            // three values.
            fileId = if (edit_file_id
                    .text.toString().isNotEmpty()
            )
                edit_file_id.text.toString()
            else ""

            fromTime =
                if (from_edit_time_file.text.toString().isNotEmpty())
                    normalizeDate(from_edit_time_file.text.toString())
                else ""
            toTime =
                if (to_edit_time_file.text.toString().isNotEmpty())
                    normalizeDate(to_edit_time_file.text.toString())
                else ""

            // The argument order must match the FileNotificationReqModel constructor, and
            // applyFilterModel reads the same values back by field name.
            val model = FileNotificationReqModel(
                finishedSelected,
                notFinishedSelected,
                fileId,
                fromTime,
                toTime,
                archived,
                searchText,
                closeRequested
            )
            val modelDataRes =
                FileNotificationDataModel(documents, totalCount, nextData, remaining)

            try {
                // canSubmit is cleared before navigating, so a second tap during the transition
                // does nothing.
                canSubmit = false

                findNavController().navigate(
                    (FilterFragmentDirections.Companion).create(model, modelDataRes)
                )
            } catch (e: Exception) {
            }
        }


    }

    private fun bindListeners() {
        // The close image and the close row both submit the current filter instead of only
        // dismissing the sheet.
        img_close_file_notif.setOnClickListener {
            closeRequested = true
            submitFilter()
        }
        ln_close_file_notif.setOnClickListener {
            closeRequested = true
            submitFilter()

        }
        // The picker opens when the field gains focus. showDatePicker clears focus on newer SDKs
        // so that a later tap can fire this listener again.
        to_edit_time_file
            .onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                showDatePicker(
                    to_edit_time_file
                )
            }
        }

        from_edit_time_file
            .onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                showDatePicker(
                    from_edit_time_file
                )
            }
        }

        // Each tap flips finishedSelected and sets the matching background and check image, so the
        // view and the flag stay in step.
        ln_finished.setOnClickListener {
            finishedSelected = if (!finishedSelected) {
                ln_finished.setBackgroundResource(R.drawable.bg_sort_select)
                check_finished.setImageResource(R.mipmap.checkbox_circle_fill)
                true
            } else {
                ln_finished.setBackgroundResource(R.drawable.bg_sort_white)
                check_finished.setImageResource(R.mipmap.empty_radio)
                false
            }


        }

        ln_not_finished.setOnClickListener {
            notFinishedSelected = if (!notFinishedSelected) {
                ln_not_finished.setBackgroundResource(R.drawable.bg_sort_select)
                check_not_finished.setImageResource(R.mipmap.checkbox_circle_fill)
                true
            } else {
                ln_not_finished.setBackgroundResource(R.drawable.bg_sort_white)
                check_not_finished.setImageResource(R.mipmap.empty_radio)
                false
            }


        }
        // TYPE_NULL stops the keyboard from editing the date fields, so the date is entered
        // through the picker.
        from_edit_time_file.inputType = InputType.TYPE_NULL
        to_edit_time_file.inputType = InputType.TYPE_NULL

        btn_filter_notif.setOnClickListener {
            submitFilter()
        }
    }
    // Shows a Persian date picker for the given date field, starting on that field's stored date
    // if there is one, and writes the picked date back to both the field and its time variable.
    @Suppress("DEPRECATION")
    private fun showDatePicker(b: View) {
        val picker = ir.hamsaa.persiandatepicker.util.PersianCalendar()
        val display = DatePickerUtils.createDatePicker(context)

        // A stored date must be three slash-separated integers, year first; "Y/M/D" splits into
        // three parts read as year, month and day.
        when (b.id) {
            R.id.from_edit_time_file -> {
                if (fromTime.isNotBlank()) {
                    val list = fromTime.split("/")
                    picker.setPersianDate(list[0].toInt(), list[1].toInt(), list[2].toInt())
                }
            }
            R.id.to_edit_time_file -> {
                if (toTime.isNotBlank()) {
                    val list = toTime.split("/")
                    picker.setPersianDate(list[0].toInt(), list[1].toInt(), list[2].toInt())
                }
            }
        }


        display.setInitDate(picker)
        // Focus is cleared only on SDK versions above O_MR1. On those versions, a later focus on
        // either field starts the picker again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            from_edit_time_file.clearFocus()
            to_edit_time_file.clearFocus()
        }


        display.setListener(object : ir.hamsaa.persiandatepicker.Listener {
            override fun onDateSelected(persianCalendar: ir.hamsaa.persiandatepicker.util.PersianCalendar) {
                try {
                    when (b.id) {
                        R.id.from_edit_time_file -> {
                            // The stored text is year/month/day with no zero padding, which is the
                            // form the split in this method reads back.
                            fromTime = "${persianCalendar.persianYear}/${persianCalendar.persianMonth}/${persianCalendar.persianDay}"
                            from_edit_time_file.setText(fromTime)
                        }
                        R.id.to_edit_time_file -> {
                            toTime = "${persianCalendar.persianYear}/${persianCalendar.persianMonth}/${persianCalendar.persianDay}"
                            to_edit_time_file.setText(toTime)
                        }
                    }
                } catch (e: NullPointerException) {
                }
            }

            override fun onDismissed() {}
        })
        display.show()
    }

    // Copies the incoming filter into the fields and widgets, then copies the incoming response
    // data into the response fields; null values keep the defaults.
    private fun applyFilterModel() {
        val model = getFilterArguments()
        filterModel = model.filterNotif

        filterModel?.apply {
            // An empty case number still resets fileId to an empty string but leaves the edit text
            // untouched.
            caseNumber?.let {
                fileId = if (it.isNotEmpty()) {
                    edit_file_id.setText(it)
                    it
                } else ""
            }

            fromDate?.let {
                fromTime = if (it.isNotEmpty()) {
                    from_edit_time_file.setText(it)
                    it

                } else ""
            }
            toDate?.let {
                toTime = if (it.isNotEmpty()) {
                    to_edit_time_file.setText(it)
                    it

                } else ""
            }
            // archivedCase restores the finished toggle and liveCase the not-finished one, as
            // submitFilter builds them. Only true is restored, and false leaves the default of false.
            this.archivedCase?.let {
                if (it) {
                    finishedSelected = true
                    ln_finished.setBackgroundResource(R.drawable.bg_sort_select)
                    check_finished.setImageResource(R.mipmap.checkbox_circle_fill)
                }
            }
            this.liveCase?.let {
                if (it) {
                    notFinishedSelected = true
                    ln_not_finished.setBackgroundResource(R.drawable.bg_sort_select)
                    check_not_finished.setImageResource(R.mipmap.checkbox_circle_fill)
                }
            }
            // ascending fills archived and orderColumn fills searchText, matching the positions
            // these fields hold in the request model.
            this.ascending?.let {
                this@FilterNotifFragment.archived = it
            }
            this.orderColumn?.let {
                this@FilterNotifFragment.searchText = it
            }
        }

        //response Model
        val modelResponse = model.recData
        // Each response value is copied only when present; totalCount and remaining are converted
        // with toInt.
        modelResponse?.documentList?.let { this.documents = it as MutableList<FileNotificationDocumentModel> }
        modelResponse?.totalCount?.let { this.totalCount = it.toInt() }
        modelResponse?.nextData?.let { this.nextData = it }
        modelResponse?.remaining?.let { this.remaining = it.toInt() }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back is handled like the close controls: the current filter is submitted with
        // closeRequested set instead of a plain dismiss. The callback is tied to the fragment
        // view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    closeRequested = true
                    submitFilter()

                }
            })
        // The back callback is registered first, so back submits the filter with closeRequested
        // set; the form is then filled before listeners are attached.
        applyFilterModel()
        bindListeners()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.search_file_layout, container, false)

    }

    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    // Whenever the dialog is shown, its bottom sheet is fetched from the design_bottom_sheet view
    // and its behavior is configured.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetBehavior =
                (if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null) as BottomSheetBehavior<View>
            // With isHideable false the sheet cannot be swiped away, so leaving goes through the
            // close controls or back, which both submit.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        return bottomSheetDialog!!
    }

    // Returns the lazily read navigation arguments, which hold filterNotif for the form and
    // recData for the result list.
    private fun getFilterArguments(): FilterFragmentArgs = viewModel
}
