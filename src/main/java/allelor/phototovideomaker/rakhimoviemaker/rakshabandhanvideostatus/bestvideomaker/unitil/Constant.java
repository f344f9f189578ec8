/*
 * Keeps eight fixed sticker categories, each an array of two drawable ids; the fields are final,
 * but any caller can still reassign the array elements.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

/**
 * The sticker categories of the picker, as drawable ids.
 */
public class Constant {
    /**
     * Boxed Integer arrays can be passed straight to APIs that need an object array, such as
     * Arrays.asList or an ArrayAdapter.
     */
    public static final Integer[] SMILEY_CATAGORY_1 = {R.drawable.smiley1_1, R.drawable.smiley1_2};
    public static final Integer[] SMILEY_CATAGORY_2 = {R.drawable.smiley2_1, R.drawable.smiley2_2};
    public static final Integer[] SMILEY_CATAGORY_3 = {R.drawable.smiley3_1, R.drawable.smiley3_2};
    public static final Integer[] SMILEY_CATAGORY_4 = {R.drawable.smiley4_1, R.drawable.smiley4_2};
    public static final Integer[] SMILEY_CATAGORY_5 = {R.drawable.smiley5_1, R.drawable.smiley5_2};
    public static final Integer[] SMILEY_CATAGORY_6 = {R.drawable.smiley6_1, R.drawable.smiley6_2};
    public static final Integer[] SMILEY_CATAGORY_7 = {R.drawable.smiley7_1, R.drawable.smiley7_2};
    public static final Integer[] SMILEY_CATAGORY_8 = {R.drawable.smiley8_1, R.drawable.smiley8_2};
}
