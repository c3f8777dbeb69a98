package app.product.remote

import com.fendavel.shop.data.product.model.DynamicLandingPageDataModel

interface DynamicLandingPageService2 {

    suspend fun getDynamicLandingPage(slug: String): Result<DynamicLandingPageDataModel>
    /**
     * Unlike the slug lookup, this does not suspend and returns an untyped Any.
     */
    fun fetchLandingPageSections(page: Int, pageSize: Int, category: Int): Any
}
