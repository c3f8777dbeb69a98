package app.reactive

/** A running subscription, as the execution hook hands it back. */
interface Subscription
