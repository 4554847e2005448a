/*
 * Checks CompositeDisposable: adding children, removing them with and without disposing, disposing
 * every child, refusing additions after dispose, gathering exceptions from failing children, and
 * holding many entries. A RunnableDisposable's get() gives null once it is disposed, and that is
 * how each check sees disposal.
 */
package disposables;

import static org.junit.Assert.*;
import io.reactivex.exceptions.CompositeException;
import java.util.ArrayList;
import org.junit.Test;

public class DisposablesTest {
  static RunnableDisposable r() { return new RunnableDisposable(() -> {}); }

  @Test
  public void addRemoveDeleteDispose() {
    var c = new CompositeDisposable();
    RunnableDisposable a = r(), b = r(), x = r();
    assertTrue(c.add(a) && c.add(b) && c.add(x));
    // delete drops a child without disposing it, so a stays live. remove also disposes the child,
    // so b turns null.
    assertTrue(c.delete(a));
    assertFalse(c.delete(a));
    assertTrue(c.remove(b));
    assertFalse(c.remove(a));
    assertNotNull(a.get()); assertNull(b.get());
    c.dispose();
    assertNull(x.get());
    // Once disposed, the composite refuses a new child and disposes that child at once.
    assertFalse(c.add(a)); assertNull(a.get());
    int[] n = {0};
    var d = new RunnableDisposable(() -> n[0]++);
    // A second dispose does not run the action again.
    d.dispose(); d.dispose();
    assertEquals(1, n[0]);
  }

  @Test
  public void failingChildren() {
    RuntimeException e = new IllegalStateException();
    var c = new CompositeDisposable();
    var a = r();
    c.add(() -> { throw e; });
    c.add(a);
    // When a single child fails, its exception is rethrown unchanged, and the remaining children
    // are still disposed.
    assertSame(e, assertThrows(RuntimeException.class, c::dispose));
    assertNull(a.get());
    c = new CompositeDisposable();
    c.add(() -> { throw e; }); c.add(() -> { throw new Error(); });
    // Two failures are gathered into one CompositeException that holds both, the Error included.
    assertEquals(2, assertThrows(CompositeException.class, c::dispose).size());
  }

  @Test
  public void growsAndRemovesAll() {
    var c = new CompositeDisposable();
    var l = new ArrayList<RunnableDisposable>();
    // A hundred children are added, and every one must then be found and removed.
    for (int i = 0; i < 100; i++) { l.add(r()); c.add(l.get(i)); }
    for (var d : l) assertTrue(c.remove(d));
  }
}
