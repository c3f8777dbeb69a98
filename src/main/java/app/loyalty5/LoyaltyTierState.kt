/*
 * Tier entries arrive as a Flow of PagingData inside Success; Loading and Idle hold nothing, and
 * there is no failure.
 */
package app.loyalty5

import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTierEntriesItem
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

sealed class LoyaltyTierState {
    object Loading : LoyaltyTierState()
    object Idle : LoyaltyTierState()
    data class Success(
        val data: Flow<PagingData<LoyaltyTierEntriesItem>>
    ) : LoyaltyTierState()
}
