/*
 * Holds only integer constants for named arrays and runs no code; as compile-time constants, their
 * values are copied into any code that reads them.
 */
package app.editor;

public final class ArrayRes {
    /**
     * Written final static, which Java treats exactly like static final.
     */
    public final static int type_count  = 0x7f030008;

    public static final int type_names = 0x7f030009;

    public static final int types = 0x7f03000a;

    public static final int filter_drawable_list = 0x7f030002;

    public static final int filters = 0x7f030003;

    public static final int material_pallet = 0x7f030004;

    public static final int material_pallet_dark = 0x7f030005;

    public static final int material_pallet_light = 0x7f030006;

    public static final int beige_pallet = 0x7f030000;

    public static final int colorful_pallet = 0x7f030001;
}
