/*
 * Holds only public int constants, each set to a fixed literal, with no methods or state; other
 * code refers to them by name, and because they are compile-time constants, their values are
 * copied into that code when it compiles.
 */
package app.editor;

/**
 * Final and declaring no constructor, so it gets the implicit public one; an instance would carry
 * no state, and all access goes through the static fields.
 */
public final class ViewIds {

    /**
     * The four add_text_ values run consecutively from 0x7f0a0056 to 0x7f0a0059, in the same order
     * in which the names sort as text.
     */
    public static final int add_text_btn = 0x7f0a0056;

    public static final int add_text_color_picker_recycler_view = 0x7f0a0057;

    public static final int add_text_done_tv = 0x7f0a0058;

    public static final int add_text_edit_text = 0x7f0a0059;

    /**
     * apply (0x7f0a0062) and the back_ group that follows leave gaps between them, because
     * declaration order here is not numeric order; values in the gaps belong to names declared
     * further down, such as async at 0x7f0a0063.
     */
    public static final int apply = 0x7f0a0062;

    public static final int back_btn = 0x7f0a0065;
    public static final int back_to_main = 0x7f0a0066;

    public static final int back_to_type = 0x7f0a0067;

    /**
     * banner_flipper is 0x7f0a0069, while banner, declared far below, is 0x7f0a0068, so names that
     * look related can sit anywhere in the file; search by value rather than reading nearby lines.
     */
    public static final int banner_flipper = 0x7f0a0069;

    public static final int bottom_gallery = 0x7f0a0071;

    public static final int brightness_panel = 0x7f0a0072;

    /**
     * The nine btn_ values run without a gap from 0x7f0a0081 to 0x7f0a0089, and the next value,
     * 0x7f0a008a, belongs to buttonPanel further down, again following the names' text order.
     */
    public static final int btn_beauty = 0x7f0a0081;
    public static final int btn_brightness = 0x7f0a0082;
    public static final int btn_contrast = 0x7f0a0083;
    public static final int btn_crop = 0x7f0a0084;
    public static final int btn_filter = 0x7f0a0085;
    public static final int btn_paint = 0x7f0a0086;
    public static final int btn_rotate = 0x7f0a0087;
    public static final int btn_stickers = 0x7f0a0088;
    public static final int btn_text = 0x7f0a0089;

    /**
     * colorView is 0x7f0a00a4, distinct from color, colorNew, colorOld, colorWheel and colors
     * (0x7f0a00a1, a2, a3, a5, a9); these names differ only in suffix, so picking the wrong one
     * still compiles but yields a different id.
     */
    public static final int colorView = 0x7f0a00a4;

    public static final int color_panel_more = 0x7f0a00a6;

    public static final int color_panel_view = 0x7f0a00a7;

    public static final int color_picker_view = 0x7f0a00a8;

    public static final int contrast_panel = 0x7f0a00ae;

    public static final int crop_panel = 0x7f0a00b5;

    public static final int custom_paint_view = 0x7f0a00ba;

    /**
     * filter_image and filter_name are consecutive (0x7f0a010a, 0x7f0a010b), and filter itself,
     * declared below, is 0x7f0a0109 just before them.
     */
    public static final int filter_image = 0x7f0a010a;
    public static final int filter_name = 0x7f0a010b;

    public static final int filter_recycler = 0x7f0a010c;

    public static final int flipper = 0x7f0a0119;

    public static final int grid = 0x7f0a0125;

    public static final int icon = 0x7f0a0136;

    public static final int img = 0x7f0a0141;

    public static final int main_image = 0x7f0a019b;

    public static final int okColorButton = 0x7f0a01be;

    /**
     * The three paint_ values take 0x7f0a01c8 to 0x7f0a01ca; packed at 0x7f0a01c7 comes just
     * before them and parallax at 0x7f0a01cb just after, and both are declared further down.
     */
    public static final int paint_color_list = 0x7f0a01c8;
    public static final int paint_eraser = 0x7f0a01c9;
    public static final int paint_thumb = 0x7f0a01ca;

