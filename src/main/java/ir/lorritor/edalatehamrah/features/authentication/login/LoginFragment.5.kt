package ir.lorritor.edalatehamrah.features.authentication.login

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.StrictMode
import android.os.StrictMode.VmPolicy
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.adapter.DeviceSessionAdapter
import ir.lorritor.edalatehamrah.pojos.OtherSessions
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver
import ir.lorritor.edalatehamrah.utils.TextViewEx

// Screen-state helpers of the login screen: sending the login and code
// requests, switching the person-type tabs, the fingerprint confirmation flow
// and the user-type dialog.
class LoginFragment : BaseFragment(), DeviceSessionAdapter.DeviceRemoveListener, MySMSBroadcastReceiver.SmsListener {
    private var captchaImage: String = ""
    private var autoFillEnabled = false
    private var screenWidth = 0
    private var screenHeight = 0
    private var captchaText: String = ""
    lateinit var phoneNumber: String
    private var otpRequestId = ""
    private var otherSessions: List<OtherSessions>? = null
    private var fcmToken = ""
    private var otp: String = ""
    private var username: String = ""
    private var personType = ""
    private var password: String = ""
    private var legalNationalId: String = ""
    private lateinit var userUuid: String

    private fun sendUserCode() {
        // This reuses the id from the earlier code request. It is an empty string if no request id
        // has been stored yet.
        viewModel.resendCode(otpRequestId)
    }

