package app.chat

private suspend fun ChatViewModel.submitCsatRequest(
    feedbackId: Int,
    serviceId: Long,
    comment: String,
    downRatings: Int,
    metrics: List<String>,
    additionalFeedback: String
) {
    // Upload state is reset to Empty before each request.
    _uploadState.postValue(PlaceholderState.Empty)
    // Without history or its dateTime, an empty string is sent.
    val resolvedAt = _chatHistoryState.value?.dateTime.orEmpty()
    submitCsatUseCase(
        feedbackId = feedbackId,
        serviceId = serviceId,
        comment = comment,
        downRatings = downRatings,
        metrics = metrics,
        additionalFeedback = additionalFeedback,
        dateTime = resolvedAt
    )
        .onSuccess {
            _uploadState.postValue(PlaceholderState.Error)
            // After a successful submit, showCsat is set to false.
            _csatState.postValue(CsatUiState.Success(false))
        }
        .onFailure {
            _uploadState.postValue(PlaceholderState.Idle)
        }
}
