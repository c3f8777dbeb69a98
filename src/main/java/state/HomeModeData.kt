package state

import app.customer.address.HomeContentUiModel

/** The header details of the instant and the super mode of the home screen. */
data class HomeModeData(
    val instantDetail: HomeContentUiModel = HomeContentUiModel(),
    val superDetail: HomeContentUiModel = HomeContentUiModel(),
)
