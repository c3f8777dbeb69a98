/*
 * Reports failed image requests. a builds a map holding the request's path, chosen by the type of
 * the requested data, and hands it with a fixed message, g_2.SOURCE and result.c to
 * a_2.a(b_2.a(null)).h. Every other callback is empty, so starts, successes and cancellations
 * report nothing.
 */
package app.errors

import a7.f_2
import a7.h
import android.net.Uri
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import app.telemetry.datadog.b_2
import app.chat3.c_2
import ub0.t_2
import ws.a_2
import ws.g_2

class CoilRequestErrorReporter : c_2 {
    override fun onStart() {}

    override fun a(request: h, result: f_2) {
        a_2.a(b_2.a(null)).h(
            "Coil request error",
            g_2.SOURCE,
            result.c,
            when (val data = request.b) {
                is String -> mapOf("request_path" to data)
                is Uri -> mapOf("request_path" to data.path)
                is t_2 -> mapOf(
                    "request_path" to try {
                        // The t_2 value is parsed as a URL and then printed again. A malformed one
                        // becomes a RuntimeException that escapes from a. Data types other than
                        // String, Uri, t_2 and File send an empty map.
                        URL(data.i)
                    } catch (e: MalformedURLException) {
                        throw RuntimeException(e)
                    }.toString()
                )
                is File -> mapOf("request_path" to data.path)
                else -> emptyMap()
            },
        )
    }

    override fun onSuccess() {}

    override fun b() {
    }

    override fun c() {
    }

    override fun d() {
    }

    override fun e() {
    }

    override fun f() {
    }

    override fun g() {
    }

    override fun h() {
    }

    override fun i() {
    }

    override fun j() {
    }

    override fun k() {
    }

    override fun l() {
    }

    override fun m() {
    }

    override fun n() {
    }

    override fun o() {
    }

    override fun onCancel() {
    }
}
