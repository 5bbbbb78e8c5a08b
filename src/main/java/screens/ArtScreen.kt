/*
 * Renders one article from an ArticleResponse as a scrolling Compose screen: title, brief, date,
 * author and tag cards, then each body block as a video, an image or HTML text. Font scale and
 * colour scheme start from config.setting. They are held in local state that SettingsPanel changes
 * through callbacks. Menu visibility, the last scroll position, the settings flag and the
 * full-screen image data live in the DrawArtViewMode from viewModel(). Scrolling down hides the
 * floating menu, and any offset from the top fades the More button; the menu offers search by
 * article id, scroll to top, back and settings. Image heights come from the width= and height=
 * numbers in each image link, and HTML links that match the internal article pattern open through
 * the NavController.
 */
package screens

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.evrovik.brileRio.cls.Config
import com.evrovik.brilerio.R
import conector.datacls.ArticleResponse
import conector.renderUtils.FullScreenImage
import conector.renderUtils.VideoPlayer
import conector.renderUtils.VideoPlayerViewModel
import conector.renderUtils.authorClick
import conector.renderUtils.tagLinkClick
import conector.renderUtils.getColorScheme
import de.charlex.compose.material.HtmlText
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow

/**
 * Returns the DrawArtViewMode from viewModel(), so calls under the same ViewModelStoreOwner share
 * one instance. DrawArt reads and writes its menu, scroll, settings and full-screen image fields,
 * and their values outlive recomposition of the screen.
 */
@Composable
fun getDrawArtViewMode() = viewModel<DrawArtViewMode>()
/**
 * Works out the dp height of an image stretched to screenWidth, using the width= and height=
 * numbers found anywhere in the link. screenWidth is treated as pixels because the pixel height is
 * divided by density. Example: screenWidth 1080, width=800, height=600, density 2.625 gives ratio
 * 1.333, 810 px, then 308.57. If either number is missing, a fixed 300 px is used: 300 / 2.625 =
 * 114.29. It reads LocalDensity, so it can only run during composition.
 */
@Composable
fun calculateImageHeightInDp(screenWidth: Int, link: String): Float {
    val density = LocalDensity.current.density
    val widthMatch = Regex("width=(\\d+)").find(link)
    val heightMatch = Regex("height=(\\d+)").find(link)

    // Only the first match of each pattern is read. A value too large for Int becomes null and
    // selects the fallback branch.
    val width = widthMatch?.groupValues?.get(1)?.toIntOrNull()
    val height = heightMatch?.groupValues?.get(1)?.toIntOrNull()

    return if (width != null && height != null) {
        val aspectRatio = width.toFloat() / height
        // A height of 0 makes the ratio infinite, and the result is then 0.
        val heightForFullWidth = screenWidth / aspectRatio
        // The pixel height is truncated to Int before dividing, so fractions of a pixel are
        // dropped. The Dp wrapper only carries the number, and .value unwraps it again.
        Dp(heightForFullWidth.toInt() / density).value
    } else {
        Dp(300 / density).value
    }
}

/**
 * Rewrites the width and height in an image link to a new width while keeping the aspect ratio.
 * Unlike calculateImageHeightInDp, the width must be followed by a semicolon to match. If either
 * value is missing, the link comes back unchanged. Example: width=800;height=600 with screenWidth
 * 1064 gives height 600*1064/800 = 798, so the link ends with width=1064;height=798.
 */
fun updateLinkWithNewDimensions(link: String, screenWidth: Int): String {
    val widthRegex = Regex("width=(\\d+);")
    val heightRegex = Regex("height=(\\d+)")

    val originalWidth = widthRegex.find(link)?.groupValues?.get(1)?.toIntOrNull() ?: return link
    val originalHeight = heightRegex.find(link)?.groupValues?.get(1)?.toIntOrNull() ?: return link
    // Integer arithmetic: the multiplication is done first to keep precision, and the division
    // truncates toward zero.
    val newHeight = (originalHeight * screenWidth) / originalWidth
    // replace changes every match in the link, not only the first one.
    return link.replace(widthRegex, "width=$screenWidth;").replace(heightRegex, "height=$newHeight")
}

/**
 * Returns the current time in milliseconds as text. The value is fixed at the first composition of
 * this call position and kept across recompositions. DrawArt calls it once per video block and
 * passes it as VideoPlayer's second argument.
 */