    public static final int ratio_list_group = 0x7f0a01e3;

    /**
     * redo_btn and redo_undo_panel (0x7f0a01e8, 0x7f0a01e9) directly follow redSeekBar and
     * redToolTip (0x7f0a01e6, 0x7f0a01e7), which are declared below white_skin_value_bar.
     */
    public static final int redo_btn = 0x7f0a01e8;
    public static final int redo_undo_panel = 0x7f0a01e9;

    public static final int rotate_bar = 0x7f0a01f6;
    public static final int rotate_panel = 0x7f0a01f7;

    public static final int save_btn = 0x7f0a01fc;

    public static final int seekBar = 0x7f0a0211;
    public static final int smooth_value_bar = 0x7f0a021d;

    /**
     * The sticker_ and stickers_ values climb from 0x7f0a0233 to 0x7f0a0237, and
     * stoke_width_seekbar takes the next one, 0x7f0a0238, because its name sorts right after them
     * as text.
     */
    public static final int sticker_border = 0x7f0a0233;
    public static final int sticker_delete_btn = 0x7f0a0234;
    public static final int sticker_panel = 0x7f0a0235;
    public static final int stickers_list = 0x7f0a0236;
    public static final int stickers_type_list = 0x7f0a0237;
    public static final int stoke_width_seekbar = 0x7f0a0238;

    /**
     * text and text2 are consecutive (0x7f0a0247, 0x7f0a0248), while text_sticker_panel and
     * text_sticker_tv come later, at 0x7f0a0250 and 0x7f0a0251.
     */
    public static final int text = 0x7f0a0247;

    public static final int text_sticker_panel = 0x7f0a0250;

    public static final int text_sticker_tv = 0x7f0a0251;

    /**
     * undo_btn (0x7f0a0290) is followed numerically by uniform (0x7f0a0291), not by redo_btn, so
     * the undo and redo ids cannot be derived from each other by an offset.
     */
    public static final int undo_btn = 0x7f0a0290;

    public static final int white_skin_value_bar = 0x7f0a029e;
    /**
     * From here on the declarations leave numeric order entirely: redSeekBar is 0x7f0a01e6, yet it
     * follows white_skin_value_bar at 0x7f0a029e, so no rule based on position in the file holds.
     */
    public static final int redSeekBar = 0x7f0a01e6;
    public static final int redToolTip = 0x7f0a01e7;
    public static final int greenSeekBar = 0x7f0a0123;
    public static final int greenToolTip = 0x7f0a0124;
    /**
     * Each colour's seek bar and tool tip pair are consecutive, for example blueSeekBar 0x7f0a006e
     * and blueToolTip 0x7f0a006f, but the three pairs lie far apart from one another.
     */
    public static final int blueSeekBar = 0x7f0a006e;
    public static final int blueToolTip = 0x7f0a006f;
    public static final int colorOld = 0x7f0a00a3;
    public static final int colorNew = 0x7f0a00a2;
    public static final int transparencyBox = 0x7f0a026b;
    /**
     * hexLayout (0x7f0a012d) is one above hexLabel (0x7f0a012c), which in turn is one above
     * hexEditText (0x7f0a012b), declared much later.
     */
    public static final int hexLayout = 0x7f0a012d;

    public static final int hexLabel = 0x7f0a012c;
    public static final int codHex = 0x7f0a009f;
    public static final int colors = 0x7f0a00a9;
    public static final int colorWheel = 0x7f0a00a5;
    /**
     * The five design_ values run from 0x7f0a00c4 to 0x7f0a00c8 without a gap.
     */
    public static final int design_bottom_sheet = 0x7f0a00c4;
    public static final int design_menu_item_action_area = 0x7f0a00c5;
    public static final int design_menu_item_action_area_stub = 0x7f0a00c6;
    public static final int design_menu_item_text = 0x7f0a00c7;
    public static final int design_navigation_view = 0x7f0a00c8;
    public static final int tools = 0x7f0a0262;
    public static final int container = 0x7f0a00ab;
    public static final int customView = 0x7f0a00b9;

