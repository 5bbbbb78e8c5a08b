/*
 * Click handler for a language row: it applies its index through config.SetLang with the context,
 * then passes that index to clearLazy.
 */
package screens.main

import android.content.Context
import com.evrovik.brileRio.cls.Config

internal class LanguageSelectAction(
    private val config: Config,
    private val index: Int,
    private val context: Context,
    private val clearLazy: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        config.SetLang(index, context)
        clearLazy(index)
    }
}
