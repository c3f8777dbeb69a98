/*
 * Builds a CSAT submission from the session user and the given rating data, sends it through the
 * chat service on the injected dispatcher, and maps the response into a model. Missing response
 * fields become empty strings, and a failed send is returned as a failure.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import com.fendavel.shop.data.chat.model.ChatCsatSubmitDataModel
import com.fendavel.shop.data.chat.model.ChatCsatSubmitRequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import session.UserSession
import util.orZero

class SubmitCsatUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService,
    val userSession: UserSession
) {
    suspend fun submitCsat(
        agentId: Int,
        csatId: Long,
        sessionToken: String,
        rating: Int,
        ticketLabel: List<String>,
        feedback: String,
        surveyLink: String
    ): Result<ChatCsatSubmitDataModel> = withContext(dispatcher) {
        val tempName = userSession.getCustomerInfo()?.email.orEmpty()
        val tempPhone = userSession.getCustomerInfo()?.phoneNumber.orEmpty()
        // Email wins if not blank, then phone, else an empty string; e.g. a blank email and phone
        // "555" gives "555".
        val userName = tempName.takeIf { it.isNotBlank() } ?: tempPhone.takeIf { it.isNotBlank() }.orEmpty()
        // toIntOrNull yields null for non-numeric ids or values outside Int range, such as
        // "3000000000", and that null then goes through orZero.
        val userId = userSession.userId.toIntOrNull().orZero()

        // An agentId of 0 is sent as null, csatId and rating are sent as strings, and the source
        // is always "qiscus".
        val request = ChatCsatSubmitRequestModel(
            userId = userId.toString(),
            agentId = agentId.takeIf { it != 0 },
            csatId = csatId.toString(),
            csatName = userName,
            token = sessionToken,
            source = "qiscus",
            rating = rating.toString(),
            quickFeedbacks = ticketLabel,
            feedback = feedback,
            surveyLink = surveyLink
        )

        val result = chatRepository.submitCsat(request)

        if (result.isSuccess) {
            val response = result.getOrThrow()
            Result.success(
                ChatCsatSubmitDataModel(
                    csatCode = response.csatCode.orEmpty(),
                    rating = response.rating.orEmpty(),
                    feedback = response.feedback.orEmpty(),
                    surveyLink = response.surveyLink.orEmpty()
                )
            )
        } else {
            val ex = result.exceptionOrNull() ?: Throwable()
            Result.failure(ex)
        }
    }
}
