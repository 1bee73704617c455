package com.syleno.games.casual.eyeballkebab.constants;

import android.util.DisplayMetrics;

import com.syleno.games.casual.eyeballkebab.EyeKebabActivity;
import com.syleno.games.casual.eyeballkebab.gameelements.EyeballSprite;

/**
 * All results are written into the shared static fields of Values, not returned.
 */
public class CoreUtils {

	// =============================================================================== 
	//	(Game Algorithm)
	//	Predefined Positions for the Skewers (1 TO 3), their Levels (1 TO 3)
	//	and Each Eyeball Path (0 TO 11)
	// =============================================================================== 
	public static void predictPathPositions(EyeballSprite eyeballSpr){
		
		// For Adjusting The Stage (even to margin)
		CoreUtils.computeMarginWidth();
		// Both margins must be set before any path below, since every path subtracts them.
		CoreUtils.computeMarginHeight();
		
		// For Skewers
		Values.skewer1PathX	= (eyeballSpr.parentReference.mButtonSkew1.getX() - eyeballSpr.getWidth() * 0.07f);
		Values.skewer2PathX	= (eyeballSpr.parentReference.mButtonSkew2.getX() - eyeballSpr.getWidth() * 0.07f);
		Values.skewer3PathX	= (eyeballSpr.parentReference.mButtonSkew3.getX() - eyeballSpr.getWidth() * 0.07f);

		// Levels stack upward from the bottom of skewer 1, inset by a tenth of its height, and all
		// three skewers share these Y values. Example: skewer Y 100, height 280, eyeball 88 gives
		// levels 264, 176 and 88.
		Values.skewerLvlPathY_1	= eyeballSpr.parentReference.mButtonSkew1.getY() + eyeballSpr.parentReference.mButtonSkew1.getHeight() - eyeballSpr.getHeight() * 1.0f - eyeballSpr.parentReference.mButtonSkew1.getHeight() * 0.1f;
		Values.skewerLvlPathY_2	= eyeballSpr.parentReference.mButtonSkew1.getY() + eyeballSpr.parentReference.mButtonSkew1.getHeight() - eyeballSpr.getHeight() * 2.0f - eyeballSpr.parentReference.mButtonSkew1.getHeight() * 0.1f;
		Values.skewerLvlPathY_3	= eyeballSpr.parentReference.mButtonSkew1.getY() + eyeballSpr.parentReference.mButtonSkew1.getHeight() - eyeballSpr.getHeight() * 3.0f - eyeballSpr.parentReference.mButtonSkew1.getHeight() * 0.1f;
		
		// For Predefined Paths					
		Values.path0X			= Values.stageWidth - eyeballSpr.getWidth() - Values.widthMargin;
		// Path 0 starts one eyeball height above the top edge, so the eyeball enters from off
		// screen.
		Values.path0Y			= 0 - eyeballSpr.getHeight();
		
		Values.path1X			= Values.stageWidth - eyeballSpr.getWidth() - Values.widthMargin;
		// Paths 1 to 5 form the right column, from five eyeball heights above the bottom margin
		// down to one. Example on 800x480 with an 88 eyeball: X is 800-88-16 = 696, path 1 Y is
		// 11.2 and path 5 Y is 363.2.
		Values.path1Y			= Values.stageHeight - eyeballSpr.getHeight() * 5.0f - Values.heightMargin;
		
		Values.path2X			= Values.stageWidth - eyeballSpr.getWidth() - Values.widthMargin;
		Values.path2Y			= Values.stageHeight - eyeballSpr.getHeight() * 4.0f - Values.heightMargin;
		
		Values.path3X			= Values.stageWidth - eyeballSpr.getWidth() - Values.widthMargin;
		Values.path3Y			= Values.stageHeight - eyeballSpr.getHeight() * 3.0f - Values.heightMargin;
		
		Values.path4X			= Values.stageWidth - eyeballSpr.getWidth() - Values.widthMargin;
		Values.path4Y			= Values.stageHeight - eyeballSpr.getHeight() * 2.0f - Values.heightMargin;
		
		Values.path5X			= Values.stageWidth - eyeballSpr.getWidth() - Values.widthMargin;
		Values.path5Y			= Values.stageHeight - eyeballSpr.getHeight() * 1.0f - Values.heightMargin;

		// Path 5, 6 and 7 have the same Y axis (bottom row)
		Values.path6X			= Values.stageWidth - eyeballSpr.getWidth() * 2.0f - Values.widthMargin;
		Values.path6Y			= Values.stageHeight - eyeballSpr.getHeight() * 1.0f - Values.heightMargin;
		
		Values.path7X			= Values.stageWidth - eyeballSpr.getWidth() * 3.0f - Values.widthMargin;
		Values.path7Y			= Values.stageHeight - eyeballSpr.getHeight() * 1.0f - Values.heightMargin;
		
		// Path 7 to 11 have the same X axis, going upwards
		Values.path8X			= Values.stageWidth - eyeballSpr.getWidth() * 3.0f - Values.widthMargin;
		Values.path8Y			= Values.stageHeight - Values.heightMargin - eyeballSpr.getHeight() * 2.0f;
		
		Values.path9X			= Values.stageWidth - eyeballSpr.getWidth() * 3.0f - Values.widthMargin;
		Values.path9Y			= Values.stageHeight - Values.heightMargin - eyeballSpr.getHeight() * 3.0f;
		
		Values.path10X			= Values.stageWidth - eyeballSpr.getWidth() * 3.0f - Values.widthMargin;
		Values.path10Y			= Values.stageHeight - Values.heightMargin - eyeballSpr.getHeight() * 4.0f;
		
		Values.path11X			= Values.stageWidth - eyeballSpr.getWidth() * 3.0f - Values.widthMargin;
		Values.path11Y			= Values.stageHeight - Values.heightMargin - eyeballSpr.getHeight() * 5.0f;
	}	
	
