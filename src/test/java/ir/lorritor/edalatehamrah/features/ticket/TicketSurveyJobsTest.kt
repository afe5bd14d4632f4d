/*
 * Drives the app through Robolectric and AppDriver across the ticket list, creating and viewing a
 * ticket, the survey list, answering a survey and opening a survey from a push-style launch
 * intent. The shared helpers build the starting state step by step. home signs in, starts the app
 * and waits for the home destination. openTickets and openSurveys then go one screen further and
 * wait for known list text. Server-side effects are checked by reading a collection from the
 * backend's _store endpoint as JSON. Each driver is kept in the app field so the @After method
 * closes it even when an assertion fails.
 */
package ir.lorritor.edalatehamrah.features.ticket

import android.content.Intent
import android.widget.EditText
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import ir.lorritor.edalatehamrah.MainActivity
import ir.lorritor.edalatehamrah.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** Jobs T1-T3 (tickets, from the drawer) and V1-V2 (surveys, from home's survey tile or a push). */
@RunWith(RobolectricTestRunner::class)
class TicketSurveyJobsTest {

    /**
     * Nullable so that close does nothing for a test that failed before any driver was created.
     */
    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    private fun home(): AppDriver {
        // also stores the driver in the field before waitFor runs, so a timeout there still leaves
        // it for close.
        val app = AppDriver().signIn().start().also { this.app = it }
        app.waitFor("homeFragment")
        return app
    }

    /** The drawer's ticket item, then the list's first page. */
    private fun openTickets(): AppDriver {
        val app = home()
        // Fires the drawer's ticket menu item directly through the NavigationView menu, without
        // opening the drawer or tapping a view.
        app.activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.ticket, 0)
        app.waitFor("ticketListFragment")
        // Reaching the destination is not enough, because the rows arrive later. Waiting for a
        // known ticket title makes sure the first page is on screen before a test reads it.
        app.waitUntil("tickets") { "Can't open a notice" in app.texts() }
        return app
    }

    /**
     * Clicks the view only while the destination is still the one seen on entry, so a click that
     * already navigated is not repeated on the next screen. It returns once the given destination
     * is current.
     */
    private fun tapUntil(app: AppDriver, view: String, destination: String) {
        val from = app.destination()
        app.waitUntil(destination) {
            if (app.destination() == from) app.click(view)
            app.destination() == destination
        }
    }

    /**
     * Fetches _store/<collection> from the backend's base URL and returns each element as a
     * JsonObject. It throws if the body is not an array of objects.
     */
    private fun store(app: AppDriver, collection: String) =
        JsonParser.parseString(URL(app.backend.baseUrl + "_store/" + collection).readText()).asJsonArray.map { it.asJsonObject }

    @Test
    fun drawerTicketOpensTicketList() {
        val app = openTickets()
        // A date string that must be among the first page's texts.
        assertTrue("1402/10/20" in app.texts())
    }

    @Test
    fun newTicketIsPostedAndListedBack() {
        val app = openTickets()
        app.click("btn_add").waitFor("ticketFragment")
        // pick and type return the driver, so the category, title and description are filled in
        // one chain.
        app.pick("edit_category_ticket", "Technical support").type("edit_title_ticket", "Login fails").type("edit_desc_ticket", "The code never comes.")

        app.click("btn_ticket")

        app.waitFor("ticketListFragment")
        app.waitUntil("listed") { "Login fails" in app.texts() }
        // The picked label 'Technical support' must reach the server as the department key
        // 'technical', read from the last stored ticket.
        assertEquals("technical", store(app, "tickets").last()["department"].asString)
    }

    @Test
    fun ticketWithoutTitleIsRefused() {
        val app = openTickets()
        app.click("btn_add").waitFor("ticketFragment")
        app.pick("edit_category_ticket", "Technical support").type("edit_desc_ticket", "The code never comes.")

        app.click("btn_ticket")

        // With the title missing, the app refuses the form itself: the incorrect_data string is
        // shown and the form stays open.
        app.waitUntil("refused") { app.activity.getString(R.string.incorrect_data) in app.texts() }
        assertEquals("ticketFragment", app.destination())
        // Exactly one ticket must remain in the store, so the refused form posted nothing.
        assertEquals(1, store(app, "tickets").size)
    }

    @Test
    fun serverRefusalOfTicketIsShown() {
        val app = openTickets()
        // A department the server no longer knows, from an older stored list.
        val prefs = app.activity.getSharedPreferences(app.activity.getString(R.string.app_name), 0)
        // commit writes at once, so the list is in place before btn_add opens the form. The form
        // then offers 'Closed desk', whose key 'closed' the server refuses.
        prefs.edit().putString("TicketDepartments", """[{"key":"closed","value":"Closed desk"}]""").commit()
        app.click("btn_add").waitFor("ticketFragment")
        app.pick("edit_category_ticket", "Closed desk").type("edit_title_ticket", "Login fails").type("edit_desc_ticket", "The code never comes.")

        app.click("btn_ticket")

        // This text comes back in the server's refusal, so the test checks that the refusal is
        // shown and that the form stays current.
        app.waitUntil("message") { "Choose a department from the list." in app.texts() }
        assertEquals("ticketFragment", app.destination())
    }

    @Test
    fun ticketViewShowsTicketAndBackReturnsToList() {
        val app = openTickets()
        app.clickText("Can't open a notice").waitFor("viewTicketFragment")
        // Both the ticket's body and a reply text must appear on the view screen.
        assertTrue(app.texts().containsAll(listOf("The file of notice 140105555 does not open.", "Please update the app and try again.")))
        app.click("ln_back_toolbar").waitFor("ticketListFragment")
    }

    private fun openSurveys(): AppDriver {
        val app = home()
        // The survey tile is clicked again only while home is still current, until the survey list
        // is reached.
        tapUntil(app, "ln_survey", "surveyListFragment")
        app.waitUntil("surveys") { "Branch 12, Tehran General Court" in app.texts() }
        return app
    }

    @Test
    fun surveyListShowsPendingSurveys() {
        val app = openSurveys()
        // A court name that must not be among the pending surveys.
        assertFalse("Karaj General Court" in app.texts())
    }

    @Test
    fun answeredSurveyIsPostedAndLeavesTheList() {
        val app = openSurveys()
        app.click("btn_enter_survey").waitFor("surveyDetailFragment")
        app.waitUntil("survey") { "A few questions about your hearing." in app.texts() }

        app.clickText("Yes")
        // RecyclerView binds only the rows near the viewport. Scrolling to the third row and
        // settling makes its descriptive EditText exist before it is looked up.
        app.view<RecyclerView>("recycler_survey").scrollToPosition(2)
        app.settle()
        // The answer is set on the focused field directly rather than through AppDriver.type.
        app.view<EditText>("txt_desc_answer_descriptive").apply { requestFocus(); setText("All good") }
        app.click("btn_survey")

        app.waitUntil("thanks") { "Thank you; your answers were saved." in app.texts() }
        app.waitFor("surveyListFragment")
        // After the answer is saved, the reloaded list must show its empty-state view.
        app.waitUntil("empty") { app.view<View>("not_fount_survey").visibility == View.VISIBLE }
        // single requires exactly one stored answer. Its sections are matched as JSON text for
        // both the choice and the typed answer.
        val answers = store(app, "surveyAnswers").single()["sections"].toString()
        assertTrue(answers, "\"Yes\"" in answers && "\"All good\"" in answers)
    }

    @Test
    fun unansweredSurveyIsRefusedWithServerMessage() {
        val app = openSurveys()
        app.click("btn_enter_survey").waitFor("surveyDetailFragment")
        app.waitUntil("survey") { "A few questions about your hearing." in app.texts() }

        // Submitting with nothing answered must bring back the server's message and keep the
        // detail screen open.
        app.click("btn_survey")

        app.waitUntil("message") { "Answer the questions first." in app.texts() }
        assertEquals("surveyDetailFragment", app.destination())
    }

    @Test
    fun surveyPushOpensSurveyThroughSplash() {
        // A launch intent carrying notif_key and notif_type, as a push tap would, must pass
        // through the splash and end on the survey detail.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("notif_key", "sv-1").putExtra("notif_type", "hearing")
        // The driver is stored in the field before start, so close still runs if the start or the
        // waits below fail.
        val app = AppDriver().signIn().also { this.app = it }.start(intent)
        app.waitFor("surveyDetailFragment")
        app.waitUntil("survey") { "A few questions about your hearing." in app.texts() }
    }
}