@Composable
fun rememberUniqueId(): String {
    return remember { System.currentTimeMillis().toString() }
}
// Возвращает id статьи из ссылки вида /ib/?id=...&ln=ru|es, иначе 0
fun CheckUrl(url: String):Int{
    // The id digits and one of the two language codes must both be present, in this order. Any
    // other language code, or an id too large for Int, yields 0. Example: /ib/?id=42&ln=es gives
    // 42.
    val regex = Regex("/ib/\\?id=(\\d+)&ln=(ru|es)")
    val match = regex.find(url)
    val id = match?.groups?.get(1)?.value?.toIntOrNull()?:0
   return id
}

/**
 * Builds the whole article screen. size.first serves as the width in pixels for image sizing.
 * edict equal to 1 switches image URLs to a rewritten width. artId is only passed on to be shown
 * in the settings panel. Everything sits in one Box, so the search dialog, settings panel and
 * floating buttons overlay the scrolling column. Settings choices come back through setFontIndex
 * and setColorIndex.
 */
@Composable
fun DrawArt(resp: ArticleResponse, size:Pair<Int,Int>,
            navController: NavController,
            artId:Int,
            edict:Int,
            config:Config ){
    val context=LocalContext.current
    val drawArtViewMode = getDrawArtViewMode()
    // A single VideoPlayerViewModel that is handed to every VideoPlayer in the body.
    val player = viewModel<VideoPlayerViewModel>()
    //scroll
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    //font
    val fontSizes = listOf(
        stringResource(R.string.font_small),
        stringResource(R.string.font_standard),
        stringResource(R.string.font_large)
    )
    // Seeded once from config.setting.fontSize. remember has no key, so later changes to config do
    // not reset it; only setFontIndex from SettingsPanel changes it.
    val fontIndex= remember{ mutableIntStateOf(config.setting.fontSize) }
    // Scale factor for most text sizes on the screen. Index 1 gives 1.0, 2 gives 1.2, and 0 or any
    // other value gives 0.8. Example: a 16sp style at index 2 becomes 19.2sp.
    val fontPrc = if(fontIndex.intValue == 1) 1.0 else if (fontIndex.intValue == 2) 1.2 else 0.8
   //color scheme
    val colorIndex= remember{ mutableIntStateOf(config.setting.colorIndex)}
    // Labels for the three colour choices. The position of the chosen label is the index that
    // getColorScheme receives.
    val schemes= listOf(
        stringResource(R.string.color_dark),
        stringResource(R.string.color_system),
        stringResource(R.string.color_light)
    )
    // Called on every recomposition with colorIndex, so picking a colour in the settings panel
    // recolours the screen at once.
    val colorScheme= getColorScheme(colorIndex.intValue)

    //search dialog
    val showDialog = remember{ mutableStateOf(false) }
    // Holds the id typed into the search dialog. It is not cleared on close, so it reappears when
    // the dialog reopens.
    val inputText = remember { mutableStateOf("") }

    //animate
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value }
            .collect { position ->
                // Скролл вниз - закрываем меню
                if (drawArtViewMode.lastScrollPosition < position) {
                    drawArtViewMode.showButtons = false
                }
                drawArtViewMode.lastScrollPosition = position
            }
    }

    // Root overlay: children placed later in this Box are drawn on top of the article column.
    Box(
        Modifier
            .background(colorScheme.backgroundColor)
            .fillMaxSize()
            .padding(start = 8.dp, end = 8.dp)
    ) {
        // Only this column scrolls; the floating buttons and the settings panel stay fixed above
        // it.
        Column (
            Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(25.dp))
            // Title and brief both scale the titleMedium size by fontPrc. The brief is also italic
            // and justified.
            Text(
                text = resp.title,
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme.textColor,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = MaterialTheme.typography.titleMedium.fontSize * fontPrc
                )
            )
            Text(
                text = resp.brief,
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme.textColor,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Justify,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = MaterialTheme.typography.titleMedium.fontSize * fontPrc
                )
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = resp.date,
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme.textColor,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontSize = MaterialTheme.typography.labelLarge.fontSize * fontPrc
                )
            )
