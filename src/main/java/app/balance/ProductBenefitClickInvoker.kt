/*
 * Handles a product tap in two steps. It first passes the product to onProductSelect, then reports
 * the current balances and the product's price to onBenefitSelect.
 */
package app.balance

import androidx.compose.runtime.MutableState
import app.param.ClickItemVoucherParam
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel
import com.fendavel.shop.data.product.model.ProductDataModel

class ProductBenefitClickInvoker(
    private val onProductSelect: (ProductDataModel) -> Unit,
    private val productModel: ProductDataModel,
    private val balanceModel: MutableState<PaymentAstroBalanceDataModel>,
    private val onBenefitSelect: (ClickItemVoucherParam) -> Unit
) : () -> Unit {
    override fun invoke() {
        onProductSelect.invoke(productModel)
        // The balances are read from the MutableState at click time, so the param carries the
        // latest values rather than those present at construction.
        onBenefitSelect.invoke(
            ClickItemVoucherParam(
                balanceModel.value.total,
                balanceModel.value.refundBalance,
                balanceModel.value.astroBalance,
                productModel.productPrice
            )
        )
    }
}
