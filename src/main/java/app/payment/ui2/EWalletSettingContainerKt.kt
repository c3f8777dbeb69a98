/*
 * Builds the settings screen for one linked e-wallet. The top bar shows a back button, titled with
 * the settings title and the wallet type. The bottom bar holds an unlink button and a snackbar
 * host, and the body shows the registered wallet. A remembered boolean state, showDialog, links
 * the unlink button to the confirmation dialog: the click handler and both dialog handlers are
 * built from it. Errors reach the snackbar host through an effect keyed on errorMessage, while
 * showClearAction drives the body's loading flag and adds ClearAction.
 */
package app.payment.ui2

import alerts.ScreenContent
import alerts.TopBarVariant
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activitysheet.ClearAction
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import button.ButtonStyle
import app.session.IconButton
import com.fendavel.shop.R
import com.fendavel.shop.core.network.model.CustomerInfo

/**
 * The Scaffold content lambda ignores its padding argument, which is why the lint warning is
 * suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun EWalletSettingContainer(
    eWalletType: String,
    phoneNumber: String,
    customerInfo: CustomerInfo,
    errorMessage: String,
    showClearAction: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = NoOpAction,
    onConfirm: () -> Unit = NoOpCallback
) {
    val context = LocalContext.current
    // Kept across recompositions so the dialog stays open until a handler changes it.
    val showDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on errorMessage, so a new message cancels a pending snackbar and shows the new one.
    // The same message arriving twice in a row does not show again.
    LaunchedEffect(errorMessage) {
        EWalletLinkEffect(errorMessage, snackbarHostState)
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            ScreenContent(
                TopBarVariant.BackButtonTopBar.WithBackButton(
                    label = context.getString(R.string.title_setting) + " " + eWalletType,
                    event = remember(onBackClick) { ActionInvoker(onBackClick) }
                )
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                val unlinkAccountText = stringResource(R.string.action_unlink_account)
                // Remembered with showDialog as key, so the same handler instance is reused on
                // every recomposition.
                IconButton(
                    onClick = remember(showDialog) { SetFlagTrueAction(showDialog) },
                    style = ButtonStyle.Variant.Standard,
                    text = unlinkAccountText
                )
            }
            SnackbarHost(snackbarHostState) {
                // Builds the content renderer from the host state, then calls it with the
                // SnackbarData for each snackbar shown.
                SnackBarErrorContent(snackbarHostState)(it)
            }
        }
    ) {
        // showClearAction is passed in as the isLoading flag.
        showRegisteredEWallet(phoneNumber, eWalletType, customerInfo, isLoading = showClearAction)
        if (showDialog.value) {
            // format puts eWalletType into the localized template, for example "Unlink %s?" with
            // "Wallet". These strings are read only while the dialog is visible.
            val unlinkTitle = stringResource(R.string.title_unlink_confirm_dialog).format(eWalletType)
            val unlinkMsg = stringResource(R.string.content_unlink_confirm_dialog).format(eWalletType)
            val cancelText = stringResource(R.string.text_cancel)
            val unlinkText = stringResource(R.string.action_unlink)

            // Confirm is keyed on onConfirm as well, so a new caller callback rebuilds the
            // handler.
            showConfirmDialog(
                title = unlinkTitle,
                subtitle = unlinkMsg,
                cancelLabel = cancelText,
                confirmLabel = unlinkText,
                onDismiss = remember(showDialog) { ResetFlagAction(showDialog) },
                onConfirm = remember(showDialog, onConfirm) { DismissSheetAction(showDialog, onConfirm) },
                layout = ItemLayout.ROW
            )
        }

        // Composed after the body and dialog, so it is laid out later in the same content.
        if (showClearAction) {
            ClearAction()
        }
    }
}
