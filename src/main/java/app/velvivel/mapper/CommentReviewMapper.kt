/*
 * Converts a nullable comment-review network response into its UI model. Each good and bad comment
 * is copied into a CommentsItem with the same comment, id and type.
 */
package app.velvivel.mapper

import app.review.ui.CommentReviewDataUiModel
import app.review.ui.CommentReviewDataUiModel.CommentsItem
import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.network.response.CommentReviewNetworkModel

class CommentReviewMapper : Mapper<CommentReviewNetworkModel, CommentReviewDataUiModel> {
    override fun map(input: CommentReviewNetworkModel?): CommentReviewDataUiModel {
        return input.mapCommentReview()
    }

    fun CommentReviewNetworkModel?.mapCommentReview(): CommentReviewDataUiModel {
        return CommentReviewDataUiModel(
            goodComments = this?.goodComments?.map {
                CommentsItem(
                    comment = it.comment,
                    id = it.id,
                    type = it.type
                )
            } ?: listOf(),
            badComments = this?.badComments?.map {
                CommentsItem(
                    comment = it.comment,
                    id = it.id,
                    type = it.type
                )
            } ?: listOf()
        )
    }
}
