package app.chat

internal suspend fun ChatViewModel.submitCsatRequest(
    feedbackId: Int,
    serviceId: Long,
    comment: String,
    downRatings: Int,
    metrics: List<String>,
    additionalFeedback: String
) {
    // Upload state is reset to Empty before each request.
    _uploadState.postValue(PlaceholderState.Empty)
    // Without history or its resolved time, an empty string is sent.
    val resolvedAt = _chatHistoryState.value?.resolvedTime.orEmpty()
    submitCsatUseCase.submitCsat(
        feedbackId,
        serviceId,
        comment,
        downRatings,
        metrics,
        additionalFeedback,
        resolvedAt
    )
        .onSuccess {
            // Idle tells the screen the rating went through (CsatSubmitEffect), Error that it failed.
            _uploadState.postValue(PlaceholderState.Idle)
            // After a successful submit, showCsat is set to false.
            csatState.postValue(CsatUiState.Success(false))
        }
        .onFailure {
            _uploadState.postValue(PlaceholderState.Error)
        }
}
