/*
 * Normalises a phone number, requests OVO account linking with it, and posts the outcome to the
 * view model's mutableState as success or wrapped failure.
 */
package app.payment.presentation

import app.errors.wrapHttpError
import app.state2.OvoLinkState
import com.fendavel.shop.data.payment.network.model.param.LinkedEWalletParam

suspend fun LinkOvoViewModel.ovoLinkingAccount(phoneNumber: String) {
    // Brings local numbers into the "+62..." international form
    var ewalletPhone = phoneNumber
    when {
        ewalletPhone.startsWith("628") -> {
            ewalletPhone = "+$ewalletPhone"
        }
        ewalletPhone.startsWith("08") -> {
            // replaceFirst drops only the leading zero, so 081234 becomes +6281234, and 628123 in
            // the branch above becomes +628123; numbers in any other form pass through unchanged.
            ewalletPhone = "+62" + ewalletPhone.replaceFirst("0", "")
        }
    }

    val param = LinkedEWalletParam(ewalletPhone)

    xenditEWalletRepository.getLinkOvoStatus(param).fold(
        onSuccess = {
            mutableState.value = OvoLinkState.SuccessState(it)
        },
        onFailure = {
            mutableState.value = OvoLinkState.FailedState(it.wrapHttpError())
        }
    )
}
