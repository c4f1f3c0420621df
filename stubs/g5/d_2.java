// Stand-in for the tasks library's failure listener.
package g5;

public interface d_2 {
    void a(Exception e);
}
