/*
 * Handles the server's reply to queryNumbers. On a 200 reply it reads the first entry's id, its
 * semicolon-separated numbers and its nine names. It overwrites all nine stored slots and the id
 * in the manager's shared preferences, then hands the caller a list of OneDailListData built from
 * them. Any other reply text maps to CONNECT_600, and a missing text or a transport error maps to
 * CONNECT_ERROR.
 */
package com.ralvalix.phone.onedail;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.PrefNames;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class QueryCallback implements NozzleCallback {
	final OneDailManager manager;
	private final Context context;
	private final OneDailCallback callback;

	QueryCallback(OneDailManager manager, Context context,
			OneDailCallback callback) {
		this.manager = manager;
		this.context = context;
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
		List entries = response.getEntries();
		String resultText = response.getText();
		if (resultText != null) {
			if (resultText.equals("200")) {
				// A 200 reply is expected to carry at least one entry, which is read as key-value
				// pairs.
				KeyValueList keyValues = (KeyValueList) entries.get(0);
				ArrayList dataList = new ArrayList();
				ArrayList names = new ArrayList();
				String text = keyValues.findValue("text");
				String id = keyValues.findValue("id");
				String name1 = keyValues.findValue("name1");
				names.add(name1);
				String name2 = keyValues.findValue("name2");
				names.add(name2);
				String name3 = keyValues.findValue("name3");
				names.add(name3);
				String name4 = keyValues.findValue("name4");
				names.add(name4);
				String name5 = keyValues.findValue("name5");
				names.add(name5);
				String name6 = keyValues.findValue("name6");
				names.add(name6);
				String name7 = keyValues.findValue("name7");
				names.add(name7);
				String name8 = keyValues.findValue("name8");
				names.add(name8);
				String name9 = keyValues.findValue("name9");
				names.add(name9);
				// text holds the numbers in slot order, separated by semicolons; for example,
				// 111;222 gives two numbers, for slots 1 and 2.
				String[] numbers = StringUtils.splitString(text, ";");
				// When no numbers come back, the preferences are left untouched and the caller
				// still gets CONNECT_200 with an empty list.
				if (numbers != null) {
					if (this.manager.preferences == null) {
						this.manager.preferences = this.context.getSharedPreferences(
								PrefNames.oneDialPrefs, Context.MODE_PRIVATE);
					}
					SharedPreferences.Editor editor = this.manager.preferences
							.edit();
					// Every slot is written, so slots beyond the returned numbers get a null
					// number, which SharedPreferences treats as removing that key. With 111;222,
					// NUMBER3_KEY to NUMBER9_KEY are cleared, while their names are still written.
					editor.putString(OneDailEntry.ID_KEY, id);
					editor.putString(OneDailEntry.NUMBER1_KEY,
							numberAt(numbers, 0));
					editor.putString(OneDailEntry.NAME1_KEY, name1);
					editor.putString(OneDailEntry.NUMBER2_KEY,
							numberAt(numbers, 1));
					editor.putString(OneDailEntry.NAME2_KEY, name2);
					editor.putString(OneDailEntry.NUMBER3_KEY,
							numberAt(numbers, 2));
					editor.putString(OneDailEntry.NAME3_KEY, name3);
					editor.putString(OneDailEntry.NUMBER4_KEY,
							numberAt(numbers, 3));
					editor.putString(OneDailEntry.NAME4_KEY, name4);
					editor.putString(OneDailEntry.NUMBER5_KEY,
							numberAt(numbers, 4));
					editor.putString(OneDailEntry.NAME5_KEY, name5);
					editor.putString(OneDailEntry.NUMBER6_KEY,
							numberAt(numbers, 5));
					editor.putString(OneDailEntry.NAME6_KEY, name6);
					editor.putString(OneDailEntry.NUMBER7_KEY,
							numberAt(numbers, 6));
					editor.putString(OneDailEntry.NAME7_KEY, name7);
					editor.putString(OneDailEntry.NUMBER8_KEY,
							numberAt(numbers, 7));
					editor.putString(OneDailEntry.NAME8_KEY, name8);
					editor.putString(OneDailEntry.NUMBER9_KEY,
							numberAt(numbers, 8));
					editor.putString(OneDailEntry.NAME9_KEY, name9);
					// commit() writes synchronously, before the result is reported.
					editor.commit();
					// Pairs numbers with names by index up to the shorter list, at most nine, so
					// the 111;222 example yields two rows. The rows get no id, because the
					// no-argument constructor leaves it null.
					for (int i = 0; i < numbers.length && i < names.size(); i++) {
						OneDailListData data = new OneDailListData();
						data.setName((String) names.get(i));
						data.setNumber(numbers[i]);
						dataList.add(data);
					}
				}
				if (this.callback != null) {
					this.callback.onResult(CONNECTSTATE.CONNECT_200,
							dataList);
				}
			} else if (this.callback != null) {
				this.callback.onFailure(CONNECTSTATE.CONNECT_600);
			}
		} else if (this.callback != null) {
			this.callback.onFailure(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	/**
	 * Returns null past the end of the array, so a short list never throws, and the remaining
	 * slots are cleared.
	 */
	private static String numberAt(String[] numbers, int index) {
		return index < numbers.length ? numbers[index] : null;
	}
}
