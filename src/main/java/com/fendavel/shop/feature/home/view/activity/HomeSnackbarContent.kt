/*
 * Renders one snackbar as a MessageBar. The style is picked from the action label and the message
 * becomes the title. A click dismisses the current snackbar through a DismissSnackbarAction
 * remembered against the host state.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.fendavel.shop.data.notification.model.SnackbarType
import ui.message.MessageBar
import ui.message.MessageStyle
import ui.message.TextLines

class HomeSnackbarContent(private val hostState: SnackbarHostState) {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        val composer = currentComposer
        // The snackbar type is carried in the action label
        val z = snackbarData.actionLabel
        // Labels matching the SUCCESS and GENERAL names map to their styles; any other label,
        // including null, gives Error. For example, the label "SUCCESS" gives
        // MessageStyle.Success.
        val msgStyle = when (z) {
            SnackbarType.SUCCESS.name -> MessageStyle.Success
            SnackbarType.GENERAL.name -> MessageStyle.General
            else -> MessageStyle.Error
        }
        val msg = snackbarData.message
        // Text is always laid out with the two-line setting.
        val lines = TextLines.TWO_LINE
        // A hand-written remember keyed on hostState: the stored action is rebuilt only when the
        // host changes or nothing has been stored yet.
        composer.startReplaceableGroup(1157296644)
        val hostChanged = composer.changed(hostState)
        var dismissAction = composer.rememberedValue()
        if (hostChanged || dismissAction == Composer.Empty) {
            dismissAction = DismissSnackbarAction(hostState)
            composer.updateRememberedValue(dismissAction)
        }
        composer.endReplaceableGroup()
        MessageBar(
                style = msgStyle,
                lines = lines,
                title = msg,
                onClick = dismissAction as () -> Unit
        )
    }
}
