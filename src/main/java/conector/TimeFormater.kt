/*
 * Turns a protobuf Timestamp into a Russian "time ago" phrase measured against the system clock.
 * The timestamp becomes epoch milliseconds, is read in the system default zone, and its
 * whole-minute gap to now picks a range: under 5 minutes, under an hour, under a day, or days.
 * Each range has its own formatter that picks the plural form from the count's last digits.
 */
package conector

import com.google.protobuf.Timestamp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * Milliseconds come from whole seconds plus truncated nanos, e.g. seconds 2 and nanos 500000000
 * give 2500.
 */
suspend fun Timestamp.toTimeAntes(): String =
    timeAntes(
        java.sql.Timestamp(
            seconds * 1000  + nanos / 1000000
        )
    )

suspend fun timeAntes(inputTimestamp: java.sql.Timestamp): String{
    val inputLocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(inputTimestamp.time), ZoneId.systemDefault())
    val currentLocalDateTime = LocalDateTime.now()
    // Whole minutes, truncated; a timestamp later than now gives a negative count, which lands in
    // the first branch.
    val minutesBetween = ChronoUnit.MINUTES.between(inputLocalDateTime, currentLocalDateTime)
    return when{
        minutesBetween < 5 -> "только что"
        minutesBetween < 60 -> formatMinutes(minutesBetween)
        // Integer division, so 150 minutes becomes 2 hours.
        minutesBetween < 24 * 60 -> formatHours(minutesBetween / 60)
        else -> formatDays(minutesBetween / (24 * 60))
    }
}

/**
 * Only 5 to 59 arrive here; 21 takes the singular form, while 12 takes the last form because 12 is
 * between 10 and 20.
 */
suspend fun formatMinutes(minutes: Long) =
    "$minutes ${
        when {
            minutes % 10 == 1L && minutes != 11L -> "минуту"
            minutes % 10 in 2L..4L && (minutes < 10 || minutes > 20) -> "минуты"
            else -> "минут"
        }
    } назад"

suspend fun formatHours(hours: Long): String {
    if (hours == 1L) return "час назад"
    return "$hours ${
        when {
            hours % 10 == 1L && hours != 11L -> "час"
            hours % 10 in 2L..4L && (hours < 10 || hours > 20) -> "часа"
            else -> "часов"
        }
    } назад"
}

/**
 * Unlike minutes and hours, this checks the last two digits, so 111 days takes the last plural
 * form.
 */
suspend fun formatDays(days: Long): String {
    if (days == 1L) return "день назад"
    return "$days ${
        when {
            days % 10 == 1L && days % 100 != 11L -> "день"
            days % 10 in 2L..4L && (days % 100 < 10 || days % 100 > 20) -> "дня"
            else -> "дней"
        }
    } назад"
}
