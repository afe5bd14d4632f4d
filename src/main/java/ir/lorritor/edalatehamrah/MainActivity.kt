/*
 * Hosts the navigation graph and side drawer for a signed-in user and keeps that user's session
 * data in SharedPreferences. On creation it turns notification extras into start arguments for the
 * graph, fills the drawer header, fetches the messaging token, subscribes to messaging topics and
 * starts observing the MainViewModel LiveData. Each resume asks the view model to revalidate the
 * user, and a successful validation writes the profile into preferences that the header and the
 * fingerprint menu read later. Leaving the home destination locks the drawer, and returning to it
 * recomputes the fingerprint menu state and refreshes the header. A countdown reported by
 * HomeFragment drives a CountDownTimer that requests logout at zero, and both logout success and
 * unauthorized results clear the session and navigate to login.
 */
package ir.lorritor.edalatehamrah

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.StrictMode
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import ir.lorritor.edalatehamrah.base.BaseActivity
import ir.lorritor.edalatehamrah.base.MainViewModel
import ir.lorritor.edalatehamrah.features.authentication.login.LoginFragment
import ir.lorritor.edalatehamrah.features.home.HomeFragment
import ir.lorritor.edalatehamrah.utils.AppUtils
import ir.lorritor.edalatehamrah.utils.EncryptedPreferences
import ir.lorritor.edalatehamrah.utils.TextViewEx
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

