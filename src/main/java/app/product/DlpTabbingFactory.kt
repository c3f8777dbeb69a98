package app.product

import app.product.paging.DlpTabbingPagingSource
import com.fendavel.shop.data.product.network.model.paging.DlpTabbingParams

/**
 * Each call builds a new DlpTabbingPagingSource from the repository's dlpService and a
 * DlpTabbingParams that packs the categoryId and locationId given at construction, so one
 * factory's sources share them.
 */
internal class DlpTabbingFactory(
    private val categoryId: Int,
    private val locationId: Int,
    private val repository: DynamicLandingPageRepositoryImpl
) : () -> DlpTabbingPagingSource {
    override fun invoke(): DlpTabbingPagingSource {
        return DlpTabbingPagingSource(
            params = DlpTabbingParams(
                categoryId = categoryId,
                locationId = locationId,
            ),
            dlpService = repository.dlpService
        )
    }
}