    private fun sendLoginRequest() {
        with(activity){
            var versionName = this?.run {
                // If the activity is gone, the version name falls back to an empty string.
                // checkNotNull throws IllegalStateException when the package reports no
                // versionName.
                packageManager?.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)?.let { checkNotNull(it.versionName) }
            } ?: ""

            // A stored token replaces fcmToken only when it is non-empty. Otherwise the previous
            // value is kept, which starts as an empty string.
            if(preferences.getString("fcmToken", "").toString().isNotEmpty()){
                fcmToken = preferences.getString("fcmToken", "").toString()
            }
            // userUuid is lateinit, so it must be assigned before this call, or an
            // UninitializedPropertyAccessException is thrown.
            viewModel.submitUserLogin(username = username,
                password = password,
                uuid = userUuid,
                screenWidth = screenWidth,
                screenHeight = screenHeight,
                personType = personType,
                captchaText = captchaText,
                captchaImage = captchaImage,
                nationalId = legalNationalId,
                fcmToken = fcmToken,
                versionName = versionName)

        }
    }

    /**
     * The selected tab gets bg_disable_color with bold_color text, and the other two get
     * bg_enter_color with text_color. selectLegalTab and selectPrivateTab follow the same pattern.
     */
    private fun selectJudgeTab(){
        requireView().findViewById<TextView>(R.id.btn_private_person).setBackgroundResource(R.drawable.bg_enter_color)
        requireView().findViewById<TextView>(R.id.btn_legal_person).setBackgroundResource(R.drawable.bg_enter_color)
        requireView().findViewById<TextView>(R.id.btn_judge_person).setBackgroundResource(R.drawable.bg_disable_color)
        // From API 23, colours come from ContextCompat and are applied only while a context
        // exists. Older versions use the deprecated Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bold_color)
                )
            }
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
                requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
            }
        }else{
            requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(resources.getColor(R.color.text_color))
            requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(resources.getColor(R.color.text_color))
            requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(resources.getColor(R.color.bold_color))
        }
    }
    private fun selectLegalTab(){
        requireView().findViewById<TextView>(R.id.btn_private_person).setBackgroundResource(R.drawable.bg_enter_color)
        requireView().findViewById<TextView>(R.id.btn_legal_person).setBackgroundResource(R.drawable.bg_disable_color)
        requireView().findViewById<TextView>(R.id.btn_judge_person).setBackgroundResource(R.drawable.bg_enter_color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bold_color))
            }
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
                requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
            }
        }else{
            requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(resources.getColor(R.color.text_color))
            requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(resources.getColor(R.color.bold_color))
            requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(resources.getColor(R.color.text_color))
        }
    }

    private fun selectPrivateTab(){
        requireView().findViewById<TextView>(R.id.btn_private_person).setBackgroundResource(R.drawable.bg_disable_color)
        requireView().findViewById<TextView>(R.id.btn_legal_person).setBackgroundResource(R.drawable.bg_enter_color)
        requireView().findViewById<TextView>(R.id.btn_judge_person).setBackgroundResource(R.drawable.bg_enter_color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bold_color)
                )
            }
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
                requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
            }
        }else{
            requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(resources.getColor(R.color.bold_color))
            requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(resources.getColor(R.color.text_color))
            requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(resources.getColor(R.color.text_color))
        }
    }

    private fun showFingerPrintConfirm() {
        hideKeyboard(this)
        view?.findViewById<View>(R.id.ln_private_person)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ln_login_verify)?.visibility = View.GONE
        // The verification timer is stopped along with hiding its layout, so it does not keep
        // running behind the fingerprint prompt.
        cancelTimer()
        view?.findViewById<View>(R.id.ln_judge_person)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ln_legal_person)?.visibility = View.GONE
        view?.findViewById<ScrollView>(R.id.main_scroll)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ln_remove_user)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ln_confirm_finger)?.visibility = View.VISIBLE
        // The username is wrapped in a font tag and inserted into the format string before
        // Html.fromHtml parses the whole string.
        val desireToSaveFingerPrint = String.format(
            resources.getString(R.string.do_u_want_save_your_finger_print),
            "<font color=\"#FE1860\">$username</font>"
        )
        val spanned: Spanned = Html.fromHtml(desireToSaveFingerPrint)
        view?.findViewById<TextView>(R.id.hide_txt)?.text = spanned
        // The span is rendered into hide_txt, and its toString() passes plain text to the
        // TextViewEx, so the font colour around the username is not carried over.
        view?.findViewById<TextViewEx>(R.id.txt_subtitle_finger_print)?.setText(requireView().findViewById<TextView>(R.id.hide_txt).text.toString(), true)
        view?.findViewById<TextViewEx>(R.id.txt_desc_finger_print)?.setText(context?.resources?.getString(R.string.are_u_sure_save_your_finger_print), true)
        val btnConfirmFingerPrint = view?.findViewById<MaterialButton>(R.id.btn_confirm_finger_print)
        btnConfirmFingerPrint?.setOnClickListener {
            // Each user type has its own key: 1 means confirmed. A user type outside these four
            // strings writes no key.
            when(getUserType()){
                "legalPerson" -> {
                    preferences.edit().putInt("confirmFingerPrintLegal", 1).apply()
                }
                "privatePerson" -> {
                    preferences.edit().putInt("confirmFingerPrintPrivate", 1).apply()
                }
                "lawyerPerson" -> {
                    preferences.edit().putInt("confirmFingerPrintLawyer", 1).apply()
                }
                "judgePerson" -> {
                    preferences.edit().putInt("confirmFingerPrintJudge", 1).apply()
                }
            }
            saveUserInfoStatic()
            // Only the confirm path calls onFingerprintConfirmed. Both buttons save the user info
            // and go to the home screen.
            onFingerprintConfirmed()
            setLoading2(false)
            findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
        }
        val btnCancelFingerPrint = view?.findViewById<MaterialButton>(R.id.btn_cancel_finger_print)
        btnCancelFingerPrint?.setOnClickListener {
            // 2 marks the fingerprint as declined for this user type, so it is kept apart from the
            // unset default.
            when(getUserType()){
                "legalPerson" -> {
                    preferences.edit().putInt("confirmFingerPrintLegal", 2).apply()
                }
                "privatePerson" -> {
                    preferences.edit().putInt("confirmFingerPrintPrivate", 2).apply()
                }
                "lawyerPerson" -> {
                    preferences.edit().putInt("confirmFingerPrintLawyer", 2).apply()
                }
                "judgePerson" -> {
                    preferences.edit().putInt("confirmFingerPrintJudge", 2).apply()
                }
            }
            saveUserInfoStatic()
            setLoading2(false)
            findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
        }
    }

    private fun showUserTypeDialog() {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setContentView(R.layout.confirm_dialog_user_type_layout)
        // Without a context the dialog is null and these casts throw, so this must run while the
        // fragment is attached.
        val lnPrivatePersonType = dialog?.findViewById<LinearLayout>(R.id.ln_private_person_type) as LinearLayout
        val checkPrivatePersonType = dialog?.findViewById<ImageView>(R.id.check_private_person_type) as ImageView
        val lnLawyerPersonType = dialog?.findViewById<LinearLayout>(R.id.ln_lawyer_person_type) as LinearLayout
        val checkLawyerPersonType = dialog?.findViewById<ImageView>(R.id.check_lawyer_person_type) as ImageView
        val lnCloseConfirmType = dialog?.findViewById<LinearLayout>(R.id.ln_close_confirm_type) as LinearLayout
        val imgCloseConfirmType = dialog?.findViewById<ImageButton>(R.id.img_close_confirm_type) as ImageButton
        val btnConfirmType = dialog?.findViewById<MaterialButton>(R.id.btn_confirm_finger_print_type) as MaterialButton

        lnCloseConfirmType.setOnClickListener { dialog?.dismiss() }
        imgCloseConfirmType.setOnClickListener { dialog?.dismiss() }

        // 0: nothing chosen, 1: private person, 2: lawyer
        var cipherType = 0
        lnPrivatePersonType.setOnClickListener {
            lnPrivatePersonType.isSelected = true
            checkPrivatePersonType.visibility = View.VISIBLE
            lnLawyerPersonType.isSelected = false
            checkLawyerPersonType.visibility = View.GONE
            cipherType = 1
        }
        lnLawyerPersonType.setOnClickListener {
            lnLawyerPersonType.isSelected = true
            checkLawyerPersonType.visibility = View.VISIBLE
            lnPrivatePersonType.isSelected = false
            checkPrivatePersonType.visibility = View.GONE
            cipherType = 2
        }

        // The exit animation runs on the decor view's first child. A missing window throws
        // NullPointerException.
        btnConfirmType.setOnClickListener {
            ((dialog?.window
                ?: throw NullPointerException()).decorView as ViewGroup).getChildAt(0).startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
            )
            when (cipherType) {
                0 -> {
                    // The !! throws if the fragment has no context when the button is pressed.
                    context?.getString(R.string.incorrect_data)
                        ?.let { makeSnackbar(requireView().findViewById<FrameLayout>(R.id.parent_frame), 0, it) }!!
                        .show()
                }
                1 -> {
                    settingUserType("cipher_private")
                }
                2 -> {
                    settingUserType("cipher_lawyer")
                }
            }
            // The dialog is dismissed in every case, including when nothing was chosen and only
            // the snackbar is shown.
            dialog?.dismiss()
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This replaces the process-wide VM policy with an empty one, so any VM-policy detections
        // set elsewhere stop for the rest of the process.
        StrictMode.setVmPolicy(VmPolicy.Builder().build())
        dialog?.window?.setGravity(Gravity.CENTER)
        val params = dialog?.window?.attributes
        // The width is screenWidth divided by 1.3 and truncated. For example, 1080 becomes 830.
        // While screenWidth is still 0, the width is 0 too.
        params?.width = (screenWidth.toDouble() /1.3).toInt()
        // The params are written back because changes to the attributes object take effect only
        // once it is reassigned to the window.
        dialog?.window?.attributes = params
        dialog?.show()
    }
}
