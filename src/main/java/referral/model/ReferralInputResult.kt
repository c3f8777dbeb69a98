/*
 * Invalid referral input carrying a message, with status defaulting to false.
 */
package referral.model

sealed class ReferralInputResult {
    data class ReferralInvalidInput(val message: String, val status: Boolean = false) :
        ReferralInputResult()
}
