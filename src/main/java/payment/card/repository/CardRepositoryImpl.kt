/*
 * Implements CardApi by passing each card operation to CardService and wrapping the outcome in a
 * Result through BaseRepository's getResultCatch helpers. Calls that return card data also pass a
 * mapper that turns service responses into data models. The class keeps no state besides its
 * injected service and mappers.
 */
package payment.card.repository

import app.network.base.BaseRepository
import app.network.base.MessageResponse
import app.payment.CardApi
import com.fendavel.shop.data.payment.model.CardItemDataModel
import com.fendavel.shop.data.payment.model.CreateCardDataModel
import com.fendavel.shop.data.payment.model.DetailCardDataModel
import com.fendavel.shop.data.payment.network.model.param.AddCardParam
import com.fendavel.shop.data.payment.network.model.param.UpdateMidtransTokenParam
import com.fendavel.shop.data.payment.network.service.CardService
import payment.mapper.CardItemMapper
import payment.mapper.CreateCardMapper
import payment.mapper.DetailCardMapper

class CardRepositoryImpl(
    private val cardService  : CardService,
    private val cardMapper: CardItemMapper,
    private val detailCardMapper: DetailCardMapper,
    private val createCardMapper: CreateCardMapper
): BaseRepository(), CardApi{
    override suspend fun setCardActive(cardId: Int, status: Boolean): Result<MessageResponse> {
        return getResultCatch {
            // The body is a one-entry map keyed "status", so the active flag is the only value
            // this call sends.
            cardService.updateCard(cardId, hashMapOf("status" to status))
        }
    }

    override suspend fun updateMidtransToken(param: UpdateMidtransTokenParam): Result<Boolean> {
        return getResultCatch {
            // Only the response's status flag is kept, so the Result carries a Boolean rather than
            // the whole response.
            cardService.updateMidtransToken(param)
                .status
        }
    }

    override suspend fun getCardDetail(cardId: Int): Result<DetailCardDataModel> {
        return getResultCatch(detailCardMapper) {
            cardService.fetchDetailCard(cardId)
        }
    }

    override suspend fun deleteCard(cardId: Int): Result<MessageResponse> {
        return getResultCatch {
            cardService.deleteCard(cardId)
        }
    }

    override suspend fun getCardList(): Result<List<CardItemDataModel>> {
        return getResultListCatch(cardMapper) {
            // A null customerCc becomes an empty list, so a customer with no cards gets an empty
            // list instead of null.
            cardService.fetchAllCard().customerCc?.toList().orEmpty()
        }
    }

    override suspend fun addCard(param: AddCardParam): Result<CreateCardDataModel> {
        return getResultCatch(createCardMapper) {
            cardService.registerCard(param)
        }
    }
}
