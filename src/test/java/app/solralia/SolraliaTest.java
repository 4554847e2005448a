/*
 * Unit checks for small utility types: Pair equality and hashing with nulls, unwrapping a Result
 * failure, SynchronizedLazy retrying after its initializer throws, Version packing and ordering,
 * the natural and reverse comparators, and a factory pool that reuses a released object. Each test
 * builds its own objects, so the tests share no state.
 */
package app.solralia;

import static org.junit.Assert.*;
import app.util.pool.*;
import comparators.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolraliaTest {
  @Test
  public void pairAndResult() {
    var p = new Pair<>(null, "b");
    assertEquals(p, new Pair<>(null, "b"));
    assertEquals(p.hashCode(), new Pair<>(null, "b").hashCode());
    assertNotEquals(p, new Pair<>("a", "b"));
    assertNotEquals(new Pair<>("a", null), new Pair<>("a", "b"));
    assertEquals("a".hashCode() * 31, new Pair<>("a", null).hashCode());
    Throwable t = new Exception();
    assertSame(t, Result.exceptionOrNull(new Result.Failure(t)));
    // A plain Throwable that is not wrapped in Result.Failure counts as a success value, so no
    // exception comes back for it.
    assertNull(Result.exceptionOrNull(t));
  }

  @Test
  public void lazy() {
    int[] n = {0};
    var l = new SynchronizedLazy<>(() -> {
      if (n[0]++ == 0) throw new IllegalStateException();
      return "v";
    }, null, 0);
    assertEquals("Lazy value not initialized yet.", l.toString());
    assertThrows(IllegalStateException.class, l::getValue);
    assertEquals("v", l.getValue());
    assertEquals("v", l.toString());
    // There are two runs in all. The failed first attempt was not cached, and the value from the
    // second run is reused by toString without running the initializer again.
    assertEquals(2, n[0]);
  }

  @Test
  public void versionAndOrder() {
    // The parts combine as 1 * 65536 + 5 * 256 + 31 = 66847, so each part needs to fit in 0 to
    // 255, which the range checks below enforce.
    assertEquals(66847, new Version(1, 5, 31).packed);
    assertTrue(new Version(1, 5, 31).compareTo(new Version(1, 6, 0)) < 0);
    assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
    assertThrows(IllegalArgumentException.class, () -> new Version(256, 0, 0));
    assertThrows(IllegalArgumentException.class, () -> new Version(0, 0, -1));
    assertTrue(NaturalOrder.INSTANCE.compare(1, 2) < 0);
    assertTrue(ReverseNaturalOrder.INSTANCE.compare(1, 2) > 0);
    assertSame(ReverseNaturalOrder.INSTANCE, NaturalOrder.INSTANCE.reversed());
    assertSame(NaturalOrder.INSTANCE, ReverseNaturalOrder.INSTANCE.reversed());
  }

  @Test
  public void pool() {
    PoolState.Default s = new PoolState.Default();
    int[] n = {0};
    // The counter ends at one, so the factory ran only once. The released object is handed out
    // again rather than built anew, and release and acquire set and clear the shared state's
    // released flag.
    var p = FactoryPools.createPool(2, () -> { n[0]++; return () -> s; });
    var a = p.acquire();
    assertTrue(p.release(a)); assertTrue(s.released);
    assertSame(a, p.acquire()); assertFalse(s.released);
    assertEquals(1, n[0]);
  }
}
