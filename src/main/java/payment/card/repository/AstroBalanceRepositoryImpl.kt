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
        getResultCatch(
            converter = astroBalanceMapper
        ) {
            // The fetch sits inside the block so getResultCatch runs it itself, rather than
            // receiving an already-fetched value. A missing data field is a failure.
            requireNotNull(astroBalanceService.fetchAstroBalance().data)
        }

}
