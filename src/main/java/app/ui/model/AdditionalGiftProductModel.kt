package app.ui.model

import com.fendavel.shop.data.product.model.EditGiftCartType

/**
 * Both fields have defaults, so a bare instance starts with edit type ADD.
 */
data class AdditionalGiftProductModel(
    val productDataModel: ProductUiModel = ProductUiModel(),
    val editCartType: EditGiftCartType = EditGiftCartType.ADD,
)
