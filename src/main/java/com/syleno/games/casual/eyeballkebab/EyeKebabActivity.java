/*
 * Runs a landscape eyeball-skewering game on the AndEngine life cycle, where the engine calls
 * onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that order. Eyeballs of five
 * types queue on a conveyor list. Each skewer touch moves the head of the queue onto one of three
 * skewer lists. A per-frame update handler re-slots the queue, scores or returns full skewers,
 * spawns new eyeballs and speeds up spawning, blinks a warning and ends the game when the queue
 * fills. Pause and game-over screens are menu child scenes that share one click listener, and key
 * and life-cycle callbacks open the pause scene.
 */
package com.syleno.games.casual.eyeballkebab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.syleno.games.casual.eyeballkebab.constants.CoreUtils;
import com.syleno.games.casual.eyeballkebab.constants.Values;
import com.syleno.games.casual.eyeballkebab.gameelements.EyeballSprite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Acts as both the game activity and the listener for the pause and game-over menus. All game
 * state lives in instance fields that the scene's update handler changes once per frame.
 */
public class EyeKebabActivity extends LayoutGameActivity implements MenuScene.IOnMenuItemClickListener{

	/**
	 * Camera sized to Values.stageWidth by stageHeight, which are known only after
	 * CoreUtils.getPhoneDimensions runs in onLoadEngine. Both menu scenes reuse it.
	 */
	private Camera mCamera;
	
	private TextureRegion staticBgTexture;
	private Sprite staticBackground;
	private BitmapTextureAtlas staticBgTextureAtlas;
	
	private TextureRegion mGameOverTextureRegion;
	private Sprite mGameOverScreen;
	private BitmapTextureAtlas mGameOverTextureAtlas;
	private MenuScene mGameOverScene;
	
	private BitmapTextureAtlas mScoreFontTexture;
	private Font mScoreFont;
	private ChangeableText mScoreText;
	private ChangeableText mScoreFinalText;
	
	//pause menu
	private MenuScene mPauseScene;
	private BitmapTextureAtlas mPauseTextureAtlas;
	private TextureRegion mPauseTextureRegion;
	private Sprite mPauseScreen;
	private TiledSprite mButtonPausePlay;
	private TiledTextureRegion pauseStartTexture;
	private BitmapTextureAtlas pauseStartTextureAtlas;
	
	
	
	
	private TextureRegion warningTexture;
	private BitmapTextureAtlas warningTextureAtlas;
	private Sprite mWarningScreen;
	
	
	private TextureRegion glassCaseTexture;
	private BitmapTextureAtlas glassCaseTextureAtlas;
	private Sprite mGlassCase;
	
	
	//spawning animated sprite
	private BitmapTextureAtlas mEyeball1TextureAtlas;
	private TiledTextureRegion mEyeball1TextureRegion;
	private BitmapTextureAtlas mEyeball2TextureAtlas;
	private TiledTextureRegion mEyeball2TextureRegion;
	private BitmapTextureAtlas mEyeball3TextureAtlas;
	private TiledTextureRegion mEyeball3TextureRegion;
	private BitmapTextureAtlas mEyeball4TextureAtlas;
	private TiledTextureRegion mEyeball4TextureRegion;
	private BitmapTextureAtlas mEyeball5TextureAtlas;
	private TiledTextureRegion mEyeball5TextureRegion;

	/**
	 * Conveyor queue: index 0 is the eyeball a skewer touch takes next, and new or returned
	 * eyeballs are appended at the end. Each sprite is told its 1-based slot, which is its index
	 * plus one.
	 */
	public ArrayList<EyeballSprite> eyeballStackArray = new ArrayList<EyeballSprite>();
	/**
	 * Each skewer list holds at most three eyeballs; putEyeballToSkewer refuses a fourth, and
	 * checkIfPatternMatch empties a list once all three have stopped animating.
	 */
	public ArrayList<EyeballSprite> skewer1StackArray = new ArrayList<EyeballSprite>();
	public ArrayList<EyeballSprite> skewer2StackArray = new ArrayList<EyeballSprite>();
	public ArrayList<EyeballSprite> skewer3StackArray = new ArrayList<EyeballSprite>();
	private int maxConveyerItem = 11; //game ends when >= 11
	
	
	
	//BUTTONS
	private TiledTextureRegion mButtonSkew1TextureRegion;
	private BitmapTextureAtlas mButtonSkew1Atlas;
	public TiledSprite mButtonSkew1;
	public Sprite mButtonSkew1HitArea;
	private TiledTextureRegion mButtonSkew2TextureRegion;
	public TiledSprite mButtonSkew2;
	public Sprite mButtonSkew2HitArea;
	private TiledTextureRegion mButtonSkew3TextureRegion;
	public TiledSprite mButtonSkew3;
	public Sprite mButtonSkew3HitArea;
	
	
	/**
	 * Game Over MENU Stuff
	 */
	private TextureRegion mGameOverMenuResetTextureRegion;
	private TextureRegion mGameOverMenuQuitTextureRegion;
	private TextureRegion mResumeTextureRegion;
	private BitmapTextureAtlas mMenuResetTexture;
	private BitmapTextureAtlas mMenuExitTexture;
	private BitmapTextureAtlas mMenuResumeTexture;
	private TextureRegion mMoreAppsRegion;
	private BitmapTextureAtlas mMoreAppsAtlas;
	/**
	 * Item ids passed to SpriteMenuItem and switched on in onMenuItemClicked; they count up from 0
	 * to 3, one per kind of button.
	 */
	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = MENU_RESET + 1;
	protected static final int MENU_RESUME = MENU_QUIT + 1;
	protected static final int MENU_MOREAPPS = MENU_RESUME + 1;
	
	
	
	//SOUND!
	public Sound soundSkewered;
	public Sound soundConveyerSuck;
	public Sound soundWinCombo;
	public Sound soundLoseCombo;
	public Sound soundLose1Combo;
	public Sound soundGameOver;
	public Music soundGameplayBg;

	
	
	//game events/difficulty level stuff
	private int scoreDisplay = 0;
	/**
	 * Points left before the next speed-up; each completed match takes off 100, so ten matches
	 * (1000 points) trigger one level-up.
	 */
	private int incrementalBeforeLevelUp = 1000;
	/**
	 * Spawn interval in the units of timingEyeballCreate, which gains 10 per update, so 1500 means
	 * one new eyeball every 150 updates; lowered in steps of 300 down to 100.
	 */
	private int eyeballTiming = 1500;
	/**
	 * Update counter for warningChecker, which acts every 500 units, that is every 50 updates.
	 */
	private int delay = 0;
	
	
	

	/**
	 * Game-over check counter; with 10 added per update and a limit of 1000, the conveyor is
	 * checked every 100 updates.
	 */
	private int gameOverTiming = 0; 
	private final int maxGameOverTimingCheck = 1000;
	/**
	 * Set once the game-over scene is shown, so the check does not fire again; cleared only by the
	 * reset menu item.
	 */
	private boolean gameOverDetected = false;
	

