/*
 * Pairs the current user's profile with their referral details in one non-null value.
 */
package account.model

data class AccountDataModel(
    val current: CurrentModel,
    val referral: ReferralModel
)
