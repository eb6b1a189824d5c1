/* Stand-in for AndEngine's TexturePacker extension (no registry serves it): only what this project calls, written from its calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a texture pack description from the assets (no image is decoded):
 * <pre>
 * &lt;texture file="scene.png" width="2048" height="2048"&gt;
 *     &lt;region src="mainBg.png" width="480" height="800"/&gt;
 *     &lt;region src="numberG.png" width="22" height="30" frames="10"/&gt;
 * &lt;/texture&gt;
 * </pre>
 * A region may give its place on the texture (x, y). With frames="n" it stands for n frames of its
 * size, named src's base, "_", the frame number padded to the digits of n - 1, and src's extension.
 */
public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws Exception {
		final InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath);
		try {
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final BitmapTextureAtlas[] texture = new BitmapTextureAtlas[1];
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQName, final Attributes pAttributes) {
					if ("texture".equals(pQName)) {
						texture[0] = new BitmapTextureAtlas(integer(pAttributes, "width", 0), integer(pAttributes, "height", 0),
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);
					} else if ("region".equals(pQName)) {
						final String src = pAttributes.getValue("src");
						final int x = integer(pAttributes, "x", 0);
						final int y = integer(pAttributes, "y", 0);
						final int width = integer(pAttributes, "width", 0);
						final int height = integer(pAttributes, "height", 0);
						if (pAttributes.getValue("frames") == null) {
							library.put(new PackerTextureRegion(texture[0], x, y, width, height, src));
						} else {
							final int frames = integer(pAttributes, "frames", 1);
							final int dot = src.lastIndexOf('.');
							final String format = "%s_%0" + String.valueOf(Math.max(frames - 1, 0)).length() + "d%s";
							for (int i = 0; i < frames; i++) {
								library.put(new PackerTextureRegion(texture[0], x, y, width, height,
										String.format(format, src.substring(0, dot), i, src.substring(dot))));
							}
						}
					}
				}
			});
			return new TexturePack(texture[0], library);
		} finally {
			in.close();
		}
	}

	private static int integer(final Attributes pAttributes, final String pName, final int pDefault) {
		final String value = pAttributes.getValue(pName);
		return value == null ? pDefault : Integer.parseInt(value);
	}
}
