/*
 * Handles one chain step. It validates the call's flags, then obtains a codec from the call's
 * exchangeFinder. It wraps that codec in an exchange stored on the call, then proceeds on a chain
 * copy carrying it.
 */
package yb0

import java.io.IOException
import ub0.e0_2
import ub0.u_2
import zb0.f_2

object a_2 : u_2 {
    @Throws(IOException::class)
    override fun a(chain: f_2): e0_2 {
        val realChain = chain
        val call = realChain.a_5
        // Requires j1 set and both h1 and i1 unset before anything is created.
        synchronized(call) {
            check(call.j1) { "released" }
            check(!call.i1)
            check(!call.h1)
        }
        val exchangeFinder = call.d1!!
        val client = call.X

        val codec = try {
            // The last argument is true whenever realChain.e.b is not exactly "GET".
            exchangeFinder.a(
                realChain.f,
                realChain.g,
                realChain.h,
                client.w1,
                client.a1,
                realChain.e.b != "GET",
            ).j(client, realChain)
        } catch (e: l_2) {
            // Both failure kinds are reported to exchangeFinder; a plain IOException is rethrown
            // wrapped in l_2.
            exchangeFinder.c(e.Y)
            throw e
        } catch (e: IOException) {
            exchangeFinder.c(e)
            throw l_2(e)
        }
        val exchange = c_2(call, call.Z0, exchangeFinder, codec)
        call.g1 = exchange
        call.l1 = exchange
        synchronized(call) {
            call.h1 = true
            call.i1 = true
        }
        if (call.k1) {
            throw IOException("Canceled")
        }

        // proceed on a copy of the chain that carries the new exchange
        return f_2.b(realChain, 0, exchange, null, 61).c(realChain.e)
    }
}
