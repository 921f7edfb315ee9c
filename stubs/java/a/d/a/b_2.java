// Stand-in for the network-state watcher's observer (not served here): a() starts, n() stops; a_2 is told the state.
package a.d.a;

public interface b_2 {
    void a();

    void n();

    interface a_2 {
        void a(int networkType, boolean connected, boolean dialogCreated);
    }
}
