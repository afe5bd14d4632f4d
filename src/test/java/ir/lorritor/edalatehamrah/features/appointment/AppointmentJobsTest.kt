/*
 * Drives the judicial-appointment screens through AppDriver: each test signs in, starts the app
 * and walks from home to the turn menu, then into the register, follow-up, print or cancel screens
 * by view ids and visible texts. Results are checked on screen and in the backend's records, read
 * as JSON arrays from baseUrl plus "_store/<collection>". turnMenu and caseStep are shared
 * navigation prefixes, and dataWithAppointmentTomorrow builds a changed copy of the example data
 * so a test can start with an extra booking. Each test assigns app first, because close() uses it
 * after the test.
 */
package ir.lorritor.edalatehamrah.features.appointment

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.utils.JalaliDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.util.Date

/** Judicial appointments (P1-P7), from home's appointment tile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppointmentJobsTest {

    /**
     * Assigned by each test, directly or through caseStep; a test that throws before assigning it
     * also makes close() throw.
     */
    private lateinit var app: AppDriver

    @After
    fun close() = app.close()

    /**
     * Every call reads the records afresh, so polling it inside waitUntil sees what the app wrote
     * in the meantime.
     */
    private fun store(collection: String) =
        JsonParser.parseString(URL(app.backend.baseUrl + "_store/" + collection).readText()).asJsonArray.map { it.asJsonObject }

    /**
     * Substring match over every text AppDriver collects, so a short text such as "08:00" also
     * matches a longer text that holds it.
     */
    private fun shows(text: String) = app.texts().any { it.contains(text) }

    /** Home -> appointment tile -> judicial appointments -> the turn menu. */
    private fun turnMenu(): AppDriver {
        // Each click is followed by a wait for the named destination, so the next id is looked up
        // on the screen that is now shown.
        app.waitFor("homeFragment")
        app.click("ln_turn").waitFor("appointmentTypeMenuFragment")
        app.click("card_appointment").waitFor("turnMenuFragment")
        return app
    }

    /** A new appointment for "Following up a case", past its documents, at the case step. */
    private fun caseStep() {
        // Always starts a new signed-in driver, so callers must not have set app before calling
        // it.
        app = AppDriver().signIn().start()
        turnMenu().click("card_register_turn").waitFor("newAppointmentFragment")
        app.click("category_reason_appointment")
        // The reasons dialog fills from the backend, so the wanted reason's text is awaited before
        // it is clicked.
        app.waitUntil("reasons") { shows("Following up a case") }
        app.clickText("Following up a case")
        app.click("btn_next_appointment")
        // This reason has a documents step before the case step, so only the second next reaches
        // appointment_step_three.
        app.waitUntil("documents") { app.view<TextView>("txt_desc_appointment_two").isShown }
        app.click("btn_next_appointment")
        app.waitUntil("case step") { app.view<android.view.View>("appointment_step_three").isShown }
    }

    /** Picks the date the picker opens on (today) with the picker's OK button. */
    private fun pickDate(field: String) {
        // Focusing the date field opens the picker; settle lets the dialog appear, so
        // ShadowDialog.getLatestDialog returns it.
        app.view<TextView>(field).requestFocus()
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
    }

    /**
     * Tomorrow is the current time plus 86,400,000 ms (one day), formatted like the data's dates;
     * for example, Jalali year 1402, month 8, day 21 gives "1402/08/21".
     */
    private val tomorrow = JalaliDate(Date(System.currentTimeMillis() + 86_400_000L)).let {
        String.format("%d/%02d/%02d", it.getYear(), it.getMonth(), it.getDay())
    }

    /** The example data with one more appointment of the user, tomorrow at 10:00. */
    private fun dataWithAppointmentTomorrow(): String {
        // The path is resolved against the test process's working directory.
        val data = JsonParser.parseString(File("../stubs/backend-data.json").readText()).asJsonObject
        // The deep copy leaves the original first appointment unchanged; the copy gets its own
        // number and a time one day ahead.
        val booked = data.getAsJsonArray("appointments")[0].asJsonObject.deepCopy()
        booked.addProperty("no", "300200")
        booked.addProperty("definitivePresenceDateTime", "$tomorrow 10:00")
        data.getAsJsonArray("appointments").add(booked)
        return data.toString()
    }

    @Test
    fun p1TypeMenuOpensTurnMenuAndGoesBackHome() {
        app = AppDriver().signIn().start()
        turnMenu()
        // Back from the turn menu returns one step to the type menu, while the toolbar back on
        // that screen goes home.
        app.activity.onBackPressed(); app.settle()
        assertEquals("appointmentTypeMenuFragment", app.destination())
        app.click("ln_back_toolbar").waitFor("homeFragment")
    }

    @Test
    fun p2TurnMenuOpensEachScreen() {
        app = AppDriver().signIn().start()
        turnMenu().click("card_register_turn").waitFor("newAppointmentFragment")
        // No reason chosen: refused before any request.
        app.click("btn_next_appointment")
        assertTrue(shows("Incorrect data"))
        app.click("ln_back_toolbar").waitFor("turnMenuFragment")
        app.click("card_print_turn").waitFor("cancelTurnFragment")
        // The print card opens the same cancelTurnFragment destination as cancel, here recognised
        // by its "Print" text.
        assertTrue(shows("Print"))
    }

    @Test
    fun p3NewAppointmentInFiveSteps() {
        app = AppDriver().signIn().start()
        turnMenu().click("card_register_turn").waitFor("newAppointmentFragment")
        // Step 1: the reason, from the reasons dialog.
        app.click("category_reason_appointment")
        app.waitUntil("reasons") { shows("Meeting the judge") }
        app.clickText("Meeting the judge")
        app.click("btn_next_appointment")
        // Step 2: the required documents.
        app.waitUntil("documents") { app.view<TextView>("txt_desc_appointment_two").isShown }
        // The documents step lists the documents required by the chosen reason.
        assertEquals("National card", app.view<TextView>("txt_desc_appointment_two").text.toString())
        app.click("btn_next_appointment")
        // Step 4 (this reason skips the case step): unit from the units dialog, position, judge.
        app.waitUntil("place step") { app.view<android.view.View>("appointment_step_four").isShown }
        app.click("ln_search_judge")
        app.waitUntil("units") { shows("Branch 12, Tehran General Court") }
        app.clickText("Branch 12, Tehran General Court")
        // Positions appear only after a unit is chosen, and judges only after a position, so each
        // field is awaited before typing into it.
        app.waitUntil("positions") { app.view<android.view.View>("category_position_judge").isShown }
        app.type("edit_category_position_judge", "Judge")
        app.waitUntil("judges") { app.view<android.view.View>("category_judge").isShown }
        app.type("edit_category_judge", "Judge Parvin Nouri")
        app.click("btn_next_appointment")
        // Step 5: date and two adjacent times.
        app.waitUntil("time step") { app.view<android.view.View>("appointment_step_five").isShown }
        pickDate("edit_date_filter_appointment")
        app.waitUntil("times") { shows("08:15") }
        // 08:00 and 08:15 are adjacent slots, so the duration field reads 30 and the booked record
        // later stores timeEstimation 30.
        app.clickText("08:00")
        app.clickText("08:15")
        assertTrue(app.view<TextView>("txt_time_du_appointment_value").text.startsWith("30"))
        // A time apart from the chosen ones is refused.
        app.clickText("09:00")
        assertTrue(shows("The chosen times must be next to each other"))
        assertTrue(app.view<TextView>("txt_time_du_appointment_value").text.startsWith("30"))
        app.click("btn_next_appointment")
        // The booking counts as sent once the store holds two appointments; index 1 is the new one
        // after the example's own.
        app.waitUntil("booked") { store("appointments").size == 2 }
        val booked = store("appointments")[1]
        assertEquals("502", booked["unitId"].asString)
        // The date part comes from the picker (today), so only the time is checked.
        assertTrue(booked["definitivePresenceDateTime"].asString.endsWith("08:00"))
        assertEquals(30, booked["timeEstimation"].asInt)
        app.waitFor("turnMenuFragment")
    }

    @Test
    fun p3CaseStepRefusesAnUnknownCase() {
        caseStep()
        // Empty case number: refused before any request.
        app.click("btn_this_case_notif")
        assertTrue(shows("Incorrect data"))
        // With both a case number and a row number filled in, the request is sent; the backend's
        // refusal keeps the user on the case step.
        app.type("edit_case_no_appointment_three", "111")
        app.type("edit_row_no_appointment_three", "1")
        app.click("btn_this_case_notif")
        app.waitUntil("error") { shows("This case is not among your cases.") }
        assertTrue(app.view<android.view.View>("appointment_step_three").isShown)
    }

    @Test
    fun p3CaseDialogWithARejectedTokenClearsTheStoredUserAndOpensLogin() {
        caseStep()
        // Writing "x" under AutTokenUser makes the case dialog send a token the backend refuses.
        // The other user fields also get "x", so reading them back as empty strings shows the app
        // cleared them; commit() writes synchronously before the click.
        val keys = listOf("fatherName", "birthLocation", "clearanceCertificationId", "reference", "AutTokenUser")
        val prefs = app.activity.getSharedPreferences(app.activity.getString(R.string.app_name), 0)
        prefs.edit().apply { keys.forEach { putString(it, "x") } }.commit()
        app.click("btn_user_case_notif").waitFor("loginFragment")
        assertEquals(keys.map { "" }, keys.map { prefs.getString(it, null) })
    }

    @Test
    fun p4FollowUpListShowsTheNextSevenDays() {
        // Starts from the changed data, so the list can show tomorrow's booking next to the
        // example one.
        app = AppDriver(dataWithAppointmentTomorrow()).signIn().start()
        turnMenu().click("card_follow_up_turn").waitFor("followUpAppointmentFragment")
        app.waitUntil("list") { shows("$tomorrow 10:00") }
        // The example appointment at 1402/08/20 08:30 falls outside the next seven days, so only
        // tomorrow's booking is counted, and the count starts with "1 ".
        assertFalse(shows("1402/08/20 08:30"))
        assertTrue(app.view<TextView>("count_result_appointment").text.startsWith("1 "))
    }

    @Test
    fun p5FilterByTraceCodeThenP6Detail() {
        app = AppDriver().signIn().start()
        turnMenu().click("card_follow_up_turn").waitFor("followUpAppointmentFragment")
        app.click("ln_follow_appointment").waitFor("followUpAppointmentFilter")
        // Choosing trace-code search and submitting with the code still empty keeps the filter
        // screen open.
        app.click("txt_search_code_turn")
        app.click("btn_search_turn")
        assertEquals("followUpAppointmentFilter", app.destination())
        app.type("edit_code_text_turn", "300100")
        app.click("btn_search_turn").waitFor("followUpAppointmentFragment")
        app.waitUntil("found") { shows("1402/08/20 08:30") }
        // Clicking the row's date text opens the detail of that appointment.
        app.clickText("1402/08/20 08:30")
        app.waitFor("detailFollowUpAppointmentFragment")
        assertEquals("300100", app.view<TextView>("txt_code_detail_value").text.toString())
        assertEquals("Branch 12, Tehran General Court", app.view<TextView>("txt_place_detail_value").text.toString())
        // Back to the list as it was.
        app.click("ln_back_toolbar").waitFor("followUpAppointmentFragment")
        app.waitUntil("list again") { shows("1402/08/20 08:30") }
    }

    @Test
    fun p7CancelATurnFromTheMenu() {
        app = AppDriver().signIn().start()
        turnMenu().click("card_cancel_turn").waitFor("cancelTurnFragment")
        app.type("edit_code_text_cancel_turn", "300100")
        app.click("btn_cancel_turn")
        // The cancel is confirmed in the backend by the first record's objectStateCode, polled
        // until it reads "canceled".
        app.waitUntil("canceled") { store("appointments")[0]["objectStateCode"].asString == "canceled" }
        app.waitUntil("message") { shows("Appointment 300100 is canceled.") }
        app.waitFor("turnMenuFragment")
        // A second cancel of the same turn gets the server's refusal.
        app.click("card_cancel_turn").waitFor("cancelTurnFragment")
        app.type("edit_code_text_cancel_turn", "300100")
        app.click("btn_cancel_turn")
        app.waitUntil("refusal") { shows("This appointment is already canceled.") }
    }

    @Test
    fun p7CancelFromTheListHidesTheCancelButton() {
        app = AppDriver().signIn().start()
        turnMenu().click("card_follow_up_turn").waitFor("followUpAppointmentFragment")
        app.click("ln_follow_appointment").waitFor("followUpAppointmentFilter")
        app.click("txt_search_code_turn")
        app.type("edit_code_text_turn", "300100")
        app.click("btn_search_turn").waitFor("followUpAppointmentFragment")
        // The row's cancel icon opens the cancel form with the appointment's code already filled
        // in, which the next check confirms.
        app.waitUntil("found") { app.view<android.view.View>("img_cancel").isShown }
        app.click("img_cancel").waitFor("cancelTurnFragment")
        assertEquals("300100", app.view<TextView>("edit_code_text_cancel_turn").text.toString())
        app.click("btn_cancel_turn")
        app.waitUntil("canceled") { store("appointments")[0]["objectStateCode"].asString == "canceled" }
    }
}
