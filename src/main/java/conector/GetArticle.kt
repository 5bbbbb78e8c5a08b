/*
 * Shows one article screen: it reads the display's pixel size, gets an ArticleViewModel from the
 * current ViewModelStoreOwner, asks it for artId whenever artId changes, and draws the article
 * with DrawArt once the state holds one. While the state is null, during loading or after a failed
 * fetch, nothing is drawn.
 */
package conector

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.evrovik.brileRio.cls.Config
import screens.DrawArt

/**
 * Returns (width, height) in pixels of the WindowManager's default display.
 */
fun getScreenSize(context: Context): Pair<Int, Int> {
	val displayMetrics = DisplayMetrics()
	val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
	windowManager.defaultDisplay.getMetrics(displayMetrics)
	return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

@Composable
fun GetArticle(navController: NavController, artId: Int, edict: Int, config: Config) {
	val context = LocalContext.current
	val screenSize = getScreenSize(context)
	
	val viewModel: ArticleViewModel = viewModel(
		factory = ArticleViewModelFactory(config)
	)
	
	// Подключаем состояние из ViewModel
	val currentArticle by viewModel.currentArticle.collectAsState()
	
	// Получаем статью при изменении artId
	LaunchedEffect(artId) {
		viewModel.getArticle(artId)
	}
	
	// Отображаем статью, если данные получены
	currentArticle?.let { article ->
		DrawArt(article, screenSize, navController, artId, edict, config)
	}
}
