package chat.ui

import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SectionTitle(modifier: Modifier = Modifier, title: String = "", onClick: (Any?) -> Unit = {}) {
    Scaffold(
        modifier = modifier,
        topBar = { IconButton(onClick = { onClick(null) }) {} },
        backgroundColor = l1.x_2.b,
        content = { Text(title) },
    )
}
