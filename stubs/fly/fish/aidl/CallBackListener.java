/*
 * Stand-in for the fly.fish SDK's launch callback type.
 */
package fly.fish.aidl;

public interface CallBackListener {
	void callback(int status, boolean hasExtraInfo);
}
