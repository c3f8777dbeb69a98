/*
 * Hands per-socket TLS work to the first accepting entry of a fixed k_2 list, builds a gc0.c_2
 * from an X509TrustManager, and checks cleartext permission through NetworkSecurityPolicy.
 */
package dc0

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import ec0.k_2
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import ub0.y_2

class b_2 : j_2() {
    override fun b(trustManager: X509TrustManager): gc0.c_2 {
        // Trust managers that X509TrustManagerExtensions rejects with IllegalArgumentException
        // take the gc0.a_2 path instead.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (iae: IllegalArgumentException) {
            null
        }

        if (extensions != null) {
            return ec0.b_2(trustManager, extensions)
        }
        return gc0.a_2(c(trustManager))
    }

    override fun d(sslSocket: SSLSocket, hostname: String?, protocols: List<y_2>) {
        // If no entry accepts the socket, nothing is configured.
        c.firstOrNull { it.a(sslSocket) }?.c(sslSocket, hostname, protocols)
    }

    @SuppressLint("NewApi")
    override fun h(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun f(sslSocket: SSLSocket): String? {
        return c.firstOrNull { it.a(sslSocket) }?.b(sslSocket)
    }

    /**
     * Order sets precedence for firstOrNull, and the first entry exists only when j_2.a_2.c()
     * holds on API 29 or above.
     */
    private val c: List<k_2> = listOfNotNull(
        if (j_2.a_2.c() && Build.VERSION.SDK_INT >= 29) ec0.a_2() else null,
        ec0.j_2(ec0.f_2.f),
        ec0.j_2(ec0.i_2.a),
        ec0.j_2(ec0.g_2.a)
    ).filter { it.isSupported() }

    companion object {
        val d: Boolean =  j_2.a_2.c() && Build.VERSION.SDK_INT >= 29
    }
}
