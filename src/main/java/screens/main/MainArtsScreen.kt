/*
 * Renders one news item of a feed as a tappable card. The card has a 300 dp media area that holds
 * either a video player or a cropped image, each covered by TextOverlay, and below it a brief that
 * opens for a moment. getImageBoxHeight sizes the image from width and height values found in its
 * URL. SourceImage picks a small icon by the item's source number, and TextOverlay stacks that
 * icon with the time, title and date. Every tappable area navigates to the same article route,
 * built from msgId and source, and then calls setCloseSetting.
 */
package screens.main

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import conector.datacls.MainResponse
import conector.renderUtils.VideoPlayer
import kotlinx.coroutines.delay

/**
 * Scales the URL's height value by the ratio of screen width to the URL's width value, then
 * converts pixels to dp. Example: on a 1080 px wide screen with width=800, height=600 and density
 * 2.75, integer math gives 1080*600/800 = 810 px, and 810/2.75 gives about 294.5 dp. Returns
 * Dp.Unspecified when either value is absent or is not an integer.
 */
fun getImageBoxHeight(link: String, context: Context, density: Float): Dp {

    //Obtener el ancho de la pantalla
    val pantallaWidth = context.resources.displayMetrics.widthPixels

    //Utilizar una expresión regular para encontrar los datos de ancho y alto dentro de la URL
    val anchoRegex = Regex("""width=(\d+)""")
    val altoRegex = Regex("""height=(\d+)""")

    //Buscar los datos de ancho y alto dentro de la URL
    val imageWidth = anchoRegex.find(link)?.groupValues?.get(1)?.toIntOrNull() ?: return Dp.Unspecified
    val imageHeight = altoRegex.find(link)?.groupValues?.get(1)?.toIntOrNull() ?: return Dp.Unspecified

    //Calcular el alto de la imagen en función del ancho de la pantalla y el factor de escala
    return ((pantallaWidth * imageHeight) / imageWidth / density).dp
}

@Composable
fun DrawLazyListItem(
    resp: MainResponse,
    navController: NavController,
    context: Context,
    isFirstVisible: Boolean,
    backgroundColor: Color,
    textColor: Color,
    setCloseSetting: () -> Unit
) {

    // Pixels-per-dp factor that getImageBoxHeight uses to turn its pixel height into dp.
    val density = context.resources.displayMetrics.density
    // Decides whether the brief under the media is expanded, and is remembered for this item
    // across recompositions.
    var hasBeenVisible by remember { mutableStateOf(false) }

    // While isFirstVisible is true, the flag is set again on every composition. The effect is
    // keyed on Unit, so it starts once when this branch enters composition and clears the flag
    // after 500 ms.
    if (isFirstVisible) {
        hasBeenVisible = true
        LaunchedEffect(Unit) {
            delay(500)
            hasBeenVisible = false
        }
    }

    // Sources 1 and 2 each get their own color, and any other value falls back to a third. Because
    // of the Column's 4 dp top padding, this color shows as a thin strip above the media.
    val color = when (resp.source) {
        1 -> Color(0xFFF98900)
        2 -> Color(0xFF0994DC)
        else -> Color(0xFFFF0000)
    }

    // Mostrar el artículo
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .padding(top = 4.dp)
    ) {

        // IMAGEN O VIDEO DEL BRIEF
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .clickable {
                    // The route carries msgId and source, and navigation runs before
                    // setCloseSetting is called. The same pair of calls appears in every tappable
                    // area of the card.
                    navController.navigate("article/${resp.msgId}/${resp.source}")
                    setCloseSetting()
                }
        ) {
            // Both branches end with TextOverlay, which is drawn after the media and so sits on
            // top of it.
            if (resp.isVideo) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                ) {
                    VideoPlayer(resp.link)
                }
                //TAPA DEL VIDEO PARA QUE SE PUEDA CLICKEAR BIEN.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .clickable {
                            // This box is drawn over VideoPlayer, so taps land here and open the
                            // article, just as they do on the outer Box.
                            navController.navigate("article/${resp.msgId}/${resp.source}")
                            setCloseSetting()
                        }
                )
                TextOverlay(resp)
            } else {
                // Cargar la imagen con el texto por encima
                val imageBoxHeight = getImageBoxHeight(resp.link, context, density)

                // Crop fills the full width at the computed height, while the surrounding Box
                // still fixes the area at 300 dp.
                AsyncImage(
                    model = resp.link,
                    contentDescription = resp.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageBoxHeight),
                    contentScale = ContentScale.Crop
                )

                TextOverlay(resp)
            }
        }

        // BRIEF ESPECIFICO
        AnimatedVisibility(
            visible = hasBeenVisible
        ) {
            val brief = resp.brief
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black)
                    .background(backgroundColor)
                    .clickable {
                        navController.navigate("article/${resp.msgId}/${resp.source}")
                        setCloseSetting()
                    }
            ) {
                Column {
                    Box(
                        modifier = Modifier.padding(16.dp)
                    ) {
                        Text(
                            text = brief,
                            color = textColor,
                            fontSize = 20.sp,
                            fontStyle = FontStyle.Italic,
                            textAlign = TextAlign.Justify,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // Adds 16 dp of space below the padded brief text before the card ends.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
fun SourceImage(resp: MainResponse) {

    // The default icon is the same as the source 1 choice, so any source other than 2 gets this
    // icon.
    var imageURL = "https://www.infobae.com/pf/resources/favicon/favicon.ico?d=2728"

    when (resp.source) {
        1 -> {
            //imageInfobae
            imageURL = "https://www.infobae.com/pf/resources/favicon/favicon.ico?d=2728"
        }
        2 -> {
            //imageURLAmbito
            imageURL = "https://www.ambito.com/css-custom/239/v3/favicons/mstile-70x70.png"
        }
    }

    // A fixed 18 dp square keeps the icon in line with the time text in TextOverlay's row.
    AsyncImage(
        model = imageURL,
        contentDescription = resp.title,
        modifier = Modifier.size(18.dp)
    )
}

@Composable
fun TextOverlay(
    resp: MainResponse
) {
    // A half-transparent black scrim covers the whole media area so the white text stays readable.
    // The Bottom arrangement pushes the icon row, the title and the date to the lower edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .padding(16.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SourceImage(resp)
            Spacer(modifier = Modifier.width(8.dp))
            // timeAntes is shown as it comes from MainResponse, with no formatting here.
            Text(
                text = resp.timeAntes,
                color = Color.White,
                fontSize = 15.sp,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = resp.title,
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The date is also shown as it comes, under the title and after the same 8 dp gap.
        Text(
            text = resp.date,
            color = Color.White,
            fontSize = 15.sp,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
