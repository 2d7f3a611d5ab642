/*
 * Callback with one no-argument method, onFinished, returning nothing.
 */
package com.ralvalix.widget;

public interface OnFinishedListener {

	void onFinished();
}
