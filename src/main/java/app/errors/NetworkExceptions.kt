/*
 * Maps a throwable to an IOException carrying an Indonesian message for users, after passing a
 * tag-prefixed description of the original to ue0.a_2.a.c. Only the four listed types are told
 * apart; anything else, including non-IO errors, becomes a generic ConnectException. The original
 * throwable is not attached as a cause, so its stack trace ends here.
 */
package app.errors

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

fun Throwable.toNetworkException(): IOException {
    return when (this) {
        is SocketTimeoutException -> {
            ue0.a_2.a.c("HandleNetworkException" + " socketError : " + this.localizedMessage)
            // A timeout comes back as an UnknownHostException, so callers checking the type cannot
            // tell it from a host lookup failure.
            UnknownHostException("Koneksi timeout, silahkan coba kembali")
        }

        is UnknownHostException -> {
            ue0.a_2.a.c("HandleNetworkException" + " Unknown Host Error : " + this.localizedMessage)
            UnknownHostException("Terjadi kesalahan pada server host, silahkan coba kembali")
        }

        is SSLHandshakeException -> {
            ue0.a_2.a.c("HandleNetworkException" + " SSL Handshake Error : " + this.localizedMessage)
            ConnectException("Terjadi kesalahan pada koneksi SSL, silahkan coba kembali")
        }

        is ConnectException -> {
            ue0.a_2.a.c("HandleNetworkException" + " Connect Error : " + this.localizedMessage)
            ConnectException("Gagal terhubung dengan host, silahkan coba kembali")
        }

        else -> {
            ue0.a_2.a.c("HandleNetworkException" + " else Error : " + this.localizedMessage)
            ConnectException("Terjadi kesalahan, silahkan coba kembali")
        }
    }
}
