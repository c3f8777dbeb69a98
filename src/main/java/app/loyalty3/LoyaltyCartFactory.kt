/*
 * Each call builds a new LoyaltyTieringPagingSource from the repository's loyaltyService plus the
 * period bounds, strip flag, tab filter, product list and title callback held by the constructor.
 */
package app.loyalty3

import app.loyalty.paging.LoyaltyTieringPagingSource
import com.fendavel.shop.data.loyalty.model.ProductQuantityInfo

internal class LoyaltyCartFactory(
    private val repository: LoyaltyRepositoryImpl,
    private val periodStart: Int,
    private val periodEnd: Int,
    private val getStrip: Boolean,
    private val tabFilterValues: String,
    private val productList: List<ProductQuantityInfo>,
    private val onTitleLoaded: (String) -> Unit,
) :
    () -> LoyaltyTieringPagingSource {
    override fun invoke(): LoyaltyTieringPagingSource {
        // Because all arguments are fixed at construction, every source built by one factory
        // receives identical parameters and the same onTitleLoaded callback.
        return LoyaltyTieringPagingSource(
            repository.loyaltyService,
            periodStart,
            periodEnd,
            getStrip,
            tabFilterValues,
            productList,
            onTitleLoaded,
        )
    }
}
