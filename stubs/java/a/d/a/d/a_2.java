// Stand-in for the network-state watcher's ConnectivityManager observer (not served here): tells its callback the state at start and on every change; it never makes a dialog of its own.
package a.d.a.d;

import a.d.a.b_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a_2 extends BroadcastReceiver implements b_2 {
    private final Context context;
    private final b_2.a_2 callback;
    private boolean registered;

    public a_2(Context context, b_2.a_2 callback, int unused) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void a() {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
        onReceive(context, null);
    }

    @Override
    public void n() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        callback.a(network == null ? -1 : network.getType(), network != null && network.isConnected(), false);
    }
}
