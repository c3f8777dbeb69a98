package analyticsevents

import app.analytics.events.CartIdEvent
import app.analytics.events.ContextOnlyEvent

// The voucher events' params: the cart-screen events send the shared properties alone, the
// voucher-list events add the cart id.
typealias CartVoucherRemovePrimaryProperties = ContextOnlyEvent
typealias CartVoucherRemoveSecondaryProperties = ContextOnlyEvent
typealias CartVoucherClickPrimaryProperties = ContextOnlyEvent
typealias CartVoucherClickSecondaryProperties = ContextOnlyEvent
typealias CartVoucherViewPrimaryProperties = ContextOnlyEvent
typealias CartVoucherViewSecondaryProperties = ContextOnlyEvent
typealias VoucherListClickPrimaryProperties = CartIdEvent
typealias VoucherListClickSecondaryProperties = CartIdEvent
typealias VoucherListViewPrimaryProperties = CartIdEvent
typealias VoucherListViewSecondaryProperties = CartIdEvent
