package tracing.tags;

import tracing.SpanState;

public final class ServletContextTagMapper extends SpanTagMapper {

    public ServletContextTagMapper() {
        this.tagKey = "servlet.context";
    }

    @Override
    public final boolean applyTag(final SpanState builder, final String key, final Object value) {
        final String servletName = String.valueOf(value).trim();

        // A context of just "/" gives nothing to use in the service name.
        if (!servletName.equals("/")) {
            // Only the default service name 'unnamed-java-app' or an empty one is
            // replaced with the servlet context; any other name is kept.
            if (builder.serviceName.equals("unnamed-java-app") || builder.serviceName.isEmpty()) {
                // Drops one leading slash, so "/shop" gives "shop" and "shop" stays as is.
                String newServiceName = servletName.startsWith("/") && servletName.length() > 1
                        ? servletName.substring(1)
                        : servletName;
                // A blank context trims to "", which would otherwise clear the name.
                if (!newServiceName.isEmpty()) {
                    builder.setServiceName(newServiceName);
                }
            }
        }
        // Returns true whether or not the service name was changed.
        return true;
    }
}
