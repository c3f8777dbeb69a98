/*
 * Decides on the IO dispatcher whether to show a review prompt by comparing today's date text with
 * the date of the last stored check. The account API is called only when the day differs. Each
 * call stores the current time, so later calls on the same day return false.
 */
package ticker

import com.fendavel.shop.data.customer.model.ReviewPromptDataModel
import customer.api.CustomerAccountApi
import dates.formatFromMills
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences

class CheckReviewPromptUseCase(
  private val dispatcher: CoroutineDispatcher,
  private val accountRepository: CustomerAccountApi,
  private val preference: AppPreferences
) {

  suspend operator fun invoke(): Result<ReviewPromptDataModel> {
    return withContext(dispatcher) {
      val currentTimestamp = System.currentTimeMillis()
      val beforeTimestamp = preference.getTimestampReviewPrompt()
      val currentDate =
        formatFromMills("dd/MMM/yyyy", false, currentTimestamp)

      val beforeDate = formatFromMills("dd/MMM/yyyy", false, beforeTimestamp)
      // The prompt is only requested once per calendar day
      if (currentDate == beforeDate) {
        preference.saveTimestampReviewPrompt(currentTimestamp)
        Result.success(ReviewPromptDataModel(false))
      } else {
        // Saved before the request, so a failed request still counts as today's check.
        preference.saveTimestampReviewPrompt(currentTimestamp)
        accountRepository.getReviewPrompt()
          .map {
            preference.saveTimestampReviewPrompt(currentTimestamp)
            it
          }
      }
    }
  }

}
