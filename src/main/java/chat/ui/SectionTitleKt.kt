/*
 * Scaffold with a white background and the title as its body. Its top bar is an icon button that
 * calls onClick with null.
 */
package chat.ui

import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SectionTitle(modifier: Modifier = Modifier, title: String = "", onClick: (Any?) -> Unit = {}) {
    Scaffold(
        modifier = modifier,
        topBar = { IconButton(onClick = { onClick(null) }) {} },
        backgroundColor = Color.White,
        content = { Text(title) },
    )
}
