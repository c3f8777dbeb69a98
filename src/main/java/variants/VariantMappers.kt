/*
 * Maps nullable network variant models to data models. Any missing field, and even a missing whole
 * object, becomes 0 or "" through the orZero and orEmpty helpers.
 */
package variants

import com.fendavel.shop.data.product.model.MasterVariantItemModel
import com.fendavel.shop.data.product.model.ProductVariantModel
import com.fendavel.shop.data.product.model.VariantItemModel
import com.fendavel.shop.data.product.network.model.response.MasterVariantItem
import com.fendavel.shop.data.product.network.model.response.ProductVariant
import util.orZero

/**
 * Network variant models to data models; a missing field becomes zero or an empty string.
 */
fun MasterVariantItem?.mapMasterVariant(): MasterVariantItemModel = MasterVariantItemModel(
    masterVariantId = this?.masterVariantId.orZero(),
    masterVariantName = this?.masterVariantName.orEmpty(),
    masterVariantLevel = this?.masterVariantLevel.orZero()
)

/**
 * A null variant or a null variants list gives an empty items list. Each item keeps its id and
 * name, defaulted the same way.
 */
fun ProductVariant?.mapVariant(): ProductVariantModel = ProductVariantModel(
    masterVariantId = this?.masterVariantId.orZero(),
    items = this?.variants.orEmpty().map { VariantItemModel(it.variantId.orZero(), it.variantName.orEmpty()) }
)
