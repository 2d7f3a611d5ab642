/*
 * Gathers the four address inputs into one '#'-joined string, hands it back through the result
 * intent, closes the screen, and only then starts the upload. The network check comes first, so an
 * offline tap changes nothing.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;

/**
 * Saves the birth address by handing it back to the caller and then passing it to uploadBirthAddr.
 */
final class BirthAddrSaveClick implements View.OnClickListener
{
  final UserBirthAddr activity;

  BirthAddrSaveClick(UserBirthAddr paramUserBirthAddr)
  {
    this.activity = paramUserBirthAddr;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Offline, the handler returns before reading the inputs, so the screen stays open and no
    // result is set.
    if (!NetworkUtils.isNetworkConnected(this.activity))
    {
      Toast.makeText(this.activity, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
      return;
    }
    String str1 = this.activity.provinceInput.getText().toString();
    String str2 = this.activity.cityInput.getText().toString();
    String str3 = this.activity.districtInput.getText().toString();
    String str4 = this.activity.detailInput.getText().toString();
    // Empty fields keep their separators: province "A", city "B", empty district and detail "C"
    // give "A#B##C".
    String str5 = str1 + "#" + str2 + "#" + str3 + "#" + str4;
    Bundle localBundle = new Bundle();
    localBundle.putString(UserBirthAddr.extraKey, str5);
    // The result code passed is UserBirthAddr.requestCode, and the extras go onto the intent that
    // started this screen.
    this.activity.setResult(UserBirthAddr.requestCode, this.activity.getIntent().putExtras(localBundle));
    this.activity.finish();
    ActivityTransitions.applyExitTransition(this.activity);
    try
    {
      UserBirthAddr.uploadBirthAddr(this.activity, str5);
      return;
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      // An encoding failure from the upload is only printed; the caller has already received the
      // new value.
      localUnsupportedEncodingException.printStackTrace();
    }
  }
}
