/*
 * Stores article records and settings in an app-private SQLite database named "db". The
 * constructor creates the tables if they are missing. Articles are keyed by a Timestamp that is
 * encoded as "seconds,nanos" text. insertMain updates the row if it exists and inserts it
 * otherwise, while getData checks that a row exists and then decodes it back into a RawResponse.
 * Settings live in one table under fixed rowids 1, 2 and 3, are written with INSERT OR REPLACE,
 * and fall back to defaults when read before being saved.
 */
package conector.sqll

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.protobuf.Timestamp
import conector.datacls.RawResponse

class SqlL(context: Context) {
    val context: Context
    /**
     * Opened once in init and shared by every method below.
     */
    private var db: SQLiteDatabase

    init {
        this.context = context
        this.db = context.openOrCreateDatabase("db", Context.MODE_PRIVATE, null)
        // UNIQUE(PrevArticle) makes the encoded timestamp the row key, so a second plain INSERT
        // with the same key would fail; insertMain checks first for that reason.
        this.db.execSQL("CREATE TABLE IF NOT EXISTS mainart (PrevArticle TEXT, MsgId INTEGER, Title TEXT, Brief TEXT, Date TEXT, Link TEXT, IsVideo BOOLEAN, TimeAntes TEXT, Source INTEGER, UNIQUE(PrevArticle))")
        // Each setting is addressed by an explicit rowid (1, 2 or 3), and all of them reuse the
        // fontPrc and colorIndex columns.
        this.db.execSQL("CREATE TABLE IF NOT EXISTS settings (rowid INTEGER PRIMARY KEY, fontPrc INTEGER, colorIndex INTEGER)")
    }

    /**
     * Runs two queries on a hit. The existence check matters because readMain reads from the first
     * row without testing for one, and that read would fail on an empty result.
     */
    fun getData(prevArticle: Timestamp): RawResponse? {
        return if (checkDataExist(prevArticle)) {
            readMain(prevArticle)
        } else {
            null
        }
    }

    private fun checkDataExist(prevArticle: Timestamp): Boolean {
        // The nanos are not zero-padded, so seconds 12 and nanos 500 give "12,500". Every method
        // must build the key exactly this way or lookups will miss.
        val formattedPrevArticle = prevArticle.seconds.toString() + "," + prevArticle.nanos
        val query = "SELECT * FROM mainart WHERE PrevArticle = '$formattedPrevArticle';"
        val cursor = this.db.rawQuery(query, null)
        // The result of moveToFirst is ignored here; only the row count decides.
        cursor.moveToFirst()
        val exists = cursor.count > 0
        cursor.close()
        return exists
    }

