/*
 * Lists order status stages, each holding an Indonesian label string that getStatus returns and
 * that is separate from the constant's own name.
 */
package com.fendavel.shop.data.orderdata.model

enum class ActivityStatus(
    private val status: String
) {
    WAITING_PAYMENT("Menunggu Pembayaran"),
    PAYMENT_VERIFIED("Pembayaran Diterima"),
    ON_PROCESS("Pesanan Diproses"),
    FINISH_PROCESS("Pesanan Selesai Diproses"),
    ON_DELIVERY("Pesanan Sedang Dikirim"),
    ARRIVE_DESTINATION("Pesanan Sampai Tujuan"),
    COMPLETED("Pesanan Sudah Diterima"),
    CANCELLED("Pesanan Dibatalkan"),
    SPECIAL_COMPLETED("Pesanan Selesai");

    fun getStatus() = status
}
