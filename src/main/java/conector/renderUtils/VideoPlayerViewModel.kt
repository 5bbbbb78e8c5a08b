/*
 * Holds the id of the current playing item as a read-only StateFlow that starts at null.
 * setCurrentPlayingItem replaces the value, and collectors receive each change.
 */
package conector.renderUtils

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VideoPlayerViewModel : ViewModel() {
    private val _currentPlayingItem = MutableStateFlow<String?>(null)
    val currentPlayingItem: StateFlow<String?> = _currentPlayingItem

    fun setCurrentPlayingItem(itemId: String?) {
        _currentPlayingItem.value = itemId
    }
}
