/*
 * Takes an account API and a referral mapper and declares no members.
 */
package ticker

import customer.api.CustomerAccountApi
import customer.mapper.ReferralMapper

class ReferralAccountUseCase(
  private val accountRepository: CustomerAccountApi,
  referralNetworkDataMapper: ReferralMapper
) {

}
