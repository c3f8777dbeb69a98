package widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space of the size [modifier] gives it. */
@Composable
fun BlankSpace(modifier: Modifier) {
    Spacer(modifier)
}
