/*
 * Declares an empty Helpers class, with no fields or methods.
 */
package com.cydazo.mylaboratory.core;

public class Helpers {
}
