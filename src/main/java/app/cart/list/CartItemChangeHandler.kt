package app.cart.list

import app.customer.address.FlashSaleUiModel
import app.customer.address.ProductDataUiModel
import app.extensions.orFalse
import app.home.ui.ProductUiModel
import util.orZero
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.cart.network.param.ChangeParamType

/**
 * Adapts the cart-change callback for one row, bound to its position, cart item and flash sale.
 */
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
        // The type arrives as a string and is matched against the enum's name. Any other value,
        // unknown ones included, takes the update path.
        if (type == ChangeParamType.ADD.name) {
            this.onAdd(changeCartParam, productWeight)
        } else {
            // Maps the cart item, component by component, to the data model of the update.
            this.onUpdate(
                changeCartParam,
                productWeight,
                ProductDataUiModel(
                    cartItem.component1(), cartItem.component2(), cartItem.component3(), cartItem.component4(),
                    cartItem.component5(), cartItem.component7(), cartItem.component8(),
                    cartItem.component9().orZero(), cartItem.component10(), cartItem.component11(),
                    cartItem.component12(), cartItem.component13(), cartItem.component14(), cartItem.component15(),
                    cartItem.component16(), cartItem.productQuantity, 0, cartItem.component21().orFalse(),
                    null, null, null, null, cartItem.component22().orFalse(), false,
                    null, 0, null, null, null, null, cartItem.component23().orFalse()
                )
            )
        }
        // Runs after both branches. The reported item carries the quantity from analytics, with
        // null read as 0. The stored cartItem is left unchanged by copy.
        this.invoke.invoke(
            position,
            cartItem.copy(productQuantity = analytics.productQuantity.orZero()),
            product
        )
    }
}
