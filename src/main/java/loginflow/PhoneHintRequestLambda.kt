/*
 * Runs once a grant is known. When it is granted, it asks the Identity sign-in client for a phone
 * number hint intent and launches that through phoneHintLauncher. A failed request goes to
 * PhoneHintFailureListener, and a failed launch sets the view model's hintFailed flag.
 */
package loginflow

import androidx.activity.result.IntentSenderRequest
import app.chat2.PhoneHintFailureListener
import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity

internal class PhoneHintRequestLambda(private val activity: CustomerLoginActivity) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // A denied grant ends here: no request is made and hintFailed stays untouched.
        if (!granted) return
        val request = GetPhoneNumberHintIntentRequest.builder().build()
        Identity.getSignInClient(activity)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result ->
                try {
                    // The intent sender from the result is wrapped in an IntentSenderRequest so
                    // the activity result launcher can start it.
                    activity.phoneHintLauncher.launch(
                        IntentSenderRequest.Builder(result.intentSender).build(),
                    )
                } catch (e: Exception) {
                    // If launching throws, the exception is dropped and hintFailed is set to
                    // true.
                    activity.viewModel.hintFailed.value = true
                }
            }
            .addOnFailureListener(PhoneHintFailureListener(activity))
    }
}
