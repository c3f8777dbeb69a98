/*
 * Shows a modal logout confirmation with a title, a message and two equal-width buttons, cancel
 * and logout. Each of the three exit paths ends by calling onDismiss(false): a dismiss request
 * from the Dialog, the cancel button and the logout button. The two button paths first run
 * onCancel or onLogout. The small action classes wrap these callbacks, and remember keeps the same
 * instances across recompositions until a captured callback changes. The dialog stays up while the
 * caller keeps composing it, so closing it depends on how the caller handles onDismiss.
 */
package app.logout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.fendavel.shop.R
import resources.StringResources
import theme.ThemeAccess
import app.session.IconButton
import button.ButtonStyle

/**
 * With all defaults every callback is a no-op, so the dialog opens but none of its actions close
 * it.
 */
@Composable
fun LogoutDialog(
    modifier: Modifier = Modifier,
    onDismiss: (Boolean) -> Unit = BooleanIgnoringAction,
    onCancel: () -> Unit = EmptyAction,
    onLogout: () -> Unit = EmptyActionNoArgs,
) {

    // Keyed on onDismiss, so a new callback from the caller replaces the wrapper rather than
    // leaving a stale one in use.
    val dismissDialog = remember(onDismiss) { DismissWithFalseAction(onDismiss) }
    // Compose calls onDismissRequest on a back press or a tap outside the dialog.
    Dialog(onDismissRequest = dismissDialog) {
        Box(
            modifier = modifier
                .background(
                    color = ThemeAccess.colors.surface,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The caller's modifier goes on the rounded surface box, and this column adds its own
            // 16.dp inner padding.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = StringResources.getString(R.string.text_title_logout),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ThemeAccess.colors.title,
                    style = ThemeAccess.typography.boldBody1,
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = StringResources.getString(R.string.text_wording_logout),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ThemeAccess.colors.body,
                    style = ThemeAccess.typography.italicBody,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Rebuilt only when onCancel or onDismiss changes, otherwise the same action
                    // instance is passed to the button.
                    val cancelAndDismiss = remember(
                        onCancel, onDismiss
                    ) { CancelAndDismissAction(onCancel, onDismiss) }

                    // Both buttons use weight(1f), so they split the row's remaining width evenly
                    // after the 8.dp spacer. The test tags identify them in UI tests.
                    IconButton(
                        onClick = cancelAndDismiss,
                        style = ButtonStyle.Cancel.Default,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("btnBatalLogout"),
                        text = StringResources.getString(R.string.text_cancel)
                    )


                    Spacer(modifier = Modifier.width(8.dp))

                    val logoutButtonAndDismiss = remember(
                        onLogout, onDismiss
                    ) { LogoutAndDismissAction(onLogout, onDismiss) }

                    // Through LogoutAndDismissAction, onLogout runs before onDismiss(false), in
                    // that order.
                    IconButton(
                        onClick = logoutButtonAndDismiss,
                        style = ButtonStyle.Logout.Default,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("btnLogout"),
                        text = StringResources.getString(R.string.text_logout)
                    )

                }

            }
        }
    }
}
