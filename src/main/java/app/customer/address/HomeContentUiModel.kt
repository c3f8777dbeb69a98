/*
 * Immutable display state for a home header; every field has a default, so an instance can be
 * built without arguments.
 */
package app.customer.address

import androidx.compose.ui.graphics.Color

data class HomeContentUiModel(
    val type: HomeType = HomeType.UNKNOWN,

    val locationId: Int = 0,

    val headersBackground: ColorsList = ColorsList(
        listOf(
            Color(0x0FFFFFFF),
            Color(0x0FFFFFFF)
        )
    ),

    val subTitle: String = "",
    val headerIconUrl: String = "",
)
