/*
 * Marks a span for dropping: a true Boolean, or a string that parses as true in any letter case,
 * sets sampling priority -1 without calling the base mapper to store the tag.
 */
package tracing.tags;

import tracing.SpanState;

public final class ManualDropTagMapper extends SpanTagMapper {

    public ManualDropTagMapper() {
        tagKey = "manual.drop";
    }

    @Override
    public final boolean applyTag(final SpanState builder, final String key, final Object value) {
        if (value instanceof Boolean && (boolean) value) {
            builder.setSamplingPriority(-1);
        } else if (value instanceof String && Boolean.parseBoolean((String) value)) {
            builder.setSamplingPriority(-1);
        }
        return false;
    }
}
