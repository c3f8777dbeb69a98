/*
 * Wraps SenderFieldPlaceholder with key 1285357552 and false in one b1.a_2, built on first access.
 */
package app.cart2

object SenderFieldComposables {
    val senderFieldComposable: b1.a_2 = b1.b_2.c(1285357552, SenderFieldPlaceholder, false)
}
