/*
 * Validates the phone number typed into the WarningSetNumber screen, returns it to the calling
 * activity and starts its upload. A click reads the trimmed text of warningSetNumber.editText and
 * accepts it only if it is blank or at least three characters long. It then rejects the number if
 * it equals the one already stored in AppConfig.warningSetModel for the slot named by
 * warningSetData.getType(), and it also requires a network connection. When all checks pass, it
 * sets the activity result, finishes the activity and hands the number to
 * WarningSetNumber.uploadNumber.
 */
package com.ralvalix.health.warning;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

final class ConfirmNumberClickListener implements View.OnClickListener {

    final WarningSetNumber warningSetNumber;

    ConfirmNumberClickListener(WarningSetNumber warningSetNumber) {
        this.warningSetNumber = warningSetNumber;
    }

    @Override
    public final void onClick(View v) {
        String number = warningSetNumber.editText.getText().toString().trim();
        // Blank input passes this test, so a number can be cleared; only one- or two-character
        // entries reach the else branch. For example, "12" shows the invalid-number toast, while
        // "" or "110" continue.
        if (StringUtils.isBlank(number) || number.length() >= 3) {
            // Each of the six types maps to one stored number: the three BPNUM types to smsSetting
            // number1 to number3, and the three SGNUM types to trackSetting first to third. A type
            // that matches none of them skips the duplicate check. The null guards avoid calling
            // equals on an unset stored number.
            if (WARNINGSETTYPE.TYPE_BPNUM1 == warningSetNumber.warningSetData
                    .getType()) {
                if (AppConfig.warningSetModel.smsSetting.getNumber1() != null
                        && AppConfig.warningSetModel.smsSetting.getNumber1()
                                .equals(number)) {
                    Toast.makeText(warningSetNumber, "号码相同请修改",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (WARNINGSETTYPE.TYPE_BPNUM2 == warningSetNumber.warningSetData
                    .getType()) {
                if (AppConfig.warningSetModel.smsSetting.getNumber2() != null
                        && AppConfig.warningSetModel.smsSetting.getNumber2()
                                .equals(number)) {
                    Toast.makeText(warningSetNumber, "号码相同请修改",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (WARNINGSETTYPE.TYPE_BPNUM3 == warningSetNumber.warningSetData
                    .getType()) {
                if (AppConfig.warningSetModel.smsSetting.getNumber3() != null
                        && AppConfig.warningSetModel.smsSetting.getNumber3()
                                .equals(number)) {
                    Toast.makeText(warningSetNumber, "号码相同请修改",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (WARNINGSETTYPE.TYPE_SGNUM1 == warningSetNumber.warningSetData
                    .getType()) {
                if (AppConfig.warningSetModel.trackSetting.getFirstNumber() != null
                        && AppConfig.warningSetModel.trackSetting.getFirstNumber()
                                .equals(number)) {
                    Toast.makeText(warningSetNumber, "号码相同请修改",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (WARNINGSETTYPE.TYPE_SGNUM2 == warningSetNumber.warningSetData
                    .getType()) {
                if (AppConfig.warningSetModel.trackSetting.getSecondNumber() != null
                        && AppConfig.warningSetModel.trackSetting.getSecondNumber()
                                .equals(number)) {
                    Toast.makeText(warningSetNumber, "号码相同请修改",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (WARNINGSETTYPE.TYPE_SGNUM3 == warningSetNumber.warningSetData
                    .getType()) {
                if (AppConfig.warningSetModel.trackSetting.getThirdNumber() != null
                        && AppConfig.warningSetModel.trackSetting.getThirdNumber()
                                .equals(number)) {
                    Toast.makeText(warningSetNumber, "号码相同请修改",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The network test comes after the duplicate test, so an unchanged number gets the
            // duplicate toast even when offline.
            if (!NetworkUtils.isNetworkConnected(warningSetNumber)) {
                Toast.makeText(warningSetNumber, "请连接网络进行操作",
                        Toast.LENGTH_SHORT).show();
                return;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(WarningSetNumber.EXTRA_KEY_DATA, number);
                // The result is set before finish so that the caller receives the number. The
                // bundle is merged into the activity's own launch intent, and
                // WarningSetNumber.requestCode is passed as the result code.
                warningSetNumber.setResult(WarningSetNumber.requestCode,
                        warningSetNumber.getIntent().putExtras(bundle));
                warningSetNumber.finish();
                ActivityTransitions.applyExitTransition(warningSetNumber);
                // This runs after the bundle was filled, so the caller still gets the empty string
                // while the upload is sent the text "null" for a cleared number.
                if (number.equals("")) {
                    number = "null";
                }
                WarningSetNumber.uploadNumber(warningSetNumber, number);
            }
        } else {
            Toast.makeText(warningSetNumber, "请输入有效号码", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
