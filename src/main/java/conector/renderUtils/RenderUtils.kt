/*
 * Helpers for rendering posts in Jetpack Compose. decodeVideoUrl splits a packed
 * "url;width;height" string, and both VideoPlayer overloads use it to size and load an ExoPlayer
 * shown through a PlayerView. The second overload pairs HideSystemBars with ShowSystemBars,
 * restoring the value captured by rememberSystemUiVisibility, when it switches between inline and
 * full-screen dialog modes. It also coordinates play state through a view model keyed by playerId.
 * The rest covers a zoomable image dialog, toast-only click handlers and a choice of ColorScheme
 * by an integer code.
 */
package conector.renderUtils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import conector.datacls.ColorScheme
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Example: "a.mp4;1280;720" gives ("a.mp4", 1280, 720), while "a.mp4" or "a.mp4;1280" gives
 * ("a.mp4", 0, 0). With exactly three parts, a width or height that is not an integer makes toInt
 * throw NumberFormatException.
 */
fun decodeVideoUrl(videoUrl: String): Triple<String, Int, Int> {
    val parts = videoUrl.split(";")

    return if (parts.size != 3) {
        Triple(parts[0], 0, 0) // Пустые ширина и высота, так как их нет
    } else {
        val url = parts[0]
        val width = parts[1].toInt()  // Получаем ширину
        val height = parts[2].toInt() // Получаем высоту
        Triple(url, width, height)
    }
}


/**
 * The behavior is read once, on the first composition, and kept across recompositions; on Android
 * 10 and below, the decor view's flags, as ShowSystemBars restores them there. It is 0 when there
 * is no Activity or no insets controller.
 */
@Composable
fun rememberSystemUiVisibility(): Int {
    val context = LocalContext.current
    val activity = context.findActivity()
    val window = activity?.window
    return remember {
        // On Android 11 and up this captures a systemBarsBehavior constant, not visibility flags,
        // and ShowSystemBars writes it back as a behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window?.insetsController?.systemBarsBehavior ?: 0
        else @Suppress("DEPRECATION") window?.decorView?.systemUiVisibility ?: 0
    }
}

/**
 * LaunchedEffect(Unit) runs once each time this enters composition, not on recomposition. It does
 * nothing when the context chain holds no Activity window.
 */
@Composable
fun HideSystemBars() {
    val context = LocalContext.current

    val activity = context.findActivity()
    val window = activity?.window

    LaunchedEffect(Unit) {
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 and above
                val insetsController = window.insetsController
                insetsController?.hide(WindowInsetsCompat.Type.systemBars())
                insetsController?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                // Android 10 and below
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
            }
            // This also hides the framework action bar, which ShowSystemBars does not show again.
            context.findActivity()?.actionBar?.hide()
        }
    }
}

// Show system bars
@Composable
fun ShowSystemBars(initialSystemUiVisibility: Int) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val window = activity?.window

    // This runs directly in composition, not in an effect, so it is reapplied on every
    // recomposition of the caller. The argument must come from rememberSystemUiVisibility on the
    // same API level, because it is used as a behavior on R+ and as decor flags below R.
    if (window != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and above
            window.insetsController?.show(WindowInsetsCompat.Type.systemBars())
            window.insetsController?.systemBarsBehavior = initialSystemUiVisibility
        } else {
            // Android 10 and below
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = initialSystemUiVisibility
        }
    }
}

// Устанавливаем extension для Context, чтобы получить Activity
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Plays the video muted, looping and automatically, in a black box filling the width.
 */
