/*
 * Checks base reactive contracts through anonymous subclasses: how subscribe passes on exceptions,
 * how Scheduler shuts a worker down after a task, how ComponentProvider turns providers into
 * services, and when decode calls decodeBuffer.
 */
package app.reactive;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import android.graphics.Typeface;
import android.view.ViewGroup;
import decoder.*;
import disposables.Disposable;
import java.nio.ByteBuffer;
import java.util.Set;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import providers.Provider;
import schedulers.ExecutorWorker;
import transition.*;

@RunWith(RobolectricTestRunner.class)
public class ReactiveTest {
  @Test
  public void subscribeRethrows() {
    RuntimeException[] e = {new NullPointerException()};
    Observable o = new Observable() {
      public void subscribeActual(Observer x) { throw e[0]; }
    };
    Observer b = new Observer() {
      public void onSubscribe(Disposable d) {} public void onNext(Object v) {}
      public void onError(Throwable t) {} public void onComplete() {}
    };
    // A NullPointerException from subscribeActual must come out of subscribe as the same object.
    assertSame(e[0], assertThrows(NullPointerException.class, () -> o.subscribe(b)));
    e[0] = new IllegalStateException();
    // Any other RuntimeException must arrive wrapped as the cause of a new NullPointerException.
    assertSame(e[0], assertThrows(NullPointerException.class, () -> o.subscribe(b)).getCause());
  }

  @Test
  public void scheduleShutsWorkerDown() throws Exception {
    ExecutorWorker[] w = {null};
    var s = new Scheduler() {
      // Each createWorker call records the new worker, so w[0] is the one the latest schedule
      // used.
      public Worker createWorker() { return w[0] = new ExecutorWorker(Executors.newSingleThreadScheduledExecutor()); }
    };
    int[] n = {0};
    s.scheduleDirect(() -> n[0]++);
    // awaitTermination returns true only after the executor is shut down, so the worker must be
    // stopped once the task has run.
    assertTrue(w[0].executor.awaitTermination(5, SECONDS));
    s.schedule(() -> { n[0]++; throw new IllegalStateException(); }, 1, MILLISECONDS);
    // A task that throws must still have its worker shut down, and the counter reaching 2 shows
    // that both tasks ran.
    assertTrue(w[0].executor.awaitTermination(5, SECONDS));
    assertEquals(2, n[0]);
  }

  @Test
  public void componentProvider() {
    var p = new ComponentProvider() {
      public Provider getProvider(Class k) { return k == String.class ? () -> "s" : null; }
      public Provider getSetProvider(Class k) { return () -> Set.of(k); }
    };
    // getService must return the provider's value, or null when getProvider gives null.
    assertEquals("s", p.getService(String.class));
    assertNull(p.getService(Integer.class));
    assertEquals(Set.of(Integer.class), p.getServices(Integer.class));
  }

  @Test
  public void decode() {
    var m = new DecodedImage() {};
    var v = new BaseDecodingView() {
      int n;
      public DecodedImage decodeBuffer(DecodeRequest r, ByteBuffer b) { n++; return m; }
      public String[] getRequiredPermissions() { return null; } public void setCallback(Callback c) {}
      public long animateTransition(ViewGroup p, Transition t, Callback a, Callback c) { return 0; }
      public void postOnUi(Runnable a) {} public void release() {} public void setFlags(int f) {}
      public boolean isEnabled() { return false; } public void applyFont(Typeface t, boolean i) {}
    };
    var z = ByteBuffer.allocate(4);
    // A request built with true must return null without calling decodeBuffer, so n stays 0.
    assertNull(v.decode(new DecodeRequest(z, true))); assertEquals(0, v.n);
    assertSame(m, v.decode(new DecodeRequest(z, false)));
    // The buffer must start at position 0, and a direct buffer is rejected as well, each with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> v.decode(new DecodeRequest(z.position(1), false)));
    assertThrows(IllegalArgumentException.class, () -> v.decode(new DecodeRequest(ByteBuffer.allocateDirect(4), false)));
  }
}