    fun insertMain(resp: RawResponse?, prevArticle: Timestamp) {
        if (resp == null) return

        val formattedPrevArticle = prevArticle.seconds.toString() + "," + prevArticle.nanos
        val formattedTemp = resp.timeAntes.seconds.toString() + "," + resp.timeAntes.nanos

        // The check and the write share one transaction, so they commit or roll back together.
        this.db.beginTransaction()
        try {
            // Check if the record exists
            this.db.rawQuery(
                "SELECT COUNT(*) FROM mainart WHERE PrevArticle = ?",
                arrayOf<String?>(formattedPrevArticle)
            ).use { cursor ->
                val exists = cursor.moveToFirst() && cursor.getInt(0) > 0

                if (exists) {
                    // Update the existing record
                    this.db.execSQL(
                        "UPDATE mainart SET MsgId = ?, Title = ?, Brief = ?, Date = ?, Link = ?, IsVideo = ?, TimeAntes = ?, Source = ? WHERE PrevArticle = ?",
                        arrayOf<Any>(
                            resp.msgId,
                            resp.title,
                            resp.brief,
                            resp.date,
                            resp.link,
                            if (resp.isVideo) 1 else 0,
                            formattedTemp,
                            resp.source,
                            formattedPrevArticle
                        )
                    )
                } else {
                    // Insert a new record
                    this.db.execSQL(
                        "INSERT INTO mainart (PrevArticle, MsgId, Title, Brief, Date, Link, IsVideo, TimeAntes, Source) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        arrayOf<Any>(
                            formattedPrevArticle,
                            resp.msgId,
                            resp.title,
                            resp.brief,
                            resp.date,
                            resp.link,
                            if (resp.isVideo) 1 else 0,
                            formattedTemp,
                            resp.source
                        )
                    )
                }
            }

            // This line is reached only without an exception; endTransaction then commits, and
            // otherwise rolls back.
            this.db.setTransactionSuccessful()
        } finally {
            this.db.endTransaction()
        }
    }

    /**
     * Row 1 stores fontIndex in fontPrc and colorIndex in colorIndex, and overwrites any earlier
     * values.
     */
    fun insertSetting(fontIndex: Int, colorIndex: Int) {
        this.db.beginTransaction()
        try {
            this.db.execSQL(
                "INSERT OR REPLACE INTO settings (rowid, fontPrc, colorIndex) VALUES (1, ?, ?)",
                arrayOf<Int>(fontIndex, colorIndex)
            )
            this.db.setTransactionSuccessful()
        } finally {
            this.db.endTransaction()
        }
    }

    /**
     * Row 3 stores langIndex in the colorIndex column with fontPrc set to 0. readLangSetting reads
     * it back from column 2.
     */
    fun insertLangSetting(langIndex: Int) {
        this.db.beginTransaction()
        try {
            this.db.execSQL(
                "INSERT OR REPLACE INTO settings (rowid, fontPrc, colorIndex) VALUES (3, 0, ?)",
                arrayOf<Int>(langIndex)
            )
            this.db.setTransactionSuccessful()
        } finally {
            this.db.endTransaction()
        }
    }

    /**
     * Row 2 has the same layout, with the value in column 2.
     */
    fun insertMainSetting(colorIndex: Int) {
        this.db.beginTransaction()
        try {
            this.db.execSQL(
                "INSERT OR REPLACE INTO settings (rowid, fontPrc, colorIndex) VALUES (2, 0, ?)",
                arrayOf<Int>(colorIndex)
            )
            this.db.setTransactionSuccessful()
        } finally {
            this.db.endTransaction()
        }
    }

    /**
     * Cursor indexes follow the column order of CREATE TABLE because of SELECT *: 0 is
     * PrevArticle, 1 is MsgId, and so on through 8 for Source.
     */
    private fun readMain(prevArticle: Timestamp): RawResponse {
        val formattedPrevArticle = prevArticle.seconds.toString() + "," + prevArticle.nanos
        val query = "SELECT * FROM mainart WHERE PrevArticle = '$formattedPrevArticle';"
        val cursor = this.db.rawQuery(query, null)
        cursor.moveToFirst()

        val msgId = cursor.getInt(1)
        val title = cursor.getString(2)
        val brief = cursor.getString(3)
        val date = cursor.getString(4)
        val link = cursor.getString(5)
        val isVideo = cursor.getInt(6) == 1
        val formattedTemp = cursor.getString(7)
        val source = cursor.getInt(8)
        cursor.close()

        // Parse formattedTemp into a Timestamp
        val tempParts = formattedTemp.split(",")
        val seconds = tempParts[0].toLong()
        val nanos = tempParts[1].toInt()
        val tempTimestamp = Timestamp.newBuilder()
            .setSeconds(seconds)
            .setNanos(nanos)
            .build()

        return RawResponse(msgId, title, brief, date, link, isVideo, tempTimestamp, source)
    }

    /**
     * Returns (fontPrc, colorIndex) from row 1. Each value is 1 when the row is missing or the
     * column is NULL.
     */
    fun readSetting(): Pair<Int, Int> {
        val query = "SELECT * FROM settings WHERE rowid = 1;"
        val cursor = this.db.rawQuery(query, null)
        val settings: Pair<Int, Int>

        if (cursor.moveToFirst()) {
            val fontPrc = if (!cursor.isNull(1)) cursor.getInt(1) else 1
            val colorIndex = if (!cursor.isNull(2)) cursor.getInt(2) else 1
            settings = Pair(fontPrc, colorIndex)
        } else {
            // Return default values if no data is found
            settings = Pair(1, 1) // Default font percentage and color index
        }

        cursor.close()
        return settings
    }

    fun readLangSetting(): Int {
        val query = "SELECT * FROM settings WHERE rowid = 3;"
        val cursor = this.db.rawQuery(query, null)
        // A missing row gives -1 while a NULL column gives 1, so callers can tell a language that
        // was never saved from a stored one.
        val langIndex = if (cursor.moveToFirst()) {
            if (!cursor.isNull(2)) cursor.getInt(2) else 1
        } else {
            -1 // Default value if no data is found
        }

        cursor.close()
        return langIndex
    }

    fun readMainSetting(): Int {
        val query = "SELECT * FROM settings WHERE rowid = 2;"
        val cursor = this.db.rawQuery(query, null)
        // Returns 1 when row 2 is missing or its value is NULL.
        val colorIndex = if (cursor.moveToFirst() && !cursor.isNull(2)) cursor.getInt(2) else 1
        cursor.close()
        return colorIndex
    }

    /**
     * Empties mainart only; the table itself and all settings rows are kept.
     */
    fun deleteAllDataFromMainart() {
        this.db.beginTransaction()
        try {
            this.db.execSQL("DELETE FROM mainart")
            this.db.setTransactionSuccessful()
        } finally {
            this.db.endTransaction()
        }
    }
}
