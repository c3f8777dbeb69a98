/*
 * Copies the peer.service value into the span's service name via String.valueOf, so a null value
 * becomes the text "null".
 */
package tracing.tags;

import tracing.SpanState;

public final class PeerServiceTagMapper extends SpanTagMapper {

    public PeerServiceTagMapper() {
        this.tagKey = "peer.service";
    }

    @Override
    public final boolean applyTag(final SpanState builder, final String key, final Object value) {
        builder.setServiceName(String.valueOf(value));
        return false;
    }
}
