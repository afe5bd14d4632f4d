package ir.lorritor.edalatehamrah

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.JsonParser
import ir.lorritor.edalatehamrah.backend.BackendServer
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Runs the app as its users do, for the tests and the start command: the backend stand-in serves
 * a data file (stubs/backend-data.json unless given), the app's base URL points at it, and
 * Robolectric hosts MainActivity with device-like storage. [signIn] stores a session the way login
 * stores it, so the start goes on to home, as for a returning user.
 */
class AppDriver(data: String = "../stubs/backend-data.json") {

    val backend: BackendServer = BackendServer.start(data, 0)
    lateinit var activity: Activity

    init {
        System.setProperty("edalatehamrah.baseUrl", backend.baseUrl)
        // As on a device, the public Downloads directory lies under external storage, which the
        // app's FileProvider shares (Robolectric keeps the two apart, and FileProvider caches its roots).
        val external = File("target/test-external-storage").absoluteFile.toPath()
        ShadowEnvironment.setExternalStorageDirectory(external)
        ShadowEnvironment.setExternalStoragePublicDirectory(external)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun start(intent: Intent? = null, settleMs: Long = 300): AppDriver {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle(settleMs)
        return this
    }

    /** Logs the user in against the stand-in and stores the session as the login screen does. */
    fun signIn(username: String = "0012345678", password: String = "Pass1234", type: String = "privatePerson", otp: String = "12345"): AppDriver {
        val reference = post("authentication/otp", """{"username":"$username","password":"$password","type":"$type","issuerDevice":{}}""")
            .getAsJsonObject("data").get("reference").asString
        val data = post("authentication/access-token", """{"reference":"$reference","otp":"$otp"}""").getAsJsonObject("data")
        val user = data.getAsJsonObject("user")
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
            .putString("Access", "1")
            .putString("AutTokenUser", data.get("accessToken").asString)
            .putString("NameUser", user?.get("name")?.asString)
            .putString("FamilyNameUser", user?.get("familyName")?.asString)
            .putString("mobile", user?.get("mobilePhone")?.asString)
            .commit()
        return this
    }

    private fun post(path: String, body: String) = (URL(backend.baseUrl + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    fun close() {
        backend.stop()
        stopKoin()
        clearSnackbars()
    }

    /**
     * The material library's snackbar queue is static, so it outlives a test, whose looper reset drops
     * the timeout of a snackbar still shown; and it holds a snackbar waiting behind another only
     * weakly, so a garbage collection can drop it before it shows. Each run starts with an empty
     * queue, and the driver holds the waiting snackbar as the screen would.
     */
    private val snackbarManager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
    private val snackbarQueue = snackbarManager.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
    private val waitingSnackbars = mutableSetOf<Any>()

    private fun queued(name: String) = snackbarManager.getDeclaredField(name).apply { isAccessible = true }

    private fun clearSnackbars() {
        queued("currentSnackbar").set(snackbarQueue, null)
        queued("nextSnackbar").set(snackbarQueue, null)
    }

    private fun holdWaitingSnackbar() {
        val record = queued("nextSnackbar").get(snackbarQueue) ?: return
        val callback = record.javaClass.getDeclaredField("callback").apply { isAccessible = true }.get(record) as WeakReference<*>
        callback.get()?.let { waitingSnackbars.add(it) }
    }

    /** Lets the main looper and the app's background work (network, coroutines) run for [ms]. */
    fun settle(ms: Long = 200) {
        val end = System.currentTimeMillis() + ms
        // The main looper's clock moves with real time, so delayed work and count-downs run too.
        do {
            // Held before the sleep: a collection during it would drop the snackbar the last step queued.
            holdWaitingSnackbar()
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Robolectric draws no frames: computeScroll stands in for the draw pass that moves the drawer.
            if (::activity.isInitialized) activity.findViewById<DrawerLayout>(R.id.drawer_layout)?.computeScroll()
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        holdWaitingSnackbar()
    }

    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what on ${destination()}, showing ${texts()}", System.currentTimeMillis() < end)
            settle(20)
        }
    }

    /** The current destination's id name, e.g. "homeFragment". */
    fun destination(): String? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        return host?.navController?.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }
    }

    /** Waits for the destination, then (for up to 2 s) for its loading spinners to go, as a user would. */
    fun waitFor(destination: String): AppDriver {
        waitUntil(destination) { destination() == destination }
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end && roots().any { root -> all(root).any { it is SpinKitView && it.isShown } }) settle(20)
        return this
    }

    /** The top dialog's window, then the activity's. */
    fun roots(): List<View> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        val top = if (dialog != null && dialog.isShowing) listOfNotNull(dialog.window?.decorView) else emptyList()
        return top + activity.window.decorView
    }

    fun <T : View> view(name: String): T {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        val found = roots().mapNotNull { it.findViewById<View>(id) }
        @Suppress("UNCHECKED_CAST")
        return (found.firstOrNull { it.isShown } ?: found.first()) as T
    }

    fun click(name: String) = apply { view<View>(name).performClick(); settle() }

    fun type(name: String, text: String) = apply { view<EditText>(name).setText(text); settle() }

    /** Taps a dropdown field, as a finger does, and picks [text] from the list it opens. */
    fun pick(name: String, text: String) = apply {
        val field = view<AutoCompleteTextView>(name)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) field.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0))
        settle()
        assertTrue("the list of $name opens", field.isPopupShowing)
        val list = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow
        val rows = list.listView!!.let { view -> (0 until view.childCount).map { view.getChildAt(it) } }
        val position = rows.indexOfFirst { row -> all(row).any { it is TextView && it.text.toString() == text } }
        assertTrue("\"$text\" is in the list of $name", position >= 0)
        list.performItemClick(position)
        settle()
    }

    fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    /** Every text shown now, top dialog first. */
    fun texts(): List<String> =
        roots().flatMap { all(it).toList() }.filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    fun clickText(text: String) = apply {
        val view = roots().asSequence().flatMap { all(it) }.first { it.isShown && it is TextView && it.text.toString() == text }
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
        settle()
    }

    /** The next activity the app started, or null. */
    fun startedIntent(): Intent? = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
}
