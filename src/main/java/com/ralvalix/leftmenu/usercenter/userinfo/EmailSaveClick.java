/*
 * Checks the typed email in a fixed order: not blank, then matches the pattern, then differs from
 * AppConfig.user's email, then the network is up. The first check that fails shows a toast and
 * stops. Only when all pass are the result set, the screen closed and the upload started, in that
 * order.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * Validates the entered email, returns it to the caller, then passes it to uploadEmail.
 */
final class EmailSaveClick implements View.OnClickListener
{
  final UserEmail activity;

  EmailSaveClick(UserEmail paramUserEmail)
  {
    this.activity = paramUserEmail;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str = this.activity.emailInput.getText().toString();
    // Blank input gets the same toast as a malformed address, so the user cannot tell which check
    // failed.
    if (StringUtils.isBlank(str))
    {
      Toast.makeText(this.activity, "请输入有效电子邮箱", Toast.LENGTH_SHORT).show();
      return;
    }
    if ((str == null) || (!Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$").matcher(str).matches()))
    {
      Toast.makeText(this.activity, "请输入有效电子邮箱", Toast.LENGTH_SHORT).show();
      return;
    }
    // Input equal to the stored email is refused.
    if ((AppConfig.user.getEmail() != null) && (AppConfig.user.getEmail().equals(str)))
    {
      Toast.makeText(this.activity, "请修改电子邮箱", Toast.LENGTH_SHORT).show();
      return;
    }
    // The network is checked last, so offline users still see the validation messages first.
    if (!NetworkUtils.isNetworkConnected(this.activity))
    {
      Toast.makeText(this.activity, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
      return;
    }
    Bundle localBundle = new Bundle();
    localBundle.putString(UserEmail.extraKey, str);
    // As on the birth-address screen, UserEmail.requestCode is passed as the result code, with the
    // email added to the starting intent.
    this.activity.setResult(UserEmail.requestCode, this.activity.getIntent().putExtras(localBundle));
    this.activity.finish();
    ActivityTransitions.applyExitTransition(this.activity);
    try
    {
      UserEmail.uploadEmail(this.activity, str);
      return;
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      // An encoding failure from the upload is only printed after the screen has already closed
      // with the new value.
      localUnsupportedEncodingException.printStackTrace();
    }
  }
}
