/*
 * Checks that SqlL keys a feed row by the whole timestamp, seconds and nanos together. getData
 * returns the full stored row, or null for an unknown key. Inserting again under the same key
 * replaces the row, and deleteAllDataFromMainart empties the table.
 */
package conector.sqll

import com.google.protobuf.Timestamp
import conector.datacls.RawResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SqlLTest {
    private fun time(seconds: Long, nanos: Int) = Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build()

    @Test
    fun feedRowsAreKeyedBySecondsAndNanosAndReadBackWhole() {
        val sql = SqlL(RuntimeEnvironment.getApplication())
        val row = RawResponse(7, "Заголовок", "Кратко", "16 декабря", "https://m.example/1.jpg", true, time(1600, 9), 2)
        sql.insertMain(row, time(1700, 5))
        assertEquals(row, sql.getData(time(1700, 5)))
        // Same seconds but different nanos, so no row is found.
        assertNull(sql.getData(time(1700, 50)))

        sql.insertMain(row.copy(title = "Новый"), time(1700, 5))
        assertEquals("Новый", sql.getData(time(1700, 5))!!.title)

        sql.deleteAllDataFromMainart()
        assertNull(sql.getData(time(1700, 5)))
    }
}
