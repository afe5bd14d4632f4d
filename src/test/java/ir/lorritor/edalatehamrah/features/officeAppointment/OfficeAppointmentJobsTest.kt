/*
 * Checks the office-appointment screens, reached from home through the appointment-type menu.
 * searchOffices runs the province-and-city search, followUpList opens the user's bookings, and
 * pick chooses dropdown rows. Booking and cancelling are verified both on screen and in the
 * backend's _store/officeAppointments, read as raw JSON text. moreData enlarges the example data
 * so both lists need a second page: the tests expect 10 rows before a scroll and 13 after. Two
 * tests change the backend's state behind the app, by a direct POST or by a pre-cancelled booking,
 * to reach the server's error messages.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import ir.lorritor.edalatehamrah.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Office appointments (jobs O1-O6) from home: home -> appointment type menu -> office menu. */
@RunWith(RobolectricTestRunner::class)
class OfficeAppointmentJobsTest {

    /**
     * Set by officeMenu, which every test calls first; close depends on that.
     */
    private lateinit var app: AppDriver

    @After
    fun close() = app.close()

    /** The example data plus 12 more offices in Tehran and 12 more bookings of the user (trace codes 501-512). */
    private fun moreData(): String {
        // Read from the same relative path that officeMenu uses by default.
        val data = JsonParser.parseString(File("../stubs/backend-data.json").readText()).asJsonObject
        val offices = data.getAsJsonArray("offices")
        val booked = data.getAsJsonArray("officeAppointments")
        for (i in 1..12) {
            // Adds copies of the first office with ids 61 to 72 and names Office 1 to Office 12.
            // deepCopy leaves the original untouched, and every other field, province and city
            // included, stays the same.
            offices.add(offices[0].deepCopy().asJsonObject.apply { addProperty("id", "${60 + i}"); addProperty("name", "Office $i") })
            // Adds copies of the first booking. For example, i = 7 gives trace code 507 and office
            // name Booked 7, the pair that o4_followUpByTraceCode looks for.
            booked.add(booked[0].deepCopy().asJsonObject.apply { addProperty("traceCode", "${500 + i}"); addProperty("officeName", "Booked $i") })
        }
        // Returned as JSON text, which officeMenu hands to AppDriver in place of a path.
        return data.toString()
    }

    private fun officeMenu(data: String = "../stubs/backend-data.json") {
        app = AppDriver(data).signIn().start()
        app.waitFor("homeFragment")
        app.click("ln_turn").waitFor("appointmentTypeMenuFragment")
        app.click("card_office_appointment").waitFor("officeAppointmentMenuFragment")
    }

    private fun searchOffices(province: String, city: String) {
        app.click("card_register_office_appointment").waitFor("newOfficeAppointmentFragment")
        // Each dropdown is opened and waited on until its option is listed, and only then is the
        // option tapped.
        app.click("edit_province").waitUntil("provinces") { province in app.texts() }
        app.clickText(province)
        app.click("edit_city").waitUntil("cities") { city in app.texts() }
        app.clickText(city)
        // Only starts the search; callers wait for the results themselves.
        app.click("btn_filter_office_appointment")
    }

