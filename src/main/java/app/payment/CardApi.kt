/*
 * Suspending contract for managing saved cards by their Int id, where every call reports its
 * outcome as a Result, including the Midtrans token update, which answers only with a Boolean;
 * deletion and activation return a MessageResponse rather than a card model.
 */
package app.payment

import app.network.base.MessageResponse
import com.fendavel.shop.data.payment.model.CardItemDataModel
import com.fendavel.shop.data.payment.model.CreateCardDataModel
import com.fendavel.shop.data.payment.model.DetailCardDataModel
import com.fendavel.shop.data.payment.network.model.param.AddCardParam
import com.fendavel.shop.data.payment.network.model.param.UpdateMidtransTokenParam

interface CardApi {
    suspend fun getCardList(): Result<List<CardItemDataModel>>
    suspend fun getCardDetail(id: Int): Result<DetailCardDataModel>
    suspend fun addCard(body: AddCardParam): Result<CreateCardDataModel>
    suspend fun deleteCard(id: Int): Result<MessageResponse>
    suspend fun setCardActive(id: Int, isActive: Boolean): Result<MessageResponse>
    suspend fun updateMidtransToken(body: UpdateMidtransTokenParam): Result<Boolean>
}
