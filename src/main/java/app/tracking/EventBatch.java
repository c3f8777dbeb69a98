/*
 * Holds a list of timestamps and a boolean flag, each assigned once in the constructor.
 */
package app.tracking;

import java.util.List;

public final class EventBatch
{
    public final boolean flag;
    public final List<Long> timestamps;

    public EventBatch(List<Long> timestamps, boolean flag) {
        this.flag = flag;
        this.timestamps = timestamps;
    }
}
