/*
 * Snapshot of the card detail screen: a loading flag, one card's detail, the card list, delete and
 * update messages and the last error, all empty by default.
 */
package app.payment.presentation

import app.network.base.MessageResponse
import com.fendavel.shop.data.payment.model.CardItemDataModel
import com.fendavel.shop.data.payment.model.DetailCardDataModel

data class DetailCardState(
	val loading: Boolean = false,
	val cardDetail: DetailCardDataModel? = null,
	val cardList: List<CardItemDataModel>? = emptyList(),
	val deleteMessage: MessageResponse? = null,
	val updateMessage: MessageResponse? = null,
	val error: Throwable? = null,
)
