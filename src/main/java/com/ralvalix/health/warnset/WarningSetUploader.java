/*
 * Sends one changed warning setting to the saveHealthSet endpoint and leaves saving to
 * UploadCallback. upload builds a query from the user id, the parameters chosen by the
 * WARNINGSETTYPE, and lac and cid from TelephonyHelper, then passes it to ConnectUtils.postAsync.
 * The same settings map and type go to the UploadCallback. On a "200" reply, that callback stores
 * the values in this class's prefs field and in AppConfig.warningSetModel.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.TelephonyHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

//-------------------------上传数据到服务器------------------------------------------

public final class WarningSetUploader
{
  /**
   * Created lazily by UploadCallback on the first accepted upload and reused afterwards; it is
   * package-private so that callback can set it.
   */
  SharedPreferences prefs;
  
  /**
   * Reads the settings map by fixed keys per type: "healthSwitch", "locSwitch",
   * "warningSetNumber", "max"/"min", the four step keys or the four sleep keys. Only the values
   * for the given type are sent. For example, TYPE_MAXBP with max "140", min "90" and user id 7
   * gives userid=7&maxpcp=140&minpcp=90&lac=…&cid=….
   */
  public final void upload(Context context, Map<String, String> settings, WARNINGSETTYPE type, WarningSetCallback callback)
  {
    Context context2 = context;
    Map<String, String> data = settings;
    WARNINGSETTYPE changeType = type;
    WarningSetCallback networkChangedListener = callback;
    
    // Built from the context only to read lac and cid at the end of the query.
    TelephonyHelper h = new TelephonyHelper(context2);
    String service = "/jkezapp/saveHealthSet";
    String root = AppConfig.serverDomain;
    String uri = AppConfig.serverPort;

    // Domain, port and path are joined with no separator added, so whatever separates domain and
    // port must already be in the configured values.
    StringBuilder b = new StringBuilder("http://");
    b.append(root).append(uri).append(service);
    String baseUrl = b.toString();

    // The builder is reused for the query: userid always comes first, and every later parameter
    // starts with '&'.
    b = new StringBuilder("userid=");
    b.append(AppConfig.user.getUserId());

    if (WARNINGSETTYPE.TYPE_BPUPLOAD == changeType)
    {
      b.append("&bpuploadsw=").append((String)data.get("healthSwitch"));
    }
    else if (WARNINGSETTYPE.TYPE_BPSMS == changeType)
    {
      b.append("&messagesw=").append((String)data.get("healthSwitch"));
    }
    else if (WARNINGSETTYPE.TYPE_SGSOSON == changeType)
    {
      b.append("&sossw=").append((String)data.get("locSwitch"));
    }
    else if (WARNINGSETTYPE.TYPE_SGPOSON == changeType)
    {
      b.append("&positionsw=").append((String)data.get("locSwitch"));
    }
    else if (WARNINGSETTYPE.TYPE_SGTRACKON == changeType)
    {
      b.append("&sguploadsw=").append((String)data.get("locSwitch"));
    }
    else if (WARNINGSETTYPE.TYPE_SGTRACKTIME == changeType)
    {
      b.append("&intervaltime=").append((String)data.get("locSwitch"));
    }
    else if (WARNINGSETTYPE.TYPE_SGNUM1 == changeType)
    {
      // Phone numbers are URL-encoded before being added, while switch and range values are
      // appended as given.
      b.append("&sgtel1=").append(encode((String)data.get("warningSetNumber")));
    }
    else if (WARNINGSETTYPE.TYPE_SGNUM2 == changeType)
    {
      b.append("&sgtel2=").append(encode((String)data.get("warningSetNumber")));
    }
    else if (WARNINGSETTYPE.TYPE_SGNUM3 == changeType)
    {
      b.append("&sgtel3=").append(encode((String)data.get("warningSetNumber")));
    }
    else if (WARNINGSETTYPE.TYPE_BPNUM1 == changeType)
    {
      b.append("&doctortel=").append(encode((String)data.get("warningSetNumber")));
    }
    else if (WARNINGSETTYPE.TYPE_BPNUM2 == changeType)
    {
      b.append("&familytel=").append(encode((String)data.get("warningSetNumber")));
    }
    else if (WARNINGSETTYPE.TYPE_BPNUM3 == changeType)
    {
      b.append("&friendtel=").append(encode((String)data.get("warningSetNumber")));
    }
    else if (WARNINGSETTYPE.TYPE_MAXBP == changeType)
    {
      b.append("&maxpcp=").append((String)data.get("max"));
      b.append("&minpcp=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_MINBP == changeType)
    {
      b.append("&maxpdp=").append((String)data.get("max"));
      b.append("&minpdp=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_BSEM == changeType)
    {
      b.append("&morningMaxBds=").append((String)data.get("max"));
      b.append("&morningMinBds=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_BSBM == changeType)
    {
      b.append("&acMaxBds=").append((String)data.get("max"));
      b.append("&acMinBds=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_BSAM == changeType)
    {
      b.append("&pbgMaxBds=").append((String)data.get("max"));
      b.append("&pbgMinBds=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_BSBS == changeType)
    {
      b.append("&qnMaxBds=").append((String)data.get("max"));
      b.append("&qnMinBds=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_WEIGHT == changeType)
    {
      b.append("&maxWeight=").append((String)data.get("max"));
      b.append("&minWeight=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_FAT == changeType)
    {
      b.append("&fatMax=").append((String)data.get("max"));
      b.append("&fatMin=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_INFAT == changeType)
    {
      b.append("&vFatMax=").append((String)data.get("max"));
      b.append("&vFatMin=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_WATER == changeType)
    {
      b.append("&moiMax=").append((String)data.get("max"));
      b.append("&moiMin=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_HEART == changeType)
    {
      b.append("&maxbmp=").append((String)data.get("max"));
      b.append("&minbmp=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_UA == changeType)
    {
      b.append("&maxUa=").append((String)data.get("max"));
      b.append("&minUa=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_CHOL == changeType)
    {
      b.append("&maxTc=").append((String)data.get("max"));
      b.append("&minTc=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_TPT == changeType)
    {
      // Temperature sends its max as etgw and its min as etg.
      b.append("&etgw=").append((String)data.get("max"));
      b.append("&etg=").append((String)data.get("min"));
    }
    else if (WARNINGSETTYPE.TYPE_STEP == changeType)
    {
      b.append("&sptWst=").append((String)data.get("step"));
      b.append("&sptTdt=").append((String)data.get("distance"));
      b.append("&sptTtt=").append((String)data.get("spendtime"));
      b.append("&sptBct=").append((String)data.get("kcal"));
    }
    else if (WARNINGSETTYPE.TYPE_SLEEP == changeType)
    {
      b.append("&sleephour=").append((String)data.get("sleephour"));
      b.append("&sleepminute=").append((String)data.get("sleepminute"));
      b.append("&wakehour=").append((String)data.get("wakehour"));
      b.append("&wakeminute=").append((String)data.get("wakeminute"));
    }

    // lac and cid are appended for every type, after that type's own parameters. A type with no
    // branch above sends only userid, lac and cid.
    b.append("&lac=").append(h.getLocationAreaCode());
    b.append("&cid=").append(h.getCellId());

    String requestUri = "URL:" + baseUrl + "?" + b.toString();
    boolean debugMode = AppConfig.logEnabled;

    StringArrayData out = new StringArrayData();
    // The callback gets this uploader (for prefs), the raw settings map and the type, so it can
    // save exactly what was sent.
    NozzleCallback nozzleCallback = new UploadCallback(this, networkChangedListener, context, data, changeType);
    out.setLabel("success");
    // baseUrl and the query string are passed separately. upload returns nothing itself, so the
    // caller learns the outcome only through UploadCallback.
    ConnectUtils.postAsync(baseUrl, b.toString(), out, nozzleCallback);
  }

  /**
   * URLEncoder form-encodes the value, so "+12 34" becomes "%2B12+34", and null returns null.
   * Every Java platform supports UTF-8, so the fallback that returns the raw value is not expected
   * to run.
   */
  private static String encode(String value)
  {
    if (value == null)
    {
      return null;
    }
    try
    {
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return value;
    }
  }
}
