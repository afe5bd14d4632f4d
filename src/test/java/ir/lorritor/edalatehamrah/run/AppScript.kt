package ir.lorritor.edalatehamrah.run

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.edalatehamrah.AppDriver
import ir.lorritor.edalatehamrah.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command (README): Robolectric hosts MainActivity as Android would, the app's base URL
 * points at the backend stand-in started with a data file, and a script plays a user's actions:
 *   type <view id> <text> | click <view id> | click-text <text> | pick <view id> <text> | back | wait <ms> | show
 * Run with -Dtest=AppScript -Dscript=<file> [-Ddata=<file>]; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppScript {

    private lateinit var app: AppDriver
    private var toast: CharSequence? = null

    @Test
    fun run() {
        app = AppDriver(System.getProperty("data", "../stubs/backend-data.json"))
        try {
            // The first screen is shown as the activity is created, before it is resumed.
            val controller = Robolectric.buildActivity(MainActivity::class.java).create()
            app.activity = controller.get()
            println("> (start)")
            show()
            controller.start().postCreate(null).resume().visible()
            for (line in File(System.getProperty("script", "../stubs/example-script.txt")).readLines().map { it.trim() }) {
                if (line.isEmpty() || line.startsWith("#")) continue
                println("> $line")
                val words = line.split(" ", limit = 3)
                when (words[0]) {
                    "type" -> app.type(words[1], words.getOrElse(2) { "" })
                    "click" -> app.click(words[1])
                    "click-text" -> app.clickText(line.substringAfter(' '))
                    "pick" -> app.pick(words[1], words.getOrElse(2) { "" })
                    "back" -> app.activity.onBackPressed()
                    "wait" -> app.settle(words[1].toLong())
                    "show" -> show()
                    else -> println("  unknown command")
                }
                app.settle()
                ShadowToast.getTextOfLatestToast()?.let { if (it != toast) { toast = it; println("  toast: $it") } }
                app.startedIntent()?.let { intent ->
                    println("  intent: " + listOfNotNull(intent.action, intent.dataString, intent.type, intent.component?.className).joinToString(" "))
                }
            }
        } finally {
            app.close()
        }
    }

    private fun show() {
        println("  screen: ${app.activity.javaClass.simpleName}" + (app.destination()?.let { " / $it" } ?: ""))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("  dialog: ${it.javaClass.simpleName}") }
        for (root in app.roots()) for (view in app.all(root)) {
            if (!view.isShown || view !is TextView || view.text.isBlank()) continue
            val name = if (view.id != View.NO_ID) runCatching { app.activity.resources.getResourceEntryName(view.id) }.getOrDefault("-") else "-"
            val row = generateSequence(view.parent) { it.parent }.any { it is RecyclerView }
            println("  ${if (row) "row " else ""}$name: ${view.text.toString().replace('\n', ' ')}")
        }
    }
}
