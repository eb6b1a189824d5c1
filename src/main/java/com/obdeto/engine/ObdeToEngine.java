/*
 * Declares a public class in the engine package that has no members of its own.
 */
package com.obdeto.engine;

public class ObdeToEngine {

}
