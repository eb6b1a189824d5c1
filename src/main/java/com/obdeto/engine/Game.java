/*
 * Declares an empty public class in the engine package, with no fields or methods.
 */
package com.obdeto.engine;

public class Game {

}
