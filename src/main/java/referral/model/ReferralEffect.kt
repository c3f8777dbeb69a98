/*
 * Referral effects: idle, an error carrying an invalid-input result, or a success carrying a
 * validation result.
 */
package referral.model

sealed class ReferralEffect {

    object Idle : ReferralEffect()

    data class InputReferralErrorEffect(
        val input: ReferralInputResult
    ) : ReferralEffect()

    data class InputReferralSuccessEffect(
        val input: ReferralValidation
    ) : ReferralEffect()
}
