/*
 * Covers the signification screens reached from home's tile: the new and seen lists, the filter,
 * lookups by reference and by case password, and a notice's detail with its file and attachments.
 * Before each test, the instance's own driver is signed in and brought to home, and menu taps the
 * tile until the menu opens. Lists are checked through their adapters' row counts. The seen state
 * is checked in the backend's _store/significations, and files by comparing saved bytes with the
 * backend's copies.
 */
package ir.lorritor.edalatehamrah.features.signification

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.AppDriver
import ir.lorritor.edalatehamrah.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** Significations (jobs G1-G7) from home's tile, against the backend stand-in's example data. */
@RunWith(RobolectricTestRunner::class)
class SignificationJobsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own driver.
     */
    private val app = AppDriver()

    @Before
    fun home() {
        app.signIn().start()
        app.waitFor("homeFragment")
        app.settle(300)
    }

    @After
    fun close() = app.close()

    private fun menu() {
        // Taps on every poll until the menu is the destination, so the wait does not hinge on the
        // first tap opening it.
        app.waitUntil("signification count") { app.click("ln_signification"); app.destination() == "significationMenuFragment" }
        app.settle(300)
    }

    /**
     * Returns 0 when the view cannot be found, the adapter is missing or there are no rows, so
     * waits can poll before the list exists.
     */
    private fun rows(id: String) = runCatching { app.view<RecyclerView>(id).adapter?.itemCount }.getOrNull() ?: 0

    /** Lays the list out and taps the card of row [position]. */
    private fun tapRow(id: String, card: String, position: Int = 0) {
        val list = app.view<RecyclerView>(id)
        // Measured and laid out at a fixed 1080 by 1920 so the RecyclerView binds its rows.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The card's id is looked up by name in the app's resources and clicked inside that row's
        // item view.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(app.activity.resources.getIdentifier(card, "id", app.activity.packageName)).performClick()
        app.settle(300)
    }

    private fun store(): List<com.google.gson.JsonObject> =
        JsonParser.parseString(URL(app.backend.baseUrl + "_store/significations").readText()).asJsonArray.map { it.asJsonObject }

    private fun openNewList() {
        menu()
        app.click("ln_new_signification")
        app.waitFor("newSignificationFragment")
        // Waits for at least one row, not for an exact count.
        app.waitUntil("new list") { rows("recycler_signification") > 0 }
    }

    @Test
    fun g1_menuShowsTheNewCountAndGoesBackHome() {
        menu()
        // Three of the example significations are new.
        assertEquals("3", app.view<TextView>("text_new_count").text.toString())
        app.click("ln_back_toolbar")
        app.waitFor("homeFragment")
    }

    @Test
    fun g1_anEndedSessionGoesToLogin() {
        val token = app.activity.getSharedPreferences(app.activity.getString(R.string.app_name), 0).getString("AutTokenUser", "")
        (URL(app.backend.baseUrl + "authentication/logout").openConnection() as java.net.HttpURLConnection).apply {
            requestMethod = "POST"
            setRequestProperty("Authorization", "Bearer $token")
        }.responseCode
        // Taps until the app leaves home; with the session ended it goes to login instead of the
        // menu.
        app.waitUntil("the menu") { app.click("ln_signification"); app.destination() != "homeFragment" }
        app.waitFor("loginFragment")
    }

    @Test
    fun g2_tappingANewSignificationMarksItSeenAndOpensIt() {
        openNewList()
        assertEquals(3, rows("recycler_signification"))
        tapRow("recycler_signification", "card_seen")
        app.waitFor("detailSignificationFragment")
        assertEquals("140201001", app.view<TextView>("txt_signification_no_value").text.toString())
        // Signification 1001 is the first new row, and tapping it sets its _seen flag in the
        // backend.
        assertTrue(store().first { it.get("objectId").asInt == 1001 }.get("_seen").asBoolean)
        app.click("ln_back_toolbar")
        app.waitFor("newSignificationFragment")
        // One fewer new row after coming back: 3 become 2.
        app.waitUntil("new list without the seen one") { rows("recycler_signification") == 2 }
    }

    @Test
    fun g2_g4_newListByCategory() {
        openNewList()
        app.click("ln_search")
        app.waitFor("filterFragment")
        (app.view<TextInputLayout>("category_filter").editText as AutoCompleteTextView).setText("Enforcement notices", false)
        app.click("btn_filter")
        app.waitFor("newSignificationFragment")
        // Filtered results go to a separate list view, not the plain one.
        app.waitUntil("category list") { rows("recycler_filter_signification") == 1 }
        assertTrue(app.texts().contains("140201003"))
    }

    @Test
    fun g3_g4_seenListPlainThenFiltered() {
        menu()
        app.click("ln_seen_signification")
        app.waitFor("seenSignificationFragment")
        app.waitUntil("seen list") { rows("recycler_signification") == 2 }
        app.click("ln_search")
        app.waitFor("filterFragment")
        app.type("edit_file_no_filter", "9909982110200456")
        app.click("btn_filter")
        app.waitFor("seenSignificationFragment")
        app.waitUntil("filtered seen list") { rows("recycler_filter_signification") == 1 }
        assertTrue(app.texts().contains("140201006"))
        app.click("ln_remove_filter_item")
        // Removing the filter shows the plain list again with both seen rows.
        app.waitUntil("plain seen list again") { app.view<View>("recycler_signification").isShown && rows("recycler_signification") == 2 }
    }

    @Test
    fun g4_filterOfAUserWithoutCategoriesOpensWithoutTheCategoryField() {
        // A user the server gives no notice categories has none stored.
        val context = app.activity.applicationContext
        // commit writes synchronously, so the key is gone before the filter screen reads it.
        context.getSharedPreferences(context.getString(R.string.app_name), 0).edit().remove("authorizedPersonENotifyCategoryList").commit()
        menu()
        app.click("ln_seen_signification")
        app.waitFor("seenSignificationFragment")
        app.click("ln_search")
        app.waitFor("filterFragment")
        assertFalse(app.view<TextInputLayout>("category_filter").isShown)
    }

    @Test
    fun g5_byReferenceAsksConfirmsAndLists() {
        menu()
        app.click("ln_num_signification")
        app.waitFor("significationByRefrenceFragment")
        app.type("edit_significations_ref", "140201004")
        // The date is set directly as the field's text.
        app.view<TextView>("from_edit_web_time_ref").text = "1402/5/21"
        app.click("btn_filter")
        app.waitUntil("confirmation") { app.view<View>("ln_check").isShown }
        // The first tap only asks for confirmation, and the button stays disabled until the check
        // box is ticked.
        assertFalse(app.view<Button>("btn_filter").isEnabled)
        app.click("check_confirm")
        assertTrue(app.view<Button>("btn_filter").isEnabled)
        app.click("btn_filter")
        app.waitUntil("list by reference") { rows("recycler_signification_ref") == 1 }
        tapRow("recycler_signification_ref", "card_seen")
        app.waitFor("detailSignificationFragment")
        app.click("ln_back_toolbar")
        app.waitFor("significationByRefrenceFragment")
    }

    @Test
    fun g5_unknownReferenceShowsTheServersMessage() {
        menu()
        app.click("ln_num_signification")
        app.waitFor("significationByRefrenceFragment")
        app.type("edit_significations_ref", "999")
        app.view<TextView>("from_edit_web_time_ref").text = "1402/5/21"
        app.click("btn_filter")
        app.waitUntil("error") { app.texts().contains("No notice has this number and date.") }
        // An unknown reference never reaches the confirmation step.
        assertFalse(app.view<View>("ln_check").isShown)
    }

    @Test
    fun g6_byCasePasswordWithHelp() {
        menu()
        app.click("ln_pass_signification")
        app.waitFor("significationByPasswordFragment")
        app.click("ln_question")
        // The help shows the screen's title string.
        assertTrue(app.texts().contains(app.activity.getString(R.string.signification_by_pass_title)))
        app.click("ln_close_help")
        app.type("edit_caseNo_pass", "9809982110100123")
        app.type("edit_subNo_pass", "1")
        app.type("edit_casePassword_pass", "7788")
        app.click("btn_pass")
        // This case number, sub number and password list three significations.
        app.waitUntil("list by case password") { rows("recycler_signification_pass") == 3 }
        tapRow("recycler_signification_pass", "card_seen")
        app.waitFor("detailSignificationFragment")
        app.click("ln_back_toolbar")
        app.waitFor("significationByPasswordFragment")
    }

    @Test
    fun g6_wrongPasswordAndEmptyFieldsAreRefused() {
        menu()
        app.click("ln_pass_signification")
        app.waitFor("significationByPasswordFragment")
        app.click("btn_pass")
        // Empty fields are refused at once, without a wait.
        assertTrue(app.texts().contains(app.activity.getString(R.string.incorrect_data)))
        app.type("edit_caseNo_pass", "9809982110100123")
        app.type("edit_subNo_pass", "1")
        app.type("edit_casePassword_pass", "0000")
        app.click("btn_pass")
        app.waitUntil("error") { app.texts().contains("The case password is wrong.") }
    }

    @Test
    fun g7_fileAndAttachmentAreSavedAndHandedToOtherApps() {
        openNewList()
        tapRow("recycler_signification", "card_seen")
        app.waitFor("detailSignificationFragment")
        app.click("btn_download_detail")
        app.waitUntil("file dialog") { app.texts().contains(app.activity.getString(R.string.signif_open_file)) }
        // The notice's file is saved in the public Downloads directory, named after its object id.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1001.pdf")
        assertArrayEquals(URL(app.backend.baseUrl + "files/notice-1001.pdf").readBytes(), saved.readBytes())
        app.click("btn_open_file")
        val view = app.startedIntent()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The file is opened through the app's content provider, not through a file path.
        assertEquals("ir.lorritor.edalatehamrah.provider", view.data!!.authority)

        // Taps the ln_attachment view of row 0 in the attachment list.
        tapRow("rec_attachment", "ln_attachment", 0)
        app.waitUntil("attachment dialog") { app.texts().contains(app.activity.getString(R.string.signif_share_file)) }
        app.click("btn_share_file")
        val share = app.startedIntent()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared URI ends in the attachment's file name.
        assertEquals("1.png", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        // The attachment is saved next to the notice file, and its bytes match the backend's copy.
        assertArrayEquals(URL(app.backend.baseUrl + "files/attachment-1001-1.png").readBytes(),
            File(saved.parentFile, "1.png").readBytes())
    }
}
