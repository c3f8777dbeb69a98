/*
 * Paging source factory for dynamic channels: each invoke wraps the stored page, page size and
 * optional category in one params object and hands it to a new source.
 */
package app.product

import androidx.paging.PagingSource
import app.product.paging.DynamicChannelPagingSource
import com.fendavel.shop.data.product.network.model.paging.DynamicChannelParams

class DynamicChannelFunction(
    private val page: Int,
    private val pageSize:Int,
    private val categoryId: Int?,
    private val repository: ProductRepositoryImpl
) : () -> PagingSource<Int, DynamicChannelDto> {

    override fun invoke(): PagingSource<Int, DynamicChannelDto> {
        // The repository supplies both the network service and the item mapper that the source
        // reads through.
        return DynamicChannelPagingSource(
            params = DynamicChannelParams(
                page = page,
                pageSize = pageSize,
                categoryId = categoryId,
            ),
            service = repository.productService,
            eligibleDynamicChannelDtoMapper = repository.productItemMapper
        )
    }
}
