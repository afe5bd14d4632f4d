/*
 * Runs MainActivity's shell through AppDriver: the splash and its stored configuration, the update
 * prompt and download, and home with its counters and tiles. It also covers the drawer's profile,
 * tickets, log out and fingerprint items, and push messages handled by FirebaseMsgService. Helpers
 * read the backend's _store collections over HTTP and read the preferences file named after
 * app_name. They also reach home only after its counters have loaded. Update tests build the
 * started activity with Robolectric, point app.activity at it and later back at the main activity.
 * Push tests call the service directly and restart MainActivity with the notification's saved
 * intent.
 */
package ir.lorritor.edalatehamrah.shell

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.features.update.UpdateActivity
import ir.lorritor.edalatehamrah.features.update.UpdateProgressActivity
import ir.lorritor.edalatehamrah.utils.fcm.FirebaseMsgService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Start, home, drawer, profile and push, run from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    /**
     * Nullable so that close does nothing when a test failed before a driver was created.
     */
    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    /**
     * A body that is not an array gives an empty array, so callers can poll a collection that does
     * not exist yet.
     */
    private fun store(app: AppDriver, name: String): JsonArray =
        JsonParser.parseString(URL(app.backend.baseUrl + "_store/" + name).readText()).let { if (it.isJsonArray) it.asJsonArray else JsonArray() }

    /**
     * first throws when no item has the field equal to the value.
     */
    private fun item(app: AppDriver, collection: String, field: String, value: String): JsonObject =
        store(app, collection).map { it.asJsonObject }.first { it.get(field)?.asString == value }

    /**
     * The driver argument is ignored. Preferences come from the application, so this also works
     * before any driver has started.
     */
    private fun prefs(@Suppress("UNUSED_PARAMETER") app: AppDriver? = null) =
        RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.getString(R.string.app_name), Context.MODE_PRIVATE) }

    private fun text(app: AppDriver, id: String) = app.view<TextView>(id).text.toString()

    private fun home(): AppDriver {
        val driver = AppDriver().signIn().start()
        app = driver
        driver.waitFor("homeFragment")
        // Home counts as ready only when textOne shows 3 and the survey count shows 1, both loaded
        // after the screen appears.
        driver.waitUntil("the counts") { text(driver, "textOne") == "3" && text(driver, "text_survey_count") == "1" }
        return driver
    }

    /**
     * Opens the drawer from the profile image and waits until it is open at the start edge before
     * clicking an item by its text.
     */
    private fun drawerItem(app: AppDriver, text: String) {
        app.click("img_profile_menu")
        val drawer = app.activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        app.waitUntil("the drawer") { drawer.isDrawerOpen(GravityCompat.START) }
        app.clickText(text)
    }

    @Test
    fun splashStoresConfigurationAndOpensLogin() {
        val app = AppDriver().start().also { app = it }
        app.waitFor("loginFragment")
        // The splash must store the OTP length under the key spelled OtpLenght. It must also store
        // a register URL that points at the backend's base URL.
        assertEquals(5, prefs(app).getInt("OtpLenght", 0))
        assertEquals(app.backend.baseUrl + "files/register.html", prefs(app).getString("sanaRegisterUrl", ""))
    }

    /**
     * Edits the data by exact text replacement, so it depends on currentVersion and forceUpdate
     * appearing with this exact spacing. Otherwise the data is left unchanged.
     */
    private fun newerVersion(forced: Boolean) = File("../stubs/backend-data.json").readText()
        .replace("\"currentVersion\": \"1.5.0\"", "\"currentVersion\": \"1.6.0\"").replace("\"forceUpdate\": false", "\"forceUpdate\": $forced")

    private fun updatePrompt(app: AppDriver): Intent {
        var started: Intent? = null
        // Polls startedIntent and keeps the first non-null one, which must name UpdateActivity.
        app.waitUntil("the update prompt") { app.startedIntent()?.also { started = it } != null }
        assertEquals(UpdateActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun newerVersionPromptDownloadsTheUpdateAndAsksTheInstaller() {
        val app = AppDriver(newerVersion(forced = true)).signIn().start().also { app = it }
        val started = updatePrompt(app)
        app.settle(300)
        // A forced update keeps even a signed-in user on the splash.
        assertEquals("splashFragment", app.destination())
        // Robolectric does not launch started activities, so the prompt is built from the captured
        // intent and the driver is pointed at it.
        app.activity = Robolectric.buildActivity(UpdateActivity::class.java, started).setup().get()
        // A forced update offers no cancel button, and the title shows the installed version
        // 1.5.0.
        assertFalse(app.view<View>("btn_cancel").isShown)
        assertEquals("Edalat Hamrah 1.5.0", text(app, "txt_title"))
        assertEquals(2, app.view<RecyclerView>("recycler_update_info").adapter!!.itemCount)

        app.click("btn_update")
        // The update button must start UpdateProgressActivity, which is built the same way from
        // its intent.
        val download = app.startedIntent()!!
        assertEquals(UpdateProgressActivity::class.java.name, download.component!!.className)
        app.activity = Robolectric.buildActivity(UpdateProgressActivity::class.java, download).setup().get()
        // The progress label reaching 100% marks the download as done. The activity must then
        // start the package installer.
        app.waitUntil("the download") { text(app, "text_Progress_large") == "100%" }
        var installer: Intent? = null
        app.waitUntil("the installer") { app.startedIntent()?.also { installer = it } != null }
        assertEquals("android.intent.action.INSTALL_PACKAGE", installer!!.action)
        // The download is written to edalatehamrah.apk in cacheDir, and its content is matched by
        // prefix.
        assertTrue(File(app.activity.cacheDir, "edalatehamrah.apk").readText().startsWith("Stand-in update package"))
    }

    @Test
    fun updatePromptThatIsNotForcedIsCancelledAndHomeShows() {
        val app = AppDriver(newerVersion(forced = false)).signIn().start().also { app = it }
        // The main activity is kept so that the driver can return to it after the prompt closes.
        val main = app.activity
        val prompt = Robolectric.buildActivity(UpdateActivity::class.java, updatePrompt(app)).setup().get()
        app.activity = prompt
        app.click("btn_cancel")
        // Cancelling a prompt that is not forced finishes it, and the main activity must go on to
        // home.
        assertTrue(prompt.isFinishing)
        app.activity = main
        app.waitFor("homeFragment")
    }

    @Test
    fun homeShowsTheUserAndCountsAndEachTileOpensItsSection() {
        val app = home()
        assertEquals("Ali Ahmadi", text(app, "txt_name"))
        assertEquals("09121234567", text(app, "txt_phone"))
        app.waitUntil("the notification count") { text(app, "notification_count") == "2" }
        // The nav controller is used to pop back to home between tiles.
        val nav = app.activity.findNavController(R.id.navFragment)
        // Each tile's view id is paired with the destination it must open.
        for ((tile, section) in listOf(
            "ln_turn" to "appointmentTypeMenuFragment", "ln_signification" to "significationMenuFragment",
            "ln_notics_private" to "caseNotificationListFragment", "ln_survey" to "surveyListFragment",
            "img_notif" to "notificationMenuFragment", "ln_clearance_certification" to "clearanceCertificationMenuFragment"
        )) {
            app.click(tile)
            app.waitFor(section)
            nav.popBackStack()
            app.waitFor("homeFragment")
            // runCatching turns a failed textOne lookup while home rebuilds into null, so the
            // polling continues until the count shows again.
            app.waitUntil("the counts again") { runCatching { text(app, "textOne") }.getOrNull() == "3" }
            app.settle(300)
        }
    }

    @Test
    fun homeWithARejectedTokenClearsTheUserAndOpensLogin() {
        val app = AppDriver().signIn().also { app = it }
        // The token is replaced after signIn and before start, so the first home request carries a
        // token the backend rejects.
        prefs().edit().putString("AutTokenUser", "expired").commit()
        app.start()
        app.waitFor("loginFragment")
        // The default 'x' tells an absent key apart from one cleared to an empty string.
        assertEquals("", prefs(app).getString("NameUser", "x"))
        assertEquals("", prefs(app).getString("AutTokenUser", "x"))
    }

    @Test
    fun drawerHeaderAndStoredUserComeFromUserInfo() {
        val app = home()
        // homeAddress is stored only once the user info response arrives, so the drawer header is
        // checked after that.
        app.waitUntil("the user info") { prefs(app).getString("homeAddress", "") == "12 Azadi St, Tehran" }
        assertEquals("privatePerson", prefs(app).getString("PersonType", ""))
        val header = app.activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Ali Ahmadi", header.findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals("09121234567", header.findViewById<TextView>(R.id.mobile_number).text.toString())
    }

    @Test
    fun drawerProfileShowsTheStoredUser() {
        val app = home()
        // The profile reads the stored user, so it is opened only after the user info has been
        // saved.
        app.waitUntil("the user info") { prefs(app).getString("homeAddress", "") != "" }
        drawerItem(app, app.activity.getString(R.string.profile))
        app.waitFor("profileFragment")
        assertEquals("Ali Ahmadi", text(app, "txt_name_profile"))
        assertEquals("0012345678", text(app, "txt_nationalcode_profile"))
        assertEquals("09121234567", text(app, "txt_mobile_profile"))
        assertEquals("12 Azadi St, Tehran", text(app, "txt_address_profile"))
        app.activity.onBackPressed()
        app.waitFor("homeFragment")
    }

    @Test
    fun drawerTicketsOpensTheTicketList() {
        val app = home()
        drawerItem(app, app.activity.getString(R.string.ticket))
        app.waitFor("ticketListFragment")
    }

    @Test
    fun drawerLogOutEndsTheSessionAndOpensLogin() {
        val app = home()
        drawerItem(app, app.activity.getString(R.string.log_out))
        app.waitFor("loginFragment")
        assertEquals("", prefs(app).getString("AutTokenUser", "x"))
        // Logging out must also leave the server-side user with no sessions.
        assertEquals(0, item(app, "users", "username", "0012345678").getAsJsonArray("sessions").size())
    }

    @Test
    fun drawerFingerPrintDeactivatesAndStaysLoggedIn() {
        val app = AppDriver().signIn().also { app = it }
        // With hardware present and confirmFingerPrintPrivate set to 1, the dialog offers
        // deactivation. Confirming stores 2 and stays on home.
        prefs(app).edit().putBoolean("hasHardware", true).putString("PersonType", "privatePerson").putInt("confirmFingerPrintPrivate", 1).commit()
        app.start().waitFor("homeFragment")
        drawerItem(app, app.activity.getString(R.string.finger_print))
        assertEquals(app.activity.getString(R.string.deactivate_finger_print), text(app, "txt_title_confirm"))
        app.click("btn_confirm_finger_print")
        assertEquals(2, prefs(app).getInt("confirmFingerPrintPrivate", 0))
        assertEquals("homeFragment", app.destination())
    }

    @Test
    fun drawerFingerPrintActivationSendsTheUserToLogInAgain() {
        val app = AppDriver().signIn().also { app = it }
        // Starting from 2, the dialog offers activation. Confirming resets the flag to 0, sets
        // Access to '0' and opens login.
        prefs(app).edit().putBoolean("hasHardware", true).putString("PersonType", "privatePerson").putInt("confirmFingerPrintPrivate", 2).commit()
        app.start().waitFor("homeFragment")
        drawerItem(app, app.activity.getString(R.string.finger_print))
        assertEquals(app.activity.getString(R.string.activate_finger_print), text(app, "txt_title_confirm"))
        app.click("btn_confirm_finger_print")
        app.waitFor("loginFragment")
        assertEquals(0, prefs(app).getInt("confirmFingerPrintPrivate", -1))
        assertEquals("0", prefs(app).getString("Access", ""))
    }

    /**
     * Builds a data-only RemoteMessage from the pairs and hands it to a newly created service
     * instance.
     */
    private fun push(vararg data: Pair<String, String>) {
        val message = RemoteMessage.Builder("app").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.buildService(FirebaseMsgService::class.java).create().get().onMessageReceived(message)
    }

    @Test
    fun pushPostsTheNotificationReportsDeliveryAndItsTapMarksItSeen() {
        val app = home()
        push("title" to "New notice", "message" to "A notice was sent",
            "parameters" to """{"notificationDataType":"General","notificationId":"n-1","contentType":"Text"}""")
        app.settle()
        push("title" to "Another notice", "message" to "A second notice was sent",
            "parameters" to """{"notificationDataType":"General","notificationId":"n-2","contentType":"Text"}""")
        val manager = app.activity.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager).allNotifications
        assertEquals(2, notifications.size)
        // maxByOrNull on the when time picks the later-posted notification, the one for n-2.
        val second = notifications.maxByOrNull { it.`when` }!!
        // Text content gets custom_notification_layout_text, while a survey gets
        // custom_notifications_layout.
        assertEquals(R.layout.custom_notification_layout_text, second.contentView.layoutId)
        // Receiving the push must report delivery for n-2 to the backend.
        app.waitUntil("the delivery") { item(app, "notifications", "id", "n-2").get("_delivered")?.asBoolean == true }

        // The second notification's tap opens its own target.
        app.start(shadowOf(second.contentIntent).savedIntent)
        // Opening the tapped notification must mark only n-2 as seen, then return to home.
        app.waitUntil("the seen mark") { item(app, "notifications", "id", "n-2").get("_seen").asBoolean }
        app.waitFor("homeFragment")
        // The first notification, n-1, must stay unseen.
        assertFalse(item(app, "notifications", "id", "n-1").get("_seen").asBoolean)
    }

    @Test
    fun surveyPushTapOpensTheSurvey() {
        val app = home()
        push("title" to "Survey", "message" to "Tell us about your hearing",
            "parameters" to """{"notificationDataType":"Survey","notificationId":"n-2","type":"hearing","key":"sv-1"}""")
        val manager = app.activity.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(R.layout.custom_notifications_layout, notification.contentView.layoutId)

        // The survey notification's saved intent must route to the survey detail.
        app.start(shadowOf(notification.contentIntent).savedIntent)
        app.waitFor("surveyDetailFragment")
        app.waitUntil("the survey") { "A few questions about your hearing." in app.texts() }
    }

    @Test
    fun newPushTokenIsSentForThisDevice() {
        val app = home()
        // An old token is stored first, so the new one can be seen replacing it.
        prefs(app).edit().putString("fcmToken", "old-token").commit()
        // The stored UserUuid is the identifier the device record must be matched by.
        val uuid = prefs(app).getString("UserUuid", "")!!
        Robolectric.buildService(FirebaseMsgService::class.java).create().get().onNewToken("new-token")
        app.waitUntil("the device update") {
            // The device matching this UUID must end up with the new notification token.
            store(app, "devices").any { it.asJsonObject.get("uniqueIdentifier").asString == uuid && it.asJsonObject.get("notificationToken")?.asString == "new-token" }
        }
        assertEquals("new-token", prefs(app).getString("fcmToken", ""))
    }
}
