/*
 * Shows the reasons passed in the "reasonList" argument, lets the user narrow them with a search
 * field, and hands the tapped reason to the selection listener before dismissing.
 * onActivityCreated builds the layout managers, wires the close controls, fills the full list and
 * connects two search paths: the keyboard Done action filters at once, and text changes filter
 * after a pause. filterReasons reads reasons, refills filteredReasons and switches between the
 * full list, the filtered list and the not-found view.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseDialogFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.ReasonsAdapter
import ir.lorritor.edalatehamrah.pojos.ReasonsDataModel
import kotlinx.android.synthetic.main.appointment_reasons_diaalog.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class AppointmentReasonDialog : BaseDialogFragment(), ReasonsAdapter.OnReasonClickListener {

    private var reasonListener: OnReasonSelectedListener? = null
    private var closeListener: OnCloseListener? = null
    /**
     * Stays null when the argument is missing or empty; filtering then finds nothing and shows the
     * not-found view.
     */
    private var reasons: ArrayList<ReasonsDataModel>? = null
    /**
     * filterReasons replaces this, so after a successful search it points at the filtered list's
     * adapter.
     */
    private var adapter: ReasonsAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * A separate manager is needed because a LinearLayoutManager can be attached to only one
     * RecyclerView.
     */
    lateinit var filterLayoutManager: LinearLayoutManager
    /**
     * Reused across searches: cleared and refilled on each filterReasons call.
     */
    private var filteredReasons: MutableList<ReasonsDataModel> = ArrayList()

    /**
     * Turns an event into its toString() form; the subscriber below reads the field's text
     * directly instead.
     */
    object TextEventMapper : Function<TextViewTextChangeEvent, String> {
        override fun apply(o: TextViewTextChangeEvent): String {
            return o.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.appointment_reasons_diaalog, container, false)
    }

    /**
     * Binds only a present, non-empty list. The count text is HTML: the localized prefix, the size
     * in a colored font tag, then the localized suffix.
     */
    private fun loadReasonList() {
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<ReasonsDataModel>("reasonList")?.let { reasonList ->
                if (reasonList.isNotEmpty()) {
                    reasons = reasonList
                    rec_reasons.visibility = View.VISIBLE
                    rec_reasons.isNestedScrollingEnabled = false
                    rec_reasons.setHasFixedSize(true)
                    adapter = ReasonsAdapter(reasonList, this)
                    rec_reasons.layoutManager = layoutManager
                    rec_reasons.adapter = adapter

                    val result =
                        resources.getString(R.string.appointment_reason_count) + " <font color=\"#FE1860\">" + reasonList.size.toString() + "</font> " + resources.getString(
                            R.string.result_search_count
                        )
                    // The flags overload of fromHtml exists only from API 24.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txt_count_reasons.text = Html.fromHtml(result, 0)
                    } else {
                        txt_count_reasons.text = Html.fromHtml(result)
                    }
                }
            }
        }
    }

    fun setReasonListener(listener: OnReasonSelectedListener) {
        reasonListener = listener
    }

    fun setCloseListener(listener: OnCloseListener) {
        closeListener = listener
    }

    /**
     * reason click listener
     */
    override fun onReasonClick(reasonClick: ReasonsDataModel) {
        // Both adapters get this dialog as their listener, so taps in the full and the filtered
        // list end here; onClose is not called.
        hideKeyboard(this)
        reasonListener?.onReasonSelected(reasonClick)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These must be set before loadReasonList, which attaches layoutManager; otherwise the
        // lateinit read throws.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        filterLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        ln_close_reason_dialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeListener?.onClose()
                hideKeyboard(this@AppointmentReasonDialog)
                this@AppointmentReasonDialog.dialog?.dismiss()
            }
        })

        close_reasons_dialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeListener?.onClose()
                hideKeyboard(this@AppointmentReasonDialog)
                this@AppointmentReasonDialog.dialog?.dismiss()
            }
        })
        loadReasonList()
        // Done skips the length check and debounce, so an empty query filters at once and, as
        // every string contains "", lists every reason with a non-null title.
        search_case_notif.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(this)
                filterReasons(search_case_notif.text.toString())
                handled = true
            }
            handled
        }
        // skip(1) drops the event that is emitted on subscription.
        RxTextView.textChangeEvents(search_case_notif)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .skip(1)
            .filter(object : Predicate<TextViewTextChangeEvent> {
                // Longer than two characters passes on; blank restores the full list at once,
                // without debounce; one or two non-blank characters are dropped and the views stay
                // unchanged, e.g. "ab" does nothing, "abc" passes.
                override fun test(onlyObservable: TextViewTextChangeEvent): Boolean {
                    var handled = false
                    if (onlyObservable.text().toString().length > 2) {
                        handled = true
                    } else if (onlyObservable.text().toString().isBlank()) {
                        rec_reasons.visibility = View.VISIBLE
                        rec_reasons_filter.visibility = View.GONE
                        not_fount_reason.visibility = View.GONE

                    }
                    return handled
                }
            })

            .debounce(1000, TimeUnit.MILLISECONDS)

            .map(TextEventMapper)
            .subscribe(object : Consumer<String> {
                override fun accept(text: String) {
                    // debounce emits on RxJava's computation scheduler, so MainScope().launch
                    // brings view work back to the main thread; typing "abc" then stopping filters
                    // one second after the last change.
                    MainScope().launch {

                        // suspends once on the IO dispatcher before filtering
                        withContext(Dispatchers.IO) {

                        }
                        try {
                            filterReasons(search_case_notif.text.toString())
                        } catch (ex: Exception) {
                            // filtering errors are ignored
                        }
                    }
                }
            })
        txt_desc_reasons.setText(
            context?.resources?.getString(R.string.appointment_reason_subtitle),
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Matches titles by case-sensitive substring, so "Ca" matches "Case" but not "case". A match
     * shows only the filtered list; no match shows only the not-found view, and the full list
     * stays hidden until the query is cleared.
     */
    private fun filterReasons(text: String) {
        hideKeyboard(this)
        rec_reasons.visibility = View.GONE
        rec_reasons_filter.visibility = View.GONE
        not_fount_reason.visibility = View.GONE
        filteredReasons.clear()
        reasons?.forEach {
            if (it.title?.contains(text) == true) {
                filteredReasons.add(it)
            }
        }
        if (filteredReasons.isNotEmpty()) {
            rec_reasons.visibility = View.GONE
            rec_reasons_filter.isNestedScrollingEnabled = false
            rec_reasons_filter.visibility = View.VISIBLE
            rec_reasons_filter.adapter = adapter
            rec_reasons_filter.setHasFixedSize(true)
            adapter = ReasonsAdapter(
                filteredReasons,
                this
            )
            rec_reasons_filter.layoutManager = filterLayoutManager
            rec_reasons_filter.adapter = adapter
        } else {
            not_fount_reason.visibility = View.VISIBLE
        }
    }

    interface OnReasonSelectedListener {
        fun onReasonSelected(reason: ReasonsDataModel)
    }
    interface OnCloseListener {
        fun onClose()
    }
}
