package app.payment.card

/**
 * The payment web page's URL listener use case as the payment callback view model receives it;
 * the view model classifies the redirect URLs itself and calls nothing on it.
 */
class PaymentListenUrlUseCase
