package app.garlalia.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates

fun SizeChangedCallback(
  viewSize: MutableState<Size>,
  it: LayoutCoordinates
) {
  // Pixel width and height are converted to Float before Size.
  viewSize.value = Size(it.size.width.toFloat(), it.size.height.toFloat())
}
