/*
 * Declares no methods, so any class can implement it as a plain type marker.
 */
package com.ralvalix.draw;

public interface ThreadMarkerJ {
}
