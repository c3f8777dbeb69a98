/*
 * Suspending contract that returns the balance model wrapped in a Result.
 */
package app.payment

import com.fendavel.shop.data.payment.model.AstroBalanceDataModel

interface AstroBalanceApi {
    suspend fun getAstroBalance(): Result<AstroBalanceDataModel>
}
