package app.ui.model

import app.analytics.AnalyticsUtil

/**
 * Both fields have defaults, so a bare instance starts with edit type NONE.
 */
data class AdditionalGiftProductModel(
    val productDataModel: ProductUiModel = ProductUiModel(),
    val editCartType: AnalyticsUtil.EditModeType = AnalyticsUtil.EditModeType.NONE,
)
