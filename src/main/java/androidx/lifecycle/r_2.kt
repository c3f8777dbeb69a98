package androidx.lifecycle

/**
 * Collects [flow] and emits every value into the given live data scope.
 */
class r_2(val flow: mb0.g_2<Any?>) : suspend (l0_2<Any?>) -> Unit {

    override suspend fun invoke(scope: l0_2<Any?>) {
        // Wraps scope so every value the flow produces is forwarded to it.
        flow.a(`r_2$a`(scope))
    }
}
