/*
 * Each call builds a new VoucherPagingSource over the repository's loyaltyService, handing it the
 * VoucherCallback given at construction.
 */
package app.loyalty3

import app.loyalty.paging.VoucherPagingSource
import app.loyalty5.VoucherCallback

internal class LoyaltyRedeemFactory(
    private val repository: LoyaltyRepositoryImpl,
    private val onTitleLoaded: VoucherCallback,
) :
    () -> VoucherPagingSource {

    override fun invoke(): VoucherPagingSource {
        return VoucherPagingSource(repository.loyaltyService, onTitleLoaded)
    }
}
