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
   * status false.
   */
  fun toPopularCategoryModel(item: PopularCategoryResponse?): PopularCategoryModel {
    val pagination = PaginationModel(
      totalPage = item?.pagination?.totalPage ?: 0
    )
    // Missing category fields fall back to "" for text, 0 for id and false for isCatalogue.
    val data = item?.data?.map { category ->
      CategoryModel(
        categoryName = category.categoryName ?: "",
        imageURL = category.imageURL ?: "",
        categoryId = category.categoryId ?: 0,
        isCatalogue = category.isCatalogue ?: false
      )
    } ?: emptyList()
    val error = ErrorModel(
      message = item?.error?.message ?: "",
      code = item?.error?.code ?: 0,
      status = item?.error?.status ?: false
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
