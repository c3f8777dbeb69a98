/*
 * Returns the product's first voucher label, or a default VoucherLabelModel2 when the product has
 * none.
 */
package alerts

internal class FirstPriceLambda(
    private val product: CrossSellProductUiModel,
) : () -> CrossSellProductUiModel.VoucherLabelModel2 {
    override fun invoke(): CrossSellProductUiModel.VoucherLabelModel2 {
        return product.vouchers.firstOrNull() ?: CrossSellProductUiModel.VoucherLabelModel2()
    }
}
