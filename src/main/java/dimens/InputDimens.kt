package dimens

import androidx.compose.ui.unit.sp

/** Sizes of the input fields. */
object InputDimens {
    val TextSize = 14.sp
}
