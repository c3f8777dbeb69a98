/*
 * Immutable state for a product bottom sheet: quantity, several price figures, discount texts,
 * main and active product, modifier stock, required modifier ids, the selected modifiers and the
 * variant choices. Every field has a default, so the empty constructor gives quantity one, zero
 * prices and empty collections. The collections are immutable, so a change means building a new
 * instance, for example with copy, not editing one in place.
 */
package app.kitchen.modifier

import app.product.ui.ModifierStockUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

data class VelviVelBottomSheetUiState(
    val quantity: Int = 1,
    val baseFinalPrice: Int = 0,
    val finalPrice: Int = 0,
    val finalProductPrice: Int = 0,
    val discountPercentageFmt: String = "",
    val discountLabel: String = "",
    val mainProductUiModel: ProductUiModel = ProductUiModel(),
    val activeProductUiModel: ProductUiModel = ProductUiModel(),
    val modifierStock: ImmutableList<ModifierStockUiModel> = persistentListOf(),
    val requiredModifier: ImmutableList<Int> = persistentListOf(),
    val selectedModifier: ImmutableSet<SelectedModifier> = persistentSetOf(),
    val isRequiredModifierSelected: Boolean = false,
    val productVariants: ProductVariant = ProductVariant(),
    val selectedProductVariant: ProductVariantItem = ProductVariantItem(),
    val disableVariantChange: Boolean = false
) {
    /**
     * Groups variant options under one master name; by default the name and item list are empty.
     */
    data class ProductVariant(
        val masterVariantName: String = "",
        val items: ImmutableList<ProductVariantItem> = persistentListOf()
    )

    /**
     * One selectable variant: its product data, variant entry, display label and an Int
     * priceChange that defaults to zero.
     */
    data class ProductVariantItem(
        val productData: ProductVariantDataModel = ProductVariantDataModel(),
        val variantItem: ProductVariantDataModel.VariantItem = ProductVariantDataModel.VariantItem(),
        val label: String = "",
        val priceChange: Int = 0
    )
}
