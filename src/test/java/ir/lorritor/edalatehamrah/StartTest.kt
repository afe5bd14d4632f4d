package ir.lorritor.edalatehamrah

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import ir.lorritor.edalatehamrah.features.update.UpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The program's start: MainActivity opens on the splash screen, which asks for the configuration. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
        stopKoin()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A local server that answers client-configurations with the given body and counts the calls. */
    private fun serve(body: String): MutableList<String> {
        val calls = mutableListOf<String>()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                synchronized(calls) { calls.add(exchange.requestURI.path) }
                val bytes = (if (exchange.requestURI.path == "/client-configurations") body else "{}").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (exchange.requestURI.path == "/client-configurations") 200 else 404, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        System.setProperty("edalatehamrah.baseUrl", "http://127.0.0.1:${server!!.address.port}/")
        return calls
    }

    @Test
    fun splashShowsVersionAndNoInternetPanelAndRetries() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("edalatehamrah.baseUrl", "http://127.0.0.1:$closedPort/")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("1.5.0", activity.findViewById<TextView>(R.id.txt_version)!!.text.toString())
        val panel = activity.findViewById<View>(R.id.ln_no_internet)!!
        waitUntil { panel.visibility == View.VISIBLE }
        assertEquals(
            activity.getString(R.string.internet_error),
            activity.findViewById<TextView>(R.id.txt_internet)!!.text.toString()
        )

        // Retry asks again: the panel, hidden here, comes back with the next failure.
        panel.visibility = View.GONE
        activity.findViewById<View>(R.id.ln_try_again)!!.performClick()
        waitUntil { panel.visibility == View.VISIBLE }
    }

    @Test
    fun pushIdIsMarkedSeenAndNoTokenOpensLogin() {
        val calls = serve("""{"data":{"otpLength":5,"sanaRegisterUrl":"http://register"}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("notif_id", "7")

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val navController = activity.findNavController(R.id.navFragment)

        waitUntil { synchronized(calls) { calls.contains("/notification-deliveries/7/see") } }
        waitUntil { navController.currentDestination?.id == R.id.loginFragment }
        assertEquals(5, activity.getSharedPreferences(activity.getString(R.string.app_name), 0).getInt("OtpLenght", 0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ln_private_person)!!.visibility)
    }

    @Test
    fun newerVersionOpensUpdatePrompt() {
        serve("""{"data":{"otpLength":5,"applicationVersion":{"platform":"android","currentVersion":"1.6.0",
            "forceUpdate":false,"title":"New version","link":"http://127.0.0.1/app.apk","message":["Faster","Fixes"]}}}""")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var started: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(UpdateActivity::class.java.name, started!!.component!!.className)
        val update = Robolectric.buildActivity(UpdateActivity::class.java, started).setup().get()
        assertEquals("New version", update.findViewById<TextView>(R.id.txt_title)!!.text.toString())
        assertEquals(2, update.findViewById<RecyclerView>(R.id.recycler_update_info)!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.btn_cancel)!!.visibility)
        // Splash stays: the update prompt replaces the routing.
        assertEquals(R.id.splashFragment, activity.findNavController(R.id.navFragment).currentDestination?.id)
    }
}
