package app.designsystem.atom

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import showcase.ShowcaseBase

/**
 * The page of one showcase the design-system screen opened: its title with a back arrow, and a
 * button to try. Written from DesignSystemAtomActivity's call.
 */
@Composable
fun DesignSystemAtom(
    category: ShowcaseBase,
    onBackButton: () -> Unit,
    onClickButton: () -> Unit,
) {
    Column {
        TopAppBar(
            title = { Text(category.text.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = onBackButton) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
            },
        )
        Button(onClick = onClickButton, modifier = Modifier.padding(16.dp)) { Text(category.text.orEmpty()) }
    }
}
