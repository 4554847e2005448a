/*
 * Immutable two-value holder with value equality: equals and hashCode use both components, and
 * either may be null.
 */
package app.solralia;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
  public Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }

  public final A first;
  public final B second;

  @Override public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof Pair)) {
        return false;
      } else {
        Pair it = (Pair) other;
        // Type arguments are not compared, only the component values.
        return Intrinsics.areEqual(this.first, it.first) && Intrinsics.areEqual(this.second, it.second);
      }
    } else {
      return true;
    }
  }

  @Override public int hashCode() {
    A firstValue = this.first;
    // Null counts as 0, e.g. Pair(null, null) hashes to 0 and Pair("a", null) to 97 * 31 = 3007.
    int result = (firstValue != null ? firstValue.hashCode() : 0) * 31;
    B secondValue = this.second;
    return result + (secondValue != null ? secondValue.hashCode() : 0);
  }

  @Override public String toString() {
    return "(" + first + ", " + second + ")";
  }
}
