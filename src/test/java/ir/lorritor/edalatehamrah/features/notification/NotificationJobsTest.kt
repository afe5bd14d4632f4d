/*
 * Runs the notification screens against the backend. openMenu signs in a driver, opens home and
 * taps the bell through tapUntil; each test then goes on to the new list, the seen list or a
 * single notification. Delivery is checked in the backend's _store, where a notification's _seen
 * flag marks it seen. Data comes from the example file, or, for the empty case, from a modified
 * copy passed as JSON text.
 */
package ir.lorritor.edalatehamrah.features.notification

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** Jobs N1-N4: the notification menu from home's bell, the new and seen lists, a notification's view. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    /**
     * Nullable so that close does nothing when a test fails before openMenu assigns a driver.
     */
    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    /** Signs in (private person 0012345678: 2 new notifications, 1 seen), starts, taps home's bell. */
    private fun openMenu(data: String = "../stubs/backend-data.json"): AppDriver {
        // The driver goes into the field right away, so close can reach it even if a later step
        // fails.
        val app = AppDriver(data).signIn().start().also { this.app = it }
        app.waitFor("homeFragment")
        tapUntil(app, "img_notif", "notificationMenuFragment")
        return app
    }

    /** Taps a view until its screen opens: tiles and cards ignore taps until their screen's request ends. */
    private fun tapUntil(app: AppDriver, view: String, destination: String) {
        // Taps only while the app is still on the starting screen, so no second tap is sent once
        // navigation has begun. The wait ends when the destination is reached.
        val from = app.destination()
        app.waitUntil(destination) {
            if (app.destination() == from) app.click(view)
            app.destination() == destination
        }
    }

    private fun store(app: AppDriver, collection: String) =
        JsonParser.parseString(URL(app.backend.baseUrl + "_store/" + collection).readText()).asJsonArray.map { it.asJsonObject }

    @Test
    fun menuShowsNewCountAndBackGoesHome() {
        val app = openMenu()
        // Compared as text; two of the example notifications are unseen.
        app.waitUntil("count") { app.view<TextView>("text_new_count_notification").text.toString() == "2" }
        app.click("ln_back_toolbar").waitFor("homeFragment")
    }

    @Test
    fun tappingNewNotificationMarksItDeliveredAndOpensIt() {
        val app = openMenu()
        tapUntil(app, "ln_new_notification", "newNotificationListFragment")
        app.waitUntil("new list") { "New notice" in app.texts() }
        // Once the rows are shown, the progress bar must be gone.
        assertEquals(View.GONE, app.view<View>("progress_bar_notification_list").visibility)

        app.clickText("New notice").waitFor("viewNotificationFragment")

        assertTrue("A new electronic notice was sent to you." in app.texts())
        // Polls the backend until n-1's _seen turns true. first throws if there is no n-1.
        app.waitUntil("delivery") { store(app, "notifications").first { it["id"].asString == "n-1" }["_seen"].asBoolean }
    }

    @Test
    fun seenListShowsOnlySeenNotifications() {
        val app = openMenu()
        tapUntil(app, "ln_seen_notification", "seenNotificationListFragment")
        app.waitUntil("seen list") { "Welcome" in app.texts() }
        // Checked only after the seen list has loaded, so the missing new notice is truly excluded
        // and not just still loading.
        assertFalse("New notice" in app.texts())
    }

    @Test
    fun viewShowsNotificationAndBackReturnsToItsList() {
        val app = openMenu()
        tapUntil(app, "ln_seen_notification", "seenNotificationListFragment")
        app.waitUntil("seen list") { "Welcome" in app.texts() }

        app.clickText("Welcome").waitFor("viewNotificationFragment")
        // The title, the body and the date all appear on the view screen.
        assertTrue(app.texts().containsAll(listOf("Welcome", "Welcome to Edalat Hamrah.", "1402/01/15")))

        app.click("ln_back_toolbar").waitFor("seenNotificationListFragment")
    }

    @Test
    fun emptyNewListShowsNotFound() {
        val data = JsonParser.parseString(File("../stubs/backend-data.json").readText()).asJsonObject
        // Every notification becomes seen, so the new list is empty. The modified JSON is passed
        // as text, where the other tests pass the file's path.
        data.getAsJsonArray("notifications").forEach { (it as JsonObject).addProperty("_seen", true) }
        val app = openMenu(data.toString())
        tapUntil(app, "ln_new_notification", "newNotificationListFragment")
        app.waitUntil("not found") { app.view<View>("not_fount_result_notification").visibility == View.VISIBLE }
        assertEquals(View.GONE, app.view<View>("progress_bar_notification_list").visibility)
    }
}
