package state

import app.customer.address.ChannelUiModel

/** Recommendation channels of the home page; each channel holds its products. */
sealed class RecommendationState {
    object Idle : RecommendationState()
    data class Success(val data: List<ChannelUiModel>) : RecommendationState()
}
