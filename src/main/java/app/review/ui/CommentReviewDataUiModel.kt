/*
 * Holds the good and bad review comments, each defaulting to an empty list, with every item field
 * nullable.
 */
package app.review.ui

data class CommentReviewDataUiModel(
    val goodComments: List<CommentsItem> = emptyList(),

    val badComments: List<CommentsItem> = emptyList()
) {
    data class CommentsItem(
        val comment: String? = null,

        val id: Int? = null,

        val type: String? = null
    )
}
