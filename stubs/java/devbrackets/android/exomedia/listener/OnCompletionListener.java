// Stand-in for ExoMedia's OnCompletionListener (not served here).
package devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
