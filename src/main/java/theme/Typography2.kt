package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Sizes and line heights step down together, and every style shares fontFamily, so a weight
 * missing there falls back to the nearest listed face.
 */
object Typography2 {

    //HEADINGS EXTRA BOLD
    val extraBoldTitle = TextStyle(fontSize = ChipDimens.fontSize10, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight12)
    val extraBoldTitle2 = TextStyle(fontSize = ChipDimens.fontSize9, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight11)
    val extraBoldSubtitle = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight10)
    val extraBoldCaption = TextStyle(fontSize = ChipDimens.fontSize7, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight9)

    //PARAGRAPHS EXTRA BOLD
    val boldBody1 = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight8)
    val boldBody2 = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight7)
    val boldBody3 = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight6)

    //HEADINGS
    val regularHeadline = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing2, lineHeight = ChipDimens.lineHeight4)
    /**
     * Uses letterSpacing4, unlike regularHeadline; its values equal regularSmall and boldSmall.
     */
    val regularSubhead = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight2)

    //PARAGRAPHS SEMIBOLD AND BOLD
    val semiboldCaption = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight6)
    val regularCaption = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight6)

    val semiboldBody = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val regularBody = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)

    val semiboldLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing2, lineHeight = ChipDimens.lineHeight4)
    val regularLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing2, lineHeight = ChipDimens.lineHeight4)

    val semiboldSmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight2)
    val regularSmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight2)

    //PARAGRAPHS REGULAR
    val italicBody = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight7)
    val italicSubhead = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight6)
    val italicCaption = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val italicLarge = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight3)

    /**
     * Differs from italicCaption only in line height.
     */
    val italicHint = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)

    /**
     * Differs from italicLarge only in line height.
     */
    val italicTiny = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)

    //PARAGRAPHS REGULAR AND BOLD
    val lightBody = TextStyle(fontSize = ChipDimens.fontSize1, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight1)
    /**
     * Same size as lightBody but Bold weight.
     */
    val lightHint = TextStyle(fontSize = ChipDimens.fontSize1, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight1)

    /**
     * Same values as regularSmall and regularSubhead.
     */
    val boldSmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight2)
}
