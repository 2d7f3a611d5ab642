/*
 * Result callback for the full contact download, carrying either the new list or the kind of
 * failure.
 */
package com.ralvalix.phone.contact;

import com.ralvalix.utils.ConnectUtils;

import java.util.List;

public interface ContactLoadListener
{
	public void onLoaded(List contacts);

	public void onFailed(
			ConnectUtils.CONNECTSTATE errorType);
}
