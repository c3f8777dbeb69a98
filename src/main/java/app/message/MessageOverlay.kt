/*
 * Composable helpers that put a text message on screen. showMessage, showBannerMessage and
 * showOverlayMessage each build a PinTitleCoroutine from the current context and pass it the
 * message, id, padding, alignment and a second object, which is EditModeSearchPlaceViewModel,
 * ChipSpacers or ChannelConfigMapper respectively. Each then calls show on it. showColoredMessage
 * instead draws the message inline, and MessageContent renders an icon and text in a rounded,
 * colored row.
 */
package app.message

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.descriptor.ChannelConfigMapper
import app.layout.ChipSpacers
import app.layout.EditModeSearchPlaceViewModel
import app.layout.LeadingIcon
import theme.ThemeAccess
import theme.ThemeColors
import theme.Typography2

object MessageOverlay {

    @Composable
    fun showMessage(
        message: String,
        messageId: Int = 1,
        padding: PaddingValues = PaddingValues(0.dp),
        alignment: Alignment = Alignment.BottomCenter
    ) {
        val context = LocalContext.current
        // The object is not held in remember, so every call, including each recomposition,
        // constructs a new one and calls show on it.
        val overlay = PinTitleCoroutine(context)
        // setContent runs before show, and messageId is 1 unless a caller passes another value.
        overlay.setContent(message, messageId, EditModeSearchPlaceViewModel(), padding, alignment)
        overlay.show()
    }

    @Composable
    fun showBannerMessage(
        message: String,
        messageId: Int = 1,
        padding: PaddingValues = PaddingValues(0.dp),
        alignment: Alignment = Alignment.BottomCenter
    ) {
        val context = LocalContext.current
        val overlay = PinTitleCoroutine(context)
        overlay.setContent(message, messageId, ChipSpacers(), padding, alignment)
        overlay.show()
    }

    @Composable
    fun showOverlayMessage(
        message: String,
        messageId: Int = 1,
        padding: PaddingValues = PaddingValues(0.dp),
        alignment: Alignment = Alignment.BottomCenter
    ) {
        val context = LocalContext.current
        val overlay = PinTitleCoroutine(context)
        overlay.setContent(message, messageId, ChannelConfigMapper(), padding, alignment)
        overlay.show()
    }

    /**
     * The parameter-order lint check is suppressed because modifier comes first, even though every
     * parameter has a default.
     */
    @SuppressLint("ComposeParameterOrder")
    @Composable
    fun showColoredMessage(
        modifier: Modifier = Modifier,
        message: String = "",
        color: Color = ThemeColors.DefaultMessage,
        padding: PaddingValues = PaddingValues(8.dp),
        alignment: Alignment = Alignment.BottomCenter
    ) {
        // fillMaxSize lets contentAlignment place the message anywhere in the parent, and the
        // padding keeps it off the edges; with the defaults the message sits bottom-centre, 8dp
        // above the bottom.
        Box(modifier = modifier.fillMaxSize().padding(padding), contentAlignment = alignment) {
            Surface(modifier = Modifier.wrapContentSize(), color = Color.Transparent) {
                MessageContent(message, color)
            }
        }
    }

    @Composable
    private fun MessageContent(message: String, color: Color) {
        // background comes before padding, so the 12dp inset lies inside the rounded colored area,
        // and Arrangement.Center keeps the icon and text centred across the full width.
        Row(
            modifier = Modifier
                .background(color, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeadingIcon(ThemeAccess)
            // Text color and style come from the theme, whatever background color the caller
            // passes.
            Text(text = message, color = ThemeColors.Text, style = Typography2.semiboldLabel)
        }
    }
}
