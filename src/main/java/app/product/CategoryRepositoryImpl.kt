/*
 * Fetches catalogue and category data from CategoryService and returns it as Results. Every method
 * wraps its call in runCatching, so an exception from the service or from a mapper comes back as a
 * failed Result. Catalogue responses go through CatalogueMapper. Category responses keep their
 * title and pass their content through CategoryMapper.mapList into a CategoryListModel, with
 * content converted to a list, or null when absent. The banner response is returned unmapped.
 */
package app.product

import app.network.base.BaseRepository
import app.product.remote.CatalogueService
import com.fendavel.shop.data.product.model.CatalogueDataModel
import com.fendavel.shop.data.product.model.CategoryListModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import com.fendavel.shop.data.product.network.service.CategoryService
import product.mapper.CatalogueMapper
import product.mapper.CategoryMapper

internal class CategoryRepositoryImpl(
    private val categoryService: CategoryService,
    private val categoryMapper: CategoryMapper,
    private val catalogueMapper: CatalogueMapper
) : CatalogueService, BaseRepository() {

    override suspend fun getCatalogueDefault(): Result<CatalogueDataModel> = runCatching {
        catalogueMapper.toCatalogueDataModel(
            categoryService.fetchCatalogues("1.9.5")
        )
    }

    /**
     * Calls fetchCategories with only the version argument, unlike the sub-category and paging
     * methods, which also send location ids.
     */
    override suspend fun getAllCategories(): Result<CategoryListModel> = runCatching {
        categoryService.fetchCategories("1.9.5").let {
            CategoryListModel(it.title, categoryMapper.mapList(it.content?.toList()))
        }
    }

    /**
     * catalogueId is sent as the locationID argument of fetchCatalogue.
     */
    override suspend fun getCatalogue(catalogueId: Int): Result<CatalogueDataModel> = runCatching {
        catalogueMapper.toCatalogueDataModel(
            categoryService.fetchCatalogue(
                version = "1.9.5",
                locationID = catalogueId
            )
        )
    }

    /**
     * Differs from getCategoryListPage only in passing null for subLocationID instead of num.
     */
    override suspend fun getSubCategories(categoryId: Int): Result<CategoryListModel> = runCatching {
        categoryService.fetchCategories(
            version = "1.9.7",
            locationID = categoryId,
            subLocationID = null,
        ).let {
            CategoryListModel(it.title, categoryMapper.mapList(it.content?.toList()))
        }
    }

    override suspend fun getCategoryBanner(categoryId: Int): Result<CategoryBannerResponse> =
        runCatching {
            categoryService.fetchCategoryBanner(
                categoryId = categoryId,
            )
        }

    override suspend fun getCategoryListPage(parentCategoryId: Int, num: Int): Result<CategoryListModel> = runCatching {
        categoryService.fetchCategories(
            version = "1.9.7",
            locationID = parentCategoryId,
            subLocationID = num
        ).let {
            CategoryListModel(it.title, categoryMapper.mapList(it.content?.toList()))
        }
    }

    /**
     * Passes catalogueId, page and flag positionally after the version string; the response is
     * mapped the same way as in getCatalogue.
     */
    override suspend fun getCatalogueProducts(catalogueId: Int, page: Int, flag: Boolean): Result<CatalogueDataModel> =
        runCatching {
            categoryService.fetchCatalogue(
                "1.9.5",
                catalogueId,
                page,
                flag,
            ).run {
                catalogueMapper.toCatalogueDataModel(this)
            }
        }
}
