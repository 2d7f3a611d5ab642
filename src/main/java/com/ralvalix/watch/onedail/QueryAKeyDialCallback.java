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

        final String[] numbers = StringUtils.splitString(text, ";");
        if(numbers != null){
          if (manager.prefs == null) {
            manager.prefs = context.getSharedPreferences(
              PrefNames.oneDialPrefs, Context.MODE_PRIVATE);
          }
          SharedPreferences.Editor editor = manager.prefs.edit();

          editor.putString(OneDailEntry.KEY_ID, aKeyDialId);

          editor.putString(OneDailEntry.KEY_NUMBER1, numbers[0]);
          editor.putString(OneDailEntry.KEY_NAME1, recent1);

          editor.putString(OneDailEntry.KEY_NUMBER2, numbers[1]);
          editor.putString(OneDailEntry.KEY_NAME2, recent2);

          editor.putString(OneDailEntry.KEY_NUMBER3, numbers[2]);
          editor.putString(OneDailEntry.KEY_NAME3, recent3);

          editor.putString(OneDailEntry.KEY_NUMBER4, numbers[3]);
          editor.putString(OneDailEntry.KEY_NAME4, recent4);

          editor.putString(OneDailEntry.KEY_NUMBER5, numbers[4]);
          editor.putString(OneDailEntry.KEY_NAME5, recent5);

          editor.putString(OneDailEntry.KEY_NUMBER6, numbers[5]);
          editor.putString(OneDailEntry.KEY_NAME6, recent6);

          editor.putString(OneDailEntry.KEY_NUMBER7, numbers[6]);
          editor.putString(OneDailEntry.KEY_NAME7, recent7);

          editor.putString(OneDailEntry.KEY_NUMBER8, numbers[7]);
          editor.putString(OneDailEntry.KEY_NAME8, recent8);

          editor.putString(OneDailEntry.KEY_NUMBER9, numbers[8]);
          editor.putString(OneDailEntry.KEY_NAME9, recent9);

          editor.commit();
          for (int i = 0; i < numbers.length - 1; i++) {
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
}
