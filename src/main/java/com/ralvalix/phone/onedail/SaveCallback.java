/*
 * Handles the server's reply to uploadNumber. When the reply text is 200, it stores the uploaded
 * name and number in the matching slot of the manager's shared preferences and reports CONNECT_200
 * with no list. Any other text gives CONNECT_600, and a null text or a transport error gives
 * CONNECT_ERROR.
 */
package com.ralvalix.phone.onedail;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.PrefNames;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

// 保存
final class SaveCallback implements NozzleCallback {
	final OneDailManager manager;
	private final Context context;
	private final String name;
	private final String number;
	/**
	 * The 1-based slot number, from uploadNumber.
	 */
	private final int index;
	private final OneDailCallback callback;

	SaveCallback(OneDailManager manager, Context context,
			String name, String number, int index, OneDailCallback callback) {
		this.manager = manager;
		this.context = context;
		this.name = name;
		this.number = number;
		this.index = index;
		this.callback = callback;
	}

	@Override
	public final void onError() {
		if (this.callback != null) {
			this.callback.onFailure(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(TextListData response) {
		String text = response.getText();

		if (text != null) {
			if (text.equals("200")) {
				// Uses the same lazy open as the manager, keyed by the same preference name, so
				// both see one store.
				if (this.manager.preferences == null) {
					this.manager.preferences = this.context.getSharedPreferences(
							PrefNames.oneDialPrefs, Context.MODE_PRIVATE);
				}
				SharedPreferences.Editor editor = this.manager.preferences.edit();
				// Index n writes NAMEn_KEY and NUMBERn_KEY; for example, index 5, coming from list
				// position 4, fills slot five. An index outside 1 to 9 writes nothing, yet the
				// commit and the CONNECT_200 result still follow.
				switch (this.index) {
				case 1:
					editor.putString(OneDailEntry.NAME1_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER1_KEY, this.number);
					break;
				case 2:
					editor.putString(OneDailEntry.NAME2_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER2_KEY, this.number);
					break;
				case 3:
					editor.putString(OneDailEntry.NAME3_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER3_KEY, this.number);
					break;
				case 4:
					editor.putString(OneDailEntry.NAME4_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER4_KEY, this.number);
					break;
				case 5:
					editor.putString(OneDailEntry.NAME5_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER5_KEY, this.number);
					break;
				case 6:
					editor.putString(OneDailEntry.NAME6_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER6_KEY, this.number);
					break;
				case 7:
					editor.putString(OneDailEntry.NAME7_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER7_KEY, this.number);
					break;
				case 8:
					editor.putString(OneDailEntry.NAME8_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER8_KEY, this.number);
					break;
				case 9:
					editor.putString(OneDailEntry.NAME9_KEY, this.name);
					editor.putString(OneDailEntry.NUMBER9_KEY, this.number);
					break;
				default:
					break;
				}
				// commit() saves synchronously, before the caller is told.
				editor.commit();
				if (this.callback != null) {
					// Save replies carry no list, so onResult receives null.
					this.callback.onResult(CONNECTSTATE.CONNECT_200, null);
				}
			} else if (this.callback != null) {
				this.callback.onFailure(CONNECTSTATE.CONNECT_600);
			}
		} else if (this.callback != null) {
			this.callback.onFailure(CONNECTSTATE.CONNECT_ERROR);
		}
	}
}
