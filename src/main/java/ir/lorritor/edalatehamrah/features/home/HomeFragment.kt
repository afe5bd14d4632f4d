/*
 * Shows the signed-in user's home screen: profile name, phone and picture from SharedPreferences,
 * plus signification, survey and notification counts fetched through HomeViewModel.
 * onActivityCreated registers LiveData observers on the view lifecycle and then fires the three
 * count requests; each observer fills its TextView and sets a ready flag that the matching tile
 * checks before it navigates. The shared clickable flag is cleared while loading and on each
 * navigation, so one tap leads to at most one navigation. onCreate computes a countdown from the
 * stored expiry date and time and passes it to the hosting activity through CountdownListener.
 */
package ir.lorritor.edalatehamrah.features.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.thekhaeng.pushdownanim.PushDownAnim
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.snackbar.Snackbar
import ir.lorritor.edalatehamrah.MainActivity
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar

class HomeFragment : BaseFragment() {

    /**
     * Both are injected lazily by Koin, so they resolve on first use and can be read from onCreate
     * onward.
     */
    private val preferences by inject<SharedPreferences>()
    private val viewModel by inject<HomeViewModel>()

    /**
     * Set in onAttach from the host context; updateExpireCountdown does nothing with the countdown
     * while it is null.
     */
    private var listener: CountdownListener? = null

    /**
     * These ready flags start false and turn true either when the matching count arrives or when
     * any network error is emitted; the signification, survey and notification tiles ignore taps
     * until then.
     */
    private var significationReady = false
    private var surveyReady = false
    private var notificationReady = false

    /**
     * Cleared by showLoading(true), by logout, by auth redirects and by every tile tap; in this
     * class only showLoading(false) sets it back to true.
     */
    private var clickable = true

    /**
     * Empty until onViewCreated copies the stored user values in; personType then drives which
     * tiles and notice views are shown.
     */
    private var name = String()
    private var familyName = String()
    private var phone = String()
    private var imageUrl = String()
    private var personType = String()

    /**
     * The host activity must implement this, because onAttach casts the context to it.
     */
    interface CountdownListener {
        fun onCountdownUpdate(countdown: String)
    }

    /**
     * Runs only when an expireDate is stored. It takes the gap between the stored expireTime and
     * the current time of day in milliseconds and splits it into zero-padded hours, minutes and
     * seconds. For example, a gap of 5,025,000 ms is 5025 s, so hh = 1, the remainder is 1425, mm
     * = 23 and ss = 45, giving "01:23:45".
     */
    private fun updateExpireCountdown() {
        if (preferences.getString("expireDate", "")?.isNotEmpty() == true) {

            val expireDate = preferences.getString("expireDate", "").toString()
            val expireTime = preferences.getString("expireTime", "").toString()

            // The current time is formatted as text and parsed again with the same pattern as
            // expireTime, so both values hold only a time of day on the same base date and their
            // difference is just the time gap.
            val calendar = Calendar.getInstance()
            val currentDate = calendar.time
            val currentTime = SimpleDateFormat("HH:mm:ss").format(currentDate)

            val simpleDateFormat2 = SimpleDateFormat("hh:mm:ss")
            val date2 = simpleDateFormat2.parse(expireTime)
            val date1 = simpleDateFormat2.parse(currentTime)

            val diff = date2.time - date1.time

            val seconds = (diff / 1000).toInt()
            val hh = seconds / 3600
            var remainder = seconds - hh * 3600
            val mm = remainder / 60
            remainder -= mm * 60
            val ss = remainder

            // Values below 10 get a leading zero. Larger values stay Ints, which string
            // interpolation prints as they are.
            val hhStr = if (hh < 10) "0${hh}" else hh
            val mmStr = if (mm < 10) "0${mm}" else mm
            val ssStr = if (ss < 10) "0${ss}" else ss

            val countdown = "$hhStr:$mmStr:$ssStr"
            // The countdown is passed to the host only when isExpired reports that the expiry date
            // is today or later.
            if (isExpired(expireDate)) listener?.onCountdownUpdate(countdown)
        }
    }

