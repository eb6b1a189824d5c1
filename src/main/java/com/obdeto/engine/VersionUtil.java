/*
 * Exposes the version name as a public static constant, readable without creating any instance.
 */
package com.obdeto.engine;

public class VersionUtil {
  public final static String VERSION_NAME = "1.0";// 引擎版本
}
