/*
 * Receives the text confirmed in NumberInputDialog, which may be empty.
 */
package com.ralvalix.urgent;

public interface OnNumberInputListener {
	void onNumberInput(String phoneNumber);
}