    /**
     * Parses both the stored date and getCurrentDate() with the yyyy/MM/dd pattern and returns
     * true when the end date is not earlier than today. An expireDate equal to today gives a
     * difference of 0, so the result is true.
     */
    private fun isExpired(expireDate: String): Boolean {
        val currentDate = getCurrentDate()
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
        val endDate = simpleDateFormat.parse(expireDate)
        val currentDateTime = simpleDateFormat.parse(currentDate)
        val diff = endDate.time - currentDateTime.time
        return diff >= 0L
    }

    /**
     * Toggles the spinner and the shared clickable flag together, so no tile can navigate while a
     * request is shown as loading.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_home).visibility = View.VISIBLE
            clickable = false
        } else {
            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_home).visibility = View.GONE
            clickable = true
        }
    }

    /**
     * Each value from the secondary message stream is treated as a denial: the spinner is hidden
     * and the not_access message is shown. The emitted value itself is not used.
     */
    private fun observeAccessDenied() {
        viewModel.getSecondaryMessage().observe(viewLifecycleOwner, Observer { dataRow ->
            showLoading(false)
            context?.getString(R.string.not_access)?.let { message ->
                showSnackbar(requireView().findViewById(R.id.home_parent), Snackbar.LENGTH_LONG, message)
            }!!.show()
        })
    }

    /**
     * The count is written and significationReady is set only when both countData and its count
     * are non-null. Otherwise the tile stays locked unless a network error arrives.
     */
    private fun observeSignificationCount() {
        viewModel.getSignificationsCount().observe(viewLifecycleOwner, Observer { responseArray ->
            showLoading(false)
            responseArray.countData.let {
                it?.count?.let { count ->
                    requireView().findViewById<TextView>(R.id.textOne).text = count.toString()
                    significationReady = true
                }
            }
        })
    }

    /**
     * Unlocks all three gated tiles on any network error, so a failed request does not leave them
     * untappable.
     */
    private fun observeReadyFlags() {
        viewModel.getNetworkError().observe(viewLifecycleOwner, Observer { error ->
            significationReady = true
            surveyReady = true
            notificationReady = true
        })
    }

    /**
     * Every emission shows the spinner, whatever its value; the spinner is hidden again by the
     * data, error and denial observers.
     */
    private fun observeLoading() {
        viewModel.getLoading().observe(viewLifecycleOwner, Observer { loading ->
            showLoading(true)
        })
    }

    /**
     * Clears the stored user data via clearUserData, blocks further taps and sends the user to the
     * login screen.
     */
    private fun observeLogout() {
        viewModel.getLoginRequired().observe(viewLifecycleOwner, Observer { required ->
            clearUserData()
            clickable = false
            findNavController().navigate(R.id.loginFragment)
        })
    }

    /**
     * The count is converted to an Int and shown only when it is above zero. With a zero or null
     * count the badge text stays as it was, but notificationReady is still set.
     */
    private fun observeNotificationCount() {
        viewModel.getNotificationData().observe(viewLifecycleOwner, Observer { dataModel ->
            var notificationCount: Int? = 0
            dataModel.count?.let { notificationCount = it.toInt() }
            if (notificationCount!! > 0) {
                requireView().findViewById<TextView>(R.id.notification_count).text = notificationCount.toString()
            }
            notificationReady = true
        })
    }

    /**
     * Writes the count as text with no null or zero check and unlocks the survey tile.
     */
    private fun observeSurveyCount() {
        viewModel.getSurveyData().observe(viewLifecycleOwner, Observer { dataModel ->
            requireView().findViewById<TextView>(R.id.text_survey_count).text = dataModel.count.toString()
            surveyReady = true
        })
    }

