/*
 * Checks that a fresh database gives the defaults (lang -1, main 1, Settings(1, 1)) and that a
 * second Config reads back what the first saved. SetLang and SetColor store at once, while the
 * Settings fields reach the database only through saveConfig.
 */
package com.evrovik.brileRio.cls

import conector.datacls.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun settingsRowsStartAtTheirDefaultsAndReadBackWhenSaved() {
        val first = Config(context)
        assertEquals(-1, first.lang)
        assertEquals(1, first.main)
        assertEquals(Settings(1, 1), first.setting)

        first.SetLang(0, context)
        first.SetColor(2)
        first.setting.fontSize = 2
        first.setting.colorIndex = 0
        Config.saveConfig(first)

        val second = Config(context)
        assertEquals(0, second.lang)
        assertEquals("RU", second.appLang)
        assertEquals(2, second.main)
        assertEquals(Settings(2, 0), second.setting)
    }
}
