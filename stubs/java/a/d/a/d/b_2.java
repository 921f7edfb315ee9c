// Stand-in for the network-state watcher's observer without the network-state permission (not served here): does nothing.
package a.d.a.d;

public class b_2 implements a.d.a.b_2 {
    @Override
    public void a() {
    }

    @Override
    public void n() {
    }
}
