/*
 * Upload callback for the birth address: it shows a retry toast when the request fails and a
 * modification-failed toast when the reported state is CONNECT_600.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils;

final class BirthAddrUploadListener implements UpdateListener
{
  final UserBirthAddr activity;

  BirthAddrUploadListener(UserBirthAddr paramUserBirthAddr)
  {
    this.activity = paramUserBirthAddr;
  }

  @Override
  public final void onFailure()
  {
    Toast.makeText(this.activity, "地址上传失败,请重新上传", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onResult(ConnectUtils.CONNECTSTATE paramCONNECTSTATE)
  {
    // Only CONNECT_600 reaches the toast; CONNECT_200 and every other state pass without any
    // message.
    if ((paramCONNECTSTATE != ConnectUtils.CONNECTSTATE.CONNECT_200) && (paramCONNECTSTATE == ConnectUtils.CONNECTSTATE.CONNECT_600))
      Toast.makeText(this.activity, "地址修改失败", Toast.LENGTH_SHORT).show();
  }
}
