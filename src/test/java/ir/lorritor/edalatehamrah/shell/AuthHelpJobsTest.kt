/*
 * Exercises the forget-password and error-report screens reached from login. AppDriver runs the
 * app against a backend built from the shared example data. login keeps only the first captcha in
 * that data. forgetForm fills the whole forget form, including accepting the date dialog and
 * typing the captcha, and leaves the click on submit to the test. Results are checked through
 * on-screen text with shows, through destinations, and for the report through the backend's
 * _store/errorReports collection.
 */
package ir.lorritor.edalatehamrah.shell

import android.app.AlertDialog
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import ir.lorritor.edalatehamrah.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Forget password and the error report, reached from the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthHelpJobsTest {

    /**
     * Nullable so that close does nothing when a test failed before a driver started.
     */
    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    /** The example data with its first captcha only, so its text is known. */
    private fun login(): AppDriver {
        // Read relative to the test's working directory. The captchas array is then replaced by a
        // one-item array holding the original first entry.
        val data = JsonParser.parseString(File("../stubs/backend-data.json").readText()).asJsonObject
        data.add("captchas", JsonArray().apply { add(data.getAsJsonArray("captchas")[0]) })
        // AppDriver is given the edited JSON as text. No signIn is done, so the test expects the
        // app to land on login.
        val driver = AppDriver(data.toString()).start()
        app = driver
        driver.waitFor("loginFragment")
        return driver
    }

    private fun forgetForm(mobile: String): AppDriver {
        val app = login().click("txt_forget_password")
        app.waitFor("forgetPasswordFragment")
        // The form is filled only after the captcha row becomes visible.
        app.waitUntil("the captcha") { app.view<View>("ln_captcha_forget").visibility == View.VISIBLE }
        app.type("edit_national_code_forget", "0012345678").type("edit_mobile_forget", mobile).type("edit_serial_number_forget", "123456")
        // Focusing the date field opens a dialog. After settle, its positive button accepts the
        // date it shows.
        app.view<View>("edit_date_forget").requestFocus()
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.settle()
        // type returns the driver, so the filled form is handed back ready for btn_forget.
        return app.type("captcha_text_forget", "4729")
    }

    /**
     * A substring match, since messages such as 'A code was sent to' continue with more text.
     */
    private fun shows(app: AppDriver, text: String) = app.waitUntil(text) { app.texts().any { it.contains(text) } }

    @Test
    fun forgetPasswordSendsACodeThenVerifiesItAndReturnsToLogin() {
        val app = forgetForm("09121234567").click("btn_forget")
        shows(app, "A code was sent to")
        // The verify step appears on the same fragment. Its fields are typed only once it is
        // visible and after a further settle.
        app.waitUntil("the verify step") { app.view<View>("ln_verify_forget_password").visibility == View.VISIBLE }
        app.settle(500)
        app.type("edit_mobile_code_verify_password", "12345").type("captcha_text_verify_password", "4729").click("btn_verify_password")
        shows(app, "Your password was sent to")
        // A successful verify must end back on login.
        app.waitFor("loginFragment")
    }

    @Test
    fun forgetPasswordRefusesAnIncompleteForm() {
        val app = login().click("txt_forget_password")
        app.waitFor("forgetPasswordFragment")
        // With only the national code filled, the app refuses the form itself with incorrect_data.
        app.type("edit_national_code_forget", "0012345678").click("btn_forget")
        shows(app, app.activity.getString(R.string.incorrect_data))
    }

    @Test
    fun forgetPasswordShowsTheServersRefusal() {
        // With this mobile number the server refuses the request, and its text must be shown.
        val app = forgetForm("09990000000").click("btn_forget")
        shows(app, "No user has this national code and mobile number.")
    }

    @Test
    fun errorReportIsSentFromLogin() {
        val app = login().click("ln_report")
        app.waitFor("reportFragment")
        app.type("edit_national_code_report", "0012345678").type("edit_name_text_report", "Ali Ahmadi")
            .type("edit_number_report", "09121234567").type("edit_title_text_report", "Login fails")
            .type("edit_desc_report", "The code never arrives.").click("btn_report")
        app.waitFor("loginFragment")
        // The backend's store is read over HTTP. The report must carry both the title and the
        // number, stored under msisdn.
        val reports = JsonParser.parseString(URL(app.backend.baseUrl + "_store/errorReports").readText()).asJsonArray
        assertTrue(reports.any { it.asJsonObject.get("title").asString == "Login fails" && it.asJsonObject.get("msisdn").asString == "09121234567" })
    }

    @Test
    fun errorReportWithoutTitleShowsTheServersMessage() {
        val app = login().click("ln_report")
        app.waitFor("reportFragment")
        // With no title, the message shown is the server's 'Fill in title.', and back still
        // returns to login.
        app.type("edit_desc_report", "The code never arrives.").click("btn_report")
        shows(app, "Fill in title.")
        app.activity.onBackPressed()
        app.waitFor("loginFragment")
    }
}
