// Stand-in for the ad SDK's / tasks library's shared static helper: log methods, the screen's
// interstitial, context and loading dialog, and task makers.
package r4;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.InterstitialAd;

import g5.e0_2;
import g5.h_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class j_2 {

    public static InterstitialAd d;
    public static Context e;
    public static ProgressDialog f;

    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void d(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    /** Runs the callable on the executor; the task gives its result or failure. */
    public static <T> h_2<T> a(Executor executor, Callable<T> callable) {
        e0_2<T> task = new e0_2<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** A task already completed with the result. */
    public static <T> h_2<T> b(T result) {
        e0_2<T> task = new e0_2<>();
        task.setResult(result);
        return task;
    }
}
