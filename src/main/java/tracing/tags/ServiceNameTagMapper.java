/*
 * Sets the span's service name from a tag value; the constructor fixes the tag key and the
 * returned flag, with the no-argument form using service.name and false.
 */
package tracing.tags;

import tracing.SpanState;

public final class ServiceNameTagMapper extends SpanTagMapper {

    public final boolean consumed;

    public ServiceNameTagMapper() {
        this("service.name", false);
    }

    public ServiceNameTagMapper(final String tagKey, boolean consumed) {
        this.consumed = consumed;
        this.tagKey = tagKey;
    }

    @Override
    public final boolean applyTag(final SpanState builder, final String key, final Object value) {
        builder.setServiceName(String.valueOf(value));
        return consumed;
    }
}
