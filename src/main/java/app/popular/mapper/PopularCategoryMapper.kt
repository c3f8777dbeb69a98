package app.popular.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.data.search.popular.model.ErrorModel
import com.fendavel.shop.data.search.popular.model.PaginationModel
import com.fendavel.shop.data.search.popular.model.PopularCategoryModel
import com.fendavel.shop.data.search.popular.network.response.PopularCategoryResponse

class PopularCategoryMapper :
  Mapper<PopularCategoryResponse?, PopularCategoryModel> {

  /**
   * Every field has a default, so a null response yields total 0, no categories and an error with
   * isError false.
   */
  fun toPopularCategoryModel(item: PopularCategoryResponse?): PopularCategoryModel {
    val pagination = PaginationModel(
      total = item?.pagination?.total ?: 0
    )
    // Missing category fields fall back to "" for text, 0 for id and false for isFeatured.
    val data = item?.data?.map { category ->
      CategoryModel(
        name = category.name ?: "",
        imageUrl = category.imageUrl ?: "",
        id = category.id ?: 0,
        isFeatured = category.isFeatured ?: false
      )
    } ?: emptyList()
    val error = ErrorModel(
      message = item?.error?.message ?: "",
      code = item?.error?.code ?: 0,
      isError = item?.error?.isError ?: false
    )

    return PopularCategoryModel(
      pagination = pagination,
      data = data,
      error = error
    )
  }

  override fun map(item: PopularCategoryResponse?): PopularCategoryModel {
    return toPopularCategoryModel(item)
  }

}
