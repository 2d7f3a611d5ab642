/*
 * Receives the result of saving one message switch: a state or an error.
 */
package com.ralvalix.leftmenu.setting.message;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

public interface MessageSetListener {

    public void onStateChanged(CONNECTSTATE state);

    public void onError();

}
