/*
 * Shows a dialog listing the cities passed in its arguments, lets the user narrow them by
 * substring search, and reports the chosen city and the dismissal to listeners the host sets.
 * onActivityCreated creates the two layout managers, wires the close buttons and fills the full
 * list from arguments. It then attaches two search triggers: the keyboard Done action and a
 * debounced text-change stream. Both end in searchCities, which rebuilds filteredCities from
 * allCities and shows the full list, the filtered list or the not-found text. Tapping a row
 * reaches onProvinceSelected, which notifies the city listener and then dismisses, so onDismiss
 * fires the dismiss listener last.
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
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseDialogFragment
import ir.lorritor.edalatehamrah.features.officeAppointment.create.color.ProvinceAdapter
import ir.lorritor.edalatehamrah.pojos.ProvinceDataModel
import ir.lorritor.edalatehamrah.utils.TextViewEx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class AppointmentCityDialog : BaseDialogFragment(), ProvinceAdapter.ProvinceSelectListener {
    /**
     * Stays null when the argument is missing or empty, so every search then finds nothing and
     * shows the not-found text.
     */
    private var allCities: MutableList<ProvinceDataModel>? = null
    private var citySelectListener: CitySelectListener? = null
    private var cityAdapter: ProvinceAdapter? = null
    /**
     * Reused for every search: it is cleared and refilled in place, and the filtered list's
     * adapter holds it.
     */
    private var filteredCities: MutableList<ProvinceDataModel>? = ArrayList<ProvinceDataModel>()
    private var dismissListener: DismissListener? = null
    /**
     * There are two managers because a LayoutManager can belong to only one RecyclerView. Both are
     * created in onActivityCreated and must exist before restoreCityList or searchCities run.
     */
    lateinit var lnm: LinearLayoutManager
    lateinit var lnmFilter: LinearLayoutManager

    /**
     * Matching is a case-sensitive substring test on the name. For example, with names Tehran and
     * Tabriz, the text Teh leaves only Tehran. Empty text matches every non-null name. All three
     * views are hidden first so only one of them ends up visible.
     */
    private fun searchCities(text: String) {
        hideKeyboard(this)
        requireView().findViewById<RecyclerView>(R.id.rec_city).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rec_city_filter).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.not_fount_city).visibility = View.GONE
        if (!filteredCities.isNullOrEmpty()) filteredCities?.clear()
        allCities?.forEach {
            if (it.name?.contains(text) == true) filteredCities?.add(it)
        }
        if (!filteredCities.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rec_city).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rec_city_filter).isNestedScrollingEnabled =
                false
            requireView().findViewById<RecyclerView>(R.id.rec_city_filter).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rec_city_filter).adapter = cityAdapter
            requireView().findViewById<RecyclerView>(R.id.rec_city_filter).setHasFixedSize(true)
            // From here the field points at the filtered adapter, while the full list keeps the
            // adapter it was given in restoreCityList.
            cityAdapter = ProvinceAdapter(filteredCities, this)
            requireView().findViewById<RecyclerView>(R.id.rec_city_filter).layoutManager =
                lnmFilter
            requireView().findViewById<RecyclerView>(R.id.rec_city_filter).adapter = cityAdapter
        } else {
            //not found city
            requireView().findViewById<TextView>(R.id.not_fount_city).visibility = View.VISIBLE
        }
    }


    /**
     * Runs only for a non-empty list stored under KEY_CITY_LIST. Otherwise the full list and the
     * count keep their layout defaults.
     */
    private fun restoreCityList() {
        arguments?.getParcelableArrayList<ProvinceDataModel>(KEY_CITY_LIST)?.let { cityList ->
            if (cityList.isNotEmpty()) {
                allCities = cityList
                requireView().findViewById<RecyclerView>(R.id.rec_city).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rec_city).isNestedScrollingEnabled =
                    false
                requireView().findViewById<RecyclerView>(R.id.rec_city).setHasFixedSize(true)
                cityAdapter = ProvinceAdapter(allCities, this)
                requireView().findViewById<RecyclerView>(R.id.rec_city).layoutManager =
                    lnm
                requireView().findViewById<RecyclerView>(R.id.rec_city).adapter = cityAdapter
                // Builds HTML so that only the number is coloured. For 12 cities this gives the
                // count label, a coloured 12, then the result label.
                val count =
                    requireContext().getString(R.string.appointment_city_count) + " <font color=\"#FE1860\">" + cityList.size.toString() + "</font> " + requireContext().getString(
                        R.string.result_search_count
                    )
                // The flags overload of fromHtml exists only from API 24, so older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    requireView().findViewById<TextView>(R.id.txt_count_city).text =
                        Html.fromHtml(count, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    requireView().findViewById<TextView>(R.id.txt_count_city).text =
                        Html.fromHtml(count)
                }
            }
        }
    }


    fun setCitySelectListener(listener: CitySelectListener) {
        this.citySelectListener = listener
    }

    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lnm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        lnmFilter = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<LinearLayout>(R.id.ln_close_city_dialog)
            .setOnClickListener {
                hideKeyboard(this)
                dialog?.dismiss()
            }
        requireView().findViewById<ImageButton>(R.id.close_city_dialog)
            .setOnClickListener {
                hideKeyboard(this)
                dialog?.dismiss()
            }
        // Must come after the layout managers are created, because restoreCityList attaches lnm.
        restoreCityList()
        requireView().findViewById<AppCompatEditText>(R.id.search_case_notif)
            .setOnEditorActionListener { v, actionId, event ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(this)
                    searchCities(requireView().findViewById<AppCompatEditText>(R.id.search_case_notif).text.toString())
                    true
                } else {
                    false
                }
            }
        // skip(1) drops the value textChanges emits on subscription, so opening the dialog does
        // not search. Only text longer than two characters passes. Blank text shows the full list
        // again, and one or two characters leave the views unchanged.
        RxTextView.textChanges(requireView().findViewById<AppCompatEditText>(R.id.search_case_notif)).subscribeOn(
            AndroidSchedulers.mainThread()
        ).observeOn(AndroidSchedulers.mainThread()).skip(1).filter { charSequence ->
            return@filter if (charSequence.toString().length > 2) true
            else {
                if (charSequence.toString().isBlank()) {
                    requireView().findViewById<RecyclerView>(R.id.rec_city).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rec_city_filter).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.not_fount_city).visibility = View.GONE
                }
                false
            }
        }.debounce(1000L, TimeUnit.MILLISECONDS).map(QueryTextMapper).subscribe {
            // debounce waits for one second without typing and emits on RxJava's computation
            // scheduler by default, so the search is launched on MainScope to touch views on the
            // main thread.
            MainScope().launch {
                withContext(Dispatchers.Main) {
                }
                try {
                    // Reads the field's current text rather than the emitted value. requireView
                    // throws IllegalStateException once the view is gone, and the catch keeps a
                    // late emission from crashing.
                    searchCities(requireView().findViewById<AppCompatEditText>(R.id.search_case_notif).text.toString())
                } catch (e: Exception) {
                }
            }
        }
        requireView().findViewById<TextViewEx>(R.id.txt_desc_city)
            .setText(context?.resources?.getString(R.string.appointment_city_subtitle), true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.appointment_city_dialog, container, false)
        return view
    }

    /**
     * Runs on every dismissal, including the close buttons and a city pick.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The city listener is told before dismiss, so the host gets onCitySelected before
     * onDismissed.
     */
    override fun onProvinceSelected(cityClick: ProvinceDataModel) {
        hideKeyboard(this)
        if (citySelectListener != null) {
            citySelectListener?.onCitySelected(cityClick)
        }
        this.dismiss()
    }

    interface DismissListener {
        fun onDismissed()
    }

    interface CitySelectListener {
        fun onCitySelected(city: ProvinceDataModel)
    }

    companion object {

        /**
         * Argument key under which restoreCityList reads the parcelable city list.
         */
        private val KEY_CITY_LIST: String = "cityList"

    }
}
