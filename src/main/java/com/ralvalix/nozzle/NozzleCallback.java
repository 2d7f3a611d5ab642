package com.ralvalix.nozzle;

import com.ralvalix.model.TextListData;

/**
 * A lookup ends either with a TextListData result or with an error.
 */
public interface NozzleCallback {
	public void onResponse(TextListData dtata);
	
	public void onError();

}
