/*
 * Holds screen UI state in a ViewModel; all fields except lastScrollPosition are Compose state, so
 * writing them recomposes readers.
 */
package screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class DrawArtViewMode: ViewModel() {
    var imageFullScreen  by mutableStateOf(false)
    var fullScreenImageUrl  by mutableStateOf("")
    var imageDescription  by mutableStateOf("")
    var showButtons by mutableStateOf(false)
    var showSettings by mutableStateOf(false)
    var lastScrollPosition = 0
}
