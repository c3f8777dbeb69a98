/*
 * Steps and user choices in PIN entry, observed through pinState.
 */
package feature.loginwithpin

sealed class PinAction {
    object Initial : PinAction()
    object Loading : PinAction()
    object Success : PinAction()
    object Error : PinAction()
    object Resend : PinAction()
    object Cancel : PinAction()
    object Retry : PinAction()
}