/**
 * Receives drawer menu clicks, countdown text from HomeFragment and login callbacks, and routes
 * all of them through the shared preferences, the injected view model and the NavController of
 * navFragment.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, HomeFragment.CountdownListener, LoginFragment.ActionCallback {

    // Constants
    companion object {
        /**
         * These values are compared with the stored "PersonType" string, which
         * observeUserValidation copies from userType, so they pick which per-type preference and
         * cipher keys are read or written.
         */
        private const val PERSON_TYPE_PRIVATE = "privatePerson"
        private const val PERSON_TYPE_LAWYER = "lawyerPerson"
        private const val PERSON_TYPE_LEGAL = "legalPerson"
        private const val PERSON_TYPE_JUDGE = "judgePerson"
        /**
         * Values of fingerPrintState: 0 hides the drawer item, 1 makes the dialog offer to
         * activate, and 2 makes it offer to deactivate.
         */
        private const val STATE_DISABLED = 0
        private const val STATE_ACTIVATE = 1
        private const val STATE_DE_ACTIVATE = 2
    }
    
    // Koin-injected dependencies
    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Exposes the request methods (validate, logout) and the LiveData observed below; results
     * arrive through the observers rather than as return values.
     */
    private val userViewModel: MainViewModel by inject()
    
    /**
     * Recomputed from preferences on every arrival at homeFragment, and changed by the dialog's
     * confirm button.
     */
    private var fingerPrintState = 0
    private var userImage = ""
    private var familyName = ""
    private var userName = ""
    private var mobile = ""
    private var notifType: String = ""
    private var notifKey: String = ""
    private var notifId: String = ""
    /**
     * Set when the activity was started from a notification; while true, validation results are
     * not copied into preferences.
     */
    private var fromNotification = false
    /**
     * Starts empty and is filled asynchronously by fetchFcmToken, so onResume may see it still
     * empty.
     */
    private var fcmToken2 = ""
    private lateinit var userImageView: ImageView
    lateinit var textNameNav: TextView
    lateinit var textMobNAv: TextView
    private lateinit var encryptedPreferences: EncryptedPreferences
    /**
     * Stays non-null after cancelExpireTimer, which only stops it and resets the related values.
     */
    private var expireTimer: CountDownTimer? = null
    lateinit var parentTimer: String
    /**
     * Zero means no countdown is active; onCountdownUpdate starts a timer only while this is below
     * 1, so repeated updates do not restart a running timer.
     */
    private var remainingMillis: Long = 0
    private var screenWidth2: Int = 0

    // Fragment callbacks
    override fun onCountdownUpdate(ttl: String) {
        if (remainingMillis < 1 && ttl.contains(":")) {
            // Removing the colons leaves six digits that are cut at fixed offsets; for "01:30:05"
            // the result "013005" gives 1 hour, 30 minutes and 5 seconds.
            val ttl2 = ttl.replace(":", "")
            val hours = ttl2.substring(0, 2).toLong()
            val minutes = ttl2.substring(2, 4).toLong()
            val seconds = ttl2.substring(4, 6).toLong()
            val minutesLong = if (minutes > 0) {
                TimeUnit.MINUTES.toMillis(minutes)
            } else 0
            // For the same example: 3,600,000 + 1,800,000 + 5,000 = 5,405,000 ms; zero parts add
            // 0.
            remainingMillis = (if (hours > 0) TimeUnit.HOURS.toMillis(hours) else 0) + minutesLong + (if (seconds > 0) TimeUnit.SECONDS.toMillis(seconds) else 0)
            startExpireTimer()
        }
    }

    /**
     * Stops the countdown and blanks the stored expiry date and time.
     */
    override fun onComplete() {
        cancelExpireTimer()
        sharedPreferences.edit().putString("expireDate", "").apply()
        sharedPreferences.edit().putString("expireTime", "").apply()
    }



    // NavigationView item selection
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Navigation items go through the NavController, logout only sends a request (the observer
        // does the rest), and the fingerprint item opens the confirm dialog.
        when (item.itemId) {
            R.id.ticket -> {
                findNavController(R.id.navFragment).navigate(R.id.ticketListFragment)
            }
            R.id.profile -> {
                findNavController(R.id.navFragment).navigate(R.id.profileFragment)
            }
            R.id.log_out -> {
                userViewModel.getReqLogout()
            }
            R.id.finger_print -> {
                showFingerPrintDialog()
            }
        }
        // Returning false leaves the tapped item unselected in the drawer.
        return false
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Built with the app name from resources; clearCipherPreference writes the per-type cipher
        // entries through it.
        encryptedPreferences = EncryptedPreferences.build(this, resources.getString(R.string.app_name))
        val screenParameters = getScreenMetrics()
        val screenHeight2 = screenParameters.heightPixels
        // Kept in a field because showFingerPrintDialog sizes its window from this width.
        screenWidth2 = screenParameters.widthPixels
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Each extra is copied only when present and non-empty, so a missing extra keeps the
        // field's empty default.
        val notifTypeExtra: String? = intent.getStringExtra("notif_type")
        if (!notifTypeExtra.isNullOrEmpty()) {
            notifType = notifTypeExtra
        }
        val notifKeyExtra: String? = intent.getStringExtra("notif_key")
        if (!notifKeyExtra.isNullOrEmpty()) {
            notifKey = notifKeyExtra
        }
        val notifIdExtra: String? = intent.getStringExtra("notif_id")
        if (!notifIdExtra.isNullOrEmpty()) {
            notifId = notifIdExtra
        }
        // There are two notification launches. With both type and key present, all three values
        // are passed under their own names. With only an id, it is passed alone.
        // Both set fromNotification, which suppresses the writes in observeUserValidation.
        if (notifKey.isNotEmpty() && notifType.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("notif_type", notifType)
            bundle.putString("notif_key", notifKey)
            bundle.putString("notif_id", notifId)
            fromNotification = true
            // Replaces the graph with one whose start destination receives the bundle as
            // arguments; this must run before the destination listener is added below.
            findNavController(R.id.navFragment).setGraph(R.navigation.navigation, bundle)
        } else if (notifId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("notif_id", notifId)
            fromNotification = true
            findNavController(R.id.navFragment).setGraph(R.navigation.navigation, bundle)
        }
        // The header views must be bound before updateNavHeader writes into them.
        initNavHeaderViews()
        fetchFcmToken()
        updateNavHeader()
        subscribeTopicsOnStart()
        // The three observers are registered with this activity as lifecycle owner, so they
        // receive results only while it is active.
        observeUserValidation()
        observeAccessDenied()
        observeLoginRequired()
        // Runs on every destination change, including the first one after the graph is set.
        findNavController(R.id.navFragment).addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id != R.id.homeFragment) lockDrawer() else {
                // Without the "hasHardware" flag, or for an unknown person type, the state is 0
                // and the item is hidden.
                fingerPrintState = if (sharedPreferences.getBoolean("hasHardware", false)) {
                    when (sharedPreferences.getString("PersonType", "")) {
                        PERSON_TYPE_PRIVATE -> when (sharedPreferences.getInt("confirmFingerPrintPrivate", 0)) {
                            // The stored confirm value maps to the action offered next: stored 1
                            // offers deactivation (2), stored 0 or 2 offers activation (1), and
                            // any other number hides the item. The same mapping repeats for each
                            // person type below.
                            STATE_ACTIVATE -> STATE_DE_ACTIVATE
                            STATE_DISABLED, STATE_DE_ACTIVATE -> STATE_ACTIVATE
                            else -> STATE_DISABLED
                        }
                        PERSON_TYPE_LAWYER -> when (sharedPreferences.getInt("confirmFingerPrintLawyer", 0)) {
                            STATE_ACTIVATE -> STATE_DE_ACTIVATE
                            STATE_DISABLED, STATE_DE_ACTIVATE -> STATE_ACTIVATE
                            else -> STATE_DISABLED
                        }
                        PERSON_TYPE_LEGAL -> when (sharedPreferences.getInt("confirmFingerPrintLegal", 0)) {
                            STATE_ACTIVATE -> STATE_DE_ACTIVATE
                            STATE_DISABLED, STATE_DE_ACTIVATE -> STATE_ACTIVATE
                            else -> STATE_DISABLED
                        }
                        PERSON_TYPE_JUDGE -> when (sharedPreferences.getInt("confirmFingerPrintJudge", 0)) {
                            STATE_ACTIVATE -> STATE_DE_ACTIVATE
                            STATE_DISABLED, STATE_DE_ACTIVATE -> STATE_ACTIVATE
                            else -> STATE_DISABLED
                        }
                        else -> 0
                    }
                } else 0
                val navigationView = findViewById<NavigationView>(R.id.nav_view)
                // A state of 0 hides the fingerprint menu item, and any other state shows it.
                if (fingerPrintState == 0) {
                    val menuItem = navigationView.menu.findItem(R.id.finger_print)
                    menuItem.setVisible(false)
                } else {
                    navigationView.menu.findItem(R.id.finger_print).setVisible(true)
                }
                // Picks up profile values that validation may have written since the last visit.
                updateNavHeader()
                unlockDrawer()
            }
        }
        supportActionBar?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear stored clearance data
        sharedPreferences.edit().putString("clearanceCertificationId", "").apply()
        sharedPreferences.edit().putString("reference", "").apply()
        // Stops a running countdown so its callbacks do not fire after destruction.
        cancelExpireTimer()
    }

    override fun onResume() {
        super.onResume()
        // Revalidate the user
        userViewModel.getReqUserValidate()

        try {
            val token: String? = sharedPreferences.getString("fcmToken", "")
            // Stores the fetched token only when none is stored; if the fetch has not finished, an
            // empty string is written, the stored value stays empty and a later resume tries
            // again.
            if (token.isNullOrEmpty()) {
                sharedPreferences.edit().putString("fcmToken", fcmToken2).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Init side navigation header
    private fun initNavHeaderViews() {
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // Adds a new header view from the layout and keeps references to its image, name and
        // mobile views for updateNavHeader.
        val headerView: View? = navigationView.inflateHeaderView(R.layout.design_nav_header)
        headerView?.let {
            userImageView = it.findViewById(R.id.img_user_main_icon)
            textNameNav = it.findViewById(R.id.txt_name)
            textMobNAv = it.findViewById(R.id.mobile_number)
        }
        // Sends drawer item clicks to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this)
    }

    // Navigation header values
    private fun updateNavHeader() {
        // Reads the header values that observeUserValidation stored.
        userImage = sharedPreferences.getString("ImageUser", "").toString()
        loadUserImage()
        // length.toString() yields digits or "null", never an empty string, so each of these
        // checks passes and the field is overwritten on every call, even with an empty stored
        // value.
        if (sharedPreferences.getString("FamilyNameUser", "")?.length.toString().isNotEmpty()) {
            familyName = sharedPreferences.getString("FamilyNameUser", "").toString()
        }
        if (sharedPreferences.getString("NameUser", "")?.length.toString().isNotEmpty()) {
            userName = sharedPreferences.getString("NameUser", "").toString()
        }
        if (sharedPreferences.getString("mobile", "")?.length.toString().isNotEmpty()) {
            mobile = sharedPreferences.getString("mobile", "").toString()
        }
        // Name and family name are joined with a space; if both are empty, the text is a single
        // space.
        textNameNav.text = "$userName $familyName"
        textMobNAv.text = mobile
    }

    // Lock or unlock the navigation drawer
    private fun lockDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private fun unlockDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    // Subscribe to Firebase Cloud Messaging topics
    private fun subscribeAllTopic() {
        // The stored "AllTopic" value records a successful subscription, so subscribeTopicsOnStart
        // does not repeat it.
        FirebaseMessaging.getInstance().subscribeToTopic("All").addOnCompleteListener { task ->
            if (task.isSuccessful) {
                sharedPreferences.edit().putString("AllTopic", "All").apply()
            }
        }
    }

    private fun subscribeVersionTopic() {
        // The topic name stored under "VersionTopic" is what subscribeTopicsOnStart compares
        // against.
        FirebaseMessaging.getInstance().subscribeToTopic("1.5.0").addOnCompleteListener { task ->
            if (task.isSuccessful) {
                sharedPreferences.edit().putString("VersionTopic", "1.5.0").apply()
            }
        }
    }

    private fun subscribePersonTypeTopic() {
        // The topic is the current "PersonType" value, and that same value is saved after success
        // for later comparison.
        FirebaseMessaging.getInstance().subscribeToTopic(sharedPreferences.getString("PersonType", "").toString()).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                sharedPreferences.edit().putString("PersonTypeTopic", sharedPreferences.getString("PersonType", "")).apply()
            }
        }
    }

    /**
     * Each stored topic name marks a subscription that succeeded; an empty value means subscribe,
     * and a different value means leave the old topic and join the current one.
     */
    private fun subscribeTopicsOnStart() {
        val versionTopicPref = sharedPreferences.getString("VersionTopic", "")
        if (versionTopicPref.isNullOrEmpty()) {
            subscribeVersionTopic()
        } else if (versionTopicPref.isNotEmpty() && versionTopicPref != "1.5.0") {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(versionTopicPref)
            subscribeVersionTopic()
        }
        val allTopicPref = sharedPreferences.getString("AllTopic", "")
        if (allTopicPref.isNullOrEmpty()) {
            subscribeAllTopic()
        }
        val personTypeTopicPref = sharedPreferences.getString("PersonTypeTopic", "")
        if (personTypeTopicPref.isNullOrEmpty()) {
            subscribePersonTypeTopic()
        } else if (personTypeTopicPref.isNotEmpty() && personTypeTopicPref != sharedPreferences.getString("PersonType", "")) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(personTypeTopicPref)
            subscribePersonTypeTopic()
        }
    }

    // LiveData observers
    private fun observeUserValidation() {
        // Copies the validated profile into preferences, where the drawer header, the fingerprint
        // menu and the topic logic read it.
        userViewModel.getUserValidateResult().observe(this, Observer { response ->
            if (!fromNotification) {
                response.data?.let { userValidateResponse ->
                    userValidateResponse.authorizedPersonNotifyCategoryList?.let { authorizedPersonNotifyCategoryList ->
                        val json = Gson().toJson(authorizedPersonNotifyCategoryList)
                        sharedPreferences.edit().putString("authorizedPersonENotifyCategoryList", json).apply()
                    }
                    sharedPreferences.edit().putString("PersonType", userValidateResponse.userType).apply()
                    sharedPreferences.edit().putString("Access", "1").apply()
                    sharedPreferences.edit().putString("FamilyNameUser", userValidateResponse.familyName).apply()
                    sharedPreferences.edit().putString("ImageUser", userValidateResponse.image).apply()
                    sharedPreferences.edit().putString("NameUser", userValidateResponse.name).apply()
                    when (userValidateResponse.userType) {
                        // Private persons and lawyers store nationalCode, while legal persons and
                        // judges store loginNationalCode, each under its own key.
                        PERSON_TYPE_PRIVATE -> sharedPreferences.edit().putString("NationalCodePrivate", userValidateResponse.nationalCode).apply()
                        PERSON_TYPE_LAWYER -> sharedPreferences.edit().putString("NationalCodeLawyer", userValidateResponse.nationalCode).apply()
                        PERSON_TYPE_LEGAL -> sharedPreferences.edit().putString("NationalCodeLegal", userValidateResponse.loginNationalCode).apply()
                        PERSON_TYPE_JUDGE -> sharedPreferences.edit().putString("NationalCodeJudge", userValidateResponse.loginNationalCode).apply()
                    }
                    sharedPreferences.edit().putString("mobile", userValidateResponse.mobilePhone).apply()
                    sharedPreferences.edit().putString("homeAddress", userValidateResponse.homeAddress).apply()
                    // The shared national code always comes from nationalCode, whatever the user
                    // type; the fingerprint dialog shows it.
                    AppUtils.nationalCode = userValidateResponse.nationalCode.toString()
                }
            }
        })
    }

    private fun observeAccessDenied() {
        // Any unauthorized signal clears the session and moves to the login screen.
        userViewModel.getUnauthorized().observe(this) {
            logoutToLogin()
        }
    }

    private fun observeLoginRequired() {
        // Fires after a logout request succeeds, whether it came from the drawer item or the
        // expiry timer.
        userViewModel.getLogoutSuccess().observe(this) {
            logoutToLogin()
        }
    }

    // Main methods
    private fun fetchFcmToken() {
        val firebaseMsg = FirebaseMessaging.getInstance()
        // The result arrives asynchronously and is kept only on success; onResume later stores it.
        firebaseMsg.token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                fcmToken2 = task.result
            }
        }
    }

    private fun clearCipherPreference() {
        // Blanks the cipher entry for the current person type; an unmatched type writes nothing.
        when (sharedPreferences.getString("PersonType", "")) {
            PERSON_TYPE_PRIVATE -> encryptedPreferences.put("cipher_private", "")
            PERSON_TYPE_LAWYER -> encryptedPreferences.put("cipher_lawyer", "")
            PERSON_TYPE_LEGAL -> encryptedPreferences.put("cipher_legal", "")
            PERSON_TYPE_JUDGE -> encryptedPreferences.put("cipher_judge", "")
        }
    }

    private fun saveFingerPrintConfirm(value: Int) {
        // Writes the fingerprint confirm value under the key for the current person type, the same
        // keys the destination listener reads.
        when (sharedPreferences.getString("PersonType", "")) {
            PERSON_TYPE_PRIVATE -> sharedPreferences.edit().putInt("confirmFingerPrintPrivate", value).apply()
            PERSON_TYPE_LAWYER -> sharedPreferences.edit().putInt("confirmFingerPrintLawyer", value).apply()
            PERSON_TYPE_LEGAL -> sharedPreferences.edit().putInt("confirmFingerPrintLegal", value).apply()
            PERSON_TYPE_JUDGE -> sharedPreferences.edit().putInt("confirmFingerPrintJudge", value).apply()
        }
    }

    private fun clearUserSession() {
        // "Access" is set to "0", the opposite of the "1" written after validation, and every
        // profile and token field is blanked.
        sharedPreferences.edit().putString("Access", "0").apply()
        sharedPreferences.edit().putString("authorizedPersonENotifyCategoryList", "").apply()
        sharedPreferences.edit().putString("AutTokenUser", "").apply()
        sharedPreferences.edit().putString("FamilyNameUser", "").apply()
        sharedPreferences.edit().putString("fatherName", "").apply()
        sharedPreferences.edit().putString("ImageUser", "").apply()
        sharedPreferences.edit().putString("NameUser", "").apply()
        sharedPreferences.edit().putString("mobile", "").apply()
        sharedPreferences.edit().putString("homeAddress", "").apply()
        sharedPreferences.edit().putString("birthLocation", "").apply()
        sharedPreferences.edit().putString("clearanceCertificationId", "").apply()
        sharedPreferences.edit().putString("reference", "").apply()
        // Clears the shared national code so the fingerprint dialog does not show the previous
        // user's code.
        AppUtils.nationalCode = ""
    }

    /**
     * Clears the session before navigating, so the login screen starts from cleared preferences.
     */
    private fun logoutToLogin() {
        clearUserSession()
        findNavController(R.id.navFragment).navigate(R.id.loginFragment)
    }

    /**
     * Builds a confirm dialog whose texts depend on fingerPrintState and whose confirm button
     * stores the new fingerprint setting.
     */
    private fun showFingerPrintDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.confirm_dialog_layout)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title_confirm)
        val txtSubtitle = dialog.findViewById<TextViewEx>(R.id.txt_subtitle_confirm)
        // These first texts are placeholders; the subtitle is replaced below with the formatted
        // national code.
        txtSubtitle.setText(resources?.getString(R.string.do_u_want_save_your_finger_print), true)
        val txtAlarm = dialog.findViewById<TextViewEx>(R.id.txt_logout_alarm)
        txtAlarm.setText(resources?.getString(R.string.login_again), true)
        val txtDesc = dialog.findViewById<TextViewEx>(R.id.txt_desc_confirm)
        txtDesc.setText(resources?.getString(R.string.are_u_sure_save_your_finger_print), true)
        val layoutClose = dialog.findViewById<LinearLayout>(R.id.ln_close_confirm)
        val imgClose = dialog.findViewById<ImageButton>(R.id.img_close_confirm)
        val btnConfirm = dialog.findViewById<MaterialButton>(R.id.btn_confirm_finger_print)
        // Puts the national code inside a font tag into each string's format argument;
        // Html.fromHtml then renders it as colored text.
        val filledFingerPrintFormatterStringHtml = String.format(resources.getString(R.string.do_u_want_save_your_finger_print), "<font color=\"#FE1860\">" + AppUtils.nationalCode + "</font>")
        val removeFingerPrintFormatterStringHtml = String.format(resources.getString(R.string.do_u_want_remove_your_finger_print), "<font color=\"#FE1860\">" + AppUtils.nationalCode + "</font>")
        val formattedFillFingerPrintString: Spanned = Html.fromHtml(filledFingerPrintFormatterStringHtml)
        val formattedRemoveFingerPrintString: Spanned = Html.fromHtml(removeFingerPrintFormatterStringHtml)
        // State 1 offers activation with the re-login warning visible; otherwise the warning and
        // description are hidden and removal is offered.
        if (fingerPrintState == 1) {
            txtSubtitle.setText(formattedFillFingerPrintString)
            txtTitle.text = resources.getString(R.string.activate_finger_print)
        } else {
            txtAlarm.visibility = View.GONE
            txtSubtitle.setText(formattedRemoveFingerPrintString)
            txtTitle.text = resources.getString(R.string.deactivate_finger_print)
            txtDesc.visibility = View.GONE
        }
        class LayoutDismissListener(private val dialog: Dialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        }
        class ButtonDismissListener(private val dialog: Dialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        }
        layoutClose.setOnClickListener(LayoutDismissListener(dialog))
        imgClose.setOnClickListener(ButtonDismissListener(dialog))
        // Plays a slide-out animation on the dialog content, applies the chosen action and then
        // dismisses the dialog.
        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val dialogDecorView = dialog.window!!.decorView as ViewGroup
                val dialogContentView: View = dialogDecorView.getChildAt(0)
                val slideOutAnimation = AnimationUtils.loadAnimation(this@MainActivity, R.anim.slide_out_left)
                dialogContentView.startAnimation(slideOutAnimation)
                // Deactivating stores 2, clears the stored cipher and sets the state back to 1, so
                // the next dialog offers activation again.
                if (fingerPrintState == 2) {
                    fingerPrintState = STATE_ACTIVATE
                    saveFingerPrintConfirm(STATE_DE_ACTIVATE)
                    clearCipherPreference()
                } else {
                    // Activating stores 0, clears the cipher and session and sends the user to
                    // login; when home is shown again, stored 0 maps to state 1.
                    saveFingerPrintConfirm(STATE_DISABLED)
                    clearCipherPreference()
                    clearUserSession()
                    findNavController(R.id.navFragment).navigate(R.id.loginFragment)
                }
                dialog.dismiss()
            }
        })
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        dialog.window?.setGravity(Gravity.CENTER)
        val layoutParams = dialog.window?.attributes
        // The dialog takes the screen width divided by 1.3; on a 1080 px screen that is 830 px
        // after truncation.
        layoutParams?.width = (screenWidth2.toDouble() / 1.3).toInt()
        dialog.window?.attributes = layoutParams
        dialog.show()
    }

    private fun loadUserImage() {
        // A source containing "data:invalidFile" is skipped, so the header keeps its previous
        // image.
        if (!userImage.contains("data:invalidFile")) {
            val requestOptions = RequestOptions()
            try {
                // Glide loads the stored string as a bitmap into the header image; a
                // NullPointerException thrown here is ignored.
                Glide.with(this).asBitmap().load(userImage).apply(requestOptions).into(userImageView)
            } catch (e: NullPointerException) {
            }
        }
    }

    private fun getScreenMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // Fills the metrics from the default display; onCreate uses the width for dialog sizing.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * Runs a one-second CountDownTimer over remainingMillis and shows the time left in the timer
     * TextView.
     */
    private fun startExpireTimer() {
        try {
            val txtExpireParent = findViewById<TextView>(R.id.txt_timer_parent)
            // The timer text stays hidden until the first tick makes it visible; a missing view
            // throws a NullPointerException that is caught below.
            txtExpireParent.visibility = View.GONE
            expireTimer = (object : CountDownTimer(remainingMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val txtExpireParent2 = findViewById<TextView>(R.id.txt_timer_parent)
                    txtExpireParent2?.let {
                        txtExpireParent2.visibility = View.VISIBLE
                    }
                    // Each unit is the total minus the larger units; for 5,405,000 ms: 1 hour, 90
                    // - 60 = 30 minutes, 5,405 - 5,400 = 5 seconds, giving "01:30:05".
                    parentTimer = String.format(
                        "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                    findViewById<TextView>(R.id.txt_timer_parent)?.let {
                        findViewById<TextView>(R.id.txt_timer_parent).text = parentTimer
                    }
                }

                // At zero the text is hidden, the stored expiry is blanked and logout is
                // requested; the logout observer then clears the session.
                override fun onFinish() {
                    val txtExpireParent2 = findViewById<TextView>(R.id.txt_timer_parent)
                    txtExpireParent2.visibility = View.GONE
                    sharedPreferences.edit().putString("expireDate", "").apply()
                    sharedPreferences.edit().putString("expireTime", "").apply()
                    userViewModel.getReqLogout()
                }
            }).start()
        } catch (e: NullPointerException) {

        }
    }

    /**
     * Does nothing if no timer was ever created; otherwise stops it and resets remainingMillis so
     * the next countdown update can start a new timer.
     */
    private fun cancelExpireTimer() {
        expireTimer?.let {
            expireTimer?.cancel()
            val txtExpireParent = findViewById<TextView>(R.id.txt_timer_parent)
            txtExpireParent.visibility = View.GONE
            remainingMillis = 0L
            parentTimer = ""
        }
    }
    // Hide the keyboard when touching outside the focused EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a touch start is checked; the event is always passed on to the normal dispatch
        // afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // The rectangle and the raw coordinates are both in screen space, so a touch
                // outside the focused field clears its focus and hides the keyboard.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    // Open/close navigation drawer
    fun openCloseNavigationDrawer(view: View) {
        // Toggles the start-side drawer: closes it if it is open and opens it otherwise.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        }
    }

}
