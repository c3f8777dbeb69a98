/*
 * Renders a flat white top app bar whose title slot holds an optional back arrow followed by the
 * title text. Tapping the arrow calls backButtonEvent through a remembered BackButtonAction.
 */
package app.fenmerix

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

@Composable
fun TopBarWithBack(
    title: String,
    showBackButton: Boolean,
    backButtonEvent: () -> Unit
) {
    TopAppBar(
        title = {
            Row(modifier = Modifier) {
                // Keyed on backButtonEvent, so the wrapper is rebuilt only when a different
                // callback is passed. This gives clickable the same onClick object across
                // recompositions.
                val onBack = remember(backButtonEvent) { BackButtonAction(backButtonEvent) }
                // When showBackButton is false, only the title text is shown, and no space is
                // reserved for the arrow.
                if (showBackButton) Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = onBack)
                )
                Text(text = title)
            }
        },
        backgroundColor = colorResource(id = R.color.white),
        elevation = 0.dp
    )
}
