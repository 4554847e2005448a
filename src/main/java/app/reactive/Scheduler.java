/*
 * Runs tasks through workers: schedule creates a fresh Worker for each call, wraps the task in a
 * ScheduledRunnable and submits it with the given delay. When the task finishes, the
 * ScheduledRunnable disposes its own worker, so each scheduled task owns one worker for its
 * lifetime. Disposing the returned handle tears that worker down early.
 */
package app.reactive;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import disposables.Disposable;
import schedulers.ExecutorWorker;

public abstract class Scheduler {
  // Reads the drift tolerance property; the computed value is not kept.
  static {
    TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));
  }

  public abstract Worker createWorker();

  /**
   * Zero delay in nanoseconds, going through the same path as a delayed schedule.
   */
  public Disposable scheduleDirect(Runnable run) {
    return schedule(run, 0L, TimeUnit.NANOSECONDS);
  }

  public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
    Worker w = createWorker();
    Objects.requireNonNull(run, "run is null");
    ScheduledRunnable task = new ScheduledRunnable(run, w);
    w.scheduleDelayed(task, delay, unit);
    return task;
  }

  public static abstract class Worker implements Disposable {
    public disposables.Disposable scheduleImmediately(Runnable run) {
      return scheduleDelayed(run, 0, TimeUnit.NANOSECONDS);
    }
    public abstract disposables.Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit);

    /**
     * Wall-clock time truncated to the unit, e.g. 1500 ms asked for in SECONDS gives 1.
     */
    public long nowIn(TimeUnit unit) {
      return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
  }
  public static final class ScheduledRunnable implements Runnable, Disposable {
    public Thread runner;
    public final Runnable task;
    public final Worker worker;

    public ScheduledRunnable(Runnable task, Worker worker) {
      this.task = task;
      this.worker = worker;
    }

    @Override
    public void run() {
      // Recorded so dispose can tell whether it is called from inside the task's own thread.
      runner = Thread.currentThread();
      try {
        task.run();
      } finally {
        // Runs even when the task throws, so the worker is released either way.
        dispose();
        runner = null;
      }
    }

    @Override
    public void dispose() {
      // From the running thread, an ExecutorWorker's executor is shut down directly instead of
      // calling worker.dispose(), and the disposed flag stops a second shutdown. Any other caller
      // thread or worker type goes through worker.dispose().
      if (runner == Thread.currentThread() && worker instanceof ExecutorWorker) {
        ExecutorWorker executorWorker = (ExecutorWorker) worker;
        if (!executorWorker.disposed) {
          executorWorker.disposed = true;
          executorWorker.executor.shutdown();
        }
      } else {
        worker.dispose();
      }
    }
  }
}
