/*
 * Stand-in for a channel SDK type that only stands as a field type in a channel adapter.
 */
package unnamed;

public interface IHwIDOpenSDK {
}
