package app.loyalty5

/**
 * Receives the voucher widget title that comes with the loyalty vouchers.
 */
typealias VoucherCallback = (String) -> Unit