    /**
     * Uppercase names change nothing in Java: TAG_STICKERS_COUNT and TAG_STICKERS_PATH are plain
     * int constants like the rest, holding 0x7f0a0012 and 0x7f0a0013.
     */
    public static final int TAG_STICKERS_COUNT = 0x7f0a0012;

    /**
     * Written final static rather than static final; Java gives both orders the same meaning.
     */
    public final static int TAG_STICKERS_PATH = 0x7f0a0013;

    /**
     * The action_ run climbs by one from 0x7f0a003e but skips 0x7f0a0042 between
     * action_bar_container and action_bar_root, so an id in this block cannot be found by adding
     * an offset to action0.
     */
    public static final int action0 = 0x7f0a003e;
    public static final int action_bar = 0x7f0a003f;
    public static final int action_bar_activity_content = 0x7f0a0040;
    public static final int action_bar_container = 0x7f0a0041;
    public static final int action_bar_root = 0x7f0a0043;
    public static final int action_bar_spinner = 0x7f0a0044;
    public static final int action_bar_subtitle = 0x7f0a0045;
    public static final int action_bar_title = 0x7f0a0046;
    public static final int action_container = 0x7f0a0047;
    public static final int action_context_bar = 0x7f0a0048;
    public static final int action_divider = 0x7f0a0049;
    public static final int action_image = 0x7f0a004a;
    public static final int action_menu_divider = 0x7f0a004b;
    public static final int action_menu_presenter = 0x7f0a004c;
    public static final int action_mode_bar = 0x7f0a004d;
    public static final int action_mode_bar_stub = 0x7f0a004e;
    public static final int action_mode_close_button = 0x7f0a004f;
    public static final int action_text = 0x7f0a0050;
    public static final int actions = 0x7f0a0051;
    public static final int activity_chooser_view_content = 0x7f0a0052;
    /**
     * Short generic names such as add, all and alpha are still separate ids, 0x7f0a0055,
     * 0x7f0a005e and 0x7f0a005f; add sits one below add_text_btn.
     */
    public static final int add = 0x7f0a0055;
    public static final int alertTitle = 0x7f0a005d;
    public static final int all = 0x7f0a005e;
    public static final int alpha = 0x7f0a005f;
    public static final int alphaLabel = 0x7f0a0060;
    public static final int always = 0x7f0a0061;
    public static final int async = 0x7f0a0063;
    public static final int auto = 0x7f0a0064;
    public static final int banner = 0x7f0a0068;
    public static final int beginning = 0x7f0a006b;
    public static final int blocking = 0x7f0a006d;
    public static final int bottom = 0x7f0a0070;
    public static final int buttonPanel = 0x7f0a008a;
    public static final int cancel_action = 0x7f0a008c;
    public static final int center = 0x7f0a008f;
    public static final int center_horizontal = 0x7f0a0092;
    public static final int center_vertical = 0x7f0a0093;
    public static final int chains = 0x7f0a0094;
    /**
     * checkBox (0x7f0a0095) and checkbox (0x7f0a0096) are two fields because Java names are
     * case-sensitive; swapping them still compiles and yields the other id.
     */
    public static final int checkBox = 0x7f0a0095;
    public static final int checkbox = 0x7f0a0096;
    public static final int checkmark = 0x7f0a0098;
    public static final int chronometer = 0x7f0a0099;
    public static final int circle = 0x7f0a009a;
    public static final int circle_square = 0x7f0a009c;
    public static final int clip_horizontal = 0x7f0a009d;
    public static final int clip_vertical = 0x7f0a009e;
    public static final int collapseActionView = 0x7f0a00a0;
    public static final int color = 0x7f0a00a1;
    public static final int contentPanel = 0x7f0a00ad;
    public static final int custom = 0x7f0a00b6;
    public static final int customMessage = 0x7f0a00b7;
    public static final int customPanel = 0x7f0a00b8;
    public static final int decor_content_parent = 0x7f0a00c1;
    public static final int default_activity_button = 0x7f0a00c2;
    public static final int disableHome = 0x7f0a00cc;
    public static final int editText = 0x7f0a00cf;
    public static final int edit_query = 0x7f0a00d0;
    public static final int emptyView = 0x7f0a00d2;
    public static final int end = 0x7f0a00d3;
    public static final int end_padder = 0x7f0a00d4;
    public static final int enterAlways = 0x7f0a00d5;
    public static final int enterAlwaysCollapsed = 0x7f0a00d6;
    public static final int exitUntilCollapsed = 0x7f0a00d7;
    public static final int expand_activities_button = 0x7f0a0103;
    public static final int expanded_menu = 0x7f0a0104;
    public static final int fill = 0x7f0a0105;
    public static final int fill_horizontal = 0x7f0a0106;
    public static final int fill_vertical = 0x7f0a0107;
    public static final int filter = 0x7f0a0109;
    public static final int fit_image = 0x7f0a0110;
    public static final int fixed = 0x7f0a0111;
    public static final int forever = 0x7f0a011a;
    public static final int free = 0x7f0a011d;
    /**
     * gridView (0x7f0a0126) directly follows grid (0x7f0a0125), declared further up.
     */
    public static final int gridView = 0x7f0a0126;
    public static final int height = 0x7f0a012a;
    public static final int hexEditText = 0x7f0a012b;
    public static final int home = 0x7f0a012e;
    public static final int homeAsUp = 0x7f0a012f;
    public static final int icon_group = 0x7f0a0137;
    public static final int ifRoom = 0x7f0a0139;
    public static final int image = 0x7f0a013a;
    public static final int info = 0x7f0a0142;
    public static final int inputLayout = 0x7f0a0143;
    public static final int italic = 0x7f0a0145;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0146;
    public static final int label = 0x7f0a0166;
    public static final int largeLabel = 0x7f0a0168;
    public static final int left = 0x7f0a017c;
    /**
     * line1 and line3 are consecutive values, 0x7f0a0180 and 0x7f0a0181, so the digits in a name
     * say nothing about its value.
     */
    public static final int line1 = 0x7f0a0180;
    public static final int line3 = 0x7f0a0181;
    public static final int listMode = 0x7f0a0182;
    public static final int listView = 0x7f0a0183;
    public static final int list_item = 0x7f0a0184;
    public static final int masked = 0x7f0a019c;
    public static final int media_actions = 0x7f0a019d;
    public static final int message = 0x7f0a01a0;
    public static final int middle = 0x7f0a01a1;
    public static final int mini = 0x7f0a01a2;
    public static final int multiply = 0x7f0a01a5;
    public static final int navigation_header_container = 0x7f0a01af;
    public static final int never = 0x7f0a01b2;
    public static final int none = 0x7f0a01b4;
    public static final int normal = 0x7f0a01b5;
    public static final int not_show = 0x7f0a01b7;
    public static final int notification_background = 0x7f0a01b9;
    public static final int notification_main_column = 0x7f0a01ba;
    public static final int notification_main_column_container = 0x7f0a01bb;
    public static final int packed = 0x7f0a01c7;
    public static final int parallax = 0x7f0a01cb;
    public static final int parent = 0x7f0a01cc;
    public static final int parentPanel = 0x7f0a01cd;
    public static final int pin = 0x7f0a01d0;
    public static final int progressBar = 0x7f0a01d4;
    public static final int progress_circular = 0x7f0a01d6;
    public static final int progress_horizontal = 0x7f0a01d7;
    public static final int radio = 0x7f0a01d9;
    /**
     * The ratio_ values rise in the order the names sort as text, not by the ratios' sizes:
     * ratio_16_9 gets 0x7f0a01df and ratio_9_16 gets 0x7f0a01e2, with ratio_list_group next at
     * 0x7f0a01e3.
     */
    public static final int ratio_16_9 = 0x7f0a01df;
    public static final int ratio_3_4 = 0x7f0a01e0;
    public static final int ratio_4_3 = 0x7f0a01e1;
    public static final int ratio_9_16 = 0x7f0a01e2;
    public static final int right = 0x7f0a01ec;
    public static final int right_icon = 0x7f0a01ee;
    public static final int right_side = 0x7f0a01ef;
    public static final int ripple = 0x7f0a01f1;
    public static final int screen = 0x7f0a0201;
    public static final int scroll = 0x7f0a0202;
    public static final int scrollIndicatorDown = 0x7f0a0203;
    public static final int scrollIndicatorUp = 0x7f0a0204;
    public static final int scrollView = 0x7f0a0205;
    public static final int scrollable = 0x7f0a0206;
    public static final int search_badge = 0x7f0a0207;
    public static final int search_bar = 0x7f0a0208;
    public static final int search_button = 0x7f0a0209;
    public static final int search_close_btn = 0x7f0a020a;
    public static final int search_edit_frame = 0x7f0a020b;
    public static final int search_go_btn = 0x7f0a020c;
    public static final int search_mag_icon = 0x7f0a020d;
    public static final int search_plate = 0x7f0a020e;
    public static final int search_src_text = 0x7f0a020f;
    public static final int search_voice_btn = 0x7f0a0210;
    /**
     * Being compile-time constants, any of these can serve as a case label, but one switch may not
     * repeat a value, so two names holding the same value could not both label cases in it.
     */
    public static final int select_dialog_listview = 0x7f0a0212;
    public static final int shortcut = 0x7f0a0215;
    public static final int showCustom = 0x7f0a0216;
    public static final int showHome = 0x7f0a0217;
    public static final int showTitle = 0x7f0a0218;
    public static final int show_always = 0x7f0a0219;
    public static final int show_on_touch = 0x7f0a021a;
    public static final int smallLabel = 0x7f0a021b;
    public static final int snackbar_action = 0x7f0a021e;
    public static final int snackbar_text = 0x7f0a021f;
    public static final int snap = 0x7f0a0220;
    public static final int spacer = 0x7f0a0224;
    public static final int spinner = 0x7f0a0225;
    public static final int split_action_bar = 0x7f0a0226;
    public static final int spread = 0x7f0a0227;
    public static final int spread_inside = 0x7f0a0228;
    public static final int square = 0x7f0a0229;
    public static final int src_atop = 0x7f0a022a;
    public static final int src_in = 0x7f0a022b;
    public static final int src_over = 0x7f0a022c;
    public static final int start = 0x7f0a022e;
    public static final int status_bar_latest_event_content = 0x7f0a0232;
    public static final int submenuarrow = 0x7f0a023a;
    public static final int submit_area = 0x7f0a023b;
    public static final int tabMode = 0x7f0a023e;
    public static final int text2 = 0x7f0a0248;
    public static final int textSpacerNoButtons = 0x7f0a0249;
    public static final int textSpacerNoTitle = 0x7f0a024a;
    public static final int text_input_password_toggle = 0x7f0a024f;
    public static final int textinput_counter = 0x7f0a0255;
    public static final int textinput_error = 0x7f0a0256;
    public static final int time = 0x7f0a0259;
    public static final int title = 0x7f0a025a;
    public static final int titleDividerNoCustom = 0x7f0a025b;
    public static final int title_template = 0x7f0a025e;
    public static final int top = 0x7f0a0263;
    public static final int topPanel = 0x7f0a0264;
    public static final int touch_outside = 0x7f0a0265;
    public static final int transition_current_scene = 0x7f0a0266;
    public static final int transition_scene_layoutid_cache = 0x7f0a0269;
    public static final int uniform = 0x7f0a0291;
    public static final int up = 0x7f0a0293;
    public static final int useLogo = 0x7f0a0294;
    public static final int view_offset_helper = 0x7f0a029a;
    public static final int visible = 0x7f0a029c;
    /**
     * The last five values run from width at 0x7f0a02a0 to wrap_content at 0x7f0a02a4 in the
     * names' text order; changing any value here leaves already compiled callers with the old
     * copied value until they are rebuilt.
     */
    public static final int width = 0x7f0a02a0;
    public static final int withText = 0x7f0a02a1;
    public static final int work_space = 0x7f0a02a2;
    public static final int wrap = 0x7f0a02a3;
    public static final int wrap_content = 0x7f0a02a4;
}
