/*
 * Shows a back-arrow icon button that calls onBackClick when tapped. The icon's content
 * description is the literal "icon".
 */
package app.webview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@ExperimentalMaterialApi
@Composable
fun NavigationIconButton(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        Icon(Icons.Default.ArrowBack, "icon")
    }
}
