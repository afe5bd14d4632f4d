/*
 * Shows the provinces passed in the arguments as a list the user can pick from, with a search box
 * that narrows the list. onActivityCreated wires the close buttons, loads the full list into
 * rec_province and hooks the search field two ways: the keyboard Done action and a debounced
 * text-change stream. Both paths end in filterProvinces, which refills filteredProvinces and shows
 * either rec_province_filter or the not-found view in place of the full list. The shared adapter
 * field always points at the adapter built most recently. A tapped row reaches onProvinceSelected,
 * which forwards it to the listener from setProvinceListener and then dismisses, and dismissing
 * also calls the DismissListener.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseDialogFragment
import ir.lorritor.edalatehamrah.features.officeAppointment.create.color.ProvinceAdapter
import ir.lorritor.edalatehamrah.pojos.ProvinceDataModel

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.appointment_province_dialog.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppointmentProvinceDialog : BaseDialogFragment(),
    ProvinceAdapter.ProvinceSelectListener {

    /**
     * Set only by loadProvinces, and only when the argument list is non-empty; while it stays
     * null, every search shows the not-found view.
     */
    private var provinces: MutableList<ProvinceDataModel>? = null
    private var provinceListener: ProvinceSelectListener? = null
    private var dismissListener: DismissListener? = null
    private var adapter: ProvinceAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    lateinit var filterLayoutManager: LinearLayoutManager
    /**
     * Reused across searches: each filterProvinces call clears and refills this same list instead
     * of making a new one.
     */
    private var filteredProvinces: MutableList<ProvinceDataModel>? = ArrayList()

    interface ProvinceSelectListener {
        fun onProvinceSelected(province: ProvinceDataModel)
    }

    interface DismissListener {
        fun onDismissed2()
    }


    /**
     * The synthetic view accessors used here need the layout that onCreateView has already
     * inflated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        filterLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        ln_close_province_dialog.setOnClickListener {
            hideKeyboard(this)
            dialog?.dismiss()
        }

        close_province_dialog.setOnClickListener {

            hideKeyboard(this)
            dialog?.dismiss()
        }

        loadProvinces()

        search_case_notif.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(this)
                filterProvinces(search_case_notif.text.toString())
                true
            } else{
                false
            }
        }
        // skip(1) drops the event the binding emits on subscribe. A text passes only when it is
        // longer than 2 characters, and it triggers a filter only after 1000 ms with no further
        // typing. For example, typing "abc" and pausing filters once, while "ab" is dropped.
        RxTextView.textChangeEvents(search_case_notif)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .skip(1)
            .filter {

                if (it.text().toString().length > 2) {
                    true
                } else {
                    // Only blank text resets the views to the full list; text of 1 or 2 characters
                    // leaves the current result on screen.
                    if (it.text().toString().isBlank()) {
                        rec_province.visibility = View.VISIBLE
                        rec_province_filter.visibility = View.GONE
                        not_fount_province.visibility = View.GONE
                    }
                    false
                }
            }
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .subscribe{
                MainScope().launch {
                    withContext(Dispatchers.Main) {

                    }
                    try {
                        // Reads the field's current text rather than the event value, and any
                        // exception thrown while filtering is swallowed.
                        filterProvinces(search_case_notif.text.toString())
                    }catch (error:Exception){
                        
                    }
                }
            }

        txt_desc_province.setText(
            context?.resources?.getString(R.string.appointment_province_subtitle),
            true
        )


    }

    /**
     * Uses a case-sensitive substring match on name, so provinces with a null name never match. An
     * empty query matches every named province.
     */
    private fun filterProvinces(provinceName: String) {
        hideKeyboard(this)
        rec_province.visibility = View.GONE
        rec_province_filter.visibility = View.GONE
        // All three views are hidden first, so that only the one chosen below ends up visible.
        not_fount_province.visibility = View.GONE

        if (!filteredProvinces.isNullOrEmpty()) {
            filteredProvinces!!.clear()
        }

        provinces?.forEach { province ->
            if (province.name?.contains(provinceName) == true) {
                filteredProvinces?.add(province)
            }
        }

        if (filteredProvinces.isNullOrEmpty()) {

            not_fount_province.visibility = View.VISIBLE
        } else {

            rec_province.visibility = View.GONE
            rec_province_filter.isNestedScrollingEnabled =
                false
            rec_province_filter.visibility = View.VISIBLE
            rec_province_filter.adapter = adapter
            rec_province_filter.setHasFixedSize(true)

            // Replaces the shared adapter field, so later taps are served by the adapter built on
            // the filtered list.
            adapter =
                ProvinceAdapter(filteredProvinces, this)
            rec_province_filter.layoutManager =
                filterLayoutManager
            rec_province_filter.adapter = adapter
        }
    }

    private fun loadProvinces() {
        // Reads the list from the "provinceList" argument. A missing or empty list leaves the
        // views unchanged and provinces null.
        arguments?.getParcelableArrayList<ProvinceDataModel>("provinceList")?.let {
            if (it.isNullOrEmpty().not()) {
                provinces = it
                rec_province.visibility = View.VISIBLE
                rec_province.isNestedScrollingEnabled =
                    false
                rec_province.setHasFixedSize(true)

                adapter =
                    ProvinceAdapter(
                        provinces,
                        this
                    )
                rec_province.layoutManager =
                    layoutManager
                rec_province.adapter = adapter

                // Builds HTML with the province count inside a colored font tag, between two
                // string resources. With 31 provinces, only "31" is colored.
                val provinceCountText =
                    resources.getString(R.string.appointment_province_count) + " <font color=\"#FE1860\">${it.size}</font> " + resources.getString(
                        R.string.result_search_count
                    )
                // The Html.fromHtml overload with a flags argument exists from API 24 (N) on;
                // older versions use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_count_province.text =
                        Html.fromHtml(provinceCountText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    txt_count_province.text =
                        Html.fromHtml(provinceCountText)
                }
            }
        }
    }

    fun setProvinceListener(listener: ProvinceSelectListener) {
        provinceListener = listener
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /**
     * The external listener gets the choice before dismiss, which means it runs before onDismiss
     * calls the DismissListener.
     */
    override fun onProvinceSelected(provinceClick: ProvinceDataModel) {
        hideKeyboard(this)
        provinceListener?.onProvinceSelected(provinceClick)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.appointment_province_dialog, container, false)

    }

    /**
     * Runs on every dismissal, whether from a close button, a selection or any other way the
     * dialog is closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed2()
    }
}