    /**
     * With no stored user token, the user is sent to login, and any exception thrown by navigate
     * is swallowed. With a token, the emitted message is shown, or the generic network_error text
     * when the message is empty, and the spinner is hidden.
     */
    fun observeAuthError() {
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer { error ->
            var length = preferences.getString("AutTokenUser", "").toString()
            if (length.isEmpty()) {
                try {
                    clickable = false
                    findNavController().navigate(R.id.loginFragment)
                } catch (e: Exception) {
                }
            } else {
                if (error.isNotEmpty()) {
                    showSnackbar(requireView().findViewById(R.id.home_parent), Snackbar.LENGTH_LONG, error)!!.show()
                    showLoading(false)
                } else {
                    context?.getString(R.string.network_error)?.let { message ->
                        showSnackbar(requireView().findViewById(R.id.home_parent), Snackbar.LENGTH_LONG, message)
                    }!!.show()
                    showLoading(false)
                }
            }
        })
    }

    /**
     * Back press on this screen closes the whole task instead of popping the back stack:
     * finishAndRemoveTask on API 21 and above, finishAffinity below that.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    activity?.finishAndRemoveTask()
                } else {
                    activity?.finishAffinity()
                }
            }
        })

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again each time the view is recreated.
        observeAuthError()
        observeReadyFlags()
        observeAccessDenied()
        observeLogout()
        observeSignificationCount()
        observeLoading()
        observeSurveyCount()
        observeNotificationCount()

        // These three requests are sent after all observers are in place, and their results reach
        // the observers above.
        viewModel.getReqSignificationCount()
        viewModel.getReqServeyCount()
        viewModel.getReqNotificationCount()
    }

    /**
     * A host that does not implement CountdownListener fails here with a ClassCastException
     * instead of failing later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as CountdownListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCompleteListener")
        }
    }

    /**
     * Runs before any view exists. Any exception from parsing the stored expiry values is
     * swallowed, so no countdown is sent and the fragment still opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            updateExpireCountdown()
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.home_fragment, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard(this)

        // Each stored profile value is copied into its field. The default for a missing key is an
        // empty string, so the fields never hold null.
        if (preferences.getString("FamilyNameUser", "")?.length.toString().isNotEmpty()) {
            familyName = preferences.getString("FamilyNameUser", "").toString()
        }
        if (preferences.getString("NameUser", "")?.length.toString().isNotEmpty()) {
            name = preferences.getString("NameUser", "").toString()
        }
        if (preferences.getString("mobile", "")?.length.toString().isNotEmpty()) {
            phone = preferences.getString("mobile", "").toString()
        }
        if (preferences.getString("ImageUser", "")?.length.toString().isNotEmpty()) {
            imageUrl = preferences.getString("ImageUser", "").toString()
        }
        // The appointment tile is shown only for privatePerson and made INVISIBLE for other stored
        // types, which keeps its layout space.
        if (preferences.getString("PersonType", "")?.length.toString().isNotEmpty()) {
            personType = preferences.getString("PersonType", "").toString()
            if (personType == "privatePerson") {
                requireView().findViewById<LinearLayout>(R.id.ln_turn_parent).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ln_turn_parent).visibility = View.INVISIBLE
            }
        }
        // Touches are consumed for everyone except private persons
        requireView().findViewById<LinearLayout>(R.id.home_scroll).setOnTouchListener { _, _ ->
            return@setOnTouchListener personType != "privatePerson"
        }

        // Any type other than lawyerPerson, including an empty one, gets the private notice icon
        // and text; only lawyerPerson gets the lawyer pair.
        if (personType != "lawyerPerson") {
            requireView().findViewById<ImageView>(R.id.img_notics_private).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_notics_private).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_notics_lawyer).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txt_notics_lawyer).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.img_notics_private).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txt_notics_private).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.img_notics_lawyer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_notics_lawyer).visibility = View.VISIBLE
        }

        // Each tile uses the same press animation: 50 ms shrink to 0.89 scale and 125 ms release.
        // The profile icon opens the drawer of the host, which must be a MainActivity for this
        // cast to work.
        PushDownAnim.setPushDownAnimTo(requireView().findViewById<ImageView>(R.id.img_profile_menu)).apply {
            setDurationPush(50)
            setDurationRelease(125)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            setScale(0, 0.89f)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (activity as MainActivity).openCloseNavigationDrawer(v!!)
                }
            })
        }

        // If either stored name part is empty, the label still contains the separating space.
        requireView().findViewById<TextView>(R.id.txt_name).text = "$name $familyName"
        requireView().findViewById<TextView>(R.id.txt_phone).text = phone

        // An empty imageUrl leaves the default picture.
        if (imageUrl.isNotEmpty()) {
            // A URL containing the data:invalidFile marker is not loaded; a toast with
            // unknown_file is shown instead. Other URLs are loaded into img_prof as a bitmap. The
            // load is skipped when context is null, and a NullPointerException thrown during the
            // load is swallowed.
            if (!imageUrl.contains("data:invalidFile")) {
                val requestOptions = RequestOptions()
                try {
                    context?.let {
                        Glide.with(it)
                            .asBitmap()
                            .load(imageUrl)
                            .apply(requestOptions)
                            .into(requireView().findViewById<ImageView>(R.id.img_prof))
                    }
                } catch (e: NullPointerException) {
                }
            } else
                context?.resources?.getString(R.string.unknown_file)?.let { showToast(it) }
        }

        PushDownAnim.setPushDownAnimTo(requireView().findViewById<LinearLayout>(R.id.ln_turn)).apply {
            setDurationPush(50)
            setDurationRelease(125)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            setScale(0, 0.89f)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The appointment tile checks only clickable, since it depends on no count
                    // request.
                    if (clickable) {
                        clickable = false
                        findNavController().navigate(R.id.action_homeFragment_to_appointmentTypeMenuFragment)
                    }
                }
            })
        }

        PushDownAnim.setPushDownAnimTo(requireView().findViewById<LinearLayout>(R.id.ln_signification)).apply {
            setDurationPush(50)
            setDurationRelease(125)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            setScale(0, 0.89f)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Needs both the signification count, or a network error, and no active
                    // loading. Tapping clears clickable before navigating, so a second quick tap
                    // is ignored.
                    if (significationReady && clickable) {
                        clickable = false
                        findNavController().navigate(R.id.action_homeFragment_to_significationMenuFragment)
                    }
                }
            })
        }

        // Checks only clickable. The view is listed as the private notice tile, but its listener
        // is set up for every person type.
        PushDownAnim.setPushDownAnimTo(requireView().findViewById<LinearLayout>(R.id.ln_notics_private)).apply {
            setDurationPush(50)
            setDurationRelease(125)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            setScale(0, 0.89f)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (clickable) {
                        clickable = false
                        findNavController().navigate(R.id.action_homeFragment_to_caseNotificationListFragment)
                    }
                }
            })
        }

        // Opens the survey list only after surveyReady is set by the survey count or a network
        // error.
        PushDownAnim.setPushDownAnimTo(requireView().findViewById<LinearLayout>(R.id.ln_survey)).apply {
            setDurationPush(50)
            setDurationRelease(125)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            setScale(0, 0.89f)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (surveyReady && clickable) {
                        clickable = false
                        findNavController().navigate(R.id.action_homeFragment_to_surveyListFragment)
                    }
                }
            })
        }

        // The bell icon is gated by notificationReady, which is set even when the count is zero.
        PushDownAnim.setPushDownAnimTo(requireView().findViewById<ImageView>(R.id.img_notif)).apply {
            setDurationPush(50)
            setDurationRelease(125)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            setScale(0, 0.89f)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (notificationReady && clickable) {
                        clickable = false
                        findNavController().navigate(R.id.action_homeFragment_to_notificationMenuFragment)
                    }
                }
            })
        }

        // The clearance certification tile checks only clickable and navigates no matter what the
        // count requests return.
        PushDownAnim.setPushDownAnimTo(requireView().findViewById<LinearLayout>(R.id.ln_clearance_certification)).apply {
            setDurationPush(50)
            setDurationRelease(125)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            setScale(0, 0.89f)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (clickable) {
                        clickable = false
                        findNavController().navigate(R.id.action_homeFragment_to_clearanceCertificationMenuFragment)
                    }
                }
            })
        }
    }
}
