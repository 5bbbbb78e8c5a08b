// Stand-in for de.charlex.compose.material.HtmlText, which no registry reachable here serves.
// It renders the html through android.text.Html: the text with its links styled by linkStyle,
// and a tapped link hands its URL to onUrlClick. Only the parameters that ArtScreen passes.
package de.charlex.compose.material

import android.text.Html
import android.text.style.URLSpan
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    linkStyle: SpanStyle = SpanStyle(),
    textAlign: TextAlign? = null,
    onUrlClick: (String) -> Unit = {},
) {
    val annotated = remember(text, linkStyle) {
        val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        val plain = spanned.toString().trimEnd()
        AnnotatedString.Builder(plain).apply {
            for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
                val start = spanned.getSpanStart(span)
                val end = minOf(spanned.getSpanEnd(span), plain.length)
                val link = LinkAnnotation.Clickable(span.url, TextLinkStyles(linkStyle)) { onUrlClick(span.url) }
                addLink(link, start, end)
            }
        }.toAnnotatedString()
    }
    Text(annotated, modifier = modifier, color = color, style = style, textAlign = textAlign)
}
