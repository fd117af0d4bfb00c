package app.util

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField

/**
 * Reads the API's ISO-8601 date-times, e.g. "2024-01-15T10:30" or "2024-01-15T10:30:00+05:30",
 * and writes them back as "yyyy-MM-dd'T'HH:mm:ss", with the offset as "+0530" when the text has
 * one: the form that the adapters' "yy-MM-dd'T'HH:mm:ss[Z]" patterns read.
 */
object DateParser {
    private val LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    private val OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")

    fun parse(text: String): String {
        val parsed = DateTimeFormatter.ISO_DATE_TIME.parse(text)
        return if (parsed.isSupported(ChronoField.OFFSET_SECONDS)) {
            OFFSET.format(OffsetDateTime.from(parsed))
        } else {
            LOCAL.format(LocalDateTime.from(parsed))
        }
    }
}
