/*
 * Renders a scrollable article list with pull-to-refresh, two floating buttons and a bottom
 * settings panel. GetMain gets a MainViewModel and an ArticleViewModel, requests the first
 * articles once, and shows a spinner until the view model holds at least three responses. After
 * that, two effects watch the list's scroll position and the response count. The view model's
 * firstVisibleItemIndex and settingButtonVisible then decide which floating button is shown: a
 * settings button near the top or a scroll-to-top button further down. The settings button sets a
 * flag that renders ShowSetting, whose callbacks change the colour scheme, or clear both caches
 * and navigate.
 */
package screens.main

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.evrovik.brileRio.cls.Config
import com.evrovik.brilerio.R
import conector.ArticleViewModel
import conector.ArticleViewModelFactory
import conector.renderUtils.getColorScheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * viewModel() returns the instance held by the nearest ViewModelStoreOwner, so every call from the
 * same owner gets the same MainViewModel, and its fields outlive recomposition.
 */
@Composable
fun getMainViewModel(): MainViewModel = viewModel()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GetMain(navController: NavController, config:Config) {
    val mainViewModel: MainViewModel = getMainViewModel()
    // The factory passes config into the ArticleViewModel. The clearLazy callback below clears
    // this view model's cache.
    val articleViewModel: ArticleViewModel = viewModel(factory = ArticleViewModelFactory(config))
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val state = rememberLazyListState()
    // The MutableState is kept as an object, not only read through the delegate on the next line.
    // This lets the same flag go to MainListContent, so both the list content and the floating
    // button can open the settings panel.
    val showSettingsState = remember { mutableStateOf(false) }
    var showSettings by showSettingsState
    // stringResource is composable, so the toast texts are resolved here during composition and
    // then handed to the refresh action, which runs in a coroutine.
    val sAdded = stringResource(R.string.toast_added_articles)
    val sNoNew = stringResource(R.string.toast_no_new_articles)
    val colorOptions = listOf(
        stringResource(R.string.color_dark),
        stringResource(R.string.color_system),
        stringResource(R.string.color_light)
    )
    val fontSize = config.setting.fontSize
    // Maps the stored size setting to a multiplier for the panel headings. For example, 1 gives
    // 1.0, 2 gives 1.2, and 0 or any other value falls to 0.8.
    val fontSizePrc = when (fontSize) {
        1 -> 1.0
        2 -> 1.2
        else -> 0.8
    }
    // Segmented button labels use this fixed 14 sp style, so they do not scale with fontSizePrc.
    val fixedTextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 14.sp)
    var langIndex by remember { mutableIntStateOf(config.lang) }
    // colorIndex starts from config.main, and ShowSetting's setColorIndex updates it. A change
    // recomposes this screen and getColorScheme returns the colours for the new index.
    var colorIndex by remember { mutableIntStateOf(config.main) }
    val colors = getColorScheme(colorIndex)
    // Number of articles requested on the first load
    val startArts = 5

    LaunchedEffect(Unit) {
        // The flag lives on the view model, so re-entering composition with the same owner does
        // not load again. It is cleared only after the loadArticles call returns.
        if (mainViewModel.isInitialLoad) {
            mainViewModel.loadArticles(context, config, startArts, viewModel = mainViewModel)
            mainViewModel.isInitialLoad = false
        }
    }
    // The list appears once there are 3 responses, but the settings button needs startArts (5). So
    // with 3 or 4 responses the list shows with no floating buttons.
    if(mainViewModel.responses.size<3){
        Box(
            modifier = Modifier
                .background(colors.backgroundColor)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){
                Text(
                    text = stringResource(R.string.label_load_new_articles),
                    modifier = Modifier.padding(10.dp),
                    color = colors.textColor
                )
                CircularProgressIndicator()
            }
        }
    }else{
        // Both effects sit in the else branch. They start only once the list is shown, and are
        // cancelled if the response count drops below 3 and this branch leaves composition.
        LaunchedEffect(state) {
            // The last visible row's index sets the index that both floating buttons read, and
            // near the end of the list loads 3 more. distinctUntilChanged limits this to real
            // changes, not every scroll frame.
            IndexFlow(snapshotFlow(VisibleItems(state)))
                .distinctUntilChanged()
                .collect(ArticleLoadCollector(mainViewModel, context, config))
        }
        LaunchedEffect(state) {
            // The response count is read through snapshotFlow, so each change to the list size
            // re-evaluates the button flag without recomposing.
            snapshotFlow { mainViewModel.responses.size }
                .distinctUntilChanged()
                .collect { size ->
                    mainViewModel.settingButtonVisible = size >= startArts
                }
        }
        PullToRefreshBox(
            isRefreshing = mainViewModel.isRefreshing,
            onRefresh = {
                coroutineScope.launch {
                    // onRefresh is a plain callback, so the refresh runs in the remembered scope.
                    // The spinner follows the view model's isRefreshing flag, not any local state.
                    RefreshArticles(mainViewModel, context, config, sAdded, coroutineScope, sNoNew, state).run()
                }
            }
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                content = MainListContent(mainViewModel, navController, context, colors, showSettingsState)
            )
        }

        // Shown only while the first visible index is 0 or 1. The scroll-to-top button needs an
        // index above 2, so at exactly 2 neither button is visible.
        AnimatedVisibility(
            visible = mainViewModel.firstVisibleItemIndex < 2 && mainViewModel.settingButtonVisible,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            // The full-size Box lets the button be aligned to the bottom-right corner of the
            // screen.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                FloatingActionButton(
                    onClick = { showSettings = true },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(10.dp),
                    containerColor = colors.onBackgroundColor
                ) {
                    SettingsIcon(colors)
                }
            }
        }
        // The panel is composed only while the flag is true. Closing it removes it from
        // composition.
        if (showSettings) {
            ShowSetting(
                context = context,
                config = config,
                colorOptions = colorOptions,
                fontPrc = fontSizePrc,
                fixedTextStyle = fixedTextStyle,
                backgroundColor = colors.backgroundColor,
                onBackgroundColor = colors.onBackgroundColor,
                textColor = colors.textColor,
                onTextColor = colors.onTextColor,
                toxicColor = colors.toxicColor,
                containerColor = colors.containerColor,
                setShowSettings = { showSettings = it },
                setColorIndex = { colorIndex = it },
                clearLazy =  { lang ->
                    langIndex = lang
                    mainViewModel.clearCache()
                    articleViewModel.clearCache()
                    navController.navigate("mainarticle?showSetting=true")
                }
            )
        }

        AnimatedVisibility(
            visible = mainViewModel.firstVisibleItemIndex > 2 && mainViewModel.settingButtonVisible,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                FloatingActionButton(
                    onClick = {
                        coroutineScope.launch {
                            // scrollToItem is a suspend call that jumps to the first item without
                            // animation, so it must run inside a coroutine.
                            state.scrollToItem(0)
                        }
                    },
                    modifier = Modifier.align(Alignment.BottomEnd)
                        .padding(10.dp)
                        .alpha(0.8f),

                    containerColor = colors.onBackgroundColor
                ) {
                    // TopIcon returns a function that is invoked here, unlike SettingsIcon above,
                    // which is called directly.
                    TopIcon(colors)()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowSetting(
    context: Context,
    config: Config,
    colorOptions: List<String>,
    fontPrc: Double,
    fixedTextStyle: TextStyle,
    backgroundColor: Color,
    onBackgroundColor: Color,
    textColor: Color,
    onTextColor: Color,
    toxicColor: Color,
    containerColor: Color,
    setShowSettings: (Boolean) -> Unit,
    setColorIndex: (Int) -> Unit,
    clearLazy: (Int) -> Unit
) {
    val sLang = stringResource(R.string.label_lang)
    val sColor = stringResource(R.string.label_color)
    // There are only two language entries, and their positions are the indexes compared with
    // config.lang.
    val langOptions = listOf(stringResource(R.string.lang_russian), stringResource(R.string.lang_spanish))
    Box(modifier = Modifier.fillMaxSize()) {
        // height(270.dp) comes before fillMaxSize, so the panel fills the width but stays 270 dp
        // tall at the bottom. The empty clickable gives it its own pointer handler, so taps on the
        // panel are not passed to the list beneath.
        Box(
            modifier = Modifier
                .height(270.dp)
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .clickable { },
        ) {
            // The outer padding is applied before clip and background, so the rounded translucent
            // card sits 15 dp inside the panel. The last padding only pushes the content 20 dp
            // below the card's top edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(backgroundColor.copy(alpha = 0.8f))
                    .padding(top=20.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    // The heading size is the theme's labelLarge size times fontPrc. With a 14 sp
                    // base, size setting 2 gives 16.8 sp and any unmapped setting gives 11.2 sp.
                    Text(
                        text = sLang,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = textColor,
                        style = MaterialTheme.typography.labelLarge.copy(
                            fontSize = MaterialTheme.typography.labelLarge.fontSize * fontPrc
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    SingleChoiceSegmentedButtonRow(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The highlight and check mark come from config.lang, not from GetMain's
                        // langIndex. LanguageSelectAction receives clearLazy, so it can trigger
                        // the cache clearing and navigation.
                        langOptions.forEachIndexed { index, label ->
                            SegmentedButton(
                                selected = index == config.lang,
                                onClick = LanguageSelectAction(config, index, context, clearLazy),
                                shape = SegmentedButtonDefaults.itemShape(index = index, count = langOptions.size),
                                colors = SegmentedButtonDefaults.colors(
                                    activeContainerColor = containerColor,
                                    activeContentColor = onBackgroundColor,
                                    inactiveContainerColor = backgroundColor
                                ),
                                icon = {
                                    if (index == config.lang) {
                                        Icon(imageVector = Icons.Default.Check, contentDescription = null, tint = onTextColor)
                                    }
                                },
                                label = {
                                    Text(
                                        text = label,
                                        style = fixedTextStyle,
                                        color = if (index == config.lang) onTextColor else textColor
                                    )
                                }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = sColor,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = textColor,
                        style = MaterialTheme.typography.labelLarge.copy(
                            fontSize = MaterialTheme.typography.labelLarge.fontSize * fontPrc
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    SingleChoiceSegmentedButtonRow(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // colorOptions are in the order dark, system, light, and that position is
                        // the index compared with config.main. ColorSelectAction gets
                        // setColorIndex so the parent can swap its colour scheme.
                        colorOptions.forEachIndexed { index, label ->
                            SegmentedButton(
                                selected = index == config.main,
                                onClick = ColorSelectAction(setColorIndex, index, config),
                                shape = SegmentedButtonDefaults.itemShape(index = index, count = colorOptions.size),
                                colors = SegmentedButtonDefaults.colors(
                                    activeContainerColor = containerColor,
                                    activeContentColor = onBackgroundColor,
                                    inactiveContainerColor = backgroundColor
                                ),
                                icon = {
                                    if (index == config.main) {
                                        Icon(imageVector = Icons.Default.Check, contentDescription = null, tint = onTextColor)
                                    }
                                },
                                label = {
                                    Text(
                                        text = label,
                                        style = fixedTextStyle,
                                        color = if (index == config.main) onTextColor else textColor
                                    )
                                }
                            )
                        }
                    }
                }

            }
            // The close button only hides the panel through setShowSettings(false). It sits at the
            // panel's top-right corner, over the edge of the card.
            FloatingActionButton(
                onClick = {
                    setShowSettings(false)
                 },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(30.dp)),
                containerColor = toxicColor
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = textColor
                )
            }
        }
    }
}
