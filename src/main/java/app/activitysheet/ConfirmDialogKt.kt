/*
 * Builds two modal dialogs whose content comes entirely from string, painter and callback
 * arguments, with no state of their own. showConfirmDialog fills a Material AlertDialog with an
 * optional centered title and subtitle and arranges its confirm and cancel buttons according to
 * ItemLayout. showAlertDialog puts SetupPinBottomSheetContent on a white rounded Surface inside a
 * plain Dialog. It passes outside dismiss requests on to onDismiss only while cancelable is true.
 */
package app.activitysheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import theme.Typography2

/**
 * SINGLE is the default layout, so without a layout argument only the confirm button appears.
 */
@Composable
fun showConfirmDialog(title: String = "", subtitle: String = "",
                       cancelLabel: String = "", confirmLabel: String = "",
                       onDismiss: () -> Unit = {},
                       onConfirm: () -> Unit = {},
                       layout: ItemLayout = ItemLayout.SINGLE) {

    // Because usePlatformDefaultWidth is false below, the platform's default width does not apply
    // and the 16dp horizontal padding modifier sets the dialog's width instead.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // In ROW layout, cancel and confirm both take weight 1f, so each gets half the
                    // row, and the 4dp end and start paddings leave an 8dp gap between them.
                    if (layout == ItemLayout.ROW) {
                        BorderedButton(
                            text = cancelLabel,
                            modifier = Modifier.weight(1f).padding(end = 4.dp).testTag("btnBatalHapus"),
                            onClick = { onDismiss() }
                        )
                    }
                    // Confirm is shown in every layout; in SINGLE and COLUMN it is the row's only
                    // weighted child, so it spans the full width with zero start padding.
                    BlueLinkButton(
                        text = confirmLabel,
                        modifier = Modifier.weight(1f)
                            .padding(start = if (layout == ItemLayout.ROW) 4.dp else 0.dp)
                            .testTag("btnYaHapus"),
                        onClick = { onConfirm() }
                    )
                }
                // COLUMN places cancel under the confirm row as a full-width plain button; SINGLE
                // shows no cancel button, leaving onDismissRequest as the only route to onDismiss.
                if (layout == ItemLayout.COLUMN) {
                    PlainTextButton(
                        text = cancelLabel,
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        onClick = { onDismiss() }
                    )
                }
            }
        },
        modifier = Modifier.padding(horizontal = 16.dp),
        title = {
            if (title.isNotEmpty()) {
                // Shown only when title is non-empty; the empty default leaves the title slot
                // blank.
                Text(
                    title,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xF531353B),
                    textAlign = TextAlign.Center,
                    style = Typography2.boldBody1
                )
            }
        },
        text = {
            if (subtitle.isNotEmpty()) {
                // Subtitle follows the same rule: an empty string renders nothing.
                Text(
                    subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xAD31353B),
                    textAlign = TextAlign.Center,
                    style = Typography2.italicCaption
                )
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

/**
 * Unlike showConfirmDialog, button layout, icon and close control are all delegated to
 * SetupPinBottomSheetContent through layoutType and the other arguments.
 */
@Composable
fun showAlertDialog(modifier: Modifier = Modifier,
                            title: String = "",
                            message: String = "",
                            primaryLabel: String = "",
                            secondaryLabel: String = "",
                            icon: Painter? = null,
                            cancelable: Boolean = true,
                            showClose: Boolean = false,
                            onDismiss: () -> Unit = {},
                            onSecondaryClick: () -> Unit = {},
                            layout: ItemLayout = ItemLayout.SINGLE) {

    Dialog(
        // Dismissing from outside only works when the dialog is cancelable
        onDismissRequest = {
            if (cancelable) {
                onDismiss.invoke()
            }
        },
    ) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color.White
        ) {
            // The negative action calls onDismiss directly, without the cancelable check used for
            // outside dismiss requests, and primaryLabel labels the button that runs
            // onSecondaryClick.
            SetupPinBottomSheetContent(
                modifier = modifier,
                title = title,
                showClose = showClose,
                negativeAction = onDismiss,
                icon = icon,
                description = message,
                layoutType = layout,
                positiveText = primaryLabel,
                negativeText = secondaryLabel,
                positiveAction = onSecondaryClick
            )
        }
    }
}
