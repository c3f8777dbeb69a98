package repository

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import com.fendavel.shop.data.product.network.service.ProductService as ProductApi

/**
 * The products of one category at a location, a page of [PAGE_SIZE] at a time, as the guest
 * sub-category grid reads them. A failed call comes back as a failed [Result].
 */
class ProductService(private val productApi: ProductApi) {

    /** [buyable] and [filters] go out as the list's fbuyable flag and extra filter parameters. */
    suspend fun searchProductsWithDefaults(
        categoryId: Int,
        locationId: Int,
        page: Int,
        buyable: Boolean?,
        filters: Map<String, String>?,
    ): Result<AstroResponse<ProductResponse>> = runCatching {
        // The path id is the location; the category goes out as the categoryId query.
        productApi.fetchAllProductList(locationId, categoryId, page, PAGE_SIZE, buyable, null, null, filters.orEmpty(), null, null)
    }

    /**
     * A page of [size] products of category [categoryId] at [cityId]; [isCrossSale] goes out as the
     * list's fbuyable flag, [params] as extra filter parameters.
     */
    suspend fun searchProducts(
        categoryId: Int,
        cityId: Int,
        page: Int,
        size: Int = PAGE_SIZE,
        isCrossSale: Boolean?,
        subLocationId: Int? = null,
        source: String? = null,
        redirectionMode: String? = null,
        params: Map<String, String>?,
    ): Result<AstroResponse<ProductResponse>> = runCatching {
        productApi.fetchAllProductList(cityId, categoryId, page, size, isCrossSale, subLocationId, null, params.orEmpty(), source, redirectionMode)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
