package com.ralvalix.nozzle;

/**
 * Paired open and close notifications that carry no data.
 */
public interface NozzleStateListener {
	public void onOpen();

	public void onClose();
}
