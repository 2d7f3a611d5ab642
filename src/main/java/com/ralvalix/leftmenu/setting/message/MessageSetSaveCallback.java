/*
 * Handles the reply to saveMessageSet for one switch. On the text "200", it writes the sent value
 * into the matching preference key and AppConfig.messageModel field, then reports CONNECT_200. Any
 * other text reports CONNECT_600. A null text reports nothing, and a transport error calls
 * onError.
 */
package com.ralvalix.leftmenu.setting.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class MessageSetSaveCallback implements NozzleCallback {

    /**
     * type and value are the ones sent in the request. They are kept so the local copy changes
     * only after the server replies with success.
     */
    MessageSetSaveCallback(MessageSetController outer, MessageSetListData.MESSAGE_SET_T type,
            int value,
            MessageSetListener callback) {
        this.outer = outer;
        this.type = type;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onError()
    {
        if (callback != null) callback.onError();
    }

    @Override
    public final void onResponse(TextListData data)
    {
        // 检查数据
        if (data.getText() == null) return;

        // 修改内存和文件中的设置开关
        if (data.getText().equals("200")) {
            // 准备外部存储文件
            Context context = outer.context;
            SharedPreferences prefs = context.getSharedPreferences(
                    PrefNames.messageSetPrefs, Context.MODE_PRIVATE);
            // The type picks one key and one model field. For example, WARN_MES_SET with value 0
            // writes WARNKEY=0 and calls setWarnSwitch(0); any other type falls to the system
            // switch.
            SharedPreferences.Editor editor = prefs.edit();

            // 更新内存和外部存储文件中的值
            if (MessageSetListData.MESSAGE_SET_T.SOS_MES_SET == type) {
                editor.putInt("SOSYKEY", value);
                AppConfig.messageModel.setSosSwitch(value);
            } else if (MessageSetListData.MESSAGE_SET_T.WARN_MES_SET == type) {
                editor.putInt("WARNKEY", value);
                AppConfig.messageModel.setWarnSwitch(value);
            } else {
                editor.putInt("SYSKEY", value);
                AppConfig.messageModel.setSysSwitch(value);
            }
            editor.commit();

            // 回调函数
            if (callback != null) callback.onStateChanged(CONNECTSTATE.CONNECT_200);
        }

        else if (callback != null) {
            callback.onStateChanged(CONNECTSTATE.CONNECT_600);
        }
    }

    private final MessageSetListData.MESSAGE_SET_T type;

    private final int value;

    private final MessageSetListener callback;

    final MessageSetController outer;

}
