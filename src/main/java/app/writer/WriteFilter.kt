/*
 * Returns false from a for every event, leaving the writer untouched.
 */
package app.writer

import storage.a_2
import storage.b_2

class WriteFilter : a_2<Any?> {
    override fun a(writer: b_2, event: Any?): Boolean {
        // Writes nothing
        return false
    }
}
