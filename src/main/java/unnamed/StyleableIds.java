/*
 * Pairs named int arrays with index constants: each constant named after an array plus an
 * underscore is a zero-based position in that array. Within every group the index constants cover
 * 0 up to the array length minus one exactly once, and each array holds ascending, consecutive
 * ids. The int constants are compile-time constants, so their values are copied into any class
 * that uses them, and that class must be recompiled when they change.
 */
package unnamed;

public final class StyleableIds
{
	public static final int BrushView_inkFlags = 0;
	public static final int[] BrushView = { 2130772220 };
	/**
	 * Constants are declared alphabetically, not by index: here activeColor is 0 and activeType is
	 * 7, so go by the value, not the order.
	 */
	public static final int CircleFlowIndicator_activeColor = 0;
	public static final int CircleFlowIndicator_activeType = 7;
	public static final int CircleFlowIndicator_centered = 4;
	public static final int CircleFlowIndicator_fadeOut = 5;
	public static final int CircleFlowIndicator_inactiveColor = 1;
	public static final int CircleFlowIndicator_inactiveType = 6;
	public static final int CircleFlowIndicator_radius = 2;
	public static final int CircleFlowIndicator_snap = 8;
	public static final int CircleFlowIndicator_spacing = 3;
	public static final int IconRoundCornerProgress_rcIconBackgroundColor = 9;
	public static final int IconRoundCornerProgress_rcIconHeight = 3;
	public static final int IconRoundCornerProgress_rcIconPadding = 4;
	public static final int IconRoundCornerProgress_rcIconPaddingBottom = 8;
	public static final int IconRoundCornerProgress_rcIconPaddingLeft = 5;
	public static final int IconRoundCornerProgress_rcIconPaddingRight = 6;
	public static final int IconRoundCornerProgress_rcIconPaddingTop = 7;
	public static final int IconRoundCornerProgress_rcIconSize = 1;
	public static final int IconRoundCornerProgress_rcIconSrc = 0;
	public static final int IconRoundCornerProgress_rcIconWidth = 2;
	/**
	 * rcIconSrc at 0 picks the first of these ten entries, and rcIconBackgroundColor at 9 picks
	 * the last.
	 */
	public static final int[] IconRoundCornerProgress = {
			2130772270, 2130772271, 2130772272, 2130772273, 2130772274,
			2130772275, 2130772276, 2130772277, 2130772278, 2130772279
	};
	public static final int ImageDownloaderView_hideShowSibling = 0;
	public static final int[] ImageDownloaderView = { 2130772242 };
	/**
	 * Inserting an id into the middle of RoundCornerProgress would shift every entry after it, so
	 * rcMax at 2, now the third entry, and every later index would have to be renumbered together.
	 */
	public static final int RoundCornerProgress_rcBackgroundColor = 8;
	public static final int RoundCornerProgress_rcBackgroundPadding = 4;
	public static final int RoundCornerProgress_rcMax = 2;
	public static final int RoundCornerProgress_rcProgress = 1;
	public static final int RoundCornerProgress_rcProgressColor = 6;
	public static final int RoundCornerProgress_rcRadius = 5;
	public static final int RoundCornerProgress_rcReverse = 0;
	public static final int RoundCornerProgress_rcSecondaryProgress = 3;
	public static final int RoundCornerProgress_rcSecondaryProgressColor = 7;
	public static final int[] RoundCornerProgress = {
			2130772261, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269
	};
	public static final int ShareView_sv_buttonBackground = 4;
	public static final int ShareView_sv_buttonDrawable = 3;
	public static final int ShareView_sv_dividerDrawable = 2;
	public static final int ShareView_sv_favoriteDisplayed = 9;
	public static final int ShareView_sv_frameBackground = 1;
	public static final int ShareView_sv_popupBackground = 5;
	public static final int ShareView_sv_popupDivider = 7;
	public static final int ShareView_sv_popupSelector = 6;
	public static final int ShareView_sv_popupTextColor = 8;
	public static final int ShareView_sv_shareViewHeight = 0;
	/**
	 * ShareView has ten entries, with indices from 0 for sv_shareViewHeight to 9 for
	 * sv_favoriteDisplayed.
	 */
	public static final int[] ShareView = {
			2130772244, 2130772245, 2130772246, 2130772247, 2130772248,
			2130772249, 2130772250, 2130772251, 2130772252, 2130772253
	};
	/**
	 * StartPointSeekBar's six indices run from minValue at 0 to defaultBackgroundRangeColor at 5.
	 */
	public static final int StartPointSeekBar_defaultBackgroundColor = 4;
	public static final int StartPointSeekBar_defaultBackgroundRangeColor = 5;
	public static final int StartPointSeekBar_maxValue = 1;
	public static final int StartPointSeekBar_minValue = 0;
	public static final int StartPointSeekBar_thumbDrawable = 2;
	public static final int StartPointSeekBar_thumbPressedDrawable = 3;
	public static final int[] StartPointSeekBar = {
			2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260
	};
	public static final int TextRoundCornerProgress_rcTextProgress = 3;
	public static final int TextRoundCornerProgress_rcTextProgressColor = 0;
	public static final int TextRoundCornerProgress_rcTextProgressMargin = 2;
	public static final int TextRoundCornerProgress_rcTextProgressSize = 1;
	public static final int[] TextRoundCornerProgress =
	{
			2130772280, 2130772281, 2130772282, 2130772283
	};
	/**
	 * TitleFlowIndicator's indices, 0 to 10, sit above their array, which is declared lower down
	 * with eleven entries; declaration order does not affect these values.
	 */
	public static final int TitleFlowIndicator_clipPadding = 1;
	public static final int TitleFlowIndicator_customTypeface = 10;
	public static final int TitleFlowIndicator_footerColor = 8;
	public static final int TitleFlowIndicator_footerLineHeight = 7;
	public static final int TitleFlowIndicator_footerTriangleHeight = 9;
	public static final int TitleFlowIndicator_selectedBold = 3;
	public static final int TitleFlowIndicator_selectedColor = 2;
	public static final int TitleFlowIndicator_selectedSize = 4;
	public static final int TitleFlowIndicator_textColor = 5;
	public static final int TitleFlowIndicator_textSize = 6;
	public static final int TitleFlowIndicator_titlePadding = 0;
	
	/**
	 * CircleFlowIndicator and TitleFlowIndicator stand apart from their index constants; their
	 * lengths, nine and eleven, must stay equal to the number of matching constants.
	 */
	public static final int[] CircleFlowIndicator =
	{
		2130772222, 2130772223, 2130772224, 2130772225, 2130772226,
		2130772227, 2130772228, 2130772229, 2130772230
	};
	public static final int[] TitleFlowIndicator =
	{
		2130772231, 2130772232, 2130772233, 2130772234, 2130772235,
		2130772236, 2130772237, 2130772238, 2130772239, 2130772240,
		2130772241
	};
	/**
	 * Each of the last two pairs has one entry, at index 0.
	 */
	public static final int VerticalSeekBar_seekBarRotation = 0;
	public static final int[] VerticalSeekBar = { 2130772254 };
	public static final int ViewFlow_sidebuffer = 0;
	public static final int[] ViewFlow = { 2130772221 };
}
