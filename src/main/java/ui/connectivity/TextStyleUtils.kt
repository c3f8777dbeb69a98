/*
 * Returns the receiver with the given text appended in the chip style: the app text color and font
 * family, plus the chip font size and letter spacing.
 */
package ui.connectivity

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors
import theme.AppFonts
import theme.ChipDimens

fun AnnotatedString.styleText(text: String): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val styleIndex = builder.pushStyle(SpanStyle(color = AppColors.textColor, fontSize = ChipDimens.fontSize, fontWeight = FontWeight.e1, fontFamily = AppFonts.fontFamily, letterSpacing = ChipDimens.letterSpacing))
    try {
        builder.append(text)
    } finally {
        // Popping in finally closes the pushed style even if append throws, keeping the builder's
        // style stack balanced.
        builder.pop(styleIndex)
    }
    // The receiver is left unchanged; plus builds a new string.
    return this.plus(builder.toAnnotatedString())
}