	/**
	 * The comparison is strict, so a width of exactly 800 still gets the 2% margin. The result is
	 * in pixels.
	 */
	public static void computeMarginWidth(){
		
		// Screens wider than the base width get a larger margin
		if(Values.stageWidth > Values.DEFAULT_BASE_STAGE_WIDTH)
			Values.widthMargin = Values.stageWidth * 0.03f;
		else
			Values.widthMargin = Values.stageWidth * 0.02f; // Lil small margin if small screen
	}
	
	public static void computeMarginHeight(){
		
		// Screens taller than the base height get a larger margin
		if(Values.stageHeight > Values.DEFAULT_BASE_STAGE_HEIGHT)
			Values.heightMargin = Values.stageHeight * 0.07f;
		else
			Values.heightMargin = Values.stageHeight * 0.06f;
	}

	// ===========================================================
	//	How this works:
	//  Example
	//  1. A button is 150 pixels wide
	//  2. We Assume the screen is 800 width and 480 height
	//  3. This means that, 150 * (800/800)
	//  4. Now suppose that the screen is 1024*600
	//  5. This means that, 150 * (1024/800) = 150 * 1.28
	//  6. This means that 1024 is the equivalent of 800 of the DefaultWidth...
	//  7. And that 600 is the equivalent of 480 of the DefaultHeight...
	// ===========================================================
	
	public static float getAdjustedWidthByPercentage(int designSize){
		// The casts stop integer division, which would turn 1024/800 into 1. Example: 150 at width
		// 1024 gives 192.
		return (( (float) Values.stageWidth / (float) Values.DEFAULT_BASE_STAGE_WIDTH) * designSize);
	}
	
	public static float getAdjustedHeightByPercentage(int designSize){
		return (((float) Values.stageHeight / (float) Values.DEFAULT_BASE_STAGE_HEIGHT) * designSize);
	}
	
	/**
	 * This must run before any other method here. Otherwise the stage size stays 0, which makes
	 * every margin, path and adjusted size 0.
	 */
	public static void getPhoneDimensions(EyeKebabActivity gameActivity){
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    gameActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
	    Values.stageWidth = displaymetrics.widthPixels;
	    Values.stageHeight= displaymetrics.heightPixels;
	}
}
