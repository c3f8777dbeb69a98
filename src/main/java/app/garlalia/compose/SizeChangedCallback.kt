package app.garlalia.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

fun SizeChangedCallback(
  viewSize: MutableState<k1.f_2>,
  it: LayoutCoordinates
) {
  // Pixel width and height are converted to Float before k1.g_2.a.
  viewSize.value = k1.g_2.a(it.size.width.toFloat(), it.size.height.toFloat())
}
