package com.evrovik.brileRio.cls

import android.content.Context
import conector.datacls.Settings
import conector.sqll.SqlL

/**
 * The saved settings, read from SqlL's settings rows: 1 font and colour of the article screen,
 * 2 the feed's colour scheme, 3 the language (-1 until one is chosen).
 */
class Config(context: Context) {
    private val sql = SqlL(context)
    val setting: Settings = sql.readSetting().let { Settings(it.first, it.second) }
    var lang: Int = sql.readLangSetting()
    var main: Int = sql.readMainSetting()

    // Index 0 of GetMain's langOptions is Russian; any other value asks for the ES articles.
    val appLang: String
        get() = if (lang == 0) "RU" else "ES"

    // The stored feed rows do not record their language, so a new language drops them.
    fun SetLang(index: Int, context: Context) {
        lang = index
        sql.insertLangSetting(index)
        sql.deleteAllDataFromMainart()
    }

    fun SetColor(index: Int) {
        main = index
        sql.insertMainSetting(index)
    }

    companion object {
        fun saveConfig(config: Config) {
            config.sql.insertSetting(config.setting.fontSize, config.setting.colorIndex)
        }
    }
}
