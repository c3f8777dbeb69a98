package app.product.remote

import androidx.paging.PagingData
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.model.DynamicLandingPageDataModel
import kotlinx.coroutines.flow.Flow

interface DynamicLandingPageService2 {

    suspend fun getDynamicLandingPage(slug: String): Result<DynamicLandingPageDataModel>
    /**
     * Unlike the slug lookup, this does not suspend: it hands back the paged products of one tab.
     */
    fun fetchLandingPageSections(tabId: Int, locationId: Int, size: Int): Result<Flow<PagingData<ProductDataModel>>>
}
