/*
 * Checks that decodeVideoUrl splits a link of the form url;width;height and gives 0 by 0 when no
 * size follows. It also checks that getImageBoxHeight scales the link's height to the screen width
 * in dp, and gives Dp.Unspecified unless the link has both width and height.
 */
package screens.main

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import conector.renderUtils.decodeVideoUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaLinkTest {
    @Test
    fun videoLinkGivesItsSizeOnlyWithThreeParts() {
        assertEquals(Triple("https://v.example/1.mp4", 1920, 1080), decodeVideoUrl("https://v.example/1.mp4;1920;1080"))
        assertEquals(Triple("https://v.example/1.mp4", 0, 0), decodeVideoUrl("https://v.example/1.mp4"))
    }

    @Test
    fun imageBoxHeightNeedsWidthAndHeightInTheLink() {
        val context = RuntimeEnvironment.getApplication()
        val metrics = context.resources.displayMetrics
        val height = getImageBoxHeight("https://m.example/1.jpg?width=800;height=600", context, metrics.density)
        // For example, 1080 pixels wide at density 2.625 gives 1080*600/800 = 810 pixels, which is
        // about 308.6 dp.
        assertEquals((metrics.widthPixels * 600 / 800 / metrics.density).dp, height)
        assertEquals(Dp.Unspecified, getImageBoxHeight("https://m.example/1.jpg?width=800", context, metrics.density))
        assertEquals(Dp.Unspecified, getImageBoxHeight("https://m.example/1.jpg?height=600", context, metrics.density))
    }
}
