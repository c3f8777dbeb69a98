/*
 * Draws the filled attach-file icon, with its content description read from string resources so
 * screen readers can announce the action.
 */
package app.textfield3

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R

@Composable
internal fun AttachActionContent() {
    Icon(
        imageVector = Icons.Filled.AttachFile,
        contentDescription = stringResource(R.string.action_attach)
    )
}
