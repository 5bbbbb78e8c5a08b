// The start command (README): runs the app's MainActivity under Robolectric, which stands in for
// the device, against the stand-in news server; prints the feed's texts and saves a screenshot.
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import com.evrovik.brilerio.MainActivity
import java.io.File
import newsserver.NewsServer
import newsserver.giveDeviceId
import newsserver.giveInternet
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone screen that shows three rows of the feed
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = NewsServer().start()
        try {
            val context = RuntimeEnvironment.getApplication()
            giveDeviceId(context, "robolectric-device")
            giveInternet(context)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // the feed is shown once its rows carry their time-ago texts
            compose.waitUntil(60_000) { compose.onAllNodesWithText("назад", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            println("== The screen's texts")
            compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
                fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
                    node.children.forEach(::walk)
                }
                walk(root)
            }
            val shot = File("target/start-screen.png").absoluteFile
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Screenshot: $shot")
            println("== Device ids the stand-in received: ${server.androidIds}")
        } finally {
            server.stop()
        }
    }
}
