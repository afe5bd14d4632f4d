/*
 * Runs the login flows end to end against the backend AppDriver provides. Each test starts at the
 * login fragment, fills the private, legal or judge form by view id, confirms the verify dialog
 * with a one-time code, and ends at home or at a shown message. Outcomes are read back from the
 * app's shared preferences named after app_name and from the backend's records under "_store/".
 * data() changes entries in the example data's settings object, so a test can shorten the code
 * time or the token lifetime, or lower the lockout limit. app is nullable, so close() does nothing
 * if no driver was created.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.utils.EncryptedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Login and its companions (jobs A1-A6, S6), from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    /** The example data with [settings] changed, e.g. a short ttl. */
    private fun data(vararg settings: Pair<String, Any>): String {
        val data = JsonParser.parseString(File("../stubs/backend-data.json").readText()).asJsonObject
        for ((key, value) in settings) {
            if (value is Number) data.getAsJsonObject("settings").addProperty(key, value)
            else data.getAsJsonObject("settings").addProperty(key, value.toString())
        }
        return data.toString()
    }

    /**
     * The driver is stored in app before start, so close() still runs if the wait for the login
     * fragment fails.
     */
    private fun login(data: String = "../stubs/backend-data.json") =
        AppDriver(data).also { app = it }.start().also { it.waitFor("loginFragment") }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the file is named after the app_name string.
     */
    private fun prefs(d: AppDriver) = d.activity.getSharedPreferences(d.activity.getString(R.string.app_name), 0)

    /**
     * Polls until any collected text contains the given text; the label quotes that text.
     */
    private fun shown(d: AppDriver, text: String) = d.waitUntil("\"$text\" shown") { d.texts().any { it.contains(text) } }

    private fun submitPrivate(d: AppDriver, code: String, password: String) =
        d.type("edit_nationalcode_private", code).type("edit_password_private", password).click("btn_login_person_private")

    /** The verify dialog is confirmed and the code entered. */
    private fun verify(d: AppDriver, otp: String) {
        // The verify dialog is a second window root, so more than one root means it has opened.
        d.waitUntil("verify dialog") { d.roots().size > 1 }
        d.click("btn_confirm_dialog")
        d.type("et_otp", otp).click("btn_login_verify")
    }

    /** The fingerprint offer is declined, so home opens. */
    private fun declineFingerprint(d: AppDriver) {
        // Cancelling the offer records the refusal and leads home; confirmFingerPrintPrivate reads
        // 2 afterwards, and 1 after the offer is accepted.
        d.waitUntil("fingerprint offer") { d.view<View>("ln_confirm_finger").isShown }
        d.click("btn_cancel_finger_print")
        d.waitFor("homeFragment")
    }

    /** A user as the stand-in keeps it now (its open sessions). */
    private fun user(d: AppDriver, username: String) =
        JsonParser.parseString(URL(d.backend.baseUrl + "_store/users").readText()).asJsonArray
            .map { it.asJsonObject }.first { it["username"].asString == username }

    @Test
    fun privatePersonLogsInAndReachesHome() {
        val d = login()
        submitPrivate(d, "0012345678", "Pass1234")
        verify(d, "12345")
        declineFingerprint(d)
        val prefs = prefs(d)
        assertTrue(prefs.getString("AutTokenUser", "")!!.isNotEmpty())
        assertEquals("Ali", prefs.getString("NameUser", ""))
        assertEquals("privatePerson", prefs.getString("PersonType", ""))
        assertEquals("0012345678", prefs.getString("NationalCodePrivate", ""))
        assertTrue(prefs.getString("expireTime", "")!!.isNotEmpty())
        assertEquals(2, prefs.getInt("confirmFingerPrintPrivate", 0))
        // The session was opened for this install's id.
        val session = user(d, "0012345678").getAsJsonArray("sessions").single().asJsonObject
        // single() also requires exactly one open session for this user.
        assertEquals(prefs.getString("UserUuid", ""), session["listKey"].asString)
    }

    @Test
    fun legalPersonAnswersTheCaptchaTheServerAsksFor() {
        val d = login()
        d.click("btn_legal_person")
        d.type("edit_nationalcode_legal", "0034567890").type("edit_nationalid_legal", "10101234567")
            .type("edit_password_legal", "Legal1234").click("btn_login_person_legal")
        d.waitUntil("captcha") { d.view<View>("ln_captcha_legal").isShown }
        // The first captcha image is awaited before the refresh click asks for the next one.
        d.waitUntil("captcha image") { d.view<ImageView>("img_captcha_legal").drawable != null }
        // The stand-in hands out its captchas in turn: the first reads 4729, the refreshed one 8351.
        d.click("img_refresh_captcha_legal")
        d.type("captcha_text_input_legal", "8351").click("btn_login_person_legal")
        verify(d, "34567")
        declineFingerprint(d)
        assertEquals("legalPerson", prefs(d).getString("PersonType", ""))
        assertEquals("0034567890", prefs(d).getString("NationalCodeLegal", ""))
    }

    @Test
    fun judgeSeesTheServersMessageForAWrongPasswordThenLogsIn() {
        val d = login()
        d.click("btn_judge_person")
        d.type("edit_nationalcode_judge", "0045678901").type("edit_password_judge", "wrong").click("btn_login_person_judge")
        shown(d, "The national code or the password is wrong.")
        d.type("edit_password_judge", "Judge1234").click("btn_login_person_judge")
        verify(d, "45678")
        declineFingerprint(d)
        assertEquals("judgePerson", prefs(d).getString("PersonType", ""))
    }

    @Test
    fun lockedOutAccountEndsTheLoadingAndKeepsTheForm() {
        // A limit of one failure means the wrong password used next is enough to lock the account.
        val d = login(data("lockAfterFailures" to 1))
        d.click("btn_judge_person")
        d.type("edit_nationalcode_judge", "0045678901").type("edit_password_judge", "wrong").click("btn_login_person_judge")
        shown(d, "The national code or the password is wrong.")
        // The second try is answered 401 (locked out).
        d.type("edit_password_judge", "Judge1234").click("btn_login_person_judge")
        // A fixed settle is used because the expected result here is that nothing changes: the
        // loading overlay is gone, the judge form is still shown, and no dialog root has opened.
        d.settle(500)
        assertFalse(d.view<View>("ln_disable_login").isShown)
        assertTrue(d.view<View>("ln_judge_person").isShown)
        assertEquals(1, d.roots().size)
    }

    @Test
    fun shortNationalCodeIsRefusedWithoutARequest() {
        val d = login()
        submitPrivate(d, "12345", "Pass1234")
        // A five-digit code fails the form's own check; a single window root shows that no verify
        // dialog followed.
        shown(d, d.activity.getString(R.string.incorrect_data))
        assertEquals(1, d.roots().size)
    }

    @Test
    fun wrongUserTypeShowsTheForbiddenMessage() {
        val d = login()
        // The lawyer's code on the private form, without the lawyer box: the server answers 403.
        submitPrivate(d, "0023456789", "Lawyer123")
        shown(d, "not registered as a privatePerson")
    }

    @Test
    fun networkErrorIsShown() {
        val d = login()
        // With the backend stopped, the login request cannot connect.
        d.backend.stop()
        submitPrivate(d, "0012345678", "Pass1234")
        shown(d, d.activity.getString(R.string.network_error))
    }

    @Test
    fun tooManySessionsClosesThePickedOneAndLogsIn() {
        val d = login()
        // check_lawyer sends the private form as a lawyer login. This account already has two open
        // sessions in the data, so verification leads to the session list.
        d.click("check_lawyer")
        submitPrivate(d, "0023456789", "Lawyer123")
        verify(d, "23456")
        d.waitUntil("session list") { d.view<View>("ln_remove_user").isShown }
        val list = d.view<RecyclerView>("recycler_rm")
        d.waitUntil("rows") { list.childCount == 2 }
        // After row 0 is picked and removed, s-1 is gone, s-2 remains, and the new login's session
        // brings the count back to two.
        list.getChildAt(0).performClick()
        d.click("btn_login_remove")
        declineFingerprint(d)
        val keys = user(d, "0023456789").getAsJsonArray("sessions").map { it.asJsonObject["key"].asString }
        assertTrue(keys.toString(), "s-1" !in keys && "s-2" in keys && keys.size == 2)
    }

    @Test
    fun removingNoSessionAsksToPickOne() {
        val d = login()
        d.click("check_lawyer")
        submitPrivate(d, "0023456789", "Lawyer123")
        verify(d, "23456")
        d.waitUntil("session list") { d.view<View>("ln_remove_user").isShown }
        // With no row picked, the removal is refused with the kill_token message.
        d.click("btn_login_remove")
        shown(d, d.activity.getString(R.string.kill_token))
    }

    @Test
    fun codeIsResentAfterTheCountdownAndTheNewOneLogsIn() {
        // A two-second code time lets txt_resend become enabled within the wait.
        val d = login(data("otpTime" to 2))
        submitPrivate(d, "0012345678", "Pass1234")
        d.waitUntil("verify dialog") { d.roots().size > 1 }
        d.click("btn_confirm_dialog")
        val resend = d.view<TextView>("txt_resend")
        d.waitUntil("resend enabled") { resend.isEnabled }
        d.click("txt_resend")
        d.settle(300)
        // The otps store lists every issued code; two entries show the resend reached the backend,
        // and the second is the code typed next.
        val issued = JsonParser.parseString(URL(d.backend.baseUrl + "_store/otps").readText()).asJsonArray
        assertEquals(2, issued.size())
        // The first code's reference is gone from the stand-in; only the resent one verifies.
        d.type("et_otp", issued[1].asJsonObject["code"].asString).click("btn_login_verify")
        declineFingerprint(d)
    }

    @Test
    fun retrievedSmsFillsTheCodeOfALaterLoginScreen() {
        val d = login()
        // An earlier login screen is left for Forgot password and back.
        d.click("txt_forget_password").waitFor("forgetPasswordFragment")
        d.activity.onBackPressed()
        d.waitFor("loginFragment")
        d.settle(300)
        submitPrivate(d, "0012345678", "Pass1234")
        d.waitUntil("verify dialog") { d.roots().size > 1 }
        d.click("btn_confirm_dialog")
        // The broadcast carries SmsRetriever's action, a success status and the message text; the
        // later login screen must take the code from it into et_otp.
        d.activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Edalat Hamrah code: 12345, valid for 2 minutes")
        )
        d.settle()
        assertEquals("12345", d.view<TextView>("et_otp").text.toString())
        d.click("btn_login_verify")
        declineFingerprint(d)
    }

    @Test
    fun savedFingerprintLogsInAgainWithTheStoredRequest() {
        // Set before the app starts, so the app sees a device that reports a fingerprint sensor.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val d = login()
        submitPrivate(d, "0012345678", "Pass1234")
        verify(d, "12345")
        d.waitUntil("fingerprint offer") { d.view<View>("ln_confirm_finger").isShown }
        d.click("btn_confirm_finger_print")
        d.waitFor("homeFragment")
        assertEquals(1, prefs(d).getInt("confirmFingerPrintPrivate", 0))
        // The saved request is read back through EncryptedPreferences under cipher_private, and
        // its userName must be the national code used.
        val saved = EncryptedPreferences.build(d.activity, d.activity.getString(R.string.app_name)).getString("cipher_private", "")
        assertEquals("0012345678", JsonParser.parseString(saved).asJsonObject["userName"].asString)

        // Log out from the drawer, then touch the fingerprint icon.
        d.activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.log_out, 0)
        d.waitFor("loginFragment")
        val icon = d.view<View>("img_finger_print_private")
        val now = SystemClock.uptimeMillis()
        // The icon is driven by a touch-down event rather than a click.
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        d.settle()
        // Robolectric has no sensor: the prompt's result is handed to the app's callback.
        val prompt = ViewModelProvider(d.activity as FragmentActivity).get(BiometricViewModel::class.java)
        val callback = BiometricViewModel::class.java.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
            .invoke(prompt) as BiometricPrompt.AuthenticationCallback
        // The result's constructor is not public, so it is built by reflection with a null crypto
        // object and the type argument 2.
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first().apply { isAccessible = true }
            .newInstance(null, 2) as BiometricPrompt.AuthenticationResult
        callback.onAuthenticationSucceeded(result)
        // The stored request was sent again; with the fingerprint saved for this code home opens at once.
        verify(d, "12345")
        d.waitFor("homeFragment")
    }

    @Test
    fun fingerprintWithNothingSavedSaysSo() {
        val d = login()
        val icon = d.view<View>("img_finger_print_private")
        val now = SystemClock.uptimeMillis()
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shown(d, d.activity.getString(R.string.not_finger_data))
    }

    @Test
    fun registerLinkOpensTheRegisterPageInABrowser() {
        val d = login()
        d.click("txt_register")
        // The register address is built from the backend base URL, so it changes with the port the
        // backend uses.
        val intent = d.startedIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(d.backend.baseUrl + "files/register.html", intent.dataString)
    }

    @Test
    fun sessionExpiresAfterTheTtlAndLoginShows() {
        // With a three-second token lifetime, the toolbar timer counts down through 00:00:0x; at
        // zero the app returns to login and empties AutTokenUser.
        val d = login(data("tokenTtl" to "00:00:03"))
        submitPrivate(d, "0012345678", "Pass1234")
        verify(d, "12345")
        declineFingerprint(d)
        val timer = d.activity.findViewById<TextView>(R.id.txt_timer_parent)
        d.waitUntil("countdown") { timer.isShown && timer.text.startsWith("00:00:0") }
        d.waitFor("loginFragment")
        assertEquals("", prefs(d).getString("AutTokenUser", ""))
    }
}
