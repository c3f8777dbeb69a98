package app.loyalty.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fendavel.shop.data.loyalty.model.ProductQuantityInfo
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTierEntriesItem
import com.fendavel.shop.data.loyalty.network.service.LoyaltyService

/**
 * The rewards of one tier at a location, page by page (pageIndex from 0). Each entry carries the
 * quantity of that product already in the cart; each page hands its title to onTitleLoaded.
 */
class LoyaltyTieringPagingSource(
    private val loyaltyService: LoyaltyService,
    private val locationId: Int,
    private val virtualHub: Int,
    private val isNewUser: Boolean,
    private val tier: String,
    private val cartQuantity: List<ProductQuantityInfo>,
    private val onTitleLoaded: (String) -> Unit
) : PagingSource<Int, LoyaltyTierEntriesItem>() {

    // Every page of this source uses the size of its first load, so page indices stay aligned.
    private var pageLoadSize: Int? = null

    override fun getRefreshKey(state: PagingState<Int, LoyaltyTierEntriesItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LoyaltyTierEntriesItem> = try {
        val page = params.key ?: 0
        val size = pageLoadSize ?: params.loadSize.also { pageLoadSize = it }
        val response = loyaltyService.getLoyaltyTiers(
            locationId, virtualHub, page, size, tier, isNewUser, false, "loyalty"
        )
        onTitleLoaded(response.data?.titleMessage.orEmpty())
        val entries = response.data?.entries.orEmpty().map { entry ->
            val inCart = cartQuantity.filter { it.productId == entry.productId }.sumOf { it.productQuantity }
            entry.copy(productQuantity = inCart)
        }
        LoadResult.Page(
            data = entries,
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (entries.isEmpty()) null else page + 1
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
