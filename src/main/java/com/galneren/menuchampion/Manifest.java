/*
 * Defines the C2D_MESSAGE and MAPS_RECEIVE permission names, each built by appending a suffix to
 * the package permission prefix.
 */
package com.galneren.menuchampion;

public final class Manifest {
  public static final class permission {

      public static final String C2D_MESSAGE = "com.galneren.menuchampion.permission" + ".C2D_MESSAGE";

      public static final String MAPS_RECEIVE = "com.galneren.menuchampion.permission" + ".MAPS_RECEIVE";
  }
}
