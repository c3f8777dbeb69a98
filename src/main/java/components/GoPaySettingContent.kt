package components

import androidx.compose.runtime.Composable
import app.payment.ui2.EWalletSettingContainer
import com.fendavel.shop.core.network.model.CustomerInfo

/**
 * The GoPay setting page: the linked account (its phone number as [balanceString]) in the
 * e-wallet setting container, a snackbar for [message], the loading dialog while [isEnable], and
 * the unlink button that asks first and then calls [unLink].
 */
@Composable
fun GoPaySettingContent(
    eWalletType: String,
    balanceString: String,
    customerInfo: CustomerInfo,
    message: String,
    isEnable: Boolean,
    onFinish: () -> Unit,
    unLink: () -> Unit
) {
    EWalletSettingContainer(
        eWalletType = eWalletType,
        phoneNumber = balanceString,
        customerInfo = customerInfo,
        errorMessage = message,
        showClearAction = isEnable,
        onBackClick = onFinish,
        onConfirm = unLink
    )
}
