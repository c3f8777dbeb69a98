/*
 * Counts search results for a keyword across two or three search modes and returns the counts
 * together as a TotalCountData. Each mode gets its own request, and those requests run at the same
 * time on the I/O dispatcher. Every request uses the customer's location IDs from the user
 * session. The mode counts are mapped by position: the first goes to count, the last to
 * searchRelevanceCount, and in the three-mode case the middle one goes to crossSellCount. Any
 * failed request, unsupported mode count or thrown exception produces a failed Result.
 */
package app.search.domain

import app.product.remote.ProductService2
import app.search.SearchModeData
import session.UserSession
import util.orZero
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class SearchResultTotalCountUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val productRepository: ProductService2,
    private val userSession: UserSession
) {

    /**
     * Only searchModes lists of size 2 or 3 issue requests. Any other size, including an empty
     * list, fails at once.
     */
    suspend operator fun invoke(
        keyword: String,
        searchModes: List<SearchModeData>,
        params: Map<String, String>,
        pageSize: Int?
    ): Result<TotalCountData> {
        return withContext(ioDispatcher) {
            try {
                // Both IDs come from the same customer address, and orZero is applied when the
                // address is missing.
                val locationParentId = userSession.getCustomerAddress()?.locationId.orZero()
                val megahubId = userSession.getCustomerAddress()?.locationMegahubId.orZero()

                // Requests the total count for the search mode at [index], using [defaultType] when it is missing.
                fun fetch(
                    index: Int,
                    defaultType: Int
                ): Deferred<Result<Int>> = async {
                    // Each request copies params into its own map, so setting locationIds or
                    // floctypes never changes the caller's map or another request's map. For
                    // example, IDs 12 and 34 give locationIds "12,34".
                    val convertedParams = LinkedHashMap(params)
                    convertedParams["locationIds"] = "$locationParentId,$megahubId"

                    val item = searchModes.getOrNull(index)
                    // defaultType is used when there is no item at this index or the item has no
                    // searchMode.
                    val searchMode: Int = item?.searchMode ?: defaultType
                    val floctypes: Int? = item?.flocTypes

                    // floctypes is sent only when the item has one, so otherwise any floctypes
                    // already in params is kept.
                    floctypes?.let {
                        convertedParams["floctypes"] = it.toString()
                    }

                    productRepository.getProductsByFilters(
                        locationId = locationParentId,
                        key = keyword,
                        searchMode = searchMode,
                        num = pageSize,
                        isBuyable = item?.fbuyable,
                        filterParams = convertedParams
                    )
                }

                return@withContext when (searchModes.size) {
                    2 -> {
                        // With two modes crossSellCount is always 0, and the second count goes to
                        // searchRelevanceCount.
                        val modeList = listOf(1, 2)
                        // Both requests start before awaitAll is called, so they run concurrently
                        // rather than one after the other.
                        listOf(
                            fetch(0, modeList[0]),
                            fetch(1, modeList[1])
                        ).awaitAll().let { results ->
                            if (results.all { it.isSuccess }) {
                                Result.success(
                                    TotalCountData(
                                        count = results[0].getOrNull().orZero(),
                                        crossSellCount = 0,
                                        searchRelevanceCount = results[1].getOrNull().orZero()
                                    )
                                )
                            } else {
                                // The result reports the exception from the first failed request
                                // in list order.
                                Result.failure(
                                    results.firstOrNull { it.isFailure }?.exceptionOrNull()
                                        ?: Exception("Something when wrong")
                                )
                            }
                        }
                    }
                    3 -> {
                        // With three modes the first two default to mode 1 and the third to mode
                        // 2, and the second count fills crossSellCount.
                        val modeList = listOf(1, 1, 2)
                        // Results come back in fetch order, so index 1 always maps to
                        // crossSellCount here.
                        listOf(
                            fetch(0, modeList[0]),
                            fetch(1, modeList[1]),
                            fetch(2, modeList[2]),
                        ).awaitAll().let { results ->
                            if (results.all { it.isSuccess }) {
                                Result.success(
                                    TotalCountData(
                                        count = results[0].getOrNull().orZero(),
                                        crossSellCount = results[1].getOrNull().orZero(),
                                        searchRelevanceCount = results[2].getOrNull().orZero()
                                    )
                                )
                            } else {
                                Result.failure(
                                    results.firstOrNull { it.isFailure }?.exceptionOrNull()
                                        ?: Exception("Something when wrong")
                                )
                            }
                        }
                    }
                    else -> {
                        Result.failure(Exception("Something when wrong"))
                    }
                }
            } catch (ex: Throwable) {
                // Exceptions thrown outside the per-request Results, such as a failure reading the
                // session, also come back as a failed Result instead of being thrown.
                return@withContext Result.failure(ex)
            }
        }
    }
}
