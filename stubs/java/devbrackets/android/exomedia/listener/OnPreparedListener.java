// Stand-in for ExoMedia's OnPreparedListener (not served here).
package devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
