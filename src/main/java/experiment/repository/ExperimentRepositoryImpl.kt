package experiment.repository

import com.fendavel.shop.data.experiment.model.VariantAttributesModel
import com.fendavel.shop.data.experiment.network.response.toVariantAttributesModel
import com.fendavel.shop.data.experiment.network.service.ExperimentService
import kotlin.coroutines.cancellation.CancellationException

class ExperimentRepositoryImpl(
    private val experimentService: ExperimentService,
) : ExperimentRepository {
    override suspend fun getExperimentVariantAttributes(
        experimentName: String,
        consultType: Int,
    ): Result<VariantAttributesModel> {
        // Any Throwable from the service call except cancellation becomes Result.failure.
        return try {
            val response = experimentService.getVariantAttribute(experimentName, consultType)
            // Missing responseData still counts as success and yields an empty VariantAttributesModel(),
            // not a failure.
            Result.success(response.responseData?.toVariantAttributesModel() ?: VariantAttributesModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
