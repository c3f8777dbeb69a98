/*
 * Paging source factory for a category's variant product list: each invoke builds a new source
 * from the stored sort order and page number.
 */
package app.product

import androidx.paging.PagingSource
import app.product.paging.VariantItemListPagingSource
import app.product.paging.VariantProductParams

class ProductListFunction(private val categoryId: Int, private val sortOrder: String, private val page: Int, private val repository: ProductRepositoryImpl) : () -> PagingSource<Int, VariantItemList>{
    override fun invoke(): PagingSource<Int, VariantItemList> {
        // The category id is passed as template, and isRelated is always true.
        val params = VariantProductParams(
            isRelated = true,
            sortOrder = sortOrder,
            template = categoryId,
            pageNumber = page
        )
        return VariantItemListPagingSource(params, repository.productService)
    }
}
