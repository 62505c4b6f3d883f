package com.facebook.login.widget;

/**
 * Stand-in for the Facebook SDK's login button, which cannot be had here. MainActivity only
 * declares a field of this type and calls nothing on it.
 */
public class LoginButton {
}
