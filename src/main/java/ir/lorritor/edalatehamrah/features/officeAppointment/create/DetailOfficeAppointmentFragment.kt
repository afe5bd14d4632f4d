/*
 * Shows one office's details and lets the user book an appointment there. The navigation argument
 * supplies the office, and its id starts requests for the office's available dates and its
 * information. View-model LiveData then fill in the office fields, a map marker, a date dropdown
 * and a five-column grid of time slots. Picking a date, by hand or with the next/previous buttons,
 * rewrites the date field, and the field's text watcher requests that date's times; tapping a slot
 * records its time. Submit sends the office id, the first slot's date, the slot time and the
 * chosen doc number, and a shared ready flag makes the back actions navigate at most once.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.officeAppointment.create.color.ColorAdapter
import ir.lorritor.edalatehamrah.features.officeAppointment.create.color.TimeAdapter
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentReqModel
import ir.lorritor.edalatehamrah.pojos.OfficeListReqModel
import ir.lorritor.edalatehamrah.pojos.OfficeTimeDataListModel
import ir.lorritor.edalatehamrah.utils.CustomMapView
import org.koin.android.ext.android.inject

/**
 * Implements OnMapReadyCallback so that getMapAsync in observeOfficeDetail calls back into
 * onMapReady, and TimeAdapter.TimeClickListener so that the time grid reports taps to
 * onTimeSelected.
 */
