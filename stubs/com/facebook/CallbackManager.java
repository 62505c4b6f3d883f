package com.facebook;

/**
 * Stand-in for the Facebook SDK's callback manager, which cannot be had here. MainActivity only
 * declares a field of this type and calls nothing on it.
 */
public interface CallbackManager {
}
