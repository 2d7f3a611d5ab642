/*
 * Declares no methods; nothing is required of implementers.
 */
package com.ralvalix.widget;

public interface OnEdgeListener {
}
