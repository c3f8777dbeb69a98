/*
 * Serves as a no-argument factory that builds a new ProductSearchPagingSource from fixed search
 * parameters and the repository's product service each time it is invoked.
 */
package app.product

import app.product.paging.ProductSearchPagingSource
import com.fendavel.shop.data.product.network.model.paging.ProductSearchParams

class ProductSearchSupplier(
    val page: Int,
    val query: String,
    val sort: String,
    val pageSize: Int,
    val categoryId: Int?,
    val filters: Map<String, String>,
    val inStock: Boolean?,
    private val repository: ProductRepositoryImpl
) : () -> ProductSearchPagingSource {

    override fun invoke(): ProductSearchPagingSource {
        // The arguments are positional, so their order must follow the ProductSearchParams
        // constructor.
        val params = ProductSearchParams(
            page,
            query,
            sort,
            pageSize,
            categoryId,
            filters,
            inStock,
        )
        return ProductSearchPagingSource(params, repository.productService)
    }
}
