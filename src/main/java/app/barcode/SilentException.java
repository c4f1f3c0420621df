/*
 * Base exception that never captures a stack trace and records, once at class load, whether a
 * Surefire test run is active.
 */
package app.barcode;

public abstract class SilentException extends Exception {
  public static final boolean IN_TEST;
  public static final StackTraceElement[] NO_STACK_TRACE;

  static {
    IN_TEST = System.getProperty("surefire.test.class.path") != null;
    NO_STACK_TRACE = new StackTraceElement[0];
  }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }
}
