package fly.fish.othersdk;

public class Constant {
	/**
	 * The order marker that asks QiHooSDK's pay screen for landscape.
	 */
	public static final String passlet = "passlet";
}
