/*
 * Handles the reply to loadSettings. When the text is "200", it reads the three switch values from
 * the first entry, writes them to the message-settings preferences, and copies them into
 * AppConfig.messageModel. Any other reply, or an error, leaves the stored and in-memory values as
 * they were.
 */
package com.ralvalix.leftmenu.setting.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.PrefNames;
import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.StringUtils;

import java.util.List;

final class MessageSetLoadCallback implements NozzleCallback {

    MessageSetLoadCallback(MessageSetController outer)
    {
        this.outer = outer;
    }

    final MessageSetController outer;

    @Override
    public final void onResponse(TextListData data)
    {
        // 检查返回的数据
        if (data.getText() == null)
            return;
        List settings = data.getEntries();

        // 保存SOS消息推送、健康预警信息推送以及系统信息推送开关
        if (data.getText().equals("200")) {
            KeyValueList messageList = (KeyValueList) settings.get(0);
            // Each value is read with StringUtils.toInt from the string found under the same name
            // the request listed.
            int sosSwitch = StringUtils.toInt(messageList
                    .findValue("sosmessagesw"));
            int warnSwitch = StringUtils.toInt(messageList
                    .findValue("warnmessagesw"));
            int sysSwitch = StringUtils.toInt(messageList
                    .findValue("sysmessagesw"));

            // 保存到文件
            Context context = outer.context;
            SharedPreferences prefs = context.getSharedPreferences(
                    PrefNames.messageSetPrefs,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // MessageSetSaveCallback shares these key names and updates one of them at a time.
            editor.putInt("SOSYKEY", sosSwitch);
            editor.putInt("WARNKEY", warnSwitch);
            editor.putInt("SYSKEY", sysSwitch);
            // commit writes synchronously, so the file is updated before the in-memory model
            // changes.
            editor.commit();

            // 更新内存变量
            AppConfig.messageModel.setSosSwitch(sosSwitch);
            AppConfig.messageModel.setWarnSwitch(warnSwitch);
            AppConfig.messageModel.setSysSwitch(sysSwitch);
        }
    }

    @Override
    public final void onError()
    {
        // 加载失败时保留现有设置
    }

}
