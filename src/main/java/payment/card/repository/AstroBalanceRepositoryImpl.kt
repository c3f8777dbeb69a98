package payment.card.repository

import app.network.base.BaseRepository
import app.payment.AstroBalanceApi
import com.fendavel.shop.data.payment.model.AstroBalanceDataModel
import com.fendavel.shop.data.payment.network.service.AstroBalanceService
import payment.mapper.AstroBalanceMapper

class AstroBalanceRepositoryImpl(
    private val astroBalanceService: AstroBalanceService,
    private val astroBalanceMapper: AstroBalanceMapper,
) : BaseRepository(), AstroBalanceApi {

    override suspend fun getAstroBalance(): Result<AstroBalanceDataModel> =
        getResultCatchMapped(
            mapper = astroBalanceMapper
        ) {
            // The fetch sits inside the block so getResultCatchMapped runs it itself, rather than
            // receiving an already-fetched value.
            astroBalanceService.fetchAstroBalance().getData()
        }

}
