/*
 * IOException whose message embeds the AppStore error code, which also stays readable as
 * errorCode.
 */
package app.shared

import java.io.IOException

class StreamResetException(val errorCode: AppStore) : IOException("stream was reset: $errorCode")
