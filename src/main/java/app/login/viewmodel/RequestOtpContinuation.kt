package app.login.viewmodel

/**
 * A null failure message becomes an empty string for the error sheet. It runs on the IO
 * dispatcher, so the result is posted to the main thread.
 */
suspend fun CustomerLoginViewModel.requestOtp(phoneNumber: String) {
    requestOtpUseCase.executeOnBackground()
        .onSuccess {
            refundStateValue.postValue(PhoneInputEvent.SubmitPhone(phoneNumber = phoneNumber))
        }.onFailure {
            refundStateValue.postValue(PhoneInputEvent.Input(input = it.message.orEmpty()))
        }
}
