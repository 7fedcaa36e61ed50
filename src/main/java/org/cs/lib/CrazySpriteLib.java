package org.cs.lib;

/**
 * The Java face of the native engine. Every call into the engine goes through these natives.
 */
public class CrazySpriteLib {
	static {
		System.loadLibrary("crazysprite");
	}

	/**
	 * Starts the engine, or resizes it, for a surface of the given size.
	 */
	public static native void nativeInit(int width, int height);

	/**
	 * Draws one frame. Runs on the GL thread.
	 */
	public static native void nativeRender();

	/**
	 * Shuts the engine down before the process ends.
	 */
	public static native void nativeDone();

	/**
	 * The edit box's text, as UTF-8 bytes.
	 */
	public static native void nativeSetEditboxText(byte[] text);

	public static native void nativeLoginSuccess(String sessionId, String accountId);

	public static native void nativeRunOff(int code);
}
