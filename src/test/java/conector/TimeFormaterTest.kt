/*
 * Checks timeAntes's Russian wording of an age. Under five minutes reads as just now, then
 * minutes, then hours from 60 minutes, then days from 24 hours. The plural test follows the
 * Russian rule: numbers ending in 1 (but not 11) take the singular, numbers ending in 2 to 4 (but
 * not 12 to 14) take the few form, and the rest take the many form. Exactly one hour or one day
 * drops the number.
 */
package conector

import java.sql.Timestamp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormaterTest {
    private fun ago(minutes: Long) = runBlocking { timeAntes(Timestamp(System.currentTimeMillis() - minutes * 60_000)) }

    @Test
    fun ageChoosesJustNowMinutesHoursOrDays() {
        assertEquals("только что", ago(4))
        assertEquals("5 минут назад", ago(5))
        assertEquals("59 минут назад", ago(59))
        assertEquals("час назад", ago(60))
        assertEquals("23 часа назад", ago(23 * 60))
        assertEquals("день назад", ago(24 * 60))
    }

    @Test
    fun russianPluralForms() = runBlocking {
        val minutes = mapOf(1L to "минуту", 2L to "минуты", 4L to "минуты", 5L to "минут", 11L to "минут",
            12L to "минут", 14L to "минут", 21L to "минуту", 22L to "минуты", 24L to "минуты", 25L to "минут")
        for ((n, word) in minutes) assertEquals("$n $word назад", formatMinutes(n))
        val hours = mapOf(2L to "часа", 5L to "часов", 11L to "часов", 13L to "часов", 21L to "час", 23L to "часа")
        for ((n, word) in hours) assertEquals("$n $word назад", formatHours(n))
        val days = mapOf(2L to "дня", 5L to "дней", 11L to "дней", 12L to "дней", 21L to "день", 24L to "дня")
        for ((n, word) in days) assertEquals("$n $word назад", formatDays(n))
        assertEquals("час назад", formatHours(1))
        assertEquals("день назад", formatDays(1))
    }
}
