package app.loyalty5

import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTierEntriesItem
import e5.r1_2
import mb0.g_2

/**
 * No failure case exists, and Success wraps only the tier entries.
 */
sealed class LoyaltyTierState {
    object Loading : LoyaltyTierState()
    object Idle : LoyaltyTierState()
    data class Success(
        val data: g_2<r1_2<LoyaltyTierEntriesItem>>
    ) : LoyaltyTierState()
}
