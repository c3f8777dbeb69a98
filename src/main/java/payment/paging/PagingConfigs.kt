package payment.paging

import androidx.paging.PagingConfig

/**
 * The paging setup the repositories share: pages of 10 items, as the paging sources request them.
 */
fun defaultPagingConfig() = PagingConfig(pageSize = 10)
