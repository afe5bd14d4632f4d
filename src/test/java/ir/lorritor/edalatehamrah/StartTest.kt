/*
 * Starts MainActivity under Robolectric with the base URL property aimed at a local port with no
 * listener, so the configuration request fails. It then checks the splash version text, the
 * no-internet panel and its retry. waitUntil polls while draining the main looper, since the
 * failure reaches the views through work posted there. stop() ends Koin after each test, so Koin
 * state does not carry over into the next one.
 */
package ir.lorritor.edalatehamrah

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** The program's start: MainActivity opens on the splash screen, which asks for the configuration. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // The limit is ten seconds; each round sleeps 20 ms, then runs whatever was posted to the
        // main looper.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun splashShowsVersionAndNoInternetPanelAndRetries() {
        // Port 0 lets the OS pick a free port; closing the socket at once leaves nothing listening
        // there, so connecting to it is refused.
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
}
