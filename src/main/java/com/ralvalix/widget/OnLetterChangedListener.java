/*
 * Receives the letter SideBar reports whenever the touched index changes.
 */
package com.ralvalix.widget;

public interface OnLetterChangedListener {

	public void onLetterChanged(String letter);
}
