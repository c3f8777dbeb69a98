/*
 * Draws text that shrinks its own font until it fits within maxLines. The size starts at fontSize
 * and is held in remembered state. Each layout pass that ends with the last line ellipsized, or
 * with the height overflowing, multiplies the size by 0.9, which triggers another layout. The loop
 * stops at the first size that fits.
 */
package app.activitysheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.fendavel.shop.R

@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.black),
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = style.fontSize,
    maxLines: Int = 1,
    textDecoration: TextDecoration? = null
) {
    // remember has no key, so this keeps the first fontSize passed in.
    var shrunkFontSize by remember { mutableStateOf(fontSize) }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = shrunkFontSize,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            val maxCurrentLineIndex: Int = textLayoutResult.lineCount - 1

            // Shrink the font by 10% until the text fits
            if (textLayoutResult.isLineEllipsized(maxCurrentLineIndex) ||
                textLayoutResult.didOverflowHeight
            ) {
                // Example: 20sp becomes 18sp, then 16.2sp, on successive passes.
                shrunkFontSize *= 0.9f
            }
        },
        style = style
    )
}
