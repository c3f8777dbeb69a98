/*
 * Base mapper: stores the value's string form under fallbackKey when one is set, otherwise under
 * the given key, and returns false.
 */
package tracing.tags;

import tracing.SpanState;

public abstract class SpanTagMapper {

    public String tagKey;
    public String fallbackKey;

    public boolean applyTag(final SpanState builder, final String key, final Object value) {
        builder.putTagValue(
                String.valueOf(value), fallbackKey != null ? fallbackKey : key);
        return false;
    }
}
