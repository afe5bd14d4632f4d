/*
 * Drives the clearance-certificate screens end to end. Each test signs in, starts the app and
 * opens the clearance menu from home, then taps, types and waits through the screens by view id
 * and destination name. Results are checked in two places: on screen through the shared app
 * driver, and in the backend through its _store endpoint, whose records are read as JSON objects.
 * The payment tests need a fixed order: save a request, ask for its cost, pay, request the bank
 * URL or not, then pause and resume the activity so the result is shown.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.net.HttpURLConnection
import java.net.URL

/** Clearance certificates (K1-K4), from home's clearance tile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClearanceJobsTest {

    /**
     * Each test assigns this first, because close in the After method needs it set.
     */
    private lateinit var app: AppDriver

    @After
    fun close() = app.close()

    /**
     * Reads the whole collection with a plain HTTP GET and turns each array element into a
     * JsonObject. The tests index it by position, and the request they save sits at index 1.
     */
    private fun store(collection: String) =
        JsonParser.parseString(URL(app.backend.baseUrl + "_store/" + collection).readText()).asJsonArray.map { it.asJsonObject }

    /**
     * Matches substrings over every visible text, so a label that only contains the text also
     * counts.
     */
    private fun shows(text: String) = app.texts().any { it.contains(text) }

    private fun menu(): AppDriver {
        app.waitFor("homeFragment")
        // The menu is reached only through home's clearance tile, so home is waited for first.
        return app.click("ln_clearance_certification").apply { waitFor("clearanceCertificationMenuFragment") }
    }

    /** A new request for the default unit, saved: the screen moves on to its payment step. */
    private fun saveNewRequest() {
        menu().click("card_register_clearance_certification").waitFor("newClearanceCertificationFragment")
        app.waitUntil("default unit") { shows("Tehran General Court") }
        app.type("edit_desc_clearance", "For a job")
        app.click("btn_submit_req_certification")
        // The collection already holds one request, so a size of 2 means the save reached the
        // backend.
        app.waitUntil("saved") { store("clearanceCertificates").size == 2 }
        // isShown is true only when the view and all its parents are visible, so this waits until
        // the step actually appears.
        app.waitUntil("payment step") { app.view<android.view.View>("ln_new_clearance_second_step").isShown }
    }

    /** The user comes back from the browser: the activity is paused and resumed. */
    private fun returnToApp() {
        // performPause and performResume are Activity's internal lifecycle calls, reached by
        // reflection. The resume takes a Boolean and a reason String, here false and "test". The
        // tests expect the payment result to appear only after this resume.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, app.activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, app.activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "test"))
        app.settle()
    }

    @Test
    fun k1MenuOpensBothScreensAndGoesHome() {
        app = AppDriver().signIn().start()
        menu().click("card_follow_up_clearance_certification").waitFor("followUpClearanceCertificationFragment")
        app.waitUntil("list") { shows("5001") }
        // Each back goes one screen up: follow-up to menu, new request to menu, then menu to home.
        app.click("ln_back_toolbar").waitFor("clearanceCertificationMenuFragment")
        app.click("card_register_clearance_certification").waitFor("newClearanceCertificationFragment")
        app.click("ln_back_toolbar").waitFor("clearanceCertificationMenuFragment")
        app.click("ln_back_toolbar").waitFor("homeFragment")
    }

    @Test
    fun k2NewRequestWithAPickedUnitForAnOfficeThenEdited() {
        app = AppDriver().signIn().start()
        menu().click("card_register_clearance_certification").waitFor("newClearanceCertificationFragment")
        app.waitUntil("default unit") { shows("Tehran General Court") }
        app.click("ln_search_unit_clearance_parent")
        app.waitUntil("units") { shows("Karaj General Court") }
        app.clickText("Tehran General Court")
        app.waitUntil("branches") { shows("Branch 3, Tehran General Court") }
        app.clickText("Branch 3, Tehran General Court")
        // The picked branch replaces the unit's label at once, before any save.
        assertEquals("Branch 3, Tehran General Court", app.view<TextView>("txt_result_judge_unit_clearance").text.toString())
        app.click("ln_request_by_office")
        // An office request needs the office's name.
        app.click("btn_submit_req_certification")
        // Checked without a wait, because the refusal appears straight after the tap.
        assertTrue(shows("Incorrect data"))
        app.type("edit_office_name_clearance", "Tehran Municipality")
        app.click("btn_submit_req_certification")
        app.waitUntil("saved") { store("clearanceCertificates").size == 2 }
        val saved = store("clearanceCertificates")[1]
        // The picked branch is saved as reference review 503, and the office choice is saved as
        // isForCompany together with the typed name.
        assertEquals("503", saved["judicialReferenceReviewId"].asString)
        assertTrue(saved["isForCompany"].asBoolean)
        assertEquals("Tehran Municipality", saved["certificationReferenceName"].asString)
        // Back to the form, a second save updates the same request.
        app.click("tab_step_one")
        app.type("edit_desc_clearance", "For a tender")
        app.click("btn_submit_req_certification")
        // The first save had no description, so the field can be absent. Until the update lands,
        // the safe call yields null.
        app.waitUntil("updated") { store("clearanceCertificates")[1]["description"]?.asString == "For a tender" }
        // There are still two records, so the second save changed record 1 instead of adding one.
        assertEquals(2, store("clearanceCertificates").size)
    }

    @Test
    fun k3CostThenPayAtTheBankThenTheCheckIssuesTheCertificate() {
        app = AppDriver().signIn().start()
        saveNewRequest()
        app.click("btn_cost_clearance_certification")
        // Both cost items are shown.
        app.waitUntil("cost items") { app.texts().containsAll(listOf("Government revenue", "150,000", "Stamp duty", "50,000")) }
        app.click("btn_pay_clearance_certification")
        var intent: Intent? = null
        // Polls startedIntent; also keeps the first non-null intent for the checks below.
        app.waitUntil("bank page") { app.startedIntent()?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The bank: the user pays on its page.
        val bank = URL(intent!!.dataString).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 itself can be asserted.
        bank.instanceFollowRedirects = false
        assertEquals(302, bank.responseCode)
        returnToApp()
        app.waitUntil("result") { shows("is issued.") }
        // The state becomes issued in this test, where the bank URL was requested; compare the
        // unpaid test, which skips that request.
        assertEquals("issued", store("clearanceCertificates")[1]["objectStateId"].asString)
        app.click("btn_confirm_result_pay").waitFor("clearanceCertificationMenuFragment")
    }

    @Test
    fun k3UnpaidBillShowsTheFailure() {
        app = AppDriver().signIn().start()
        saveNewRequest()
        app.click("btn_cost_clearance_certification")
        app.waitUntil("pay button") { app.view<android.view.View>("btn_pay_clearance_certification").isShown }
        app.click("btn_pay_clearance_certification")
        // The bank URL is never requested here, so the bill stays unpaid.
        app.waitUntil("bank page") { app.startedIntent() != null }
        returnToApp()
        app.waitUntil("failure") { shows("The payment was not completed.") }
        // A failed payment leaves the request in draft.
        assertEquals("draft", store("clearanceCertificates")[1]["objectStateId"].asString)
    }

    @Test
    fun k4FollowUpListOpensARequestForEditing() {
        app = AppDriver().signIn().start()
        menu().click("card_follow_up_clearance_certification").waitFor("followUpClearanceCertificationFragment")
        app.waitUntil("list") { shows("5001") }
        // Scrolled to the bottom of a list the server sent whole: no further page is asked for.
        val scroll = app.view<NestedScrollView>("nst_main_clearance_certification")
        // This is the distance the content can scroll. maxOf keeps it at least 1: for content 800
        // high in a 1200 view the difference is -400, so 1 is passed and the new position still
        // differs from the old 0.
        val bottom = maxOf(1, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // View.onScrollChanged is protected, so it is reached by reflection. The arguments are new
        // x, new y, old x and old y, which fires the scroll listener as a real scroll would.
        ReflectionHelpers.callInstanceMethod<Any>(View::class.java, scroll, "onScrollChanged",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Int::class.javaPrimitiveType, bottom),
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Int::class.javaPrimitiveType, 0))
        app.settle()
        app.click("btn_edit_clearance_certification").waitFor("newClearanceCertificationFragment")
        app.waitUntil("loaded") { shows("Tehran Municipality") }
        assertTrue(shows("5001"))
        // A request opened from the follow-up list loads with its submit button disabled.
        assertFalse(app.view<android.view.View>("btn_submit_req_certification").isEnabled)
        app.click("ln_back_toolbar").waitFor("followUpClearanceCertificationFragment")
    }
}