class DetailOfficeAppointmentFragment : BaseFragment(), OnMapReadyCallback,
    TimeAdapter.TimeClickListener {

    /**
     * Injected through Koin; the fragment starts work with its getReq* calls and receives results
     * only through the LiveData getters observed below.
     */
    private val viewModel by inject<OfficeAppointmentViewModel>()

    /**
     * Read only in observeAuthErrors, where an empty stored token sends the user to login instead
     * of showing the error.
     */
    private val preferences by inject<SharedPreferences>()
    /**
     * Carries modelList, whose id drives every request and which is handed back unchanged when
     * leaving through back.
     */
    private val navArgs by navArgs<DetailOfficeAppointmentFragmentArgs>()

    /** Function to check if Google Play services is available **/
    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        // Any result other than SUCCESS returns false; Play services' own dialog (request code 1)
        // is shown only when the user can resolve the problem.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(
                    activity,
                    result, 1
                ).show()
            }
            return false
        }
        return true
    }

    /**
     * MapView must receive onCreate with the saved state before use, so it is started here right
     * after inflation, and onResume is called at once; a failure in MapsInitializer is only
     * printed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.detail_office_appointment_fragment, container, false
        )
        mapView = rootView.findViewById(R.id.map_view_office)
        mapView.onCreate(savedInstanceState)
        mapView.onResume()
        try {
            MapsInitializer.initialize(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rootView
    }

    /**
     * True while idle. showLoading(true) and every navigation set it to false, and both back
     * actions navigate only while it is true, so repeated presses cannot navigate twice.
     */
    private var ready: Boolean = true
    /**
     * Blank until a date is picked, which makes the next/previous buttons do nothing.
     */
    private var selectedDate = ""
    /**
     * Lays out timeSlots in five equal columns, because every position spans 1 cell. It is called
     * only from observeTimes after timeSlots is set, so the adapter is not null here.
     */
    private fun setupTimeGrid() {
        rootView.findViewById<RecyclerView>(R.id.rec_times_office).visibility = View.VISIBLE
        timeAdapter = timeSlots?.let { TimeAdapter(it, this) }
        val gridLayoutManager = GridLayoutManager(context, 5)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
        rootView.findViewById<RecyclerView>(R.id.rec_times_office).layoutManager = gridLayoutManager
        rootView.findViewById<RecyclerView>(R.id.rec_times_office).setHasFixedSize(true)
        rootView.findViewById<RecyclerView>(R.id.rec_times_office).adapter = timeAdapter
    }


    /**
     * Finds the index of selectedDate and selects the one after it. With dates [a, b, c] and b
     * selected, counter becomes 2 and c is chosen. With c selected, counter becomes 3, no index
     * matches and nothing changes. If selectedDate is not in the list, counter stays 0 and a is
     * chosen.
     */
    private fun selectNextDate() {
        if (selectedDate.isNotBlank()) {
            var counter = 0
            for ((index, date) in dateList.withIndex()) {
                if (selectedDate == date && index < dateList.size) {
                    counter = index + 1
                    break
                }
            }
            for ((index, date) in dateList.withIndex()) {
                if (counter == index) {
                    selectedDate = date

                    // Setting the text fires the date field's TextWatcher, which calls fetchTimes
                    // for this date; false skips autocomplete filtering.
                    rootView.findViewById<AutoCompleteTextView>(R.id.edit_available_date_office)
                        .setText(date, false)
                    break
                }
            }
        }
    }

    /**
     * Mirror of selectNextDate. With [a, b, c] and c selected, counter becomes 1 and b is chosen.
     * With a selected, index > 0 never holds, counter stays 0 and a is set again.
     */
    private fun selectPreviousDate() {
        if (selectedDate.isNotBlank()) {
            var counter = 0
            for ((index, date) in dateList.withIndex()) {
                if (selectedDate == date && index > 0) {
                    counter = index - 1
                    break
                }
            }
            for ((index, date) in dateList.withIndex()) {
                if (counter == index) {
                    selectedDate = date
                    rootView.findViewById<AutoCompleteTextView>(R.id.edit_available_date_office)
                        .setText(date, false)
                    break
                }
            }
        }
    }

    /**
     * Shows the spinner and the ln_disable_office_detail overlay while loading and ties ready to
     * that state. Every result and error observer calls it with false.
     */
    private fun showLoading(visible: Boolean) {
        if (visible) {
            ready = false
            rootView.findViewById<SpinKitView>(R.id.progress_bar_office_detail).visibility = View.VISIBLE
            rootView.findViewById<LinearLayout>(R.id.ln_disable_office_detail).visibility =
                View.VISIBLE
        } else {
            ready = true
            rootView.findViewById<SpinKitView>(R.id.progress_bar_office_detail).visibility = View.GONE
            rootView.findViewById<LinearLayout>(R.id.ln_disable_office_detail).visibility = View.GONE
        }
    }

    /**
     * Assigned in observeDates before setupDateDropdown builds the dropdown from it. selectedDate
     * only becomes non-blank after that, so the next/previous handlers find it initialized.
     */
    private lateinit var dateList: ArrayList<String>
    private lateinit var docList: ArrayList<String>
    /**
     * Slots for the current date. onTimeSelected flips their selected flags in place, and the
     * adapter built on this same list redraws them.
     */
    private var timeSlots: List<OfficeTimeDataListModel>? = null
    /**
     * Kept from the arguments so that both back actions can pass it to the previous screen.
     */
    private var requestModel: OfficeListReqModel? = null
    private fun observeErrors() {
        // Any info message stops the spinner and shows the fixed not_access text; the emitted
        // value itself is not shown.
        viewModel.getInfoMessage().observe(viewLifecycleOwner, {
            showLoading(false)
            context?.getString(R.string.not_access)?.let { message ->
                showSnackbar(
                    rootView.findViewById<LinearLayout>(R.id.constraint_detail_office),
                    0, message, 2, 1
                )
            }!!.show()
        })
    }

    private fun observeDates() {
        // Builds the date dropdown only when the list is present. Each emission stores the list
        // and calls setupDateDropdown again.
        viewModel.getAvailableDates().observe(viewLifecycleOwner, { detail ->
            showLoading(false)
            detail.officeDateList?.let {
                // The dropdown and the next/previous handlers need the concrete ArrayList, so the
                // received list is cast rather than copied.
                dateList = it as ArrayList<String>
                rootView.findViewById<TextInputLayout>(R.id.available_date_office).visibility =
                    View.VISIBLE
                setupDateDropdown()
            }
        })
    }

    private var timeAdapter: TimeAdapter? = null
    private fun observeTimes() {
        // A new slot list clears selectedTimeId, so a time from the previous date cannot be
        // submitted. defaultTime takes the first slot's date; if the list is empty it keeps its
        // earlier value and an empty grid is shown.
        viewModel.getAvailableTimes().observe(viewLifecycleOwner, { detail ->
            showLoading(false)
            detail?.let {
                timeSlots = it
                selectedTimeId = ""
                if (it.isNotEmpty()) {
                    it[0]?.let { time ->
                        time.date?.let { date ->
                            defaultTime = date
                        }
                    }
                }
                setupTimeGrid()
            }
        })
    }

    private fun observeAppointment() {

        // A created appointment clears ready and moves to the follow-up screen with the returned
        // detail, so the back actions no longer run here.
        viewModel.getAppointment().observe(viewLifecycleOwner, { detail ->
            ready = false
            val directions =
                DetailOfficeAppointmentFragmentDirections.companion.actionToDetailFollowUpOfficeAppointment(
                    null,
                    detail, "none", "none"
                )
            findNavController().navigate(directions)
        })
    }

    private fun observeAuthErrors() {
        // With no stored token the user goes to login. Otherwise the server's error text is shown,
        // or the generic network_error text when that text is null or empty, and the spinner is
        // hidden.
        viewModel.getErrorMessage().observe(viewLifecycleOwner, { errBody ->
            val token = preferences.getString("AutTokenUser", "").toString()
            val stringKey = token.length
            if (stringKey == 0) {
                ready = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                if (!errBody.isNullOrEmpty()) {
                    showSnackbar(
                        rootView.findViewById<LinearLayout>(R.id.constraint_detail_office),
                        0, errBody, 2, 1
                    )!!.show()
                    showLoading(false)
                } else {
                    context?.getString(R.string.network_error)?.let { message ->
                        showSnackbar(
                            rootView.findViewById<LinearLayout>(R.id.constraint_detail_office),
                            0, message, 2, 1
                        )
                    }!!.show()
                    showLoading(false)
                }
            }


        })
    }

    private fun observeLoading() {
        // Only switches the spinner on; result and error observers switch it off.
        viewModel.getLoading().observe(viewLifecycleOwner, {
            showLoading(true)
        })
    }

    private fun observeUnauthorized() {
        // A session-expired signal calls clearUserData and then goes to login, with ready cleared
        // so back cannot also navigate.
        viewModel.getSessionExpired().observe(viewLifecycleOwner, {
            clearUserData()
            ready = false
            findNavController().navigate(R.id.loginFragment)
        })

    }

    private var latitude = "35.715298"
    private var longitude = "51.404343"
    /**
     * Taken from the office's zone and subZone, and read by onMapReady as the marker's snippet and
     * title.
     */
    private var markerSnippet = ""
    private var markerTitle = ""
    private lateinit var mapView: MapView
    /**
     * Assigned in onMapReady before map is set, so it is initialized whenever map is non-null.
     */
    private lateinit var myLocation: LatLng
    private fun observeOfficeDetail() {
        // Fills each office field that is present, showing its row and the shared line_office
        // divider, and stores the coordinates and marker texts for the map.
        viewModel.getOffice().observe(viewLifecycleOwner, { detail ->
            showLoading(false)
            detail?.let { model ->

                model.address?.let { adrs ->
                    rootView.findViewById<TextView>(R.id.txt_office_address_detail_value).visibility = View.VISIBLE

                    rootView.findViewById<TextView>(R.id.txt_office_address_detail_value).text =
                        context?.getString(R.string.address) + "  " + adrs
                    rootView.findViewById<View>(R.id.line_office).visibility = View.VISIBLE
                }
                model.telephone?.let { phone ->
                    rootView.findViewById<TextView>(R.id.txt_office_phone_value).text = phone
                    rootView.findViewById<LinearLayout>(R.id.ln_office_phone).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.line_office).visibility = View.VISIBLE
                }
                model.name?.let { name ->
                    rootView.findViewById<TextView>(R.id.txt_office_name_value).text = name
                    rootView.findViewById<LinearLayout>(R.id.ln_office_name).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.line_office).visibility = View.VISIBLE
                }
                model.managerName?.let { manager ->
                    rootView.findViewById<TextView>(R.id.txt_office_manager_value).text = manager
                    rootView.findViewById<View>(R.id.line_office).visibility = View.VISIBLE
                    rootView.findViewById<LinearLayout>(R.id.ln_office_manager).visibility =
                        View.VISIBLE
                }
                model.latitude?.let { lat ->
                    latitude = lat
                }
                model.longitude?.let { lng ->
                    longitude = lng
                }
                // The map is set up only when the model supplies both coordinates. If a map
                // already exists, a marker is added at the old location and then moved to the new
                // one. getMapAsync then makes onMapReady center on the new coordinates.
                if (model.latitude != null && model.longitude != null &&
                    latitude.isNotBlank() && longitude.isNotBlank()
                ) {
                    map?.let { myMap ->
                        myMap.addMarker(
                            MarkerOptions()
                                .position(myLocation)
                        )?.let { marker ->
                            marker.position = LatLng(latitude.toDouble(), longitude.toDouble())
                        }
                    }
                    mapView.getMapAsync(this)
                }
                model.zone?.let { region ->
                    markerSnippet = region
                }
                model.subZone?.let { subRegion ->
                    markerTitle = subRegion
                }
            }
        })
    }


    /**
     * Shows the next/previous row and hides the grid until observeTimes rebuilds it. The date is
     * read from the field, so buttons and dropdown picks take the same path.
     */
    private fun fetchTimes() {
        rootView.findViewById<LinearLayout>(R.id.ln_next_prev_day_appointment)
            .visibility = View.VISIBLE
        rootView.findViewById<RecyclerView>(R.id.rec_times_office).visibility = View.GONE
        selectedDate = (rootView.findViewById<TextInputLayout>(R.id.available_date_office).editText
                as AutoCompleteTextView).text.toString()
        // officeId is set by loadArguments before any dates exist, and this runs only after a date
        // is chosen, so it is filled here; toInt throws on non-numeric text.
        viewModel.getReqAvailableTimeForOffice(officeId.toInt(), selectedDate)
    }

    private var officeId = ""
    /**
     * Only an argument model with an id starts requests. That id is kept as officeId for the time
     * and create calls, and both the dates and the office information are fetched.
     */
    private fun loadArguments() {
        navArgs.modelList.let {
            it?.let { model ->
                requestModel = model
                requestModel?.id?.let { id ->
                    officeId = id
                    viewModel.getReqAvailableAppointmentForOffice(id.toInt())
                    viewModel.getReqOfficeInformationById(id.toInt())
                }
            }
        }
    }

    /**
     * Offers the received dates through ColorAdapter. Input type 0 keeps the keyboard from editing
     * the field, so only dropdown picks or the next/previous buttons change it.
     */
    private fun setupDateDropdown() {
        val categoryAdapter = ColorAdapter(
            requireContext(),
            R.layout.category_item_layout,
            dateList
        )
        (rootView.findViewById<TextInputLayout>(R.id.available_date_office).editText as?
                AutoCompleteTextView)?.setThreshold(1)
        (rootView.findViewById<TextInputLayout>(R.id.available_date_office).editText as?
                AutoCompleteTextView)?.setAdapter(categoryAdapter)
        (rootView.findViewById<TextInputLayout>(R.id.available_date_office).editText as
                AutoCompleteTextView).inputType = 0
        (rootView.findViewById<TextInputLayout>(R.id.available_date_office).editText as
                AutoCompleteTextView).addTextChangedListener(object :
                TextWatcher {
                // Runs on every text change, including setText from the next/previous buttons, so
                // each new date triggers a time request.
                override fun afterTextChanged(s: Editable?) {
                    fetchTimes()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
        hideKeyboard(this)
    }

    /**
     * Blank until a doc number is picked, which blocks submit.
     */
    private var docNumber = ""
    private fun setupDocDropdown() {
        // The only choices offered are the strings 0, 1 and 2; submit parses the chosen one with
        // toInt.
        docList = arrayListOf("0", "1", "2")
        val categoryAdapter =
            ColorAdapter(requireContext(), R.layout.category_item_layout, docList)

        (rootView.findViewById<TextInputLayout>(R.id.doc_number_office).editText as?
                AutoCompleteTextView)?.setThreshold(1)
        (rootView.findViewById<TextInputLayout>(R.id.doc_number_office).editText as?
                AutoCompleteTextView)?.setAdapter(categoryAdapter)
        (rootView.findViewById<TextInputLayout>(R.id.doc_number_office).editText as
                AutoCompleteTextView).inputType = 0
        (rootView.findViewById<TextInputLayout>(R.id.doc_number_office).editText as
                AutoCompleteTextView).addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Keeps docNumber equal to the field text after each pick.
                        docNumber =
                            (rootView.findViewById<TextInputLayout>(R.id.doc_number_office).editText
                                    as AutoCompleteTextView).text.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


                })
        hideKeyboard(this)
    }

    private lateinit var rootView: View
    private var defaultTime = ""
    /**
     * rootView and viewLifecycleOwner exist here because onCreateView has already run. Observers
     * are registered before loadArguments issues the first requests.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDocDropdown()
        checkPlayServices()
        observeAuthErrors()
        observeErrors()
        observeUnauthorized()
        observeLoading()
        observeOfficeDetail()
        observeDates()
        observeTimes()
        observeAppointment()
        // Tied to viewLifecycleOwner, so the callback is removed together with the view; it
        // follows the same ready rule as the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (ready) {
                    ready = false
                    findNavController().navigate(
                        DetailOfficeAppointmentFragmentDirections
                            .companion.actionToNewOfficeAppointment(requestModel)
                    )
                }
            }
        })
        rootView.findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.register_turn)
        rootView.findViewById<View>(R.id.ln_back_office_detail).setOnClickListener {
            if (ready) {
                ready = false
                findNavController().navigate(
                    DetailOfficeAppointmentFragmentDirections
                        .companion.actionToNewOfficeAppointment(requestModel)
                )
            }
        }
        // Starts the office requests; nothing is loaded if the argument or its id is missing.
        loadArguments()
        rootView.findViewById<MaterialButton>(R.id.btn_submit_appointment_office)
            .setOnClickListener {
                // All four values must be non-blank. For example, officeId "12" and docNumber "2"
                // give OfficeAppointmentReqModel(12, defaultTime, selectedTimeId, 2); otherwise
                // the incorrect_data snackbar is shown.
                if (defaultTime.isNotBlank() && selectedTimeId.isNotBlank() && docNumber.isNotBlank() &&
                    officeId.isNotBlank()
                ) {
                    val appointment = OfficeAppointmentReqModel(
                        officeId.toInt(), defaultTime, selectedTimeId,
                        docNumber.toInt()
                    )
                    viewModel.getReqCreateOfficeAppointment(appointment)
                } else {
                    context?.getString(R.string.incorrect_data)?.let { message ->
                        showSnackbar(
                            rootView.findViewById<LinearLayout>(R.id.constraint_detail_office),
                            0, message, 2, 1
                        )
                    }!!.show()
                }
            }
        // Both day buttons only change the date field; the text watcher then loads that day's
        // times.
        rootView.findViewById<MaterialButton>(R.id.next_day_appointment).setOnClickListener {
            selectNextDate()
        }
        rootView.findViewById<MaterialButton>(R.id.prev_day_appointment).setOnClickListener {
            selectPreviousDate()
        }
    }

    private var map: GoogleMap? = null
    /**
     * Reached only through getMapAsync in observeOfficeDetail, so latitude and longitude already
     * hold the office's coordinates. It stores the map, makes the map view visible, centers the
     * camera at zoom 15.5 and adds a marker titled with markerTitle and markerSnippet.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        myLocation = LatLng(latitude.toDouble(), longitude.toDouble())
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        rootView.findViewById<CustomMapView>(R.id.map_view_office).visibility = View.VISIBLE
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15.5f))
        googleMap?.uiSettings?.setZoomControlsEnabled(true)
        googleMap?.uiSettings?.setZoomGesturesEnabled(true)
        val marker = MarkerOptions()
        marker.position(myLocation)
        marker.title(markerTitle)
        marker.snippet(markerSnippet)
        googleMap?.addMarker(marker)
    }

    /**
     * The MapView API needs these lifecycle calls forwarded from its host; onCreate was already
     * forwarded in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    private var selectedTimeId = ""
    /**
     * A slot without a time is ignored. Otherwise only the slots whose time equals the tapped one
     * are marked selected, all others are cleared, and the grid is redrawn from the same list.
     */
    override fun onTimeSelected(timeClick: OfficeTimeDataListModel) {
        timeClick.time?.let { timeId ->
            selectedTimeId = timeId
            timeSlots?.let {
                for ((_, time) in it.withIndex()) {
                    time.selected = time.time == timeClick.time
                }
                timeAdapter?.notifyDataSetChanged()
            }
        }
    }
}
