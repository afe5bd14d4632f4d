/*
 * Before each test, opens the case-notification list from home with a new signed-in AppDriver.
 * Tests then check sorting, filtering and the detail screen against the example data's three
 * cases. rows reads an adapter's item count and treats a missing view or adapter as 0, so it can
 * be polled while screens change. laidOut measures and lays out a list at 1080x1920, so that
 * findViewHolderForAdapterPosition finds bound rows. caseNumbers reads each row's case number in
 * adapter order.
 */
package ir.lorritor.edalatehamrah.features.caseNotification

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Case notifications (jobs C1-C3) from home's tile, against the backend stand-in's example data. */
@RunWith(RobolectricTestRunner::class)
class CaseNotificationJobsTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own driver,
     * which close() ends afterwards.
     */
    private val app = AppDriver()

    @Before
    fun openList() {
        app.signIn().start()
        app.waitFor("homeFragment")
        app.click("ln_notics_private")
        app.waitFor("caseNotificationListFragment")
        app.waitUntil("case list") { rows("recycler_case_notif") == 3 }
    }

    @After
    fun close() = app.close()

    /**
     * runCatching covers app.view throwing while the id is not on the current screen.
     */
    private fun rows(id: String) = runCatching { app.view<RecyclerView>(id).adapter?.itemCount }.getOrNull() ?: 0

    private fun laidOut(id: String) = app.view<RecyclerView>(id).apply {
        // Without a measure and layout pass the list has no bound rows; rows below the 1920-pixel
        // height would also have no holder, and the !! reads would fail.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The case numbers of the list's rows, in order. */
    private fun caseNumbers(id: String): List<String> {
        val list = laidOut(id)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(ir.lorritor.edalatehamrah.R.id.item_file_no_value).text.toString()
        }
    }

    @Test
    fun c1_listCountsAndSortsDescending() {
        assertEquals("3 results", app.view<TextView>("count_result").text.toString())
        app.click("ln_sort")
        (app.view<TextInputLayout>("show_type_filter").editText as AutoCompleteTextView).setText("Court", false)
        app.click("rdb_desc")
        app.click("btn_confirm_sort")
        app.waitUntil("sorted list") { rows("recycler_case_notif_sort") == 3 }
        // The expected order is not descending by case number (9909…, 9709…, 9809…), so the sort
        // is by another field of the rows.
        assertEquals(listOf("9909982110200456", "9709982110300789", "9809982110100123"), caseNumbers("recycler_case_notif_sort"))
    }

    @Test
    fun c2_filterSheetFiltersAndKeepsItsChoicesWhenReopened() {
        app.click("ln_case_notif")
        app.waitFor("filterNotifFragment")
        app.click("ln_finished")
        app.click("btn_filter_notif")
        app.waitFor("caseNotificationListFragment")
        // The filtered result goes into its own list, recycler_case_notif_filter, so the wait
        // requires that list to be shown and to hold one row.
        app.waitUntil("finished cases") { app.view<View>("recycler_case_notif_filter").isShown && rows("recycler_case_notif_filter") == 1 }
        assertEquals(listOf("9709982110300789"), caseNumbers("recycler_case_notif_filter"))
        // Reopened, the sheet shows the same choice, so sending it again asks for the same cases.
        app.click("ln_case_notif")
        app.waitFor("filterNotifFragment")
        app.click("btn_filter_notif")
        app.waitFor("caseNotificationListFragment")
        app.waitUntil("finished cases again") { app.view<View>("recycler_case_notif_filter").isShown && rows("recycler_case_notif_filter") == 1 }
        assertEquals(listOf("9709982110300789"), caseNumbers("recycler_case_notif_filter"))
    }

    @Test
    fun c2_filterByCaseNumber() {
        app.click("ln_case_notif")
        app.waitFor("filterNotifFragment")
        app.type("edit_file_id", "9909982110200456")
        app.click("btn_filter_notif")
        app.waitFor("caseNotificationListFragment")
        app.waitUntil("one case") { app.view<View>("recycler_case_notif_filter").isShown && rows("recycler_case_notif_filter") == 1 }
        assertEquals(listOf("9909982110200456"), caseNumbers("recycler_case_notif_filter"))
    }

    @Test
    fun c3_detailShowsBriefFlowSubInfoAndSubjectsThenBackToTheList() {
        laidOut("recycler_case_notif").findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(ir.lorritor.edalatehamrah.R.id.card_notif).performClick()
        app.waitFor("detailCaseNotificationFragment")
        // The four sections together make 15 rows; the check takes one known line from each, and
        // containsAll ignores their order.
        app.waitUntil("four sections") { rows("recycler_detail_notif_info") == 15 }
        val list = laidOut("recycler_detail_notif_info")
        val lines = (0 until 15).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(ir.lorritor.edalatehamrah.R.id.item_content_info_notif).text.toString() }
        assertTrue(lines.containsAll(listOf("Status: Verdict issued", "1402/07/18 Verdict issued", "Judge: Hassan Moradi", "Claim for damages: 250,000,000 rials")))
        app.click("ln_back_toolbar")
        app.waitFor("caseNotificationListFragment")
        // After back, the list is rebuilt, so its three rows are awaited again.
        app.settle(300)
        app.waitUntil("the list again") { rows("recycler_case_notif") == 3 }
    }
}
