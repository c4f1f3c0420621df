// Stand-in for the tasks library's continuation: turns a value into the next task.
package g5;

public interface a_2<A, B> {
    B a(A value);
}
