/*
 * Fetches the GoPay status on an injected dispatcher, retrying failed requests two seconds apart,
 * and returns the raw status model rather than UI items.
 */
package app.payment.card

import app.errors.wrapHttpError
import app.payment.GoPayApi
import com.fendavel.shop.data.payment.model.GoPayStatusBalanceDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GetGopayBalanceUseCase constructor(private val ioDispatcher: CoroutineDispatcher, private val gopayRepository: GoPayApi) {
    suspend operator fun invoke(): Result<GoPayStatusBalanceDataModel> {
        return withContext(ioDispatcher) {
            // This makes up to six calls in total, the same schedule getGoPay uses.
            var gopayStatus = gopayRepository.getGoPayStatus()
            var retryGetGoPayBalancePay = 0
            // Retry up to five more times, two seconds apart, while the status request fails
            while (retryGetGoPayBalancePay < 5 && gopayStatus.isFailure) {
                delay(2000)
                gopayStatus = gopayRepository.getGoPayStatus()
                retryGetGoPayBalancePay++
            }
            // A successful but null body also fails, with a bare Throwable. A real error is passed
            // through wrapHttpError first.
            gopayStatus.getOrNull()?.let {
                Result.success(it)
            } ?: Result.failure(gopayStatus.exceptionOrNull()?.wrapHttpError() ?: Throwable())
        }
    }
}
