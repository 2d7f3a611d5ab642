package com.ralvalix.nozzle;

import com.ralvalix.model.TextListData;

/**
 * A lookup ends either with a TextListData result or with a cancel.
 */
public interface NozzleCallback {
	public void onResult(TextListData dtata);
	
	public void onCancel();

}
