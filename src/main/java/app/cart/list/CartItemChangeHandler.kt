/*
 * Routes a cart change from an item view to either an add callback or an update callback, then
 * reports the changed item. The type string picks the branch. An add passes only the change param
 * and the weight. An update also gets a ProductDataUiModel built from the stored cart item. Either
 * way, the stored onChanged callback then gets the stored position, a copy of the cart item
 * carrying the quantity from the analytics, and the stored flash sale.
 */
package app.cart.list

import app.customer.address.FlashSaleUiModel
import app.customer.address.ProductDataUiModel
import app.home.ui.ProductUiModel
import util.orZero
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.cart.network.param.ChangeParamType

class CartItemChangeHandler(
    onAdd: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    onUpdate: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    cartItem: ProductUiModel,
    onChanged: (Int, ProductUiModel, FlashSaleUiModel) -> Unit,
    index: Int,
    item: FlashSaleUiModel,
) : (String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics) -> Unit {

    private val onAdd: (ChangeCartParam, ProductWeightDataModel) -> Unit = onAdd
    private val onUpdate: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = onUpdate
    private val cartItem: ProductUiModel = cartItem
    private val invoke: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = onChanged
    private val position: Int = index
    private val product: FlashSaleUiModel = item

    override fun invoke(
        type: String,
        changeCartParam: ChangeCartParam,
        productWeight: ProductWeightDataModel,
        checked: Boolean,
        analytics: ChangeCartParamAnalytics
    ) {
        // Only the exact enum name matches, so "ADD" adds, while "add", an empty string or any
        // other type goes to the update branch.
        if (type == ChangeParamType.ADD.name) {
            this.onAdd(changeCartParam, productWeight)
        } else {
            // Maps the cart item, field by field, to the data model of the update.
            this.onUpdate(
                changeCartParam,
                productWeight,
                ProductDataUiModel(
                    cartItem.productId, cartItem.productName, cartItem.productUrlImage, cartItem.productPrice,
                    cartItem.productStock, cartItem.productFavorite, cartItem.isTwentyOne,
                    cartItem.productInventoryDiscountId.orZero(), cartItem.productDiscountPrice,
                    cartItem.productDiscountPercentage, cartItem.productDiscountStock,
                    cartItem.productDiscountDailyQuota, cartItem.productVolume, cartItem.productWeight,
                    cartItem.astroCoin, cartItem.productQuantity, 0,
                    inventoryDiscountTierLabel = cartItem.productDiscountTier.orEmpty(),
                    productLabels = cartItem.productLabels.orEmpty(), isProductVariant = false,
                    brandId = 0, voucherLabels = cartItem.voucherLabels.orEmpty()
                )
            )
        }
        // This runs after either branch. this.invoke names the stored callback property, so the
        // call goes to onChanged, not back into this method. A null analytics quantity becomes 0
        // in the copy.
        this.invoke.invoke(
            position,
            cartItem.copy(productQuantity = analytics.productQuantity.orZero()),
            product
        )
    }
}