@Composable
fun VideoPlayer(videoUrl: String) {
    val (url, width, height) = decodeVideoUrl(videoUrl)
    val context = LocalContext.current
    // A direct cast, unlike findActivity, so it throws ClassCastException when LocalContext is a
    // wrapper rather than the Activity itself.
    val activity = context as Activity

    var videoWidth by remember { mutableStateOf(width) }
    var videoHeight by remember { mutableStateOf(height) }
    videoHeight = 300

    // remember has no key, so the player and its media item are built once; a later videoUrl for
    // the same slot keeps playing the first URL.
    val exoPlayer = remember {
        ExoPlayer.Builder(activity).build().apply {
            val mediaItem = MediaItem.fromUri(Uri.parse(url))
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
            volume = 0f // Начальная громкость
            repeatMode = Player.REPEAT_MODE_ALL

            // Слушатель для изменения размера видео
            addListener(object : Player.Listener {
                // Writing the size into Compose state triggers a recomposition that reads the new
                // values.
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    videoWidth = videoSize.width
                    videoHeight = videoSize.height
                }
            })
        }
    }

    val aspectRatio = 16f / 9f

    var modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(aspectRatio)
        .height(videoHeight.dp)
        .background(Color.Black)

    Box(
        modifier = modifier
    ) {
        AndroidView(
            factory = {
                PlayerView(activity).apply {
                    player = exoPlayer
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    // Releases the player when this composable leaves composition; PlayerView instances do not
    // release it themselves.
    DisposableEffect(Unit) {
        onDispose { exoPlayer.release() }
    }
}

/**
 * Inline player with a full-screen toggle; it does not autostart, and playback follows the view
 * model's currentPlayingItem compared with playerId.
 */
@Composable
fun VideoPlayer(videoUrl: String,
                playerId: String,
                viewModel: VideoPlayerViewModel) {

    val (url, width, height) = decodeVideoUrl(videoUrl)

    var isFullScreen by remember { mutableStateOf(false) }
    var videoWidth by remember { mutableStateOf(width) }
    var videoHeight by remember { mutableStateOf(height) }

    // The ratio is the longer side over the shorter, so it is at least 1 whatever the orientation.
    // If either side is 0, 16:9 is used.
    val defRatio = if (videoWidth != 0 && videoHeight != 0) {
        if (videoWidth > videoHeight) videoWidth / videoHeight.toFloat() else videoHeight / videoWidth.toFloat()
    } else  16f/9f
    // width / (width / height) reduces to the decoded height. For 1920x1080 the ratio is 1920/1080
    // ≈ 1.78, so the inline box is 1080 / 1.78 ≈ 607.5 dp tall. It uses the decoded size, while
    // defRatio follows size updates from the player.
    val def = (width.toDouble()/(width.toDouble()/height)) / defRatio

    val context = LocalContext.current
    val activity = context as Activity
    // Captured before any full-screen switch, so the restored value is the one in effect at first
    // composition.
    val initialSystemUiVisibility = rememberSystemUiVisibility()

    // Создаем ExoPlayer
    val exoPlayer = remember {
        ExoPlayer.Builder(activity).build().apply {
            val mediaItem = MediaItem.fromUri(Uri.parse(url))
            setMediaItem(mediaItem)
            prepare()
            addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    videoWidth = videoSize.width
                    videoHeight = videoSize.height
                }
            })
        }
    }

    val currentPlayingItem by viewModel.currentPlayingItem.collectAsState()

    // Эффект для воспроизведения плеера при изменении currentPlayingItem
    LaunchedEffect(currentPlayingItem) {
        if (currentPlayingItem == playerId) {
            exoPlayer.playWhenReady = true
        } else {
            exoPlayer.playWhenReady = false
        }
    }

    // Отслеживаем событие начала воспроизведения
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (playWhenReady) {
                    // Starting playback, for example from the controller, hands this playerId to
                    // the view model, which in turn drives the LaunchedEffect above in each
                    // player.
                    viewModel.setCurrentPlayingItem(playerId)
                } else {
                    // A player paused because another took over sees a foreign id here, so the new
                    // owner's id is not cleared. Only pausing the current owner resets the id to
                    // null.
                    if (viewModel.currentPlayingItem.value == playerId) {
                        viewModel.setCurrentPlayingItem(null)
                    }
                }
            }
        }

        exoPlayer.addListener(listener)

        onDispose {
            exoPlayer.removeListener(listener)
            // Release is tied to leaving composition, together with removing the listener.
            exoPlayer.release()
        }
    }

    // Состояние полноэкранного режима
    if (isFullScreen) {
        // usePlatformDefaultWidth = false lets the dialog span the full screen width. A second
        // PlayerView is attached to the same ExoPlayer, so playback continues without reloading.
        Dialog(onDismissRequest = { isFullScreen = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ){
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)){
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = {
                        PlayerView(activity).apply {
                            player = exoPlayer
                            useController = true
                            // The full-screen button here only leaves full screen. The inline
                            // view's button, further down, enters it.
                            setFullscreenButtonClickListener { isFullScreen = false  }

                        }
                    }
                )
            }
        }
        // Called inside the full-screen branch, so its LaunchedEffect starts each time full screen
        // is entered.
        HideSystemBars()
    } else {
        // Runs on every composition of the inline branch, including the first one, so bars are
        // reset to the captured state even before full screen was ever used.
        ShowSystemBars(initialSystemUiVisibility)
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(def.toFloat().dp)
            .background(Color.Black)){
            // Обычный режим, показываем без полноэкранного
            AndroidView(
                factory = {
                    PlayerView(activity).apply {
                        player = exoPlayer
                        useController = true
                        setFullscreenButtonClickListener { isFullScreen = true }
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    // Освобождение ресурсов при уничтожении компонента
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}

/**
 * Shows a zoomable image with its caption in a dialog.
 */
@Composable
fun FullScreenImage(text: String, imageUrl: String, onDismiss: () -> Unit) {
    // Zoom and pan are remembered for as long as this composable stays in composition.
    val zoomState = rememberZoomState()

    Dialog(onDismissRequest = onDismiss) {
        Box(modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onDismiss)) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .zoomable(zoomState)
            ) {
                // The image model is the URL string, loaded through Coil. The caption text doubles
                // as the accessibility description.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = text,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelLarge,
                fontStyle = FontStyle.Italic
            )
        }
    }
}

/**
 * Only shows a short toast with the link; no navigation happens.
 */
fun tagLinkClick(context: Context,link:String){
    Toast.makeText(context,"Link: ${link}",Toast.LENGTH_SHORT).show()
}

/**
 * Only shows a short toast with the id.
 */
fun authorClick(context: Context,id :Int){
    Toast.makeText(context,"id: ${id}",Toast.LENGTH_SHORT).show()
}

/**
 * The arguments are passed positionally, so their order must match the ColorScheme constructor's
 * parameter order.
 */
@Composable
fun getColorScheme(colorCondition: Int): ColorScheme{
    when (colorCondition) {
        // Code 1 follows the current MaterialTheme, so it changes with the app theme.
        1 -> return ColorScheme(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.surfaceBright,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.tertiary,
            MaterialTheme.colorScheme.error,
            MaterialTheme.colorScheme.errorContainer
        )
        // Code 2 is a fixed light palette. Any other value, including 0 or a negative number, gets
        // the fixed dark palette below.
        2 -> return ColorScheme(
            Color.White,
            Color.White,
            Color.Black,
            Color.DarkGray,
            Color.Red,
            Color.LightGray
        )
        else -> return ColorScheme(
            Color.Black,
            Color.DarkGray,
            Color.White,
            Color.Black,
            Color.Red,
            Color.White
        )
    }
}
