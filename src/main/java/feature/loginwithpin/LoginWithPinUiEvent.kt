package feature.loginwithpin

/**
 * Events that the pin login and validation flows post to the UI. LoginWithPinUiEvent is an alias
 * for this same type.
 */
sealed class LoginUiEvent {
    class LoginUiMessage(val message: String) : LoginUiEvent()

    class LoginUiFailure(val errorMessage: String) : LoginUiEvent()

    object NavigateHome : LoginUiEvent()

    // emitted before a request is sent
    object LoadingStarted : LoginUiEvent()

    object LoadingFinished : LoginUiEvent()
}

typealias LoginWithPinUiEvent = LoginUiEvent
