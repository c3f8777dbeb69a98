/*
 * Wraps the platform's default TLS socket factory so that each socket it creates enables only the
 * requested cipher suite names that the socket supports. Unsupported names are dropped rather than
 * passed on, which keeps setEnabledCipherSuites from rejecting them.
 */
package j10

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * A TLS socket factory whose sockets enable only the named cipher suites that the platform
 * supports. Creating it throws KeyManagementException when the TLS context cannot be set up.
 */
class CipherSuiteList(private val cipherSuites: Array<String>) : SSLSocketFactory() {
    /**
     * Initialising with null arguments takes the platform's default key managers, trust managers
     * and random source.
     */
    private val delegate: SSLSocketFactory = SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    /**
     * Non-TLS sockets pass through unchanged; when none of the names is supported, the socket ends
     * up with no suites enabled.
     */
    private fun restrict(socket: Socket): Socket = socket.also {
        if (it is SSLSocket) it.enabledCipherSuites = cipherSuites.filter { name -> name in it.supportedCipherSuites }.toTypedArray()
    }

    /**
     * Returns the requested names even when the platform lacks some of them, whereas the supported
     * list comes from the delegate.
     */
    override fun getDefaultCipherSuites(): Array<String> = cipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layers TLS over an already connected socket; like every overload, it passes the result
     * through restrict.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket = restrict(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = restrict(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        restrict(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = restrict(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        restrict(delegate.createSocket(address, port, localAddress, localPort))
}
