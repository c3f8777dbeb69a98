/*
 * Sends a GoPay linking request for the given phone number and callback URL and publishes the
 * outcome as a success or failed link state. The phone number is normalised through ResultUtils
 * before it goes into the request.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.network.model.param.GoPayLinkingParam
import app.state2.GoPayLinkState
import app.errors.wrapHttpError
import app.util.ResultUtils

internal suspend fun LinkGoPayViewModel.linkGoPay(phoneNumber: String, callbackUrl: String) {
    goPayRepository.linkGoPay(
        GoPayLinkingParam(
            ResultUtils.formatPhoneNumber(phoneNumber),
            callbackUrl,
        )
    )
        .onSuccess { data ->
            mutableLinkResult.value = GoPayLinkState.SuccessState(data)
        }
        .onFailure { error ->
            mutableLinkResult.value =
                GoPayLinkState.FailedState(error.wrapHttpError())
        }
}
