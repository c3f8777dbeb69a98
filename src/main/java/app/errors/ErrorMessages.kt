/*
 * Turns throwables into text for users, with Retrofit HttpException bodies going through
 * parseErrorMessage. That parser reads a peeked copy of the error body and tries a fixed series of
 * body shapes, returning the first non-null message. Each failed try is swallowed, and if none
 * yields a message it returns a fixed server-error string. The three Throwable helpers differ only
 * in what non-HTTP errors become.
 */
package app.errors

import com.fendavel.shop.core.network.model.ErrorResponseModel
import com.fendavel.shop.core.network.response.BaseResponse
import com.google.gson.Gson
import okhttp3.internal.readBomAsCharset
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

fun Throwable.extractErrorMessage(): String =
    "${(this as? HttpException)?.response()?.parseErrorMessage() ?: ""}"

/**
 * JvmName keeps this function from clashing on the JVM with the extension above, which compiles to
 * a static method with the same Throwable signature.
 */
@JvmName("extractErrorMessageOf")
fun extractErrorMessage(throwable: Throwable): String = throwable.extractErrorMessage()

/**
 * The HTTP exception stays attached as the cause of the new Exception.
 */
fun Throwable.wrapHttpError(): Throwable {
    return if (this is HttpException) {
        Exception(response()?.parseErrorMessage(), this)
    } else {
        this
    }
}

fun Throwable.getDisplayMessage(): String {
    return if (this is HttpException) {
        // Without a response, this falls back to the HTTP status message.
        response()?.parseErrorMessage() ?: this.message()
    } else {
        this.message ?: "Internal Server Error"
    }
}

/**
 * The charset comes from a byte-order mark, else from the content type, else UTF-8. An empty or
 * missing body becomes "", every try below then fails, and the final fixed string is returned.
 */
fun <T> Response<T>.parseErrorMessage(): String {
    // Read a peeked copy so the original error body stays unconsumed
    val errorBodyString = errorBody()
        ?.source()
        ?.peek()
        ?.let { it.readString(it.readBomAsCharset(errorBody()?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)) }
        .orEmpty()

    Timber.d(errorBodyString)

    var errorMessage: String? = null
    try {
        // The shapes are tried in this order: {"error":{"message":"m"}}, then a top-level
        // error_message, then a top-level error, then the two Gson models.
        errorMessage = JSONObject(errorBodyString).getJSONObject("error").getString("message")
    } catch (_: Exception) {
    }
    if (errorMessage != null) return errorMessage

    try {
        errorMessage = JSONObject(errorBodyString).getString("error_message")
    } catch (_: Exception) {
    }
    if (errorMessage != null) return errorMessage

    try {
        errorMessage = JSONObject(errorBodyString).getString("error")
    } catch (_: Exception) {
    }
    if (errorMessage != null) return errorMessage

    try {
        errorMessage = Gson().fromJson(errorBodyString, ErrorResponseModel::class.java).errorMessage
    } catch (_: Exception) {
    }
    if (errorMessage != null) return errorMessage

    try {
        errorMessage =
            (Gson().fromJson(errorBodyString, BaseResponse::class.java) as BaseResponse<*>).error.message
    } catch (_: Exception) {
    }
    if (errorMessage != null) return errorMessage

    try {
        val jsonErrorResponse = JSONObject(errorBodyString)
        val code = code()
        // 503 is tested before the 500..600 range so it gets its own text. If the chosen key is
        // missing, getString throws and this whole block leaves the message null.
        val codeMessage = when {
            code == 503 -> "Terjadi Kesalahan Server, silahkan dicoba lagi"
            code in 500..600 -> jsonErrorResponse.getString("error")
            code in 400..499 -> jsonErrorResponse.getString("error_message")
            else -> "Terjadi Kesalahan, silahkan dicoba lagi"
        }
        // The body text is checked only after codeMessage is computed, so these overrides apply
        // only when that lookup did not throw.
        errorMessage = when {
            errorBodyString.contains("unable to resolve host") -> "Terjadi Kesalahan Server, silahkan dicoba lagi"
            errorBodyString.contains("503") -> "Terjadi Kesalahan, silahkan dicoba lagi"
            else -> codeMessage
        }
    } catch (_: Exception) {
    }
    if (errorMessage != null) return errorMessage

    return "Terjadi Kesalahan Server, silahkan dicoba lagi"
}
