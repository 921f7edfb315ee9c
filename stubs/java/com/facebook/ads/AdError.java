// Stand-in for Audience Network's AdError (not served here): the one error there is, no fill.
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        // Always this one message, whereas the library's errors carry varying codes and messages.
        return "No fill";
    }
}
