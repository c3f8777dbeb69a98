/*
 * Runs a product search on the given IO dispatcher. It builds a query-parameter map from the
 * optional filters, the sort option, the home screen type and both location ids, then calls
 * searchProductsAdvanced. The success value holds a nullable product list, an Int and a String. A
 * failure reported in the repository's Result is passed on as Result.failure rather than thrown.
 */
package app.search.domain

import app.prefs.AppPreferences
import app.product.remote.ProductService2
import filter.SortOption
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SearchProductUseCaseV2(
    private val ioDispatcher: CoroutineDispatcher,
    private val productRepository: ProductService2,
    private val appPreference: AppPreferences,
) {

    suspend operator fun invoke(
        key: String,
        locationId: Int,
        secondaryLocationId: Int,
        page: Int,
        resultSize: Int,
        cityId: Int,
        categoryId: Int?,
        filters: Map<String, String>?,
        sortOption: SortOption?,
        isCrossSellMerge: Boolean? = null,
        searchType: Int? = null,
        crossSellSrcCategory: String? = null
    ): Result<Triple<List<ProductDataModel>?, Int?, String?>?> {
        return withContext(ioDispatcher) {
            val screenType = appPreference.getHomeScreenType()
            // The filters are copied into a new mutable map, so the caller's map is left
            // unchanged. The sort option then overwrites any filter entry that has the same
            // parameter name.
            val map = mutableMapOf<String, String>()
            filters?.let {
                map.putAll(filters)
            } ?: run {
                map.putAll(mapOf())
            }
            sortOption?.let {
                map[it.paramName] = it.paramValue
            }

            // When the screen type is GLOBAL, an empty floctypes entry is added unless the filters
            // already supplied one.
            if (screenType == "GLOBAL" && map["floctypes"] == null) {
                map["floctypes"] = ""
            }

            // The two ids are joined with a comma, so 12 and 34 become "12,34".
            val locationIds = "$locationId,$secondaryLocationId"
            map["locationIds"] = locationIds

            // The impression tag and the source category are sent only when searchType is 1; for
            // any other value, or null, both are null.
            val crossSellImpressionTagFromAnalytics: String? =
                if (searchType == 1) "srp_cross_sell" else null

            val crossSellInternalSrcId: String? =
                if (searchType == 1) crossSellSrcCategory else {
                    null
                }

            // Calling await directly after async makes the request run sequentially inside this
            // withContext block.
            val deferredResult = async {
                productRepository.searchProductsAdvanced(
                    locationId,
                    page,
                    resultSize,
                    key,
                    null,
                    cityId,
                    categoryId,
                    map,
                    isCrossSellMerge,
                    crossSellImpressionTagFromAnalytics, // analytics
                    crossSellInternalSrcId
                )
            }.await()
            // A failure that carries no exception is still returned as a failure, using a plain
            // Exception.
            if (deferredResult.isSuccess) {
                Result.success(deferredResult.getOrNull())
            } else {
                Result.failure(deferredResult.exceptionOrNull() ?: Exception())
            }
        }
    }

}
