/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.solvebex.lcc.adapter;

public final class AdapterUtils {
}
