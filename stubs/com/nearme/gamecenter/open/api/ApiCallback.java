/*
 * Stand-in for a channel SDK type that only stands as a field type in the OPPO adapters.
 */
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
}
