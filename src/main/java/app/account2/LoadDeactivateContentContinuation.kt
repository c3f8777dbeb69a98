package app.account2

import account.model.DeactivateAccountContentModel
import app.errors.extractErrorMessage
import app.state3.ProductDataResult

suspend fun loadDeactivateAccountContent(viewModel: EditAccountViewModel) {
    // Copies the close-account label from data and the four popup texts from data.popup into one
    // flat model. A failed request gives Fail with the extracted message instead.
    viewModel.accountRepository.getDeactivateContent()
        .onSuccess { content ->
            viewModel.deactivateContentLiveData.postValue(
                ProductDataResult.Success(
                    DeactivateAccountContentModel(
                        btnCloseAccount = content.data.btnCloseAccount,
                        title = content.data.popup.title,
                        body = content.data.popup.body,
                        btnNext = content.data.popup.btnNext,
                        btnCancel = content.data.popup.btnCancel
                    )
                )
            )
        }.onFailure { throwable ->
            viewModel.deactivateContentLiveData.postValue(ProductDataResult.Fail(extractErrorMessage(throwable)))
        }
}
