/*
 * CheckUrl yields the id of an /ib/ link whose ln is ru or es, and 0 otherwise.
 * updateLinkWithNewDimensions rescales only semicolon-separated sizes: for example, 800 by 600 at
 * width 1064 gives a height of 600*1064/800 = 798.
 */
package screens

import org.junit.Assert.assertEquals
import org.junit.Test

class ArticleLinkTest {
    @Test
    fun checkUrlGivesTheIdOfAnArticleLinkElseZero() {
        assertEquals(2, CheckUrl("/ib/?id=2&ln=ru"))
        assertEquals(7, CheckUrl("https://news.example/ib/?id=7&ln=es"))
        assertEquals(0, CheckUrl("/ib/?id=2&ln=en"))
        assertEquals(0, CheckUrl("https://city.example/most"))
    }

    @Test
    fun newWidthScalesTheHeightAndALinkWithoutWidthStays() {
        assertEquals("https://m.example/1.jpg?width=1064;height=798",
            updateLinkWithNewDimensions("https://m.example/1.jpg?width=800;height=600", 1064))
        assertEquals("https://m.example/1.jpg?width=800&height=600",
            updateLinkWithNewDimensions("https://m.example/1.jpg?width=800&height=600", 1064))
    }
}
