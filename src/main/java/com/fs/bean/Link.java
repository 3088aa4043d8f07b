/*
 * Declares an empty class with no fields or methods.
 */
package com.fs.bean;

public class Link {
}
