/*
 * Runs scheduled tasks on a ScheduledExecutorService that each worker owns. scheduleDelayed passes
 * the task and delay straight to the executor and returns a Disposable that cancels just that
 * task, interrupting it if it is already running. dispose stops the whole executor and drops tasks
 * still queued. SCHEDULER builds a new single-thread worker on every createWorker call.
 */
package schedulers;

import app.reactive.Scheduler;
import disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A worker running its tasks on one executor; disposing it shuts the executor down.
 */
public final class ExecutorWorker extends Scheduler.Worker {
    /**
     * Runs each task on a thread of its own, off the caller's thread.
     */
    public static final Scheduler SCHEDULER = new Scheduler() {
        @Override
        public Worker createWorker() {
            return new ExecutorWorker(Executors.newSingleThreadScheduledExecutor());
        }
    };

    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ExecutorWorker(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        Future<?> future = executor.schedule(run, delay, unit);
        return () -> future.cancel(true);
    }

    @Override
    public void dispose() {
        // The flag makes repeat dispose calls do nothing.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
}
