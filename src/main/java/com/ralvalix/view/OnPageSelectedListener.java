/*
 * Callback interface that receives the index of the newly selected page.
 */
package com.ralvalix.view;

public interface OnPageSelectedListener {
	public void onPageSelected(int position);
}
