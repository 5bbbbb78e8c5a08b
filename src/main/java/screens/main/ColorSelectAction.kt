/*
 * Click handler for a color row: it passes its fixed index to setColorIndex first, then stores it
 * through config.SetColor.
 */
package screens.main

import com.evrovik.brileRio.cls.Config

internal class ColorSelectAction(
    private val setColorIndex: (Int) -> Unit,
    private val index: Int,
    private val config: Config
) : () -> Unit {
    override fun invoke() {
        setColorIndex(index)
        config.SetColor(index)
    }
}
