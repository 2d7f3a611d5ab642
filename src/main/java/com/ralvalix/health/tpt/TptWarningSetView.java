/*
 * Activity for the temperature warning limits. It shows the maximum and minimum from the shared
 * warning model, edits each in a decimal picker with start value 32 and end value 42, and uploads
 * both displayed values together. showValuePicker and upload are static helpers called with the
 * activity, and picker results come back through TptWarningSetValueCallback.
 */
package com.ralvalix.health.tpt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.DecimalPickerDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class TptWarningSetView extends Activity {
   TextView maxValue;
   private TextView maxUnit;
   private TextView maxTitle;
   WarningSetUploader warningSetter;
   TextView minValue;
   private TextView minUnit;
   private TextView minTitle;

   // Opens the value picker for the maximum (0) or minimum (1) temperature
   static void showValuePicker(TptWarningSetView view, int which) {
      // Both values are formatted even though only one is edited, because the dialog is shown only
      // when both fit in four characters.
      char[] maxChars = StringUtils.formatNumber(AppConfig.warningSetModel.temperatureWarning.getMaxTemperature()).toCharArray();
      char[] minChars = StringUtils.formatNumber(AppConfig.warningSetModel.temperatureWarning.getMinTemperature()).toCharArray();
      DecimalPickerDialog dialog = new DecimalPickerDialog(view, 10);
      // 32 stays as the shown value when the edited value does not have exactly four characters,
      // e.g. "38".
      dialog.setIntegerValue(32);
      dialog.setEndValue(42);
      dialog.setStartValue(32);
      if (maxChars.length <= 4 && minChars.length <= 4) {
         // a value such as "37.5": two integer digits, a point and one decimal digit
         if (which == 0 && maxChars.length == 4) {
            // Subtracting 48, the code of '0', turns digits into numbers: "37.5" gives integer 37
            // and fraction 5.
            dialog.setIntegerValue((maxChars[0] - 48) * 10 + (maxChars[1] - 48));
            dialog.setFractionValue(maxChars[3] - 48);
         } else if (which == 1 && minChars.length == 4) {
            dialog.setIntegerValue((minChars[0] - 48) * 10 + (minChars[1] - 48));
            dialog.setFractionValue(minChars[3] - 48);
         }
         dialog.show();
         // Labels and the result listener are applied after show.
         dialog.setLabels("体温", "℃", "体温预警设置");
         dialog.setResultListener(new TptWarningSetValueCallback(view, which));
      }
   }

   static void upload(TptWarningSetView view, WARNINGSETTYPE type) {
      // Both limits are always sent together, read from the text views rather than the model.
      Map map = new HashMap<>();
      map.put("max", new StringBuilder(String.valueOf(view.maxValue.getText().toString())).toString());
      map.put("min", new StringBuilder(String.valueOf(view.minValue.getText().toString())).toString());
      // Without a network only a toast is shown and nothing is uploaded.
      if (!NetworkUtils.isNetworkConnected(view)) {
         Toast.makeText(view, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
      } else {
         // The uploader is created on first use and reused.
         if (view.warningSetter == null) {
            view.warningSetter = new WarningSetUploader();
         }
         view.warningSetter.upload(view, map, type, new TptWarningSetUploadCallback(view));
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2130903221);
      this.maxValue = (TextView)this.findViewById(2131296493);
      this.maxUnit = (TextView)this.findViewById(2131296454);
      this.maxTitle = (TextView)this.findViewById(2131296355);
      this.maxTitle.setText("体温（最高）");
      this.maxUnit.setText("℃");
      this.minValue = (TextView)this.findViewById(2131296811);
      this.minUnit = (TextView)this.findViewById(2131296812);
      this.minTitle = (TextView)this.findViewById(2131296810);
      this.minTitle.setText("体温（最低）");
      this.minUnit.setText("℃");
      this.findViewById(2131296436).setOnClickListener(new TptWarningSetCloseListener(this));
      this.findViewById(2131296808).setOnClickListener(new TptWarningSetMaxClickListener(this));
      this.findViewById(2131296809).setOnClickListener(new TptWarningSetMinClickListener(this));
      // The initial texts come from String.valueOf of the model values, while the picker parses
      // formatNumber output.
      String maxText = (new StringBuilder(String.valueOf(AppConfig.warningSetModel.temperatureWarning.getMaxTemperature()))).toString();
      this.maxValue.setText(maxText);
      String minText = (new StringBuilder(String.valueOf(AppConfig.warningSetModel.temperatureWarning.getMinTemperature()))).toString();
      this.minValue.setText(minText);
   }
}
