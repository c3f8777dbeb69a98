/*
 * Draws the filled send icon, with a content description taken from string resources so the action
 * is announced.
 */
package app.textfield3

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R

@Composable
internal fun SendActionContent() {
    Icon(
        imageVector = Icons.Filled.Send,
        contentDescription = stringResource(R.string.action_send)
    )
}
