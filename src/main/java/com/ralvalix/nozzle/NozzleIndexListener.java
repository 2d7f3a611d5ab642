/*
 * Callback interface that receives the int position of an index click.
 */
package com.ralvalix.nozzle;

public interface NozzleIndexListener {
	public void onIndexClick(int position);

}
