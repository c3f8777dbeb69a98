/*
 * Invoked lazily by ImageLoaderFactory, it builds a ub0.x_2 from a builder that receives a new
 * ub0.m_2, with its a set to 64, and one NetworkInterceptor.
 */
package image

internal object PoolFactory : () -> ub0.x_2 {

    override fun invoke(): ub0.x_2 {
        val interceptor = NetworkInterceptor(0)

        val dispatcher = ub0.m_2()
        synchronized(dispatcher) {}
        // The limit is changed while holding the dispatcher's lock
        synchronized(dispatcher) {
            dispatcher.a = 64
        }
        dispatcher.c()

        val clientBuilder = ub0.x_2.a_2()
        clientBuilder.a = dispatcher
        clientBuilder.d.add(interceptor)
        return ub0.x_2(clientBuilder)
    }
}
