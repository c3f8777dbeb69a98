/*
 * Turns a nullable popular-keyword network response into a PopularKeywordModel with no null
 * fields, filling in defaults wherever the response or its parts are missing. The Mapper
 * contract's map forwards to toPopularKeywordModel, so both entry points give identical results.
 */
package app.popular.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.search.popular.model.ErrorModel
import com.fendavel.shop.data.search.popular.model.KeywordModel
import com.fendavel.shop.data.search.popular.model.PaginationModel
import com.fendavel.shop.data.search.popular.model.PopularKeywordModel
import com.fendavel.shop.data.search.popular.network.response.PopularKeywordResponse

class PopularKeywordMapper :
  Mapper<PopularKeywordResponse?, PopularKeywordModel> {

  /**
   * A null response maps to total 0, an empty keyword list and an ErrorModel with status false.
   */
  fun toPopularKeywordModel(item: PopularKeywordResponse?): PopularKeywordModel {
    val pagination = PaginationModel(
      totalPage = item?.pagination?.totalPage ?: 0
    )
    // A present response whose data is null also gives an empty list, and each keyword with null
    // text becomes an empty string, in the original order.
    val data = item?.data?.map { keyword ->
      KeywordModel(
        keyword = keyword.keyword ?: ""
      )
    } ?: emptyList()
    val error = ErrorModel(
      message = item?.error?.message ?: "",
      code = item?.error?.code ?: 0,
      status = item?.error?.status ?: false
    )

    return PopularKeywordModel(
      pagination = pagination,
      data = data,
      error = error
    )
  }

  override fun map(item: PopularKeywordResponse?): PopularKeywordModel {
    return toPopularKeywordModel(item)
  }

}
