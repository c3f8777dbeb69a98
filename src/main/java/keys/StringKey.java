/*
 * Wraps a string as a serializable key whose equality and hash follow that string.
 */
package keys;

import java.io.Serializable;

/**
 * Implement a {@link Serializable} string key.
 */

public
final class StringKey implements Serializable {
    public String stringValue;

    public StringKey(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public final boolean equals(Object obj) {
        StringKey other = obj instanceof StringKey ? (StringKey)obj : null;
        String value = this.stringValue;
        // A key holding null equals no key, not even another key holding null or itself.
        return value != null && other != null && value.equals(other.stringValue);
    }

    @Override
    public final int hashCode() {
        return this.stringValue.hashCode();
    }
}
