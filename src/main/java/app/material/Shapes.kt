package app.material

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shapes {
    /** Rounded corners: [top] dp at the top corners, [bottom] dp at the bottom ones. */
    fun roundedCorners(top: Float, bottom: Float): Shape =
        RoundedCornerShape(topStart = top.dp, topEnd = top.dp, bottomEnd = bottom.dp, bottomStart = bottom.dp)
}
