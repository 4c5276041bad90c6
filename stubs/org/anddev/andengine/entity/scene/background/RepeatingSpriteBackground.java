/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

/** An image tiled over the given area, its texture read from the source's asset. */
public class RepeatingSpriteBackground implements IBackground {
	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight,
			final TextureManager pTextureManager, final AssetBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
		pTextureManager.loadTexture(new BitmapTextureAtlas(pBitmapTextureAtlasSource.getWidth(),
				pBitmapTextureAtlasSource.getHeight(), TextureOptions.BILINEAR));
	}
}
