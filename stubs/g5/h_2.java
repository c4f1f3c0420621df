// Stand-in for the tasks library's task: a result or failure that comes later, with listeners
// and continuations run when it does.
package g5;

import android.app.Activity;

import java.util.concurrent.Executor;

public interface h_2<T> {

    /** True when the task completed without failure. */
    boolean d();

    T getResult();

    Exception getException();

    /** Runs the listener on the main thread once the task completes. */
    h_2<T> a(Activity activity, c_2<T> listener);

    /** Once this task completes, runs the continuation on the executor; gives the task it returns. */
    <R> h_2<R> b(Executor executor, a_2<h_2<T>, h_2<R>> continuation);

    /** As a(Executor, a_2), run on the thread that completes this task. */
    <R> h_2<R> a(a_2<T, h_2<R>> continuation);

    /** Once this task succeeds, runs the continuation on its result; a failure passes on. */
    <R> h_2<R> a(Executor executor, a_2<T, h_2<R>> continuation);
}
