package app.ipc.activity;

/**
 * The service the requests are sent to.
 */
public interface ServiceRef {
}
