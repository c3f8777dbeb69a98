/*
 * Declares suspending catalogue reads, each returning a Result. They cover category lists (all
 * categories, children of a parent id, or one page of a category), a category's banner, and
 * catalogue data that is either default, per category, or paged with a popular flag.
 */
package app.product.remote

import com.fendavel.shop.data.product.model.CatalogueDataModel
import com.fendavel.shop.data.product.model.CategoryListModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

interface CatalogueService {

    suspend fun getCatalogueProducts(page: Int, size: Int, popular: Boolean): Result<CatalogueDataModel>

    suspend fun getAllCategories(): Result<CategoryListModel>
    suspend fun getSubCategories(parentId: Int): Result<CategoryListModel>
    suspend fun getCategoryListPage(categoryId: Int, page: Int): Result<CategoryListModel>
    suspend fun getCategoryBanner(categoryId: Int): Result<CategoryBannerResponse>
    suspend fun getCatalogueDefault(): Result<CatalogueDataModel>
    suspend fun getCatalogue(categoryId: Int): Result<CatalogueDataModel>
}
