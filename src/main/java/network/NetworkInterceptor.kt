package network

/** Told when the network layer starts. */
interface NetworkInterceptor {
    fun a()
}
