package com.syleno.games.casual.eyeballkebab;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

/**
 * A customized Scene class that auto-sorts the placement of the sprites/entities on screen by their ZIndex (Depth)
 *
 */
public class SceneAutoSort extends Scene {

	/**
	 * Overriding the attachChild function of the Scene.
	 * Every attached entity gets a ZIndex equal to the
	 * number of children already present in the scene,
	 * so later entities are drawn on top of earlier ones.
	 */
	@Override
	public void attachChild(IEntity pEntity) {

		// If the children list is null, there are no children yet to begin with!
		if(mChildren!=null)
			pEntity.setZIndex(mChildren.size());
		
		//  Call the parent attachChild, so the entity will actually be recorded/attached/drawn!
		super.attachChild(pEntity);
	}	
	
	/**
	 * Fixed depths stack eyeball, glass case, score, warning, then in-game buttons on top. They
	 * stay above auto-sorted entities only while fewer than 979 children are attached, because
	 * attachChild uses the child count as depth.
	 */
	public void setHighestDepthEyeball0(IEntity entity){
		entity.setZIndex(979);
		sortChildren();//Without this line, will sort only after actual drawing!
	}
	
	public void setHighestDepthGlasscase(IEntity entity){
		entity.setZIndex(980);
		sortChildren();//Without this line, will sort only after actual drawing!
	}
	
	public void setHighestDepthScore(IEntity entity){
		entity.setZIndex(981);
		sortChildren();//Without this line, will sort only after actual drawing!
	}
	
	public void setHighestDepthWarning(IEntity entity){
		entity.setZIndex(982);
		sortChildren();//Without this line, will sort only after actual drawing!
	}
	
	/**
	 * The jump to 1003 keeps in-game buttons above every other fixed depth.
	 */
	public void setHighestDepthInGameButton(IEntity entity){
		entity.setZIndex(1003);
		sortChildren();//Without this line, will sort only after actual drawing!
	}
}
