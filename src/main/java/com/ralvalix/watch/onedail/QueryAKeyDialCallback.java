/*
 * Handles the one-key dial query reply. On a "200" text it reads the record id, one
 * semicolon-separated number text and nine names from the first entry. It stores all nine slots in
 * the shared oneDialPrefs, then returns name and number pairs to the listener. Other texts report
 * CONNECT_600, and a null text or a transport error reports CONNECT_ERROR.
 */
package com.ralvalix.watch.onedail;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.PrefNames;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.phone.onedail.OneDailEntry;
import com.ralvalix.phone.onedail.OneDailListData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class QueryAKeyDialCallback implements NozzleCallback {

  private final DialCallback listener;

  private final Context context;

  final AKeyDialManager manager;

  QueryAKeyDialCallback(final AKeyDialManager manager, final Context context, final DialCallback listener){
    this.manager = manager;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public final void onResponse(TextListData contentList) {

    List entryList = contentList.getEntries();
    final String returnValue = contentList.getText();

    if (returnValue != null) {
      if (returnValue.equals("200")) {// 查询成功
        // Only the first entry is used; names are collected in slot order so that index i lines up
        // with the ith number.
        final KeyValueList map = (KeyValueList) entryList.get(0);
        List dataList = new ArrayList();
        List names = new ArrayList();

        String text = map.findValue("text");
        final String aKeyDialId = map.findValue("id");
        final String recent1 = map.findValue("name1");
        names.add(recent1);
        final String recent2 = map.findValue("name2");
        names.add(recent2);
        final String recent3 = map.findValue("name3");
        names.add(recent3);
        final String recent4 = map.findValue("name4");
        names.add(recent4);
        final String recent5 = map.findValue("name5");
        names.add(recent5);
        final String recent6 = map.findValue("name6");
        names.add(recent6);
        final String recent7 = map.findValue("name7");
        names.add(recent7);
        final String recent8 = map.findValue("name8");
        names.add(recent8);
        final String recent9 = map.findValue("name9");
        names.add(recent9);

        // The number text is split on semicolons, so "111;222" gives slots 1 and 2 those numbers,
        // and numberAt gives slots 3 to 9 null.
        final String[] numbers = StringUtils.splitString(text, ";");
        // When the split yields null, preferences stay untouched and the listener still gets
        // success with an empty list.
        if(numbers != null){
          if (manager.prefs == null) {
            manager.prefs = context.getSharedPreferences(
              PrefNames.oneDialPrefs, Context.MODE_PRIVATE);
          }
          // One editor writes the id and all nine slots together, so a slot missing from the reply
          // is cleared to null rather than keeping an old value.
          SharedPreferences.Editor editor = manager.prefs.edit();

          editor.putString(OneDailEntry.ID_KEY, aKeyDialId);

          editor.putString(OneDailEntry.NUMBER1_KEY, numberAt(numbers, 0));
          editor.putString(OneDailEntry.NAME1_KEY, recent1);

          editor.putString(OneDailEntry.NUMBER2_KEY, numberAt(numbers, 1));
          editor.putString(OneDailEntry.NAME2_KEY, recent2);

          editor.putString(OneDailEntry.NUMBER3_KEY, numberAt(numbers, 2));
          editor.putString(OneDailEntry.NAME3_KEY, recent3);

          editor.putString(OneDailEntry.NUMBER4_KEY, numberAt(numbers, 3));
          editor.putString(OneDailEntry.NAME4_KEY, recent4);

          editor.putString(OneDailEntry.NUMBER5_KEY, numberAt(numbers, 4));
          editor.putString(OneDailEntry.NAME5_KEY, recent5);

          editor.putString(OneDailEntry.NUMBER6_KEY, numberAt(numbers, 5));
          editor.putString(OneDailEntry.NAME6_KEY, recent6);

          editor.putString(OneDailEntry.NUMBER7_KEY, numberAt(numbers, 6));
          editor.putString(OneDailEntry.NAME7_KEY, recent7);

          editor.putString(OneDailEntry.NUMBER8_KEY, numberAt(numbers, 7));
          editor.putString(OneDailEntry.NAME8_KEY, recent8);

          editor.putString(OneDailEntry.NUMBER9_KEY, numberAt(numbers, 8));
          editor.putString(OneDailEntry.NAME9_KEY, recent9);

          // commit writes synchronously, so preferences are updated before the listener is told.
          editor.commit();
          // The result has one entry per number, capped at the nine names, so "111;222" yields two
          // entries.
          for (int i = 0; i < numbers.length && i < names.size(); i++) {
            final OneDailListData data = new OneDailListData();
            data.setName((String) names.get(i));
            data.setNumber(numbers[i]);
            dataList.add(data);
          }
        }
        if (listener != null) {
          listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_200, dataList);
        }
      } else {
        if (listener != null) {
          listener.onFailure(ConnectUtils.CONNECTSTATE.CONNECT_600);
        }
      }
    } else {
      if (listener != null) {
        listener.onFailure(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
      }
    }
  }

  @Override
  public final void onError() {
    if (listener != null) {
      listener.onFailure(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
    }
  }

  /**
   * Returns null for slots past the end of the split, which keeps short number lists inside the
   * array bounds.
   */
  private static String numberAt(String[] numbers, int index) {
    return index < numbers.length ? numbers[index] : null;
  }
}
