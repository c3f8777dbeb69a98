/*
 * Joins index and product id with a hyphen: index 2 and product id 57 give "2-57".
 */
package alerts

internal object AlertFormatter : Function2<Int, CrossSellProductUiModel, Any> {

    override fun invoke(
        index: Int,
        model: CrossSellProductUiModel
    ): Any {
        return "$index-${model.productId}"
    }
}
