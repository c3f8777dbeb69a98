package app.account2

import account.model.DeactivateAccountContentModel
import app.errors.extractErrorMessage
import app.state3.ProductDataResult

suspend fun loadDeactivateAccountContent(viewModel: EditAccountViewModel) {
    // Copies the id from data and the four text fields from data.content into one flat model. A
    // failed request gives Fail with the extracted message instead.
    viewModel.accountRepository.getDeactivateContent()
        .onSuccess { content ->
            viewModel.deactivateContentLiveData.postValue(
                ProductDataResult.Success(
                    DeactivateAccountContentModel(
                        id = content.data.id,
                        title = content.data.content.title,
                        body = content.data.content.body,
                        btnNext = content.data.content.btnNext,
                        btnCancel = content.data.content.btnCancel
                    )
                )
            )
        }.onFailure { throwable ->
            viewModel.deactivateContentLiveData.postValue(ProductDataResult.Fail(extractErrorMessage(throwable)))
        }
}
