package theme

import androidx.compose.ui.unit.sp

/** Text sizes of the design system under the names the screens read. */
object TextSizes {
    val Title = ChipDimens.fontSizeTitle
    val input = 14.sp
    val searchHint = input
    val body = ChipDimens.fontSize4
    val helper = ChipDimens.fontSize2
    val headerSize = ChipDimens.fontSize5
    val titleSize = ChipDimens.fontSize4
    val captionSize = ChipDimens.fontSize2
    val label = ChipDimens.fontSize2
    val amount = ChipDimens.fontSize4
}
