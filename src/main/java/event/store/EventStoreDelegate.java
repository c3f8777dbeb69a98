/*
 * Contract exposing a job delegate, scheduling by id, priority and expression, and release.
 */
package event.store;

public interface EventStoreDelegate {
    jobs.Delegate getDelegate();
    void schedule(long jobId, jobs.Job.Priority priority, String expression);
    void release();
}
