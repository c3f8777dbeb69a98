/*
 * Lists the refund methods, each carrying its display text in method.
 */
package com.fendavel.shop.data.orderdata.model

enum class RefundMethod(val method: String) {
    SALDO_REFUND("Saldo Astro"),
    ASTRO_BALANCE("Astro Balance"),
    RETURN_GOODS("Pengembalian Barang Pengganti")

}
