/*
 * Holds the names of the app's two custom permissions as string constants.
 */
package com.hd.user;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.hd.user.permission.JPUSH_MESSAGE";

    public static final String bridge = "com.hd.user.andpermission.bridge";
  }
}
