/*
 * Contract for fetching an experiment's variant attributes, with failures returned inside Result
 * rather than thrown.
 */
package experiment.repository

import com.fendavel.shop.data.experiment.model.VariantAttributesModel

interface ExperimentRepository {
    suspend fun getExperimentVariantAttributes(
        experimentName: String,
        consultType: Int,
    ): Result<VariantAttributesModel>
}
