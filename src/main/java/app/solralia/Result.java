/*
 * Represents an outcome as a raw Object: a Failure instance carries the exception, and any other
 * value counts as a success.
 */
package app.solralia;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {

  public final static Throwable exceptionOrNull(Object v) {
    // Returns null for every non-Failure value, null included.
    return v instanceof Result.Failure ? ((Result.Failure)v).exception : null;
  }
  public final static class Failure implements Serializable {
    public final Throwable exception;
    public Failure(Throwable exception) {
      this.exception = exception;
    }

    public boolean equals(Object other) {
      // Two failures are equal when their exceptions are equal; both may be null.
      return other instanceof Result.Failure && Intrinsics.areEqual(exception, ((Failure)other).exception);
    }

    public int hashCode() {
      return exception != null ? exception.hashCode() : 0;
    }

    public String toString() {
      return "Failure(" + exception + ")";
    }
  }
}
