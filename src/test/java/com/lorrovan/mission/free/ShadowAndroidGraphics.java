/*
 * Robolectric shadow that replaces two methods of libGDX's AndroidGraphics, so the game can start
 * and draw frames with no GPU under test.
 */
package com.lorrovan.mission.free;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/** GPU stand-in: GL 2.0 is "present"; GL calls do nothing. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// One proxy implements both GL20 and GL10, so tests may cast Gdx.gl to GL10 for the
		// surface callbacks.
		Gdx.gl = (GL20) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { GL20.class, GL10.class }, (proxy, method, args) -> null);
	}
}
