package app.cart.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap between two chips of a chip row. */
@Composable
fun ChipHorizontalDivider() = Spacer(Modifier.width(8.dp))
