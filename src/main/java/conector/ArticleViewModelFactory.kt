/*
 * Builds ArticleViewModel with the given Config for ViewModelProvider, which cannot pass
 * constructor arguments itself; any other requested class throws IllegalArgumentException.
 */
package conector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrovik.brileRio.cls.Config

class ArticleViewModelFactory(
	private val config: Config) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(ArticleViewModel::class.java)) {
			@Suppress("UNCHECKED_CAST")
			return ArticleViewModel(config) as T
		}
		throw IllegalArgumentException("Unknown ViewModel class")
	}
}