//authors
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = 10.dp,
                crossAxisSpacing = 10.dp
            ) {
                // One card per author. Each takes 48% of the row width, so at most two fit on a
                // line. A tap passes the author id to authorClick with the current context.
                resp.authors.forEach { a ->
                    Card(modifier = Modifier.fillMaxWidth(0.48f).clickable( onClick = {
                        authorClick(context, a.id)
                        }),
                        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
                        colors = CardDefaults.cardColors(containerColor = colorScheme.onBackgroundColor,
                            contentColor = colorScheme.backgroundColor)
                    ) {
                        Column(modifier = Modifier.fillMaxWidth().padding(5.dp),
                            horizontalAlignment = Alignment.CenterHorizontally) { // Добавляем немного внутреннего отступа
                            // Card colours are inverted: onBackgroundColor is the container and
                            // backgroundColor the text. The size multiplies the raw sp number by
                            // fontPrc and rebuilds it with .sp, which gives the same value as the
                            // TextUnit multiplication used elsewhere.
                            Text(
                                text = a.name,
                                style = MaterialTheme.typography.labelSmall.copy(
                                    fontSize = (MaterialTheme.typography.labelSmall.fontSize.value * fontPrc).sp,
                                ),
                                color = colorScheme.backgroundColor,
                            )
                        }
                    }
                }
            }
