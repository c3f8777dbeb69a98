/*
 * Marks a span for keeping: a true Boolean, or a string that parses as true in any letter case,
 * sets sampling priority 2 without calling the base mapper to store the tag.
 */
package tracing.tags;

import tracing.SpanState;

public final class ManualKeepTagMapper extends SpanTagMapper {

    public ManualKeepTagMapper() {
        this.tagKey = "manual.keep";
    }

    @Override
    public final boolean applyTag(final SpanState builder, final String key, final Object value) {
        if (value instanceof Boolean && (boolean) value) {
            builder.setSamplingPriority(2);
        } else if (value instanceof String && Boolean.parseBoolean((String) value)) {
            builder.setSamplingPriority(2);
        }
        return false;
    }
}
