package app.reactive;

import android.view.View;

/**
 * Lets callers check attachment and resolve child views by id.
 */
public abstract class ViewLookup {
  public abstract boolean isAttached();
  public abstract View findViewById(int id);
}
