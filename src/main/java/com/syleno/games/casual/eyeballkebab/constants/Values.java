package com.syleno.games.casual.eyeballkebab.constants;

/**
 * Shared mutable static state that CoreUtils fills at runtime. The non-final fields hold 0 until
 * they are computed.
 */
public class Values {

	// =================================
	// Screen Variables
	// =================================
	public static int stageWidth;
	public static int stageHeight;
	
	// =================================
	// Logger Variables
	// =================================
	public final static String ID = "Eye Kebab Trace ID";
	
	// =================================
	// Default Dimensions (For Calculation)
	// =================================
	public final static int DEFAULT_BASE_STAGE_WIDTH	= 800;
	/**
	 * This is the 800x480 reference for scaling sizes, and also the threshold that picks the
	 * larger margins.
	 */
	public final static int DEFAULT_BASE_STAGE_HEIGHT	= 480;
	
	// =================================
	// Eyeball Sprite Variables
	// =================================
	public final static int EYEBALL_WIDTH 			= 88; // Eyeball 88
	public final static int EYEBALL_HEIGHT 			= 88; // Eyeball 88
	
	// =================================
	// Path Margin Variables (For Pre-defined Paths)
	// =================================
	public static float widthMargin; // The margining from the right in the screen
	
	/**
	 * This holds pixels. It is set by computeMarginHeight from stageHeight.
	 */
	public static float heightMargin; // The margining from the bottom of the screen
	
	// =================================
	// Kebab Skewer Sprite Variables
	// =================================
	public final static int BUTTON_WIDTH 					= 78; // SKEWER 78
	public final static int BUTTON_HEIGHT 					= 280; // SKEWER 280
	public static int BUTTON_MENU_SIZE 						= 60;
	public static int BUTTON_SKEWER_SIZE_INCREMENTAL	  	= 30;
		
	// =================================
	// Kebab Skewer Sprite Variables (Pause Screen)
	// =================================
	public final static int BUTTON_INGAME_WIDTH 			= 35;
	public final static int BUTTON_INGAME_HEIGHT 			= 35;
	
	// ==================================
	// Font Size Variable 
	// ==================================
	public final static int SCORE_FONT_SIZE					= 33;
	
	
	// ===========================================
	// Freestyle Computed Sizes to make everything fit
	// (This value reflects the pixel cordinates)
	// 1 is the skewer path Y axis (lowest)
	// 2 is the second lowest skewer by sequence
	// ===========================================
	public static float skewer1PathX;
	public static float skewer2PathX;
	public static float skewer3PathX;
	
	/**
	 * These are the top Y of an eyeball at level 1 (lowest) through level 3. All three are taken
	 * from skewer 1.
	 */
	public static float skewerLvlPathY_1;
	public static float skewerLvlPathY_2;
	public static float skewerLvlPathY_3;		

	// ============================================================== 
	//	(Game Algorithm)
	//	Predefined Path Variables 
	//	Represents (0 TO 11) Eyeball Predefined Paths With X and Y Axis	 
	// ============================================================== 
	public static float path0X;
	/**
	 * These are filled only by predictPathPositions and must be recomputed when the stage or
	 * eyeball size changes.
	 */
	public static float path0Y;
	public static float path1X;
	public static float path1Y;
	public static float path2X;
	public static float path2Y;
	public static float path3X;
	public static float path3Y;
	public static float path4X;
	public static float path4Y;
	public static float path5X;
	public static float path5Y;
	public static float path6X;
	public static float path6Y;
	public static float path7X;
	public static float path7Y;
	public static float path8X;
	public static float path8Y;
	public static float path9X;
	public static float path9Y;
	public static float path10X;
	public static float path10Y;
	public static float path11X;
	public static float path11Y;

}
