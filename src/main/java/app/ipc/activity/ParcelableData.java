package app.ipc.activity;

import android.os.IInterface;

/**
 * Data a caller hands to a request as a binder.
 */
public interface ParcelableData extends IInterface {
}