    private fun followUpList(): RecyclerView {
        app.click("card_follow_up_office_appointment").waitFor("followUpOfficeAppointmentFragment")
        val list = app.view<RecyclerView>("rec_search_follow_up_office")
        // Waits for the list to be visible and non-empty; a missing adapter counts as zero rows.
        app.waitUntil("appointments") { list.isShown && (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Picks the dropdown's row as a tap on it does. */
    private fun pick(id: String, row: Int) {
        val field = app.view<AutoCompleteTextView>(id)
        // The dropdown is shown and given a selected row, then performCompletion applies that
        // selected row. The short settles let each step take effect before the next.
        field.showDropDown(); app.settle(100)
        field.listSelection = row; app.settle(100)
        field.performCompletion(); app.settle()
    }

    /**
     * Returns the collection as raw JSON text; the tests match substrings of it instead of parsing
     * it.
     */
    private fun store(collection: String) = URL(app.backend.baseUrl + "_store/$collection").readText()

    /**
     * Reads the app's own string resources, so the message checks follow whatever text the app
     * shows.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun o1_menuLeadsToNewAndFollowUpAndBack() {
        officeMenu()
        app.click("card_register_office_appointment").waitFor("newOfficeAppointmentFragment")
        app.click("ln_back_office").waitFor("officeAppointmentMenuFragment")
        app.click("card_follow_up_office_appointment").waitFor("followUpOfficeAppointmentFragment")
        app.click("ln_back_follow_up_office").waitFor("officeAppointmentMenuFragment")
        // Each back climbs one level, ending at the appointment-type menu.
        app.click("ln_back_toolbar").waitFor("appointmentTypeMenuFragment")
    }

    @Test
    fun o2_searchByProvinceAndCityListsTheCitysOffices() {
        officeMenu()
        searchOffices("Tehran", "Shemiranat")
        app.waitUntil("offices") { "Judicial services office 1042" in app.texts() }
        // Office 1041 is in Tehran province too, so its absence shows that the city filter was
        // applied.
        assertFalse("Judicial services office 1041" in app.texts())
        // Back from an office's detail, the same search asks for the city shown again.
        app.clickText("Judicial services office 1042").waitFor("detailOfficeAppointmentFragment")
        app.click("ln_back_office_detail").waitFor("newOfficeAppointmentFragment")
        val list = app.view<RecyclerView>("recycler_constraint_rec_office")
        // Coming back from detail, the list still has its old adapter. A new adapter instance is
        // the sign that the repeated search has returned.
        val restored = list.adapter
        app.click("btn_filter_office_appointment")
        app.waitUntil("offices again") { list.adapter !== restored }
        // Exactly one office is listed, so the repeated search used Shemiranat again and not
        // another city.
        assertEquals(listOf("Judicial services office 1042"), app.texts().filter { it.startsWith("Judicial services office") })
    }

    @Test
    fun o2_cityNeedsProvinceAndSearchNeedsBoth() {
        officeMenu()
        app.click("card_register_office_appointment").waitFor("newOfficeAppointmentFragment")
        app.click("edit_city")
        // Tapping the city first shows the province prompt at once.
        assertTrue(string(R.string.first_select_province) in app.texts())
        app.click("btn_filter_office_appointment")
        app.waitUntil("incorrect data") { string(R.string.incorrect_data) in app.texts() }
        // No search runs, so the result list stays hidden.
        assertFalse(app.view<View>("recycler_constraint_rec_office").isShown)
    }

    @Test
    fun o2_officeListPagesOnScroll() {
        officeMenu(moreData())
        searchOffices("Tehran", "Tehran")
        val list = app.view<RecyclerView>("recycler_constraint_rec_office")
        // With moreData there are 13 offices in Tehran city: a first page of 10, then the
        // remaining 3 after scrolling.
        app.waitUntil("first page") { list.adapter?.itemCount == 10 }
        // NestedScrollView.scrollTo clamps its target, so a very large y reaches the bottom
        // whatever the content height.
        app.view<NestedScrollView>("nst_main_office").scrollTo(0, 100000)
        app.waitUntil("second page") { list.adapter?.itemCount == 13 }
    }

    @Test
    fun o3_bookAFreeTimeShowsTheBookingInSuccessMode() {
        officeMenu()
        searchOffices("Tehran", "Tehran")
        app.waitUntil("offices") { "Judicial services office 1041" in app.texts() }
        app.clickText("Judicial services office 1041").waitFor("detailOfficeAppointmentFragment")
        // Waits for both the office's details and the date field, because picking a date needs the
        // field shown.
        app.waitUntil("office") { "Maryam Rahimi" in app.texts() && app.view<View>("available_date_office").isShown }
        pick("edit_available_date_office", 0)
        app.waitUntil("times") { "09:30" in app.texts() }
        // 09:00 is the time of the example booking at this office, the one o5 opens.
        assertFalse("a booked time is not offered", "09:00" in app.texts())
        app.clickText("09:30")
        // Picks row 2 of the document-number dropdown; the booking detail then shows 2.
        pick("edit_doc_number_office", 2)
        app.click("btn_submit_appointment_office").waitFor("detailFollowUpOfficeAppointmentFragment")
        val code = app.view<android.widget.TextView>("txt_code_detail_value").text.toString()
        assertTrue(app.view<View>("ln_success").isShown)
        // The trace code is read from the screen and matched in the stored JSON together with the
        // first available date and the picked time. The match depends on these three fields being
        // serialized next to each other in this order.
        assertTrue(store("officeAppointments").contains("\"traceCode\":\"$code\",\"persianDate\":\"1404/09/01\",\"time\":\"09:30\""))
        assertEquals("2", app.view<android.widget.TextView>("txt_doc_detail_value").text.toString())
        app.click("ln_back_toolbar").waitFor("officeAppointmentMenuFragment")
    }

    @Test
    fun o3_bookingNeedsATime() {
        officeMenu()
        searchOffices("Tehran", "Tehran")
        app.waitUntil("offices") { "Judicial services office 1041" in app.texts() }
        app.clickText("Judicial services office 1041").waitFor("detailOfficeAppointmentFragment")
        app.waitUntil("office") { app.view<View>("available_date_office").isShown }
        pick("edit_doc_number_office", 1)
        app.click("btn_submit_appointment_office")
        app.waitUntil("incorrect data") { string(R.string.incorrect_data) in app.texts() }
        // Only the example data's one trace code is stored, so no booking was made.
        assertEquals(1, Regex("traceCode").findAll(store("officeAppointments")).count())
    }

    @Test
    fun o3_aTimeTakenMeanwhileShowsTheServersMessage() {
        officeMenu()
        searchOffices("Tehran", "Tehran")
        app.waitUntil("offices") { "Judicial services office 1041" in app.texts() }
        app.clickText("Judicial services office 1041").waitFor("detailOfficeAppointmentFragment")
        app.waitUntil("office") { app.view<View>("available_date_office").isShown }
        pick("edit_available_date_office", 0)
        app.waitUntil("times") { "09:30" in app.texts() }
        app.clickText("09:30")
        pick("edit_doc_number_office", 1)
        // Someone else books 09:30 first.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(string(R.string.app_name), 0)
        (URL(app.backend.baseUrl + "office-appointments").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Authorization", "Bearer " + prefs.getString("AutTokenUser", ""))
            // Books the same date and time the app has selected, so the app's own submit then
            // finds the slot taken.
            outputStream.use { it.write("""{"officeId":41,"date":"1404/09/01","time":"09:30","documentNumber":0}""".toByteArray()) }
            // A 200 here confirms that the slot is taken before the app submits.
            assertEquals(200, responseCode)
        }
        app.click("btn_submit_appointment_office")
        app.waitUntil("message") { "This time is not free; choose another." in app.texts() }
        // After the refusal the app stays on the detail screen.
        assertEquals("detailOfficeAppointmentFragment", app.destination())
    }

    @Test
    fun o4_followUpByTraceCode() {
        officeMenu(moreData())
        followUpList()
        // type returns the driver, so the search tap chains onto it.
        app.type("editcode_follow_up_office_search", "507").click("btn_search_follow_up_office")
        app.waitUntil("found") { "Booked 7" in app.texts() }
        // A single row: the search narrows the 13 bookings down to trace code 507.
        assertEquals(1, app.view<RecyclerView>("rec_search_follow_up_office").adapter?.itemCount)
    }

    @Test
    fun o4_followUpListPagesOnScroll() {
        officeMenu(moreData())
        val list = followUpList()
        // Asserted without a wait, because followUpList has already waited for rows. The first
        // page holds 10 of the 13 bookings.
        assertEquals(10, list.adapter?.itemCount)
        app.view<NestedScrollView>("nst_main_follow_up_office").scrollTo(0, 100000)
        app.waitUntil("second page") { list.adapter?.itemCount == 13 }
    }

    @Test
    fun o5_detailShowsTheTappedAppointmentAndBackKeepsTheList() {
        officeMenu()
        followUpList()
        app.clickText("Judicial services office 1041").waitFor("detailFollowUpOfficeAppointmentFragment")
        assertEquals("400100", app.view<android.widget.TextView>("txt_code_detail_value").text.toString())
        assertEquals("09:00", app.view<android.widget.TextView>("txt_time_detail_value").text.toString())
        assertFalse(app.view<View>("txt_phone_detail_value").isShown)
        app.click("ln_back_toolbar").waitFor("followUpOfficeAppointmentFragment")
        // The list keeps its rows after coming back from the detail screen.
        assertTrue("Judicial services office 1041" in app.texts())
    }

    @Test
    fun o6_cancelFromTheListCancelsAndTheListDropsIt() {
        officeMenu()
        followUpList()
        app.click("img_cancel_office").waitFor("cancelOfficeAppointmentFragment")
        // The cancel screen is prefilled with the tapped row's trace code.
        assertEquals("400100", app.view<android.widget.TextView>("edit_code_text_cancel_turn").text.toString())
        app.click("btn_cancel_turn")
        app.waitUntil("message") { "Appointment 400100 is canceled." in app.texts() }
        // After the message, the app returns to the office menu without any further tap.
        app.waitFor("officeAppointmentMenuFragment")
        // Matched as raw text: the stored record now carries _canceled true.
        assertTrue(store("officeAppointments").contains("\"_canceled\":true"))
        app.click("card_follow_up_office_appointment").waitFor("followUpOfficeAppointmentFragment")
        // Uses a fixed pause because the check is for a row that must not appear, which cannot be
        // waited for.
        app.settle(1000)
        assertFalse("Judicial services office 1041" in app.texts())
    }

    @Test
    fun o6_cancellingACancelledAppointmentShowsTheServersMessage() {
        // Marks booking 400100 as already cancelled by editing the JSON text. This relies on its
        // exact serialized form, the trace code followed by a comma.
        officeMenu(moreData().replace("\"traceCode\":\"400100\",", "\"traceCode\":\"400100\",\"_canceled\":true,"))
        followUpList()
        app.click("img_cancel_office").waitFor("cancelOfficeAppointmentFragment")
        // The code is typed in, so the cancel targets 400100 whichever row's button was tapped.
        app.type("edit_code_text_cancel_turn", "400100").click("btn_cancel_turn")
        app.waitUntil("message") { "This appointment is already canceled." in app.texts() }
        // The refusal leaves the app on the cancel screen.
        assertEquals("cancelOfficeAppointmentFragment", app.destination())
    }
}
