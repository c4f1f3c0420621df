// Stand-in for the tasks library's completion listener.
package g5;

public interface c_2<T> {
    void a(h_2<T> task);
}