//tags
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = 10.dp,
                crossAxisSpacing = 10.dp
            ) {
                // Tag cards size to their text and wrap onto new lines as needed. A tap passes the
                // tag's link to tagLinkClick.
                resp.tags.forEach { t ->
                    Card(modifier = Modifier.clickable(onClick = {
                        tagLinkClick(context, t.link)
                    }
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
                        colors = CardDefaults.cardColors(containerColor = colorScheme.onBackgroundColor,
                            contentColor = colorScheme.backgroundColor)
                    ) {
                        Text(
                            text = t.key,
                            modifier = Modifier.padding(5.dp),
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontSize = (MaterialTheme.typography.labelSmall.fontSize.value * fontPrc).sp,
                            ),
                            color = colorScheme.backgroundColor,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Body blocks are drawn in list order, and the type string picks the renderer. Any
            // type other than video, image or html draws nothing.
            resp.body.forEach {
                when (it.type) {
                    "video"->{
                        // Needs both link and data to be non-null, because the !! operators throw
                        // otherwise. The caption under the player is italic labelLarge scaled by
                        // fontPrc.
                        VideoPlayer(it.link!!, rememberUniqueId(),player)
                        Text(
                            text = it.data!!,
                            color = colorScheme.textColor,
                            fontStyle = FontStyle.Italic,
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontSize = MaterialTheme.typography.labelLarge.fontSize * fontPrc
                            )

                        )
                    }
                    "image" -> {
                        // The height comes from the original link and the full size.first, even
                        // when the URL is rewritten below.
                        val height = calculateImageHeightInDp(size.first, it.link!!)
                        var imageUrl=it.link
                        // When edict is 1, the URL asks for an image 16 px narrower than
                        // size.first, with its height scaled to match. Any other value keeps the
                        // original link.
                        if(edict==1) {
                            imageUrl = updateLinkWithNewDimensions(it.link!!, size.first - 16)
                        }
                        // A tap stores the URL actually shown and the caption in the view model
                        // and sets imageFullScreen, which makes DrawArt draw FullScreenImage after
                        // the main Box. toString turns a null caption into the text "null".
                        AsyncImage(
                            model = imageUrl, contentDescription = it.data,
                            modifier = Modifier.fillMaxWidth().height(height.dp).clickable(onClick = {
                                drawArtViewMode.fullScreenImageUrl = imageUrl
                                drawArtViewMode.imageFullScreen = true;
                                drawArtViewMode.imageDescription = it.data.toString()
                            }))
                        Text(text = it.data!!,
                            color = colorScheme.textColor,
                            fontStyle = FontStyle.Italic,
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontSize = MaterialTheme.typography.labelLarge.fontSize * fontPrc))
                        Spacer(modifier= Modifier.height(8.dp))
                    }
                    "html" -> {
                        // toString gives the text "null" when data is null, so this branch never
                        // throws on a missing body.
                        val html = it.data.toString()
                        // Links are drawn as underlined italics. A tapped URL that CheckUrl
                        // recognises opens in the app as article/<id>/0; for example,
                        // /ib/?id=42&ln=ru goes to article/42/0. Any other URL is only shown in a
                        // short Toast.
                        HtmlText(
                            modifier = Modifier.fillMaxWidth(),
                            text = html,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontSize = MaterialTheme.typography.bodyMedium.fontSize * fontPrc
                            ),
                            color=colorScheme.textColor,
                            linkStyle = SpanStyle(
                                fontStyle = FontStyle.Italic,
                                textDecoration = TextDecoration.Underline
                            ),
                            textAlign = TextAlign.Justify,
                            onUrlClick = { url ->
                                val id=CheckUrl(url)
                                if(id!=0){
                                    val deepLink = "article/$id/0"
                                    navController.navigate(deepLink)
                                }
                                else {
                                    Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
                                }
                            }
                        )
                        Spacer(modifier= Modifier.height(12.dp))
                    }
                    else -> null
                }
            }
            // Extra space at the end lets the last block scroll up past the bottom edge, where the
            // floating buttons sit.
            Spacer(Modifier.height(50.dp))
        }
        //dialog search
        if (showDialog.value) {
            // Confirm navigates to article/<typed text>/0 with the text as entered, then closes
            // the dialog. Dismiss, back or a tap outside only closes it. The field requests a
            // number keyboard.
            AlertDialog(
                onDismissRequest = { showDialog.value = false },
                confirmButton = {
                    Button(onClick = {
                        //load new article
                        navController.navigate("article/${inputText.value}/0")
                        // Когда кнопка нажата, закрываем диалог
                        showDialog.value = false
                    }) {
                        Row {
                            Spacer(modifier = Modifier.width(8.dp))
                            Icon(imageVector = Icons.Default.Search, contentDescription = "search icon")
                        }
                    }
                },
                modifier = Modifier.background(colorScheme.backgroundColor),
                dismissButton = {
                    Button(onClick = { showDialog.value = false }) {
                        Row {
                            Spacer(modifier = Modifier.width(8.dp))
                            Icon(imageVector = Icons.Default.Clear, contentDescription = "back icon")
                        }
                    }
                },
                title = { Text("Search") },
                text = {
                    TextField(
                        value = inputText.value,
                        onValueChange = { newText -> inputText.value = newText },
                        modifier = Modifier.background(colorScheme.onTextColor),
                        label = { Text("ID") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                }
            )
        }
//settings
        SettingsPanel(
            showSettings = drawArtViewMode.showSettings,
            onClose = {
                drawArtViewMode.showSettings = false // Скрываем настройки
            },
            backgroundColor = colorScheme.backgroundColor,
            onBackgroundColor = colorScheme.onBackgroundColor,
            containerColor = colorScheme.containerColor,
            textColor = colorScheme.textColor,
            onTextColor = colorScheme.onTextColor,
            toxicColor = colorScheme.toxicColor,
            fontPrc = fontPrc,
            fontOptions = fontSizes,
            colorOptions = schemes,
            fontIndex = fontIndex.intValue,
            colorIndex = colorIndex.intValue,
            config = config,
            edict = edict,
            artId = artId,
            setFontIndex = { fontIndex.intValue = it },
            setColorIndex = { colorIndex.intValue = it }
        )
//butons
        if (drawArtViewMode.showButtons) {
            // Drawn while showButtons is true. This column holds search and scroll-to-top, and the
            // 150dp spacer at its end lifts them above the bottom-right corner, where the More
            // button sits. Every menu action sets showButtons to false.
            Column(
                Modifier
                    .align(Alignment.BottomEnd)
            ) {
                // Hides the menu and opens the id dialog.
                FloatingActionButton(
                    onClick = {
                        drawArtViewMode.showButtons = false
                        showDialog.value = true
                    },
                    modifier = Modifier.padding(10.dp),
                    containerColor = colorScheme.onBackgroundColor,
                ) {
                    Icon(
                        Icons.Default.Search,
                        contentDescription = "Search",
                        tint = colorScheme.textColor // Устанавливаем цвет иконки
                    )
                }
                // scrollTo is a suspend function, so it runs in the remembered coroutine scope.
                // Reaching offset 0 also makes the More button fully opaque again.
                FloatingActionButton(
                    onClick = {
                        drawArtViewMode.showButtons = false
                        coroutineScope.launch {
                            scrollState.scrollTo(0)
                        }
                    },
                    modifier = Modifier.padding(10.dp),
                    containerColor = colorScheme.onBackgroundColor,
                ) {
                    Icon(
                        Icons.Default.KeyboardArrowUp,
                        contentDescription = "Top",
                        tint = colorScheme.textColor // Устанавливаем цвет иконки
                    )
                }
                Spacer(Modifier.height(150.dp))
            }
            // Back and settings share the same corner. The 150dp spacer gives the row that height,
            // and the buttons are placed at its top by default, so they stand above the corner
            // too.
            Row(
                Modifier.align(Alignment.BottomEnd)
            ) {
                // Pops the navigation back stack, leaving this article.
                FloatingActionButton(
                    onClick = {
                        drawArtViewMode.showButtons = false
                        navController.popBackStack()
                    },
                    modifier = Modifier.padding(10.dp),
                    containerColor = colorScheme.onBackgroundColor,
                ) {
                    Icon(
                        Icons.Default.ArrowBack,
                        contentDescription = "Back",
                        tint = colorScheme.textColor // Устанавливаем цвет иконки
                    )
                }
                // Sets showSettings, which shows SettingsPanel and removes the More button until
                // the panel is closed.
                FloatingActionButton(
                    onClick = {
                        drawArtViewMode.showSettings = true
                        drawArtViewMode.showButtons = false // Скрываем меню
                    },
                    modifier = Modifier.padding(10.dp),
                    containerColor = colorScheme.onBackgroundColor,
                ) {
                    Icon(
                        Icons.Default.Settings,
                        contentDescription = "Settings",
                        tint = colorScheme.textColor // Устанавливаем цвет иконки
                    )
                }
                Spacer(Modifier.height(150.dp))
            }
        }
        // Leaving composition also cancels the scroll collector below. Returning after the panel
        // closes starts a fresh collector, which first receives the current offset.
        if(!drawArtViewMode.showSettings) {
            val alpha = remember { mutableFloatStateOf(1f) }         // ---- Animation alpha
            val animatedAlpha by animateFloatAsState(alpha.floatValue)  // end point of animation
            // Target opacity is 0.3 whenever the column is scrolled at all and 1.0 at the very
            // top. snapshotFlow emits only when the offset changes, so after a tap resets alpha to
            // 1, the button stays opaque until the next scroll.
            LaunchedEffect(scrollState) {
                snapshotFlow { scrollState.value }
                    .collect { position ->
                        alpha.floatValue = if (position > 0) 0.3f else 1.0f
                    }
            }
            // Toggles the menu and restores full opacity. animateFloatAsState eases between the
            // old and new alpha instead of jumping.
            FloatingActionButton(
                onClick = {
                    drawArtViewMode.showButtons = !drawArtViewMode.showButtons
                    alpha.floatValue = 1f
                },
                containerColor = colorScheme.onBackgroundColor,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(10.dp)
                    .alpha(animatedAlpha)
            ) {
                Icon(
                    Icons.Default.MoreVert,
                    contentDescription = "More",
                    tint = colorScheme.textColor // Устанавливаем цвет иконки
                )
            }
        }

    }
    //full screen image
    if(drawArtViewMode.imageFullScreen){
        // Uses the description and URL stored by the image tap. onDismiss clears imageFullScreen,
        // so the image is gone on the next recomposition.
        FullScreenImage(drawArtViewMode.imageDescription,drawArtViewMode.fullScreenImageUrl, onDismiss = { drawArtViewMode.imageFullScreen=false })
    }
}

