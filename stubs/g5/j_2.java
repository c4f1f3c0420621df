// Stand-in for the tasks library's executors: a runs each command on the main thread.
package g5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
