package app.solralia;

/**
 * Subclass of NullPointerException, so existing NPE handlers also catch it.
 */
public class NotNullViolation extends NullPointerException {
  public NotNullViolation() {
    super();
  }

  public NotNullViolation(String message) {
    super(message);
  }
}
