/*
 * Holds the refund request screen's state and runs its repository calls in viewModelScope. Each
 * public action launches one coroutine, waits for the RefundRepository result, and then writes
 * either the mapped data or the failure message into uiState. Refundable products are kept apart
 * in productItems. Every state change goes through a copy of the current State, so fields an
 * action does not name keep their values. Reasons, product list, proofs and submission are handled
 * by separate actions that can be called in any order.
 */
package app.refund

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.refund2.RefundComplaintUiModel
import app.refund2.RefundableProductDataUiModel
import com.fendavel.shop.data.orderdata.model.RequestRefundDataModel
import com.fendavel.shop.data.orderdata.model.UploadProofDataModel
import com.fendavel.shop.data.orderdata.network.request.RequestRefundParam
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundListResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapper.RefundComplaintDataMapper
import app.refund.mapper.RefundListDataMapper
import order.datasource.RefundRepository

class RequestRefundViewModel(
    private val refundRepository: RefundRepository,
    private val refundComplaintDataMapper: RefundComplaintDataMapper,
    private val refundListDataMapper: RefundListDataMapper
):ViewModel() {

    /**
     * Holds a single immutable snapshot of the screen. The matching result handlers clear the
     * loading flags, errorMessage holds the last failure text, and successCreateRefundData stays
     * null until a refund request succeeds.
     */
    data class State(
        val isPageLoading: Boolean = false,
        val isLoading: Boolean = false,
        val isUploadImageLoading: Boolean = false,
        val errorMessage: String = "",
        val uploadedRefundProofs: ImmutableList<String> = persistentListOf(),
        val refundComplaintUiModel: RefundComplaintUiModel = RefundComplaintUiModel(),
        val successCreateRefundData: RequestRefundDataModel? = null,
        val reasonOptionState: SelectOptionState = SelectOptionState.DEFAULT
    )

    private val _uiState = MutableStateFlow(State())
    val uiState = _uiState

    private val _productItems = MutableStateFlow<List<RefundableProductDataUiModel>>(emptyList())
    val productItems = _productItems

    fun updateReasonOptionState(hasUploadedProofImage: Boolean) {
        // A true flag maps to VISIBLE and false maps to DEFAULT; every other State field is
        // carried over unchanged.
        val isReasonOptionVisible = if (hasUploadedProofImage) {
            SelectOptionState.VISIBLE
        } else {
            SelectOptionState.DEFAULT
        }
        updateState(
            uiState.value.copy(reasonOptionState = isReasonOptionVisible)
        )
    }

    /**
     * Replaces the list instead of mutating it, so collectors of productItems get a new value.
     * Every product whose productId matches gets the new selectedQty: with ids 1 and 2,
     * updateProductQuantity(2, 3) leaves product 1 as it is and sets product 2 to 3. If no id
     * matches, the contents stay as they were.
     */
    fun updateProductQuantity(productId: Int, newQuantity: Int) {
        val updatedProducts = productItems.value.map { product ->
            if (product.productId == productId) {
                product.copy(selectedQty = newQuantity)
            } else product
        }
        _productItems.value = updatedProducts
    }

    fun fetchRefundList(orderId: Int) {

        suspend fun onRefundListSuccess(response: RefundListResponse) {
            uiState.value = uiState.value.copy(
                isPageLoading = false
            )
            // The whole product list is replaced by the mapped refundableProducts, which drops any
            // quantities set earlier through updateProductQuantity.
            productItems.value = refundListDataMapper.mapRefundList(response).refundableProducts
        }

        suspend fun onRefundListError(exception: Throwable) {
            // On failure productItems is left untouched, and a null exception message becomes an
            // empty string.
            uiState.value = uiState.value.copy(
                isPageLoading = false,
                errorMessage = exception.message ?: ""
            )
        }

        viewModelScope.launch {
            refundRepository.getRefundList(orderId = orderId).fold(
                onSuccess = { onRefundListSuccess(it) },
                onFailure = { onRefundListError(it) }
            )
        }
    }

    fun getListOfRefundReasons() {

        suspend fun onGetReasonsSuccess(response: RefundComplaintListResponse) {
            val mapFromRemote = refundComplaintDataMapper.mapFromRemote(response)

            updateState(
                uiState.value.copy(
                    refundComplaintUiModel = mapFromRemote
                )
            )
        }

        // A successful response updates the reasons; a failure sets the error message
        viewModelScope.launch {
            refundRepository.getRefundComplaints().onSuccess {
                onGetReasonsSuccess(it)
            }.onFailure {
                updateState(
                    uiState.value.copy(
                        errorMessage = it.message ?: ""
                    )
                )
            }
        }
    }

    fun uploadMediaRefundProof(mediaUri: String) {

        suspend fun onSuccessUploadRefundMedia(response: UploadProofDataModel) {
            // The new URL is appended after the existing ones, so two earlier proofs plus this
            // upload give a three-entry list in upload order. The existing list is read when the
            // upload finishes, not when it starts.
            val uploadedRefundProofs = buildList {
                addAll(uiState.value.uploadedRefundProofs)
                add(response.mediaUrl)
            }
            updateState(
                uiState.value.copy(
                    isUploadImageLoading = false,
                    uploadedRefundProofs = uploadedRefundProofs.toImmutableList()
                )
            )
        }

        suspend fun onErrorUploadRefundMedia(exception: Throwable) {
            updateState(
                uiState.value.copy(
                    isUploadImageLoading = false,
                    errorMessage = exception.message ?: ""
                )
            )
        }

        viewModelScope.launch {
            refundRepository.uploadRefundProof(mediaUri).fold(
                onSuccess = { onSuccessUploadRefundMedia(it) },
                onFailure = { onErrorUploadRefundMedia(it) }
            )
        }
    }

    fun submitRequestRefund(requestRefundParam: RequestRefundParam) {
        suspend fun onSuccessRequestRefund(response: RequestRefundDataModel) {
            // Success does not reset errorMessage, so a message from an earlier failure remains in
            // the state alongside successCreateRefundData.
            updateState(
                uiState.value.copy(
                    isLoading = false,
                    successCreateRefundData = response
                )
            )
        }

        suspend fun onErrorRequestRefund(exception: Throwable) {
            updateState(
                uiState.value.copy(
                    isLoading = false,
                    errorMessage = exception.message ?: ""
                )
            )
        }

        viewModelScope.launch {
            refundRepository.requestRefund(param = requestRefundParam).fold(
                onSuccess = { onSuccessRequestRefund(it) },
                onFailure = { onErrorRequestRefund(it) }
            )
        }
    }

    /**
     * Replaces the whole state. Callers pass a copy of uiState.value, so only the fields they name
     * change.
     */
    fun updateState(newState: State) {
        _uiState.value = newState
    }
}
