/*
 * Records a database-type tag under service.name through the base mapper, then sets the operation
 * name to the value plus ".query" unless it is couchbase or elasticsearch.
 */
package tracing.tags;

import tracing.SpanState;

@Deprecated
public final class DbTypeTagMapper extends SpanTagMapper {

    public DbTypeTagMapper() {
        this.tagKey = "db.type";
        this.fallbackKey = "service.name";
    }

    @Override
    public final boolean applyTag(final SpanState builder, final String key, final Object value) {
        super.applyTag(builder, key, value);
        if (!"couchbase".equals(value) && !"elasticsearch".equals(value)) {
            if (!"mongo".equals(value) && !"cassandra".equals(value)) {
                "memcached".equals(value);
            }
            // For example, "mysql" becomes "mysql.query".
            builder.operationName = value + ".query";
        }
        return true;
    }
}
