/*
 * Four axis directions, left, right, up and down, with no behaviour.
 */
package com.torleno;

public enum EmitterDirection {
	LEFT, RIGHT, UP, DOWN
};
