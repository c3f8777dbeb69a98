/*
 * Valid referral input carrying a message, a toast message and a status.
 */
package referral.model

sealed class ReferralValidation {
    data class ReferralValidInput(
        val message: String,
        val toastMessage: String,
        val status: Boolean
    ) : ReferralValidation()
}
