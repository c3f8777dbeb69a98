package app.util

import android.content.Context
import android.content.Intent
import app.pin.PinMode

/**
 * Builds the intents into the onboarding feature's screens: first-time stories, login, profile
 * completion. The screens live in the feature module, so they are named, not linked.
 */
class ImageLoader : customer.contract.ImageLoaderService {
    /** A customer whose session state is unknown (new install) starts at the onboarding stories. */
    fun fallbackIntent(context: Context) = screen(context, "firstonboarding.CustomerOnBoardingActivity")

    fun loginIntent(context: Context) = screen(context, "loginregister.login.view.activity.CustomerLoginActivity")

    fun completeProfileIntent(context: Context) = screen(context, "loginregister.register.presentation.activity.RegisterActivity")

    /** The PIN screen in the given mode (setup, input, forgot, change), read back as "PinEntryPoint". */
    fun pinIntent(context: Context, pinMode: PinMode) =
        screen(context, "loginregister.loginwithpin.view.LoginWithPinActivity").putExtra("PinEntryPoint", pinMode.name)

    /** The OTP screen for a number that was just sent a code, read back as "ArgPhoneNumber". */
    fun buildIntent(context: Context, phoneNumber: String) =
        screen(context, "loginregister.otp.view.activity.CustomerOtpActivity").putExtra("ArgPhoneNumber", phoneNumber)

    /** The OTP screen that, once the code is right, sets [pin] (read back as "ArgPin"/"ArgConfirmPin"). */
    fun createPinIntent(context: Context, pin: String, confirmPin: String, phoneNumber: String) =
        buildIntent(context, phoneNumber).putExtra("ArgPin", pin).putExtra("ArgConfirmPin", confirmPin)

    /** The PIN screen in the given mode for a number, read back as "PhoneNumber". */
    fun buildIntentForMode(context: Context, pinMode: PinMode, phoneNumber: String) =
        pinIntent(context, pinMode).putExtra("PhoneNumber", phoneNumber)

    private fun screen(context: Context, name: String) =
        Intent().setClassName(context, "com.fendavel.shop.feature.onboarding.$name")
}
