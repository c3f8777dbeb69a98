/*
 * Paging source factory for cross-sell products in one category, narrowed by a query string; each
 * invoke builds a new source over the repository's product service.
 */
package app.product

import androidx.paging.PagingSource
import app.product.paging.CrossSellListPagingSource
import app.product.paging.CrossSellProductParams

class ProductCategoryFunction(private val categoryId: Int,private val query:String,private val repository: ProductRepositoryImpl) : () -> PagingSource<Int, CrossSellProduct> {
    override fun invoke(): PagingSource<Int, CrossSellProduct> {
        val params = CrossSellProductParams(categoryId,query)
        return CrossSellListPagingSource(params,repository.productService)
    }
}
