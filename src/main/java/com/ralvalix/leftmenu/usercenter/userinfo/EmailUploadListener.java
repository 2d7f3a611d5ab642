/*
 * Upload callback for the email: a failed request shows a retry toast, and a CONNECT_600 result
 * shows a modification-failed toast.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils;

final class EmailUploadListener implements UpdateListener
{
  final UserEmail activity;

  EmailUploadListener(UserEmail paramUserEmail)
  {
    this.activity = paramUserEmail;
  }

  @Override
  public final void onFailure()
  {
    Toast.makeText(this.activity, "邮箱上传失败,请重新上传", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onResult(ConnectUtils.CONNECTSTATE paramCONNECTSTATE)
  {
    // Only CONNECT_600 produces the toast; CONNECT_200 and every other state pass without a
    // message.
    if ((paramCONNECTSTATE != ConnectUtils.CONNECTSTATE.CONNECT_200) && (paramCONNECTSTATE == ConnectUtils.CONNECTSTATE.CONNECT_600))
      Toast.makeText(this.activity, "邮箱修改失败", Toast.LENGTH_SHORT).show();
  }
}
