/*
 * Holds one LazyItemScope composable that draws the "Button Option" heading in regular body text,
 * with 24dp of space below it.
 */
package app.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.Typography2

/**
 * Lazy list item showing the "Button Option" heading.
 */
object ButtonOptionPreview {
    /**
     * The LazyItemScope receiver means this can only be called inside a lazy list item, as
     * previewContent does.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Button Option",
            modifier = Modifier.padding(bottom = 24.dp),
            style = Typography2.regularBody,
            color = Color(0xFF212121)
        )
    }
}
