/*
 * Holds the list-type codes shared by the style lists. A static block builds the names of lookup
 * filters and overlay images as local arrays.
 */
package unnamed;

public final class FilterStyles {
    /**
     * MAIN, SECOND and THIRD pick the download folder in ItemListClickListener, and FIVE is the
     * group size that StickerCategoryClickListener passes.
     */
    public static int STYLE_MAIN = 0;
    public static int STYLE_SECOND = 1;
    public static int STYLE_THIRD = 2;
    public static int STYLE_FIVE = 5;
    
    static {
        String[] lookupFiles = new String[]{
			"lookup_abao",
			"lookup_amatuka",
			"lookup_autumn", 
			"lookup_beauty1", 
			"lookup_brannan",
			"lookup_classiclomo", 
			"lookup_coffe", 
			"lookup_earlybird", 
			"lookup_foliage", 
			"lookup_gotham",
			"lookup_hefe", 
			"lookup_lomofi", 
			"lookup_lord_kelvin", 
			"lookup_nashville", 
			"lookup_rixi",
			"lookup_satur", 
			"lookup_waldon", 
			"lookup_xpro",
			"lookup_xproii"        	
        };
    
        String[] overlayFiles = new String[]{
			"10079b_1.jpg",
			"10119b_1.jpg",
			"10120b_1.jpg", 
			"10126b_2.jpg", 
			"10129b_1.jpg",
			"10137b_1.jpg", 
			"colorr_1.jpg", 
			"drop_1.jpg", 
			"gh_3.jpg", 
			"sand_4.jpg",
			"vignette_4.jpg"     	
        };
    }
}
