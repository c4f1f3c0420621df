/*
 * Runs one case per request type, each paired with the transaction code it has to send. A fake
 * service Binder records what arrives, so the test can check the code, the wrapped activity, the
 * optional data binder and the timestamp, in that order.
 */
package app.ipc.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ActivityRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class ActivityRequestTest {
    interface Factory {
        ServiceClient.TransactionBase create(ServiceClient.ServiceHolder h, Activity a, ParcelableData d);
    }

    /**
     * Only the code 31 factory passes the data argument; the other factories ignore it.
     */
    @Parameters(name = "code {0}")
    public static List<Object[]> requests() {
        return Arrays.asList(new Object[][] {
                {30, (Factory) (h, a, d) -> new ActivityTimeRequestA(h, a)},
                {25, (Factory) (h, a, d) -> new ActivityTimeRequestB(h, a)},
                {26, (Factory) (h, a, d) -> new ActivityTimeRequestC(h, a)},
                {29, (Factory) (h, a, d) -> new ActivityTimeRequestD(h, a)},
                {28, (Factory) (h, a, d) -> new ActivityTimeRequestE(h, a)},
                {31, (Factory) ActivityPayloadRequest::new}});
    }

    private final int code;
    private final Factory factory;

    public ActivityRequestTest(int code, Factory factory) {
        this.code = code;
        this.factory = factory;
    }

    @Test
    public void sendsCodeActivityDataAndTimestampInOrder() throws Exception {
        List<Object> received = new ArrayList<>();
        // onTransact reads the parcel in the order the requests must write it, so a wrong order or
        // type fails the read or the comparison.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                received.add(code);
                received.add(ActivityRef.unwrap(in.readStrongBinder()));
                if (code == 31) {
                    received.add(in.readStrongBinder());
                }
                received.add(in.readLong());
                return true;
            }
        };
        ServiceClient client = new ServiceClient();
        client.ref = new ServiceProxy(service);
        // Robolectric gives a real Activity, so unwrap can be checked to return that same
        // instance.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        IBinder dataBinder = new Binder();

        // The lambda implements asBinder, the only abstract method ParcelableData inherits from
        // IInterface, and returns dataBinder.
        ServiceClient.TransactionBase request = factory.create(client.new ServiceHolder(), activity, () -> dataBinder);
        request.execute();

        List<Object> expected = new ArrayList<>(Arrays.asList(code, activity));
        if (code == 31) {
            expected.add(dataBinder);
        }
        // The request's own timestamp, taken when it was built, is the value it must have written.
        expected.add(request.timestamp);
        assertEquals(expected, received);
    }
}