	private Random randomGen = new Random();
	/**
	 * Counts up by 10 each update, whatever time really elapsed, and is compared against
	 * eyeballTiming.
	 */
	private int timingEyeballCreate = 0;
	/**
	 * Root scene; its depth-setting methods are fed the score text, warning overlay, glass case
	 * and pause button so those stay on top.
	 */
	public SceneAutoSort scene;
	
	
	/**
	 * Loading spinner from the XML layout, hidden once onLoadComplete has built the first
	 * eyeballs.
	 */
	private ProgressBar progressBar;
	
	
    /**
     * super.onCreate sets the content view from getLayoutID, so the progress bar can only be
     * looked up after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	progressBar = findViewById(R.id.progressBar1);
    	
    }
	/**
	 * Builds a full-screen landscape engine with sound and music enabled, which onLoadResources
	 * needs before it creates any Sound or Music object. RatioResolutionPolicy keeps the stage
	 * aspect ratio.
	 */
	@Override
	public Engine onLoadEngine() {
			
		CoreUtils.getPhoneDimensions(this);//load all phones base values to determine the actual to be displayed game values.
		
		this.mCamera = new Camera(0, 0, Values.stageWidth, Values.stageHeight);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(Values.stageWidth, Values.stageHeight), this.mCamera).setNeedsSound(true).setNeedsMusic(true));
	}

	/**
	 * Creates one bitmap atlas per image, except that the three skewer lights share one, and cuts
	 * regions from assets. It uploads every atlas to the texture manager and builds the score
	 * font. Then it loads six sounds and the looping music. A sound or the music that fails to
	 * load is logged and its field stays null.
	 */
	@Override
	public void onLoadResources() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("sprites/");
		// Every image gets its own 1024×1024 atlas with premultiplied-alpha bilinear filtering;
		// smaller atlases are used only for the pause button and the menu icons.
		this.mEyeball1TextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mEyeball2TextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mEyeball3TextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mEyeball4TextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mEyeball5TextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mInvisibleAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mGameOverTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		
		this.mPauseTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);//pause menu for GAME
		
		//buttons atlas
		this.mButtonSkew1Atlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//static background
		this.staticBgTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//glass case for game
		this.glassCaseTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		//warning texture for game
		this.warningTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//PAUSE BUTTON texture, top of glass case
		this.pauseStartTextureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//textures for MENU for GAMEOVER
		this.mMenuResetTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuResumeTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuExitTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//more apps button texture
		this.mMoreAppsAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		
		this.staticBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.staticBgTextureAtlas, this, "Ek_screen.jpg", 0, 0);
		this.glassCaseTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.glassCaseTextureAtlas, this, "Ek_screen_glass.png", 0, 0);
		this.mGameOverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mGameOverTextureAtlas, this, getResources().getString(R.string.gameover_button), 0, 0);
		this.mPauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPauseTextureAtlas, this, getResources().getString(R.string.pause_button), 0, 0);
		
		
		//eyeball textures
		this.mEyeball1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mEyeball1TextureAtlas, this, "ek-eyeball-alieneye.png", 0, 88, 6, 1); 
		// Like the first eyeball sheet above, each is placed at atlas position (0, 88) and split
		// into 6 columns by 1 row of animation frames.
		this.mEyeball2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mEyeball2TextureAtlas, this, "ek-eyeball-normal.png", 0, 88, 6, 1); 
		this.mEyeball3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mEyeball3TextureAtlas, this, "ek-eyeball-animel.png", 0, 88, 6, 1); 
		this.mEyeball4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mEyeball4TextureAtlas, this, "ek-eyeball-sauron.png", 0, 88, 6, 1); 
		this.mEyeball5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mEyeball5TextureAtlas, this, "ek-eyeball-fisheye.png", 0, 88, 6, 1); 
		
		//skewer redlights upperfront
		this.mButtonSkew1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonSkew1Atlas, this, "ek-skewerred.png", 0, 0,2,1); 
		// All three skewer lights come from the same two-tile image in the same atlas at (0, 0);
		// tile 0 is the idle look and tile 1 the pressed look used by the touch handlers.
		this.mButtonSkew2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonSkew1Atlas, this, "ek-skewerred.png", 0, 0,2,1); 
		this.mButtonSkew3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonSkew1Atlas, this, "ek-skewerred.png", 0, 0,2,1); 
		this.mInvisibleTexture= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInvisibleAtlas, this, "ek-skewer2-blank.png", 0, 0); //this texture will be invisible used to get the touchEvent easier for buttons(Control)

		//load warning overlay
		this.warningTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.warningTextureAtlas, this, "Ek_warning.png", 0, 0);
	
		
		//LOAD PAUSE BUTTON ANIMATED
		this.pauseStartTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.pauseStartTextureAtlas, this, "ek_button_playback.png", 0, 0,2,1); 

		//load textures for menu icons for gameover
		this.mGameOverMenuResetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuResetTexture, this, "ek-btn-reset.png", 0, 0);
		this.mGameOverMenuQuitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuExitTexture, this, "ek-btn-exit_icon.png", 0, 0);
		this.mResumeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuResumeTexture, this, "ek-btn-play-icon.png", 0, 0);
		
		this.mMoreAppsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMoreAppsAtlas, this, getResources().getString(R.string.more_apps_button), 0, 0);
					
		
		//load textures to memory
		this.mEngine.getTextureManager().loadTexture(this.staticBgTextureAtlas);//background
		this.mEngine.getTextureManager().loadTexture(this.glassCaseTextureAtlas);//top
		this.mEngine.getTextureManager().loadTexture(this.mGameOverTextureAtlas);
		this.mEngine.getTextureManager().loadTexture(this.mPauseTextureAtlas);
	
		this.mEngine.getTextureManager().loadTexture(this.mEyeball1TextureAtlas);
		this.mEngine.getTextureManager().loadTexture(this.mEyeball2TextureAtlas);
		this.mEngine.getTextureManager().loadTexture(this.mEyeball3TextureAtlas);
		this.mEngine.getTextureManager().loadTexture(this.mEyeball4TextureAtlas);
		this.mEngine.getTextureManager().loadTexture(this.mEyeball5TextureAtlas);
		
		// The shared skewer atlas is passed three times, once for each skewer region cut from it.
		this.mEngine.getTextureManager().loadTexture(this.mButtonSkew1Atlas);
		this.mEngine.getTextureManager().loadTexture(this.mButtonSkew1Atlas);
		this.mEngine.getTextureManager().loadTexture(this.mButtonSkew1Atlas);
		this.mEngine.getTextureManager().loadTexture(this.mInvisibleAtlas);
		
		this.mEngine.getTextureManager().loadTexture(this.warningTextureAtlas);
		
		this.mEngine.getTextureManager().loadTexture(this.pauseStartTextureAtlas);
		
		//load icons for gameover
		this.mEngine.getTextureManager().loadTexture(this.mMenuResetTexture);
		this.mEngine.getTextureManager().loadTexture(this.mMenuExitTexture);
		this.mEngine.getTextureManager().loadTexture(this.mMenuResumeTexture);
		
		this.mEngine.getTextureManager().loadTexture(this.mMoreAppsAtlas);
		
		
		// Assign and load font controls
		FontFactory.setAssetBasePath("font/");
		this.mScoreFontTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font pixel size is the score font base value scaled to the device height by CoreUtils.
		int adjustedFontSize = (int) CoreUtils.getAdjustedHeightByPercentage(Values.SCORE_FONT_SIZE);
		this.mScoreFont = FontFactory.createFromAsset(this.mScoreFontTexture, this, "small_font.ttf", adjustedFontSize, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mScoreFontTexture);
		this.getFontManager().loadFonts(this.mScoreFont);
		
		
		//SOUND ASSET LOADING
		SoundFactory.setAssetBasePath("sound/");
		// Each sound has its own try block, so one missing file does not stop the rest from
		// loading.
		try {
			this.soundSkewered = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "ek_skewered.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			this.soundConveyerSuck = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "place_in_tube.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
	
		try {
			this.soundWinCombo = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "ek_win1.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
	
		try {
			this.soundLoseCombo = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "heartbeat.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			this.soundLose1Combo = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "ek_lose1.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			this.soundGameOver = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "ek_gameover.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		// MUSIC
		MusicFactory.setAssetBasePath("sound/");
		try { 
			this.soundGameplayBg = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "ek_music.mp3");
			// Looping is set right after creation so the background track repeats from the first
			// play in onLoadComplete.
			this.soundGameplayBg.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		
		
	}

	/**
	 * Builds the game scene: a static background, hidden overlays, the per-frame game loop, score
	 * text, controls, glass case and the two menu child scenes. The order matters because
	 * initialiseButtonControls and createGlasscase both use this.scene, which must already exist.
	 */
	@Override
	public Scene onLoadScene() {

    	//calculate values for correct representation in every phone (800x480 design base).
    	float screenWidth = CoreUtils.getAdjustedWidthByPercentage(Values.DEFAULT_BASE_STAGE_WIDTH);
    	float screenHeight = CoreUtils.getAdjustedHeightByPercentage(Values.DEFAULT_BASE_STAGE_HEIGHT);
    	
    	// Full-screen sprites are sized from the base stage size scaled by CoreUtils, so they
    	// cover the device stage.
    	this.staticBackground = new Sprite(0, 0, screenWidth, screenHeight, this.staticBgTexture); 
    	SpriteBackground staticSpriteBG = new SpriteBackground(this.staticBackground);
    	
    	//warning screen for turning red when your dish is full
    	this.mWarningScreen = new Sprite(0, 0, screenWidth, screenHeight, this.warningTexture);
    	
    	//game over
    	this.mGameOverScreen = new Sprite(0, 0, screenWidth, screenHeight, this.mGameOverTextureRegion);
    	
    	//pause screen
    	this.mPauseScreen = new Sprite(0, 0, screenWidth, screenHeight, this.mPauseTextureRegion);
    	
    	
		this.scene = new SceneAutoSort();
		this.scene.setBackground(staticSpriteBG);
		// The game loop runs inside this handler; while a modal child scene (pause or game over)
		// is attached, the parent scene stops updating and the game freezes.
		this.scene.registerUpdateHandler(new IUpdateHandler() {
        	public void reset() {
        	}
        	
    		@Override
    		public void onUpdate(float pSecondsElapsed) {
    			// Slots are refreshed first, and the skewer checks may then append returned
    			// eyeballs. The game-over check and spawning see the queue as it is after both.
    			updateEyeConveyerPositionArray();
    			checkIfPatternMatch(skewer1StackArray);//this also returns eyes back to the conveyer
    			checkIfPatternMatch(skewer2StackArray);
    			checkIfPatternMatch(skewer3StackArray);
    			checkGameOverCondition();
    			createRandomEyeBall();
    			updateScore();
    			
    			//level up/ difficulty ups
    			increaseDifficultyUpdater();
    			warningChecker();
    		}


        });

		// The placeholder text sets the ChangeableText capacity at 20 characters, so "SCORE: "
		// plus up to 13 digits fits.
		this.mScoreText = new ChangeableText(Values.stageWidth * 0.04f, Values.stageHeight * 0.08f, this.mScoreFont, "SCORE: 1234567891011");
		this.mScoreText.setText("SCORE: 0");
		this.scene.setHighestDepthScore(this.mScoreText);
		this.scene.attachChild(this.mScoreText);
		
		// Starts hidden; warningChecker and checkGameOverCondition switch it on.
		this.mWarningScreen.setVisible(false);
		this.scene.setHighestDepthWarning(this.mWarningScreen);
		this.scene.attachChild(this.mWarningScreen);
		
		// Controls are built before the glass case, and both before the menus, so the glass case
		// overrides can read mButtonPausePlay.
		this.initialiseButtonControls();
		this.createGlasscase();
		
		this.createGameOverScene();
		this.createGamePauseScreen();
		
		return this.scene;
	}
	
	/**
	 * Every 50 updates it checks the conveyor length. With six or more eyeballs it flips the red
	 * overlay on or off, which makes it blink, and starts the heartbeat each time the overlay
	 * turns on. Below six it pauses the heartbeat and hides the overlay.
	 */
	private void warningChecker(){
		this.delay+=10;

		if (this.delay >= 500 ){
			this.delay = 0;
			if(this.eyeballStackArray.size()>=6){
				if(this.mWarningScreen.isVisible()){
					this.mWarningScreen.setVisible(false);
				}
				else{
					this.mWarningScreen.setVisible(true);
					// Sound plays only on the hidden-to-visible flip, so it restarts every other
					// check (every 100 updates) while the queue stays long.
					this.soundLoseCombo.play();
				}
			}
			else{
				this.soundLoseCombo.pause();
				this.mWarningScreen.setVisible(false);
			}
		}
	}
	/**
	 * Once ten matches have used up the 1000-point budget, it refills the budget and cuts the
	 * spawn interval by 300, with a floor of 100. Starting at 1500 the interval goes 1500, 1200,
	 * 900, 600, 300 and then 0, which is clamped to 100.
	 */
	private void increaseDifficultyUpdater(){
		
		if(this.incrementalBeforeLevelUp<=0){
			this.incrementalBeforeLevelUp = 1000;
			this.eyeballTiming -= 300;
			if(this.eyeballTiming<100){
				this.eyeballTiming = 100;
			}
		}
		
	}
	
	/**
	 * Redraws the score text every update from scoreDisplay, the only score counter.
	 */
	private void updateScore(){
		this.mScoreText.setText("SCORE: " + this.scoreDisplay);
	}
	
	/**
	 * Builds the game-over menu: a full-screen image, reset, quit and a wider more-apps button,
	 * plus the final score text. This activity handles its clicks.
	 */
	private void createGameOverScene(){
		
		// Height is also taken from the width percentage, so the icon buttons stay square whatever
		// the screen ratio.
		final float gameOverMenuWidth = CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_MENU_SIZE);
		final float gameOverMenuHeight = CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_MENU_SIZE);

		this.mGameOverScene = new MenuScene(this.mCamera);
		this.mGameOverScene.attachChild(this.mGameOverScreen);
		
        SpriteMenuItem resetMenuItem = new SpriteMenuItem(MENU_RESET, this.mGameOverMenuResetTextureRegion);
        resetMenuItem.setHeight(gameOverMenuHeight);
        resetMenuItem.setWidth(gameOverMenuWidth);
        
        //blendfunction for alphachannel texture
        resetMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.mGameOverScene.addMenuItem(resetMenuItem);

        SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mGameOverMenuQuitTextureRegion);
        quitMenuItem.setHeight(gameOverMenuHeight);
        quitMenuItem.setWidth(gameOverMenuWidth);
        
        //blendfunction for alphachannel texture
        quitMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.mGameOverScene.addMenuItem(quitMenuItem);
        
        SpriteMenuItem moreAppsItem = new SpriteMenuItem(MENU_MOREAPPS, this.mMoreAppsRegion);
        moreAppsItem.setHeight(CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_MENU_SIZE));
        // The more-apps button is 256 base units wide but only BUTTON_MENU_SIZE high, unlike the
        // square icons.
        moreAppsItem.setWidth(CoreUtils.getAdjustedWidthByPercentage(256));
        
        //blendfunction for alphachannel texture
        moreAppsItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.mGameOverScene.addMenuItem(moreAppsItem);
        
		//score setting text
        this.mScoreFinalText = new ChangeableText(Values.stageWidth * 0.04f, Values.stageHeight * 0.08f, this.mScoreFont, "SCORE: 1234567891011");
        this.mScoreFinalText.setText("FINAL SCORE: " + this.scoreDisplay);
        this.mGameOverScene.attachChild(this.mScoreFinalText);
        // Centred using the width of the text as first set; later score updates keep this
        // position.
        this.mScoreFinalText.setPosition((Values.stageWidth*0.5f)-(this.mScoreFinalText.getWidth()*0.5f), Values.stageHeight * 0.70f);
	
		
		this.mGameOverScene.buildAnimations();
		// With no background of its own, the frozen game stays visible behind the overlay image.
		this.mGameOverScene.setBackgroundEnabled(false);
		
		this.mGameOverScene.setOnMenuItemClickListener(this);
	}
	
	/**
	 * Builds the pause menu with resume, reset, quit and more-apps items over a full-screen pause
	 * image, laid out like the game-over menu; both menus share one click listener.
	 */
	private void createGamePauseScreen(){

		final float resumeGameMenuWidth = CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_MENU_SIZE);
		final float resumeGameMenuHeight = CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_MENU_SIZE);

		this.mPauseScene = new MenuScene(this.mCamera);
		this.mPauseScene.attachChild(this.mPauseScreen);
		

        SpriteMenuItem resumeItem = new SpriteMenuItem(MENU_RESUME, this.mResumeTextureRegion);
        resumeItem.setHeight(resumeGameMenuHeight);
        resumeItem.setWidth(resumeGameMenuWidth);
        
        //blendfunction for alphachannel texture
        resumeItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.mPauseScene.addMenuItem(resumeItem);
        

        SpriteMenuItem resetMenuItem = new SpriteMenuItem(MENU_RESET, this.mGameOverMenuResetTextureRegion);
        resetMenuItem.setHeight(resumeGameMenuHeight);
        resetMenuItem.setWidth(resumeGameMenuWidth);
        
        //blendfunction for alphachannel texture
        resetMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.mPauseScene.addMenuItem(resetMenuItem);

        SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mGameOverMenuQuitTextureRegion);
        quitMenuItem.setHeight(resumeGameMenuHeight);
        quitMenuItem.setWidth(resumeGameMenuWidth);
        
        //blendfunction for alphachannel texture
        quitMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.mPauseScene.addMenuItem(quitMenuItem);
        
        SpriteMenuItem moreAppsItem = new SpriteMenuItem(MENU_MOREAPPS, this.mMoreAppsRegion);
        moreAppsItem.setHeight(CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_MENU_SIZE));
        moreAppsItem.setWidth(CoreUtils.getAdjustedWidthByPercentage(256));
        
        //blendfunction for alphachannel texture
        moreAppsItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.mPauseScene.addMenuItem(moreAppsItem);

		this.mPauseScene.buildAnimations();
		this.mPauseScene.setBackgroundEnabled(false);
		
		this.mPauseScene.setOnMenuItemClickListener(this);
	}
	

	
	/**
	 * Every 100 updates, while no game over has fired, it checks whether the queue holds at least
	 * eleven eyeballs. It also needs the eleventh to have stopped animating and no menu to be
	 * open. If so, it stops the music, plays the game-over sound and opens the game-over scene
	 * with the final score.
	 */
	protected void checkGameOverCondition() {
		
		this.gameOverTiming +=10;
		if (this.gameOverTiming >= this.maxGameOverTimingCheck && this.gameOverDetected == false){
			this.gameOverTiming = 0;
			// get(10) is the eleventh eyeball, which exists because size is at least
			// maxConveyerItem (11). Requiring that no child scene is open keeps game over from
			// firing on top of the pause menu.
			if(this.eyeballStackArray.size()>= this.maxConveyerItem && this.eyeballStackArray.get(10).isAnimating == false && this.scene.hasChildScene() ==false){
				
				this.gameOverDetected = true;
				this.mWarningScreen.setVisible(true);
				
				
				// Music and sounds are touched only if all three loaded; the game-over scene opens
				// either way.
				if(this.soundGameplayBg!=null && this.soundLoseCombo!=null&& this.soundGameOver!=null){
					this.soundGameplayBg.pause();
					this.soundGameplayBg.seekTo(0);
					this.soundLoseCombo.pause();
					this.soundGameOver.play();
				}
				
				// The flags mean no modal draw, modal update and modal touch: the game stays
				// visible but stops updating and ignores touches.
				this.scene.setChildScene(this.mGameOverScene, false, true, true);
				//score setting text
				this.mScoreFinalText.setText("Final Score: " + this.scoreDisplay );
			}
		}
		
		
		
		
	
	}

	/**
	 * Adds one eyeball of a random type from 1 to 5 and plays the conveyor sound once the counter
	 * reaches the spawn interval; the counter then starts again from 0.
	 */
	private void createRandomEyeBall() {
		
		this.timingEyeballCreate+=10;
		if (this.timingEyeballCreate >= this.eyeballTiming){
			this.timingEyeballCreate = 0;
			// nextInt(5) gives 0 to 4, so adding 1 gives 1 to 5 and the default branch is never
			// reached.
			int randomGenRn = this.randomGen.nextInt(5)+1; //random eyeball type
			switch (randomGenRn) {
				case 1:  this.generateEyeballSprite(1);
               	break;
				case 2:  this.generateEyeballSprite(2);
               	break;
				case 3:  this.generateEyeballSprite(3);
               	break;
				case 4:  this.generateEyeballSprite(4);
               	break;
				case 5:  this.generateEyeballSprite(5);
               	break;
               	default: this.generateEyeballSprite(1);
          	}
			
			this.soundConveyerSuck.play();

		}
		
	}

	/**
	 * Acts only on a full skewer. Three eyeballs of one type, all settled, disappear and score
	 * 100. A mixed set goes back to the end of the queue once all three have settled. While any of
	 * them is still animating nothing happens, and the check repeats on the next update.
	 */
	private void checkIfPatternMatch(ArrayList<EyeballSprite> skewArray){
		if(skewArray.size()==3){
			// Each of the five branches is identical apart from the type it compares, and the
			// first that matches wins.
			if(skewArray.get(0).type == EyeballSprite.EYE_TYPE1 && skewArray.get(1).type == EyeballSprite.EYE_TYPE1 && skewArray.get(2).type == EyeballSprite.EYE_TYPE1){ //perfect match
				
				// Waiting for all three to settle means the last eyeball finishes its move onto
				// the skewer before it vanishes.
				if(skewArray.get(2).isAnimating == false && skewArray.get(1).isAnimating==false && skewArray.get(0).isAnimating==false){
					skewArray.get(0).animationDisappear();
					skewArray.get(1).animationDisappear();
					skewArray.get(2).animationDisappear();
					// Clearing the list frees the skewer at once; the sprites still play their
					// disappear animation.
					skewArray.clear();
					this.scoreDisplay +=100;
					this.incrementalBeforeLevelUp-=100;
					this.soundWinCombo.play();
				}
			}else if(skewArray.get(0).type == EyeballSprite.EYE_TYPE2 && skewArray.get(1).type == EyeballSprite.EYE_TYPE2 && skewArray.get(2).type == EyeballSprite.EYE_TYPE2){ //perfect match
				
				if(skewArray.get(2).isAnimating == false && skewArray.get(1).isAnimating==false && skewArray.get(0).isAnimating==false){
					skewArray.get(0).animationDisappear();
					skewArray.get(1).animationDisappear();
					skewArray.get(2).animationDisappear();
					skewArray.clear();
					this.scoreDisplay +=100;
					this.incrementalBeforeLevelUp-=100;
					this.soundWinCombo.play();
				}
			}else if(skewArray.get(0).type == EyeballSprite.EYE_TYPE3 && skewArray.get(1).type == EyeballSprite.EYE_TYPE3 && skewArray.get(2).type == EyeballSprite.EYE_TYPE3){ //perfect match
				
				if(skewArray.get(2).isAnimating == false && skewArray.get(1).isAnimating==false && skewArray.get(0).isAnimating==false){
					skewArray.get(0).animationDisappear();
					skewArray.get(1).animationDisappear();
					skewArray.get(2).animationDisappear();
					skewArray.clear();
					this.scoreDisplay +=100;
					this.incrementalBeforeLevelUp-=100;
					this.soundWinCombo.play();
				}
			}else if(skewArray.get(0).type == EyeballSprite.EYE_TYPE4 && skewArray.get(1).type == EyeballSprite.EYE_TYPE4 && skewArray.get(2).type == EyeballSprite.EYE_TYPE4){ //perfect match
				
				if(skewArray.get(2).isAnimating == false && skewArray.get(1).isAnimating==false && skewArray.get(0).isAnimating==false){
					skewArray.get(0).animationDisappear();
					skewArray.get(1).animationDisappear();
					skewArray.get(2).animationDisappear();
					skewArray.clear();
					this.scoreDisplay +=100;
					this.incrementalBeforeLevelUp-=100;
					this.soundWinCombo.play();
				}
			}else if(skewArray.get(0).type == EyeballSprite.EYE_TYPE5 && skewArray.get(1).type == EyeballSprite.EYE_TYPE5 && skewArray.get(2).type == EyeballSprite.EYE_TYPE5){ //perfect match
				
				if(skewArray.get(2).isAnimating == false && skewArray.get(1).isAnimating==false && skewArray.get(0).isAnimating==false){
					skewArray.get(0).animationDisappear();
					skewArray.get(1).animationDisappear();
					skewArray.get(2).animationDisappear();
					skewArray.clear();
					this.scoreDisplay +=100;
					this.incrementalBeforeLevelUp-=100;
					this.soundWinCombo.play();
				}
			}else{ //FAILED MATCH, 
				// Returned eyeballs keep skewer order, and each is given its new 1-based queue
				// slot; with four already queued they take slots 5, 6 and 7.
				if(skewArray.get(2).isAnimating == false && skewArray.get(1).isAnimating==false && skewArray.get(0).isAnimating==false){
					this.eyeballStackArray.add(skewArray.get(0));
					skewArray.get(0).animationGoBackToConveyer(this.eyeballStackArray.size());
					this.eyeballStackArray.add(skewArray.get(1));
					skewArray.get(1).animationGoBackToConveyer(this.eyeballStackArray.size());
					this.eyeballStackArray.add(skewArray.get(2));
					skewArray.get(2).animationGoBackToConveyer(this.eyeballStackArray.size());
					skewArray.clear();
					
					this.soundLose1Combo.play();
				}
			}
		}
	}
	
	/**
	 * Runs after the scene is live: it seeds the conveyor, starts the music if it loaded and hides
	 * the layout's loading spinner.
	 */
	@Override
	public void onLoadComplete() {
		this.createFirstEyeballSet();
		
		if(this.soundGameplayBg!=null) {
			this.soundGameplayBg.play();
		}
		
		this.progressBar.setVisibility(View.INVISIBLE);
	}
	
	
	private TextureRegion mInvisibleTexture; //load, see onLoadResources()
	private BitmapTextureAtlas mInvisibleAtlas;  //load, see onLoadResources()

	/**
	 * Adds a full-screen glass overlay. Every frame it hands itself and the pause button to the
	 * scene's depth setters, which keeps both above eyeballs that are attached later.
	 */
	private void createGlasscase() {
    	//calculate values for correct representation in every phone.
    	float sizeW = CoreUtils.getAdjustedWidthByPercentage(Values.DEFAULT_BASE_STAGE_WIDTH);
    	float sizeH = CoreUtils.getAdjustedHeightByPercentage(Values.DEFAULT_BASE_STAGE_HEIGHT);
    	
    	this.mGlassCase = new Sprite(0, 0, sizeW, sizeH, this.glassCaseTexture) 
    	{
    		@Override
    		protected void onManagedUpdate(final float pSecondsElapsed) {
    			// Runs before the normal sprite update each frame, so newly attached eyeballs
    			// cannot end up above the glass.
    			EyeKebabActivity.this.scene.setHighestDepthGlasscase(EyeKebabActivity.this.mGlassCase);
    			EyeKebabActivity.this.scene.setHighestDepthInGameButton(EyeKebabActivity.this.mButtonPausePlay);
    			super.onManagedUpdate(pSecondsElapsed);
    			
    		}
    	};
    	this.scene.setHighestDepthGlasscase(this.mGlassCase);
    	this.scene.attachChild(this.mGlassCase);	
	
	}
	
	/**
	 * Builds three skewer lights in a row near the bottom of the stage, each with a larger
	 * invisible touch sprite, plus the pause/play toggle at the top. It registers all four touch
	 * areas and attaches everything to the scene.
	 */
	private void initialiseButtonControls() {
		
		float sizeW = CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_WIDTH);
    	float sizeH = CoreUtils.getAdjustedHeightByPercentage(Values.BUTTON_HEIGHT);
    	float modifiedSizeAdjusted = CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_SKEWER_SIZE_INCREMENTAL);
    	
    	// x is 10% of the stage width less half the spacing step; y puts the bottom edge 17% of
    	// the stage height above the bottom of the stage.
    	this.mButtonSkew1 = new TiledSprite( 
    		Values.stageWidth*0.10f - 0.5f * modifiedSizeAdjusted, 
    		Values.stageHeight-sizeH-Values.stageHeight*0.17f,
    		sizeW,
    		sizeH,
    		this.mButtonSkew1TextureRegion);
    	
    	// Each later skewer is one spacing step plus 16% of the stage width to the right of the
    	// one before, on the same y.
    	this.mButtonSkew2 = new TiledSprite( 
        	this.mButtonSkew1.getX() + modifiedSizeAdjusted + Values.stageWidth*0.16f, 
        	this.mButtonSkew1.getY(),
        	sizeW,
        	sizeH,
        	this.mButtonSkew2TextureRegion);
    	
    	this.mButtonSkew3 = new TiledSprite( 
            	this.mButtonSkew2.getX() + modifiedSizeAdjusted+ Values.stageWidth*0.16f, 
            	this.mButtonSkew1.getY(),
            	sizeW,
            	sizeH,
            	this.mButtonSkew3TextureRegion);
    	
		//NORMAL OVERLAYS (INVISIBLE)
    	this.mButtonSkew1HitArea = new Sprite( this.mButtonSkew1.getX() - ((Values.stageWidth*0.15f+sizeW)*0.5f),
    			this.mButtonSkew1.getY(), 
    			sizeW + Values.stageWidth*0.15f, sizeH+25, this.mInvisibleTexture) {
    		
    		// The hit area is the button width plus 15% of the stage width wide and 25 units
    		// taller, and shifted left by half that width, so its horizontal centre lies at the
    		// button's x. Touch down shows the pressed tile; touch up restores it and moves the
    		// head eyeball onto skewer 1.
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
    				 EyeKebabActivity.this.mButtonSkew1.setCurrentTileIndex(1);
    	        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
    	        	EyeKebabActivity.this.mButtonSkew1.setCurrentTileIndex(0);
    	        	// Moves an eyeball only on release, so pressing and holding just lights the
    	        	// skewer.
    	        	putEyeballToSkewer(1,EyeKebabActivity.this.skewer1StackArray);
    	        }
    	        return true;
    		}	
    	};	
    	this.mButtonSkew2HitArea = new Sprite( this.mButtonSkew2.getX() - ((Values.stageWidth*0.15f+sizeW)*0.5f),
    			this.mButtonSkew2.getY(), 
    			sizeW + Values.stageWidth*0.15f, sizeH+25, this.mInvisibleTexture) {
    		
    		// Same handling as the first hit area, aimed at skewer 2 and its list.
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
    				 EyeKebabActivity.this.mButtonSkew2.setCurrentTileIndex(1);
    	        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
    	        	EyeKebabActivity.this.mButtonSkew2.setCurrentTileIndex(0);
    	        	putEyeballToSkewer(2,EyeKebabActivity.this.skewer2StackArray);
    	        }
    	        return true;
    		}	
    	};	
    	this.mButtonSkew3HitArea = new Sprite( this.mButtonSkew3.getX() - ((Values.stageWidth*0.15f+sizeW)*0.5f),
    			this.mButtonSkew3.getY(), 
    			sizeW + Values.stageWidth*0.15f, sizeH+25, this.mInvisibleTexture) {
    		
    		// Same handling, aimed at skewer 3 and its list.
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
    				 EyeKebabActivity.this.mButtonSkew3.setCurrentTileIndex(1);
    	        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
    	        	EyeKebabActivity.this.mButtonSkew3.setCurrentTileIndex(0);
    	        	putEyeballToSkewer(3,EyeKebabActivity.this.skewer3StackArray);
    	        }
    	        return true;
    		}	
    	};
    	
    	
    	//ADDING PLAY BUTTON
    	this.mButtonPausePlay = new TiledSprite( Values.stageWidth*0.5f, Values.stageHeight*0.05f,CoreUtils.getAdjustedWidthByPercentage(Values.BUTTON_INGAME_WIDTH), CoreUtils.getAdjustedHeightByPercentage(Values.BUTTON_INGAME_HEIGHT), this.pauseStartTexture)
        {
    		// Tile 1 stands for running. Releasing while running switches to tile 0 and opens the
    		// pause menu; releasing otherwise switches back to tile 1 and closes any child scene.
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

    	        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
    	        	if(this.getCurrentTileIndex()==1){
    	        		this.setCurrentTileIndex(0);
    	        		EyeKebabActivity.this.scene.setChildScene(EyeKebabActivity.this.mPauseScene, false, true, true);
    	        	}
    	        	else{
    	        		this.setCurrentTileIndex(1);
    	        		EyeKebabActivity.this.scene.clearChildScene();
    	        	}
    	        }
    	        return true;
    		}	
        };
        // The game starts running, and the resume and reset menu items set tile 1 again for the
        // same reason.
        this.mButtonPausePlay.setCurrentTileIndex(1);
    	
    	
    	
		this.scene.registerTouchArea(this.mButtonSkew1HitArea);
		this.scene.registerTouchArea(this.mButtonSkew2HitArea);
		this.scene.registerTouchArea(this.mButtonSkew3HitArea);
		this.scene.registerTouchArea(this.mButtonPausePlay);
		// With binding on, move and up events go to the area that got the down, so lifting a
		// finger elsewhere still runs the up branch.
		this.scene.setTouchAreaBindingEnabled(true);
		
		this.scene.attachChild(this.mButtonSkew1);
		this.scene.attachChild(this.mButtonSkew2);
		this.scene.attachChild(this.mButtonSkew3);
		this.scene.attachChild(this.mButtonPausePlay);
    	// Hit areas are attached after the visible buttons, so they sit on top of them.
    	this.scene.attachChild(this.mButtonSkew1HitArea); //invisible overlay buttons hitAreas
    	this.scene.attachChild(this.mButtonSkew2HitArea); //invisible overlay buttons hitAreas
    	this.scene.attachChild(this.mButtonSkew3HitArea); //invisible overlay buttons hitAreas
    	
	}
	
	
	/**
	 * Takes the head of the conveyor queue and moves it to the given skewer, whose 1-based number
	 * and list must match. Nothing happens when the queue is empty, the skewer already has three
	 * eyeballs or the head eyeball is still animating. Debug state of the head is logged on every
	 * call with a non-empty queue.
	 */
	private void putEyeballToSkewer(int position, ArrayList<EyeballSprite> skewerArray){
		
       	if(this.eyeballStackArray.size()>0)
       	{
	        Log.i(Values.ID,"current eyeball id " + this.eyeballStackArray.get(0).id);
	        Log.i(Values.ID,"currentConveyerPosition " + this.eyeballStackArray.get(0).currentConveyerPosition);
	        Log.i(Values.ID,"conveyerPositionToUpdate " + this.eyeballStackArray.get(0).conveyerPositionToUpdate);
	        Log.i(Values.ID,"currentAnimation " + this.eyeballStackArray.get(0).currentAnimation);
	        Log.i(Values.ID,"check if animating " + this.eyeballStackArray.get(0).isAnimating);
	        Log.i(Values.ID,"check position x " + this.eyeballStackArray.get(0).getX());
	        Log.i(Values.ID,"check position y " + this.eyeballStackArray.get(0).getY());
	        Log.i(Values.ID,"  ");
	        Log.i(Values.ID,"  ");
	        Log.i(Values.ID,"  ");
	        if(skewerArray.size() <3 && this.eyeballStackArray.get(0).isAnimating == false){
	        	EyeballSprite eyeball = this.eyeballStackArray.get(0);
	        	this.eyeballStackArray.remove(0);
	        	skewerArray.add(eyeball);
	        	// The slot passed is the skewer's new size, 1 to 3, so eyeballs stack in the order
	        	// they arrive.
	        	eyeball.goToSkewer(position, skewerArray.size());
	        }
       	}
	}
	/**
	 * Seeds the conveyor at the start and after a reset with one or two eyeballs, using a fresh
	 * Random instead of randomGen.
	 */
	private void createFirstEyeballSet(){
		
		
		Random randomGen = new Random();
		int randomGenSet = randomGen.nextInt(2)+1;
		for(int i = 0; i < randomGenSet; i++)
        {
			// Values run 0 to 4; generateEyeballSprite treats 0 as the first type, so this opening
			// set never draws the value 5.
			int randomType = randomGen.nextInt(5); 
        	this.generateEyeballSprite(randomType);
        }
	}
	
	/**
	 * Builds one eyeball sprite of the given type off the right edge of the stage at (stageWidth,
	 * 0). It appends the sprite to the conveyor queue, tells it its starting slot and animates it.
	 * Then it attaches the sprite to the scene.
	 */
	private void generateEyeballSprite(int type){
		
		float rectangleSizeW = CoreUtils.getAdjustedWidthByPercentage(Values.EYEBALL_WIDTH);
        float rectangleSizeH = CoreUtils.getAdjustedHeightByPercentage(Values.EYEBALL_HEIGHT);
        
        //lets make sure the sized of them items is consistent (sample:not to be skeewed)
        if (rectangleSizeW > rectangleSizeH){
        	// Makes the sprite square at the smaller of the two scaled sizes; a 60×50 result
        	// becomes 50×50.
        	rectangleSizeW = rectangleSizeW * (rectangleSizeH/rectangleSizeW);
        }
        if (rectangleSizeW < rectangleSizeH){
        	rectangleSizeH = rectangleSizeH * (rectangleSizeW/rectangleSizeH);
        }
        
        // The first eyeball sheet is the fallback for any type that matches no constant, 0
        // included.
        TiledTextureRegion textureRegion = this.mEyeball1TextureRegion;
        
        //type of sprite
        switch (type) {
			case EyeballSprite.EYE_TYPE1:  textureRegion = this.mEyeball1TextureRegion;
         	break;
			case EyeballSprite.EYE_TYPE2:  textureRegion = this.mEyeball2TextureRegion;
         	break;
			case EyeballSprite.EYE_TYPE3:  textureRegion = this.mEyeball3TextureRegion;
         	break;
			case EyeballSprite.EYE_TYPE4:  textureRegion = this.mEyeball4TextureRegion;
         	break;
			case EyeballSprite.EYE_TYPE5:  textureRegion = this.mEyeball5TextureRegion;
         	break;
        	default: textureRegion = this.mEyeball1TextureRegion;
        }
        
        
        //generate objects
        EyeballSprite eyeball = new EyeballSprite(Values.stageWidth, 0, rectangleSizeW, rectangleSizeH, textureRegion, Values.stageWidth, Values.stageHeight, this);
        // Type 0 comes only from createFirstEyeballSet, and it is stored as the first type so the
        // match checks can compare it.
        if(type ==0){
        	eyeball.type = EyeballSprite.EYE_TYPE1;
        }
        else{
        	eyeball.type = type;
        }
        this.eyeballStackArray.add(eyeball);
         
        eyeball.startFromConveyer(this.eyeballStackArray.size());
        // The id is the queue length at creation time, so two eyeballs can share an id; it is used
        // only in the debug log.
        eyeball.id = this.eyeballStackArray.size();
        eyeball.animate(700);
        
        this.scene.attachChild(eyeball);
	}

	/**
	 * Gives each queued eyeball its target slot, index plus one. When an eyeball's current slot
	 * equals that target but it is not at the matching path point, it lowers the current slot by
	 * one. Slot 1 maps to path11 and slot 12 to path0, and slots past 12 also use path0.
	 */
	private void updateEyeConveyerPositionArray() {
			
			for(int i = 0; i < this.eyeballStackArray.size(); i++)
	        {
	        	this.eyeballStackArray.get(i).conveyerPositionToUpdate = i+1;
	        	switch(this.eyeballStackArray.get(i).conveyerPositionToUpdate)
	        	{
		        	case 1: //reposition to path11
		        		// After the decrement the two fields differ, so this check stays idle for
		        		// that eyeball until currentConveyerPosition again equals its target.
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path11X || this.eyeballStackArray.get(i).getY() != Values.path11Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;
		        	case 2: 	//reposition to path10
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path10X|| this.eyeballStackArray.get(i).getY() != Values.path10Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;
		        	case 3: 	//reposition to path9
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path9X|| this.eyeballStackArray.get(i).getY() != Values.path9Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;	
		        	case 4: 	//reposition to path8
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path8X|| this.eyeballStackArray.get(i).getY() != Values.path8Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;	
		        	case 5: 	//reposition to path7
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path7X|| this.eyeballStackArray.get(i).getY() != Values.path7Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;
		        	case 6: 	//reposition to path6
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path6X|| this.eyeballStackArray.get(i).getY() != Values.path6Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;
		        	case 7: 	//reposition to path5
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path5X|| this.eyeballStackArray.get(i).getY() != Values.path5Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;	
		        	case 8: 	//reposition to path4
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path4X|| this.eyeballStackArray.get(i).getY() != Values.path4Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;	
		        	case 9: 	//reposition to path3
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path3X|| this.eyeballStackArray.get(i).getY() != Values.path3Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;	
		        	case 10: 	//reposition to path2
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path2X|| this.eyeballStackArray.get(i).getY() != Values.path2Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;
		        	case 11: 	//reposition to path1
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path1X|| this.eyeballStackArray.get(i).getY() != Values.path1Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;
		        	case 12: 	//reposition to path0
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path0X|| this.eyeballStackArray.get(i).getY() != Values.path0Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;
		        	default:
		        		if(this.eyeballStackArray.get(i).currentConveyerPosition == this.eyeballStackArray.get(i).conveyerPositionToUpdate){
		        			if(this.eyeballStackArray.get(i).getX() != Values.path0X|| this.eyeballStackArray.get(i).getY() != Values.path0Y){
		        				this.eyeballStackArray.get(i).currentConveyerPosition--;
		        			}
		        		}
		        	break;
	        	}
	        }
	}
	  
	
    /**
     * Layout that LayoutGameActivity inflates; it must contain both the render view and the
     * progress bar.
     */
    @Override
    protected int getLayoutID() {
    	return R.layout.main_layout;
    }

    /**
     * Id of the render surface inside that layout, where the engine draws.
     */
    @Override
    protected int getRenderSurfaceViewID() {
    	return R.id.gameViewId;
    }
    
    
	/**
	 * Stops and releases the music after the base teardown. Any exception is swallowed, so a
	 * player that was never prepared cannot crash the exit.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			//SOUND 
			if(this.soundGameplayBg != null){
				this.soundGameplayBg.pause();
				this.soundGameplayBg.stop();
				this.soundGameplayBg.release();
			}
		}
		catch(final Exception e) {
			
			}
	}
	/**
	 * Shared by the pause and game-over menus, so each id acts the same from either one. It
	 * returns true for the four known ids and false for anything else.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		 switch(pMenuItem.getID()) {
		 	// Reset tears down every eyeball on the conveyor and on all skewers and closes the
		 	// menu. It restores score, level budget and spawn interval, restarts the music and
		 	// clears the game-over flag, then seeds a new opening set.
		 	case MENU_RESET: {
		 		//reset warning indicator
		 		this.mWarningScreen.setVisible(false);
			   
			   //REMOVE ALL EYEBALLS from all arrays
			   for (int i=0 ;this.eyeballStackArray.size()>i;i++){
				   // removeMe is called on every sprite before the lists are cleared, so no sprite
				   // stays on screen after its list is emptied.
				   this.eyeballStackArray.get(i).removeMe();
			   }
			   this.eyeballStackArray.clear();
			   for (int i=0 ;this.skewer1StackArray.size() >i; i++){
				   this.skewer1StackArray.get(i).removeMe();
			   }
			   this.skewer1StackArray.clear();
			   for (int i=0 ;this.skewer2StackArray.size() >i; i++){
				   this.skewer2StackArray.get(i).removeMe();
			   }
			   this.skewer2StackArray.clear();
			   for (int i=0 ;this.skewer3StackArray.size() >i; i++){
				   this.skewer3StackArray.get(i).removeMe();
			   }
			   this.skewer3StackArray.clear();
			   this.scene.reset();
			   this.scene.clearChildScene();
			   
			   //back to the game.
			   this.scene.reset();
			   this.scoreDisplay = 0;
			   this.incrementalBeforeLevelUp = 1000;
			   // After a reset the spawn interval starts at 2000, not the 1500 of a fresh launch,
			   // so the speed-ups run 2000, 1700 and down to the floor of 100.
			   this.eyeballTiming =  2000;
			   this.soundGameplayBg.play();
			   this.gameOverDetected = false;
			   this.createFirstEyeballSet();
			   
			   // the game runs again, so the pause button shows it as Resume does
			   this.mButtonPausePlay.setCurrentTileIndex(1);
			   return true;
		 	}
		 	case MENU_QUIT: {
				 /* End Activity. */
				 this.finish();
				 return true;
		 	}
		 	// Closes the pause menu and sets the toggle back to its running tile so the next tap
		 	// pauses again.
		 	case MENU_RESUME: {
				 //REsume game
			   this.scene.clearChildScene();
			   this.mButtonPausePlay.setCurrentTileIndex(1);
				 return true;
		 	}
		 	// Opens a market search through an ACTION_VIEW intent; the game stays paused behind
		 	// it.
		 	case MENU_MOREAPPS: {
				 //link to the publisher's apps in the market
		 		final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		 		marketIntent.setData(Uri.parse("market://search?q=pub:sample.publisher"));
		 		this.startActivity(marketIntent);
				 return true;
		 	}
		 	default:
		 		return false;
		 }
	}
	
    /**
     * Consumes Menu, Home and Back key-down events and opens the pause menu. Back finishes the
     * activity only when a menu is already open. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
    	if(pEvent.getAction() == KeyEvent.ACTION_DOWN) {
    		switch(pKeyCode) {
    			case KeyEvent.KEYCODE_MENU: {
    				 if(!this.scene.hasChildScene()) {
    					 this.scene.setChildScene(this.mPauseScene, false, true, true);
    				 }
    				 return true;
    			}
    			case KeyEvent.KEYCODE_HOME:{
    				Log.i(Values.ID,"HOME TRIGGERED");
    				if(!this.scene.hasChildScene()) {
    					 this.scene.setChildScene(this.mPauseScene, false, true, true);
    					 
    				 }
    				return true;
    			}
    			case KeyEvent.KEYCODE_BACK: {
    				// So pressing Back twice, first to pause and then again, leaves the game, and
    				// Back on the game-over screen also exits.
    				if(this.scene.hasChildScene()) {
    					//get out.
    					 this.finish();
    				 } else {
    					 /* Attach the menu. */
    					 this.scene.setChildScene(this.mPauseScene, false, true, true);
    					 
    				 }
    				 return true;
    			}
    		}
    	}
    	return super.onKeyDown(pKeyCode, pEvent);
    }
	
	 /**
	  * Pauses the music and opens the pause menu if no child scene is open, so the game comes back
	  * paused after the activity was in the background.
	  */
	 @Override
    protected void onPause() {
        if(this.soundGameplayBg!=null)
        {
               this.soundGameplayBg.pause();

        }
        if(this.scene!= null){
	       // getChildScene is null only when neither menu is showing, so an open game-over scene
	       // is left as it is.
	       if (scene.getChildScene()== null){
	        	this.scene.setChildScene(this.mPauseScene, false, true, true);
	        }
        }
        super.onPause();
    }

    /**
     * Restarts the music on resume even though the pause menu is still open; the game itself stays
     * frozen until the player resumes.
     */
    @Override
    protected void onResume() {
        if(this.soundGameplayBg!=null)
        {
               this.soundGameplayBg.play();
        }
        super.onResume();
    }
    
    /**
     * Shows a feedback dialog. Its positive button opens an email compose screen through
     * ACTION_SENDTO with a mailto address and a fixed subject. Its negative button only closes the
     * dialog.
     */
    public void launchFeedBackMsg(View target){
    	 new AlertDialog.Builder(this)
         .setTitle(R.string.fdbk_title)
         .setMessage(R.string.fdbk_msg)
         .setPositiveButton(R.string.fdbk_pos,
             new DialogInterface.OnClickListener()
             {
            	 @Override
	             public void onClick(DialogInterface dialog, int which)
	             {
	            	 	Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
	            	            "mailto","support@games-studio.example", null));
	            	 	i.putExtra(Intent.EXTRA_SUBJECT, "Eye kebab Support");
	            	 	startActivity(i);  
	            }
             })
         .setNegativeButton(R.string.fdbk_neg, null)
         .show();
    }
    /**
     * Shows the instructions in a dialog with one neutral button that reuses the feedback dialog's
     * negative label.
     */
    public void showHelp(View p_view) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.instructions_title)
            .setMessage(R.string.instructions_msg)
            .setNeutralButton(R.string.fdbk_neg, null)
            .show();
    }
    
    /**
     * Adds nothing to the base onStart.
     */
    @Override
    protected void onStart()
    {
          super.onStart();
          
    }

}
