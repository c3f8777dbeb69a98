package app.activitysheet

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R

/**---------------------------------------------------------------------------------------------------------------------
 * Shows an update alert for both mandatory and non-mandatory updates.
 * @param modifier Normal [Modifier]
 * @param isVisible flag used to control visibility
 * @param isMandatoryUpdate flag used to control mandatory update case
 * @param isNonMandatoryUpdate flag used to control non mandatory update case
 * @param title title of update dialog
 * @param alertMessage msg of dialog
 * @param openAppStore callback to open app on store
 * @param dismissAlert callback on dismiss (used in case of optional update)
 * ---------------------------------------------------------------------------------------------------------------------
 */
@Composable
fun UpdateBanner(
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    isMandatoryUpdate: Boolean = false,
    isNonMandatoryUpdate: Boolean = false,
    title: String = "",
    alertMessage: String = "",
    openAppStore: () -> Unit = {},
    dismissAlert: () -> Unit = {}
) {
    // Keyed on isVisible, so the local flag resets only when the caller passes a new value. After
    // a dismiss it stays hidden while the caller keeps passing true.
    val isVisibleFlag = remember(isVisible) { mutableStateOf(isVisible) }
    Column(modifier) {
        if (isVisibleFlag.value) {
            // Mandatory wins if both flags are set. This dialog has no dismiss button and cannot
            // be dismissed, so confirming is the only way out. With neither flag set, nothing is
            // shown.
            if (isMandatoryUpdate) showAlertDialog(
                title = title,
                message = alertMessage,
                icon = painterResource(R.drawable.ic_avatar),
                primaryLabel = stringResource(R.string.action_update_now),
                showClose = false,
                cancelable = false,
                onSecondaryClick = {
                    openAppStore()
                }
            ) else if (isNonMandatoryUpdate) {
                // Hides locally first, then notifies the caller through dismissAlert.
                showAlertDialog(
                    title = title,
                    message = alertMessage,
                    primaryLabel = stringResource(R.string.action_update_now),
                    showClose = true,
                    cancelable = true,
                    onDismiss = {
                        isVisibleFlag.value = false
                        dismissAlert()
                    },
                    onSecondaryClick = {
                        openAppStore()
                    }
                )
            }
        }
    }
}
