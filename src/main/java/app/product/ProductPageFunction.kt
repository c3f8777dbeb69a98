/*
 * Paging source factory for product items: each invoke builds a new source from page, page size
 * and an optional category, read through the repository's product service.
 */
package app.product

import androidx.paging.PagingSource
import app.product.paging.ProductPagingSource
import com.fendavel.shop.data.product.network.model.paging.ProductParams

class ProductPageFunction(
    private val page: Int,
    private val pageSize:Int,
    private val categoryId: Int?,
    private val repository: ProductRepositoryImpl
) : () -> PagingSource<Int, ProductItem> {
    override fun invoke(): PagingSource<Int, ProductItem> {
        return ProductPagingSource(ProductParams(page, pageSize, categoryId), repository.productService)
    }
}
