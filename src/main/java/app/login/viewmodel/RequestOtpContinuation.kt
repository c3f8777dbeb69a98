package app.login.viewmodel

/**
 * A null failure message becomes an empty string for the error sheet.
 */
suspend fun CustomerLoginViewModel.requestOtp(phoneNumber: String) {
    requestOtpUseCase.executeOnBackground()
        .onSuccess {
            refundState.setValue(BottomSheetType.ModifierItem(phoneNumber = phoneNumber))
        }.onFailure {
            refundState.setValue(BottomSheetType.VelviVel(message = it.message.orEmpty()))
        }
}
