// Stand-in for the update-prompt library's string resources (not served here): the app's strings of these names.
package j.b.a;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class b_2 {
    public static final int dialog_title = R.string.dialog_title;
    public static final int dialog_message = R.string.dialog_message;
}
