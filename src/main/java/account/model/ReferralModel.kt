/*
 * Referral banner content and code, each field nullable and defaulting to an empty string.
 */
package account.model

data class ReferralModel(
    val imageUrl: String? = "",
    val title: String? = "",
    val bannerMessage: String? = "",
    val message: String? = "",
    val referralCode: String? = ""
)
