/*
 * An Error rather than an Exception, so catch blocks for Exception do not intercept it.
 */
package app.solralia;

public final class UndeliverableError extends Error {
  public UndeliverableError(String message) {
    super(message);
  }

  public UndeliverableError(String message, Throwable cause) {
    super(message, cause);
  }
}
