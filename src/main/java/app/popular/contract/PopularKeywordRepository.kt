package app.popular.contract

import com.fendavel.shop.data.search.popular.model.PopularCategoryModel
import com.fendavel.shop.data.search.popular.model.PopularKeywordModel

/**
 * The popular keywords and categories that search shows before a query is typed.
 */
interface PopularKeywordRepository {
    suspend fun fetchPopularKeywordList(): Result<PopularKeywordModel>
    suspend fun fetchPopularCategoryList(): Result<PopularCategoryModel>
}
