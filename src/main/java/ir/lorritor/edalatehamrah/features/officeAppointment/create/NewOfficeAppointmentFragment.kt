/*
 * Runs a screen that filters offices by province, city and office code, driven by
 * OfficeAppointmentViewModel's LiveData streams. Taps on the read-only province and city fields
 * ask the view model for lists, and the observers then open AppointmentProvinceDialog or
 * AppointmentCityDialog, whose callbacks store the chosen ids and names. The filter button sends
 * the first page request, results arrive in observeOffices, and a scroll listener requests later
 * pages from the query in nextPageUrl. The isEnabled flag is set by showProgress and cleared
 * before each navigation, and it is checked by the pickers, the filter and edit clicks and the
 * back handlers. Choosing an office hands the whole screen state to the detail screen, and
 * restoreArguments refills the screen from it on return.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.officeAppointment.create.color.OfficeAdapter
import ir.lorritor.edalatehamrah.pojos.OfficeListDataModel
import ir.lorritor.edalatehamrah.pojos.OfficeListReqModel
import ir.lorritor.edalatehamrah.pojos.ProvinceDataModel
import org.koin.android.ext.android.inject
import java.net.URLDecoder

class NewOfficeAppointmentFragment : BaseFragment(), AppointmentProvinceDialog.ProvinceSelectListener,
    AppointmentProvinceDialog.DismissListener, AppointmentCityDialog.CitySelectListener,
    AppointmentCityDialog.DismissListener, OfficeAdapter.OfficeEditListener {
    /**
     * Holds the last city list received. It is passed to the city dialog as the "cityList"
     * parcelable array.
     */
    private var cityList: ArrayList<ProvinceDataModel>? = null
    private var provinceList: ArrayList<ProvinceDataModel>? = null
    private var officeList: MutableList<OfficeListDataModel>? = null
    private var officeAdapter: OfficeAdapter? = null
    /**
     * Set true when a picker dialog opens and cleared on selection or dismiss, so focus and click
     * triggers cannot request the list again while the dialog is up.
     */
    var cityLocked: Boolean = false
    var provinceLocked: Boolean = false
    private val sharedPreferences: SharedPreferences by inject()
    private val viewModel: OfficeAppointmentViewModel by inject()

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Query string for the next page. It is emptied as soon as a scroll request uses it, so one
     * scroll to the bottom sends at most one request per page.
     */
    var nextPageUrl: String = ""
    /**
     * The scroll listener pages only while this is above 0. resetAndFetch sets it to 1, and any
     * total-count emission sets it to 0.
     */
    var pageNumber: Int = 1
    /**
     * Gate for user actions. It is false while a request is loading and after a navigation has
     * started, which stops double taps from navigating twice.
     */
    private var isEnabled: Boolean = true
    /**
     * Chooses between replacing and appending in observeOffices, and between building a new
     * adapter and refreshing the old one. It becomes true after a scroll request and stays true
     * until resetAndFetch.
     */
    private var isPaging: Boolean = false as Boolean
    /**
     * Ids of the chosen province and city. They stay blank until a dialog selection or
     * restoreArguments fills them, and they are sent as-is in the filter request.
     */
    private var provinceId = ""
    private var cityId = ""
    private val args: NewOfficeAppointmentFragmentArgs by navArgs()

    //functions
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must be created before restoreArguments, because that can call populateOfficeList, which
        // reads this lateinit field.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        //observers
        observeToken()
        observeAccessError()
        observeLogout()
        observeLoading()
        observePageNumber()
        observeMessage()
        observeCities()
        observeProvinces()
        observeOffices()
        restoreArguments()

        // Registered against the view lifecycle, so the callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // the fragment's flag, not the callback's own isEnabled
                if (this@NewOfficeAppointmentFragment.isEnabled) {
                    this@NewOfficeAppointmentFragment.isEnabled = false
                    findNavController().navigate(R.id.action_newOfficeAppointmentFragment_to_officeAppointmentMenuFragment)
                }
            }
        })

        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.register_turn)
        requireView().findViewById<View>(R.id.ln_back_office).setOnClickListener {
            if (isEnabled) {
                isEnabled = false
                findNavController().navigate(R.id.action_newOfficeAppointmentFragment_to_officeAppointmentMenuFragment)
            }
        }
        // TYPE_NULL keeps the keyboard from opening, so the field acts only as a button that opens
        // the picker.
        requireView().findViewById<TextInputEditText>(R.id.edit_province).inputType =
            InputType.TYPE_NULL
        // The focus listener catches the first tap, which only moves focus. The click listeners
        // below catch taps on a field that already has focus and taps on the surrounding layout.
        requireView().findViewById<TextInputEditText>(R.id.edit_province)
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && isEnabled && !provinceLocked) {
                    requestProvinces()
                }
            }
        requireView().findViewById<TextInputLayout>(R.id.province_office_appointment).setOnClickListener {
            if (isEnabled && !provinceLocked) {
                requestProvinces()
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_province).setOnClickListener {
            if (isEnabled && !provinceLocked) {
                requestProvinces()
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_city).inputType =
            InputType.TYPE_NULL
        // Uses the same three triggers as the province field, but goes through showCityPicker,
        // which needs a province first.
        requireView().findViewById<TextInputEditText>(R.id.edit_city)
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && isEnabled && !cityLocked)
                    showCityPicker()
            }
        requireView().findViewById<TextInputLayout>(R.id.city_office_appointment).setOnClickListener {
            if (isEnabled && !cityLocked)
                showCityPicker()
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_city).setOnClickListener {
            if (isEnabled && !cityLocked)
                showCityPicker()
        }
        // Validation reads the field texts, not the ids. Choosing a new province clears the city
        // text but keeps the old cityId, so filtering is refused until a city is picked again.
        requireView().findViewById<MaterialButton>(R.id.btn_filter_office_appointment)
            .setOnClickListener {
                if (isEnabled) {
                    if (requireView().findViewById<TextInputEditText>(R.id.edit_city).text.toString()
                            .isNotBlank() &&
                        requireView().findViewById<TextInputEditText>(R.id.edit_province).text.toString().isNotBlank()
                    ) {
                        resetAndFetch()
                    } else showIncorrectData()
                }
            }
    }

    /**
     * When not paging, it builds a new adapter over officeList and attaches it with the shared
     * layoutManager. When paging, observeOffices has already appended to officeList, so the
     * existing adapter only gets a full refresh.
     */
    private fun populateOfficeList() {
        requireView().findViewById<RecyclerView>(R.id.recycler_constraint_rec_office).visibility =
            View.VISIBLE
        if (!isPaging) {
            officeAdapter = officeList?.let {
                OfficeAdapter(
                    it, this
                )
            }
            requireView().findViewById<RecyclerView>(R.id.recycler_constraint_rec_office)
                .setHasFixedSize(false)

            requireView().findViewById<RecyclerView>(R.id.recycler_constraint_rec_office).layoutManager =
                layoutManager

            requireView().findViewById<RecyclerView>(R.id.recycler_constraint_rec_office).adapter =
                officeAdapter

        } else {
            officeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Cities are requested only for a chosen province. The reply reaches observeProvinces, which
     * opens the city dialog. Without a province, a snackbar asks the user to choose one first.
     */
    private fun showCityPicker() {
        if (provinceId.isNotBlank()) {
            viewModel.getReqCitiesProvinceId(provinceId)
        } else {
            context?.getString(R.string.first_select_province)?.let {
                showSnackbar(
                    requireView().findViewById<ConstraintLayout>(R.id.constraint_office),
                    0,
                    it
                )
            }!!.show()
        }
    }

    private fun requestOffices(modelList: Map<String, String>) {
        viewModel.getReqOfficeListByFilter(modelList)
    }

    private fun requestProvinces() {
        viewModel.getReqProvinces()
    }

    /**
     * Shows or hides the spinner and the blocking overlay, and sets isEnabled to match, so every
     * loading emission locks the screen until some observer calls this with false.
     */
    private fun showProgress(load: Boolean) {
        if (load) {
            isEnabled = false
            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_constraint_rec_office).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_constraint_rec_office).visibility =
                View.VISIBLE
        } else {
            isEnabled = true
            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_constraint_rec_office).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_constraint_rec_office).visibility =
                View.GONE
        }
    }

    /**
     * Every info-message emission hides the progress and shows the fixed not_access text. The
     * emitted string itself is not used.
     */
    private fun observeAccessError() {
        viewModel.getInfoMessage().observe(viewLifecycleOwner, Observer<String?> {
            showProgress(false)
            context?.getString(R.string.not_access)?.let {
                showSnackbar(
                    requireView().findViewById<ConstraintLayout>(R.id.constraint_office), 0,
                    it
                )
            }!!.show()
        })
    }

    /**
     * Observes the view model's city list, not the province list. A non-empty list locks the city
     * field and opens AppointmentCityDialog with this fragment as its select and dismiss listener.
     * An empty list only hides the progress.
     */
    private fun observeProvinces() {
        viewModel.getCities().observe(viewLifecycleOwner, Observer {
            showProgress(false)
            it?.let {
                cityList = it as ArrayList<ProvinceDataModel>
                if (cityList != null && cityList!!.isNotEmpty()) {
                    cityLocked = true
                    val ft: FragmentManager? = activity?.supportFragmentManager
                    val newFragment = AppointmentCityDialog()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("cityList", cityList)
                    newFragment.arguments = bundle
                    newFragment.setCitySelectListener(this)
                    newFragment.setDismissListener(this)
                    if (ft != null) {
                        if (!newFragment.isAdded) {
                            newFragment.show(ft, "fragment_province")
                        }
                    }
                }
            }
        })
    }

    /**
     * On every error emission, the stored "AutTokenUser" string is checked first. If it is missing
     * or empty (length 0), the screen goes to login without hiding the progress. Otherwise the
     * emitted message is shown, or network_error when it is null or empty.
     */
    private fun observeToken() {
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer<String?> {
            val token = sharedPreferences.getString("AutTokenUser", "").toString().length
            if (token == 0) {
                isEnabled = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                if (!it.isNullOrEmpty()) {
                    showSnackbar(
                        requireView().findViewById<ConstraintLayout>(R.id.constraint_office), 0,
                        it
                    )!!
                        .show()
                    showProgress(false)
                } else {
                    context?.getString(R.string.network_error)?.let {
                        showSnackbar(
                            requireView().findViewById<ConstraintLayout>(R.id.constraint_office), 0,
                            it
                        )
                    }!!.show()
                    showProgress(false)
                }
            }
        })
    }

    /**
     * Stores only a non-empty next-page value. An empty emission leaves nextPageUrl as it was,
     * which is blank after a scroll request or a reset.
     */
    private fun observeMessage() {
        viewModel.getNextUrl().observe(viewLifecycleOwner, Observer {
            showProgress(false)
            if (it.isNotEmpty()) {
                nextPageUrl = it
            }
        })
    }

    /**
     * Any loading emission shows the progress whatever its value. The other observers are
     * responsible for hiding it.
     */
    private fun observeLoading() {
        viewModel.getLoading().observe(viewLifecycleOwner, Observer {
            showProgress(true)
        })
    }

    /**
     * An expired session clears the stored user data through the base class, blocks further input
     * and goes to login.
     */
    private fun observeLogout() {
        viewModel.getSessionExpired().observe(viewLifecycleOwner, Observer {
            clearUserData()

            isEnabled = false

            findNavController().navigate(R.id.loginFragment)
        })
    }

    /**
     * Observes the view model's province list, not the city list. A non-empty list locks the
     * province field and opens AppointmentProvinceDialog with this fragment as its select and
     * dismiss listener.
     */
    private fun observeCities() {
        viewModel.getProvinces().observe(viewLifecycleOwner, Observer {
            showProgress(false)
            it?.let {
                provinceList = it as ArrayList<ProvinceDataModel>
                if (provinceList != null && provinceList!!.isNotEmpty()) {
                    provinceLocked = true
                    val ft: FragmentManager? = activity?.supportFragmentManager
                    val newFragment = AppointmentProvinceDialog()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("provinceList", provinceList)
                    newFragment.arguments = bundle
                    newFragment.setProvinceListener(this)
                    newFragment.setDismissListener(this)
                    if (ft != null) {
                        if (!newFragment.isAdded) {
                            newFragment.show(ft, "fragment_province")
                        }
                    }
                }
            }
        })
    }

    /**
     * Any total-count emission sets pageNumber to 0, which stops the scroll listener from
     * requesting more pages until resetAndFetch sets it back to 1.
     */
    private fun observePageNumber() {
        viewModel.getTotalCount().observe(viewLifecycleOwner, Observer {
            pageNumber = 0
        })
    }

    /**
     * A null or empty result is ignored, so the previous list stays on screen. Otherwise a first
     * page replaces officeList and a paged result is appended to it before the view is refreshed.
     */
    private fun observeOffices() {
        viewModel.getOfficeList().observe(viewLifecycleOwner, Observer {
            showProgress(false)
            if (it != null && it.isNotEmpty()) {
                if (!isPaging) {
                    officeList = it as MutableList<OfficeListDataModel>
                } else {
                    officeList?.addAll(it)
                }
                populateOfficeList()
            }
        })
    }

    /**
     * Refills the fields, list and ids from the navigation argument when returning from the detail
     * screen. Because isPaging starts false, a restored list gets a fresh adapter. nextPageUrl and
     * the scroll listener are not restored, so paging resumes only after the filter button is
     * pressed again.
     */
    private fun restoreArguments() {
        val model = args.modelList
        if (model != null) {
            model.city?.let { city ->
                requireView().findViewById<TextInputEditText>(R.id.edit_city).setText(city)
            }

            model.province?.let { province ->
                requireView().findViewById<TextInputEditText>(R.id.edit_province)
                    .setText(province)
            }

            model.code?.let { officeId ->
                requireView().findViewById<TextInputEditText>(R.id.edit_office_id_appointment)
                    .setText(officeId)
            }

            model.data?.let {
                officeList = it as MutableList<OfficeListDataModel>
                populateOfficeList()
            }
            model.provinceId?.let {
                provinceId = it
            }
            model.cityId?.let {
                cityId = it
            }
        }
    }

    /**
     * Starts a new search. It clears the paging state, requests page 1 with 10 items using the
     * stored ids and the typed office code, and then installs the scroll listener.
     */
    private fun resetAndFetch() {
        isPaging = false
        nextPageUrl = ""
        pageNumber = 1
        val dataMap: MutableMap<String, String> = HashMap()
        dataMap["pageSize"] = 10.toString()
        dataMap["pageNumber"] = 1.toString()
        dataMap["cityId"] = cityId
        dataMap["provinceId"] = provinceId
        dataMap["officeCode"] =
            requireView().findViewById<TextInputEditText>(R.id.edit_office_id_appointment)
                .text.toString()
        requestOffices(dataMap)

        // setOnScrollChangeListener replaces any earlier listener, so repeated filtering leaves
        // only one listener in place.
        requireView().findViewById<NestedScrollView>(R.id.nst_main_office)
            .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // This is the bottom check. For example, if the content is 3000 px tall and
                    // the scroll view is 1200 px tall, it fires once scrollY reaches 1800 while
                    // the user scrolls down.
                    if (v != null && v.getChildAt(v.childCount - 1) != null) {
                        if (scrollY >= v.getChildAt(v.childCount - 1)
                                .measuredHeight - v.measuredHeight &&
                            scrollY > oldScrollY
                        ) {

                            // Clearing nextPageUrl right after the request, before isPaging is
                            // set, stops further scroll events from sending the same page again
                            // while it loads.
                            if (pageNumber > 0 && nextPageUrl.isNotEmpty()) {
                                val parsedData = parseQuery(nextPageUrl)
                                requestOffices(parsedData.toMap())
                                nextPageUrl = ""
                                isPaging = true
                            }
                        }
                    }
                }
            })
    }

    private fun showIncorrectData() {
        context?.getString(R.string.incorrect_data)?.let {
            showSnackbar(
                requireView().findViewById<ConstraintLayout>(R.id.constraint_office),
                0,
                it
            )
        }!!.show()
    }

    /**
     * Splits a query string on "&" and then at the first "=" of each part, URL-decoding both sides
     * as UTF-8. For example, "pageNumber=2&pageSize=10" gives {pageNumber=2, pageSize=10}, and
     * "a=b=c" gives the key a with the value "b=c". A repeated key keeps its last value, and
     * LinkedHashMap keeps the keys in their original order. Every part must contain "=", because
     * indexOf returns -1 otherwise and substring throws.
     */
    private fun parseQuery(url: String): Map<String, String> {
        val parameters: MutableMap<String, String> = LinkedHashMap()
        for (param in url.split("&".toRegex()).toTypedArray()) {
            val idx = param.indexOf("=")
            val key: String = URLDecoder.decode(param.substring(0, idx), "UTF-8")
            val value: String = URLDecoder.decode(param.substring(idx + 1), "UTF-8")
            parameters[key] = value
        }
        return parameters
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.new_office_appointment_fragment, container, false)
    }

    /**
     * Called when the province dialog is dismissed. Clearing focus (on SDK above 27) lets the next
     * tap regain focus and fire the focus listener, and unlocking allows the picker to be
     * requested again.
     */
    override fun onDismissed2() {

        if (Build.VERSION.SDK_INT > 27)
            requireView().findViewById<TextInputEditText>(R.id.edit_province).clearFocus()
        provinceLocked = false
    }

    /**
     * Stores the new province id and name and clears the city text, because cities depend on the
     * province. cityId itself is left unchanged.
     */
    override fun onProvinceSelected(province: ProvinceDataModel) {
        provinceLocked = false
        this.provinceId = province.id.toString()
        province.name?.let {
            requireView().findViewById<TextInputEditText>(R.id.edit_province).setText(it)
            requireView().findViewById<TextInputEditText>(R.id.edit_city).setText("")
        }
    }

    /**
     * Unlocks the city field and stores the chosen city's id. The field text changes only when the
     * city has a name.
     */
    override fun onCitySelected(city: ProvinceDataModel) {
        cityLocked = false
        this.cityId = city.id.toString()
        city.name?.let {
            requireView().findViewById<TextInputEditText>(R.id.edit_city).setText(it)
        }
    }

    /**
     * Called when the city dialog is dismissed. It mirrors onDismissed2 for the city field.
     */
    override fun onDismissed() {
        if (Build.VERSION.SDK_INT > 27)
            requireView().findViewById<TextInputEditText>(R.id.edit_city).clearFocus()
        cityLocked = false
    }

    /**
     * Opens the detail screen for the tapped office. isEnabled is cleared first so a second tap
     * cannot navigate again.
     */
    override fun onEditClick(editClick: OfficeListDataModel) {
        if (isEnabled) {
            isEnabled = false
            // Carries the current list, field texts, selected office id, provinceId and cityId so
            // restoreArguments can refill this screen on return.
            val model = OfficeListReqModel(
                officeList,
                requireView().findViewById<TextInputEditText>(R.id.edit_province).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.edit_city).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.edit_office_id_appointment).text.toString(),
                editClick.id,
                provinceId,
                cityId
            )

            val action =
                NewOfficeAppointmentFragmentDirections.companion.actionToDetailOfficeAppointment(
                    model
                )

            findNavController().navigate(action)
        }
    }
}
