// Stand-in for the tasks library's task implementation: completes once with a result or a
// failure, then runs what waits on it, each on its executor.
package g5;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class e0_2<T> implements h_2<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(T value) {
        complete(value, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    /**
     * A second completion overwrites the outcome and runs nothing; the tasks library throws on
     * completing a finished task.
     */
    private void complete(T value, Exception e) {
        List<Runnable> actions;
        synchronized (this) {
            complete = true;
            result = value;
            exception = e;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    @Override
    public synchronized boolean d() {
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public h_2<T> a(Activity activity, c_2<T> listener) {
        // The activity is ignored; the tasks library drops activity-scoped listeners when the
        // activity stops.
        whenComplete(j_2.a, () -> listener.a(this));
        return this;
    }

    /** Runs the listener on the executor if the task fails. */
    public e0_2<T> a(Executor executor, d_2 listener) {
        whenComplete(executor, () -> {
            Exception e = getException();
            if (e != null) {
                listener.a(e);
            }
        });
        return this;
    }

    @Override
    public <R> h_2<R> b(Executor executor, a_2<h_2<T>, h_2<R>> continuation) {
        e0_2<R> next = new e0_2<>();
        whenComplete(executor, () -> {
            try {
                e0_2<R> given = (e0_2<R>) continuation.a(this);
                given.whenComplete(Runnable::run,
                        () -> next.complete(given.getResult(), given.getException()));
            } catch (RuntimeException e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public <R> h_2<R> a(a_2<T, h_2<R>> continuation) {
        return a(Runnable::run, continuation);
    }

    @Override
    public <R> h_2<R> a(Executor executor, a_2<T, h_2<R>> continuation) {
        return b(executor, previous -> {
            if (previous.d()) {
                return continuation.a(previous.getResult());
            }
            e0_2<R> failed = new e0_2<>();
            failed.setException(previous.getException());
            return failed;
        });
    }
}
