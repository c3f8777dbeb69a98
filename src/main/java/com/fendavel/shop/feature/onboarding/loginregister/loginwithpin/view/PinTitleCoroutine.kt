/*
 * Resets the PIN input for a new step and picks the screen's title and subtitle pair from the
 * current PinAction. It reads the action when run, so the title matches the state the flow is in
 * at that moment. Afterwards it clears any error message and asks the software keyboard to show,
 * so the user can type straight away.
 */
package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.fendavel.shop.R
import feature.loginwithpin.PinAction

class PinTitleCoroutine(
    private val activity: LoginWithPinActivity,
    private val bottomSheetController: SoftwareKeyboardController?,
    private val pinInput: MutableState<String>,
    private val actionState: State<PinAction>,
    private val titleState: MutableState<Pair<String, String>>
) {
    // Clears the entered PIN and shows the title and description of the current step
    fun run() {
        pinInput.value = ""

        // For example, Initial gives the confirm-new-PIN title with an empty subtitle, and any
        // action not listed yields two empty strings.
        titleState.value = when (actionState.value) {
            is PinAction.Initial -> Pair(
                activity.getString(R.string.confirm_new_pin_title), ""
            )

            is PinAction.Cancel -> Pair(
                activity.getString(R.string.setup_new_pin_title),
                activity.getString(R.string.setup_pin_description)
            )

            is PinAction.Error -> Pair(
                activity.getString(R.string.input_old_pin_title), ""
            )

            is PinAction.Retry -> Pair(
                activity.getString(R.string.setup_pin_title),
                activity.getString(R.string.setup_pin_description)
            )


            is PinAction.Loading -> {
                Pair(activity.getString(R.string.confirm_pin_title), "")
            }

            is PinAction.Resend -> Pair(
                activity.getString(R.string.input_pin_title), ""
            )

            else -> Pair("", "")
        }

        LoginWithPinActivity.showErrorMessage(activity, "")
        // A null controller skips showing the keyboard.
        bottomSheetController?.show()
    }
}
