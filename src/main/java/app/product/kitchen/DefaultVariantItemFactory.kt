/*
 * Factory that constructs a new ProductVariantDataModel.VariantItem with argument 0 each time it
 * is invoked.
 */
package app.product.kitchen

import com.fendavel.shop.data.product.model.ProductVariantDataModel

object DefaultVariantItemFactory : () -> ProductVariantDataModel.VariantItem {
    override fun invoke(): ProductVariantDataModel.VariantItem = ProductVariantDataModel.VariantItem(0)
}
