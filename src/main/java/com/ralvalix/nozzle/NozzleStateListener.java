package com.ralvalix.nozzle;

/**
 * Paired confirm and cancel notifications that carry no data.
 */
public interface NozzleStateListener {
	public void onConfirm();

	public void onCancel();
}
