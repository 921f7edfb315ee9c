// Stand-in for CircleProgressView's OnProgressChangedListener (not served here): told each value set on the view.
package at.grabner.circleprogress;

public interface OnProgressChangedListener {
    void onProgressChanged(float value);
}
