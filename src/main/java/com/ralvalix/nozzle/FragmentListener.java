/*
 * Callback interface with one no-argument method for a fragment action.
 */
package com.ralvalix.nozzle;

public interface FragmentListener {
	public void onFragmentAction();
}
