/*
 * Returns one shared, stack-less instance in normal runs, but a new instance on every call during
 * Surefire test runs.
 */
package app.barcode;

public final class CachedException extends SilentException {
  public static final CachedException PREALLOCATED = new CachedException();

  static {
    PREALLOCATED.setStackTrace(NO_STACK_TRACE);
  }

  public static CachedException getInstance() {
    if (IN_TEST) {
      return new CachedException();
    } else {
      return PREALLOCATED;
    }
  }

}
