/*
 * Fetches popular search keywords and categories from the service and turns each response into a
 * model through its mapper. Each method runs both the call and the mapping inside runCatching. Any
 * exception from the service or the mapper comes back as a failed Result instead of being thrown.
 * No state is shared between the two calls.
 */
package app.popular.repository

import app.network.base.BaseRepository
import app.popular.contract.PopularKeywordRepository
import app.popular.mapper.PopularCategoryMapper
import app.popular.mapper.PopularKeywordMapper
import com.fendavel.shop.data.search.popular.model.PopularCategoryModel
import com.fendavel.shop.data.search.popular.model.PopularKeywordModel
import com.fendavel.shop.data.search.popular.network.service.PopularService

class PopularRepositoryImpl(
    private val popularKeywordMapper: PopularKeywordMapper,
    private val popularCategoryMapper: PopularCategoryMapper,
    private val popularService: PopularService
) : BaseRepository(), PopularKeywordRepository{
    /**
     * Because runCatching also catches CancellationException, cancelling the caller comes back
     * here as a failed Result.
     */
    override suspend fun fetchPopularKeywordList(): Result<PopularKeywordModel> {
        return runCatching {
            val result = popularService.fetchPopularKeywordList()
            popularKeywordMapper.toPopularKeywordModel(result)
        }
    }

    override suspend fun fetchPopularCategoryList(): Result<PopularCategoryModel> {
        return runCatching {
            val result = popularService.fetchPopularCategoryList()
            popularCategoryMapper.toPopularCategoryModel(result)
        }
    }
}
