package app.chip

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.Typography2

/** Size of a chip: its label style, its square button size and the paddings of its icon and dot. */
enum class ChipSize(
    val textStyle: TextStyle,
    val buttonSize: Dp,
    val iconPadding: Dp,
    val indicatorPadding: Dp,
    val indicatorSize: Dp,
) {
    TINY(Typography2.regularSmall, 24.dp, 4.dp, 2.dp, 6.dp),
    SMALL(Typography2.regularCaption, 32.dp, 6.dp, 2.dp, 8.dp),
    MEDIUM(Typography2.regularBody, 40.dp, 8.dp, 4.dp, 10.dp),
    LARGE(Typography2.regularBody, 48.dp, 10.dp, 4.dp, 12.dp),
}