/**
 * A 270dp panel at the bottom of the screen for font size and colour scheme, drawn only when
 * showSettings is true. It does not own the selected indices: it shows the caller's fontIndex and
 * colorIndex and reports choices through setFontIndex and setColorIndex. On each choice it also
 * writes both indices into config.setting and calls Config.saveConfig. fontPrc scales only its two
 * section labels.
 */
@Composable
fun SettingsPanel(
    showSettings: Boolean,
    onClose: () -> Unit,
    backgroundColor: Color,
    onBackgroundColor: Color,
    containerColor: Color,
    textColor: Color,
    onTextColor: Color,
    toxicColor: Color,
    fontPrc: Double,
    fontOptions: List<String>,
    colorOptions: List<String>,
    fontIndex: Int,
    colorIndex: Int,
    config: Config,
    edict: Int,
    artId: Int,
    setFontIndex: (Int) -> Unit,
    setColorIndex: (Int) -> Unit
) {
    val fontLabel = stringResource(R.string.label_font_size)
    val colorLabel = stringResource(R.string.label_color)
    if (showSettings) {
        // The full-size outer box has no input modifiers, so taps above the panel still reach the
        // article.
        Box(modifier = Modifier.fillMaxSize()) {
            // Height is set before fillMaxSize, so the panel stays 270dp tall and only widens to
            // full width. The empty click handler keeps taps on the panel from reaching the cards
            // and links beneath it.
            Box(
                modifier = Modifier
                    .height(270.dp)
                    .fillMaxSize() // Заполняем всю доступную область
                    .align(Alignment.BottomCenter)
                    .clickable(enabled = true, onClick = {}) // Перехватываем клики
            ) {
                // The background is drawn at 80% opacity inside a 2dp inset with rounded corners,
                // so the article shows faintly through it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(2.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(backgroundColor.copy(0.8f))
                        .padding(top = 20.dp) // Отступ для фона
                ) {
                    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
                        Text(fontLabel,
                            color=textColor,
                            modifier=Modifier.align(Alignment.CenterHorizontally).padding(top=10.dp),
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontSize = MaterialTheme.typography.labelLarge.fontSize * fontPrc
                            )
                        )
                        Spacer(Modifier.height(10.dp))

                        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                            // One segment per font label; the selected one shows a check icon and
                            // onTextColor text. A tap updates DrawArt's fontIndex, which changes
                            // fontPrc on the next recomposition. It then stores the new font index
                            // with the current colour index in config.setting and saves, so the
                            // saved setting matches both rows as displayed.
                            fontOptions.forEachIndexed { index, label ->
                                SegmentedButton(
                                    selected = index == fontIndex,
                                    onClick = { setFontIndex(index)
                                        config.setting.fontSize=index
                                        config.setting.colorIndex=colorIndex
                                        Config.saveConfig(config)
                                              },
                                    shape = SegmentedButtonDefaults.itemShape(index, fontOptions.size),
                                    colors = SegmentedButtonDefaults.colors(
                                        activeContainerColor=containerColor,
                                        activeContentColor=onBackgroundColor,
                                        inactiveContainerColor=backgroundColor,
                                    ),
                                    icon = {
                                        if (index == fontIndex)
                                            Icon(
                                                imageVector = Icons.Default.Check,
                                                contentDescription = "Selected",
                                                tint = onTextColor
                                            )
                                    },
                                    label = {
                                        Text(label,
                                            color=if(index==fontIndex) onTextColor else textColor
                                        )
                                    }
                                )
                            }
                        }
                        Spacer(Modifier.height(10.dp))

                        Text(colorLabel,
                            color=textColor,
                            modifier=Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontSize = MaterialTheme.typography.labelLarge.fontSize * fontPrc
                            )
                        )
                        Spacer(Modifier.height(10.dp))
                        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                            // Works like the font row. A tap updates DrawArt's colorIndex, which
                            // recomputes the scheme whose colours are passed back in here. It then
                            // saves the chosen colour with the current font index.
                            colorOptions.forEachIndexed { index, label ->
                                SegmentedButton(
                                    selected = index == colorIndex,
                                    onClick = {setColorIndex(index)
                                        config.setting.colorIndex=index
                                        config.setting.fontSize=fontIndex
                                        Config.saveConfig(config)
                                    },
                                    shape = SegmentedButtonDefaults.itemShape(index, colorOptions.size),
                                    colors = SegmentedButtonDefaults.colors(
                                        activeContainerColor=containerColor,
                                        activeContentColor=onBackgroundColor,
                                        inactiveContainerColor=backgroundColor,
                                    ),
                                    icon = {
                                        if (index == colorIndex)
                                            Icon(
                                                imageVector = Icons.Default.Check,
                                                contentDescription = "Selected",
                                                tint = onTextColor
                                            )
                                    },
                                    label = {
                                        Text(label,
                                            color=if(index==colorIndex) onTextColor else textColor
                                        )
                                    }
                                )
                            }
                        }
                        Spacer(Modifier.height(2.dp))
                        // Shows the edict and artId values passed through from DrawArt, at a fixed
                        // 13sp that fontPrc does not scale.
                        Text(text="e $edict a $artId",
                            color=onBackgroundColor,
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontSize = 13.sp
                            ),
                            modifier=Modifier.align(Alignment.End)
                        )
                    }
                }
                // Sits at the top-right corner of the 270dp panel, over the rounded background.
                // onClose clears showSettings in DrawArt's view model.
                FloatingActionButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.TopEnd).clip(RoundedCornerShape(30.dp)),
                    containerColor = toxicColor
                ) {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = "Close",
                        tint = textColor // Устанавливаем цвет иконки
                    )
                }
            }
        }
    }
}
