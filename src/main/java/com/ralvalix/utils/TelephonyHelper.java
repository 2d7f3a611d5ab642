/*
 * Reads SIM, identity and cell-tower data from TelephonyManager, and sends text messages. The
 * constructor decides once whether the network is treated as CDMA or GSM and stores the matching
 * cell location. getLocationAreaCode and getCellId then read from whichever location was stored,
 * falling back to 0. sendSms is static and needs no instance.
 */
package com.ralvalix.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;

/**
 * 手机信息获取工具类
 * 
 */
public final class TelephonyHelper {

    /**
     * The constructor sets only one of the two location fields, chosen by phoneType, and that
     * field is null if getCellLocation returns the other type.
     */
    private GsmCellLocation gsmLocation;

    private CdmaCellLocation cdmaLocation;

    private TelephonyManager telManager;

    // 0代表GSM 1代表CDMA
    private int phoneType = 0;

    public TelephonyHelper(Context ctx) {

        telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        phoneType = 0;

        String networkCode = getNetworkCode();

        // The choice uses the digits after the first three of the operator code: for "46003",
        // substring(3) is "03", which parses to 3 and selects CDMA, while a null code selects GSM.
        if (networkCode != null && (Integer.parseInt(networkCode) == 3
                        || Integer.parseInt(networkCode) == 5)) {

            phoneType = 1;

            try {
                // If the reported location is of the other type, the ClassCastException is caught
                // and the field stays null, so later lookups return 0.
                cdmaLocation = (CdmaCellLocation) telManager.getCellLocation();
            }
            catch (Exception e) {
                cdmaLocation = null;
            }

        }
        else {
            try {
                gsmLocation = (GsmCellLocation) telManager.getCellLocation();
            }
            catch (Exception e) {
                gsmLocation = null;
            }
        }
    }

    /**
     * 发送短信
     * 
     * @param ctx 上下文
     * @param number 手机号码
     * @param text 短信内容
     * @return true 已发送
     */
    public static boolean sendSms(Context ctx, String number, String text) {

        boolean ret = false;

        // Both PendingIntents use request code 0 with FLAG_CANCEL_CURRENT, so each call cancels
        // the previous ones for the same action, and a receiver must listen for the actions send
        // and delivered.
        PendingIntent sendIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(
                "send"), PendingIntent.FLAG_CANCEL_CURRENT);

        PendingIntent deliveryIntent = PendingIntent.getBroadcast(ctx, 0,
                                                                  new Intent(
                                                                          "delivered"),
                                                                  PendingIntent.FLAG_CANCEL_CURRENT);

        if (!"".equals(number) && !"".equals(text)) {

            SmsManager smsm = SmsManager.getDefault();

            // divideMessage splits text too long for one SMS into parts, and each part is sent
            // with the same PendingIntents.
            ArrayList<String> messages = smsm.divideMessage(text);

            for (String message : messages) {

                smsm.sendTextMessage(number, null, message, sendIntent,
                                     deliveryIntent);
            }

            // true means the parts were handed to SmsManager, not that they were delivered; an
            // empty number or text returns false without sending.
            ret = true;

        }
        return ret;
    }

    private String getNetworkCode() {

        String networkCode = null;

        try {
            // The operator string starts with a three-digit country code; an empty or shorter
            // string makes substring throw, and the method returns null.
            networkCode = telManager.getNetworkOperator().substring(3);
        }
        catch (Exception e) {
            return null;
        }
        return networkCode;
    }

    /**
     * 获取SIM卡的状态(状态的值在0~6之间)<br>
     * <b>SIM_STATE_UNKNOWN</b> 0x00000000(无效状态) :无效状态。 <br>
     * <b>SIM_STATE_ABSENT</b> 0x00000001(SIM卡不存在) :无SIM卡。 <br>
     * <b>SIM_STATE_PIN_REQUIRED</b> 0x00000002(需要Pin解锁):Pin是个人识别号码，
     * 是由4―8位数字组成的密码 <br>
     * <b>SIM_STATE_PUK_REQUIRED</b> 0x00000003(需要Puk解锁):当手机连续三次输入错误Pin，
     * 手机就会锁定，需要输入PUK(Pin Unlocking Key )来解锁 <br>
     * <b>SIM_STATE_NETWORK_LOCKED</b> 0x00000004 :NetworkLocked
     * 指关于互联网的一种限制，具体地讲，完全解锁手机的意思是：对任何其他移动运营商的SIM卡都能正确识别。
     * 针对不同程度的网络限制，分“网络锁”（也叫软解锁，即只能识别特定运营商的SIM卡）和 “SIM锁”（也叫硬解锁，即只能识别一张SIM卡）。 <br>
     * <b>SIM_STATE_READY</b> 0x00000005(正常) :准备就绪。
     * 
     * @return 状态码
     */
    public final int getSimState() {

        return telManager.getSimState();
    }

    /**
     * 获取电话Id
     * 
     * @return IMEI(International Mobile Equipment Identity)
     *         国际移动设备身份码的缩写，国际移动装备辨识码，
     *         是由15位数字组成的"电子串号"，它与每台手机一一对应，
     *         而且该码是全世界唯一的。手机的“电子串号”(IMEI)被输入到手机的存储器中，
     *         一般来说不能修改。 设备的唯一标识。
     *         比如GSM手机的IMEI号为15位的数字。
     */
    public final String getDeviceId() {

        // This needs the READ_PHONE_STATE permission; without it, TelephonyManager throws
        // SecurityException.
        String deviceId = telManager.getDeviceId();

        return deviceId;
    }

    /**
     * 取得Sim卡号
     * 
     * @return IMSI (International Mobile Subscriber Identity)
     *         国际移动用户识别码的缩写，存储在SIM卡中， 用于区别移动用户的有效信息。
     *         其总长度不超过15位，同样使用0～9的数字。 其中MCC是移动用户所属国家代号，占3位数字，中国的MCC规定为460；
     *         MNC是移动网号码，最多由两位数字组成,
     *         用于识别移动用户所归属的移动通信网；MSIN是移动用户识别码，采用等长11位数字构成。
     *         唯一地识别国内GSM移动通信网中移动用户。
     */
    public final String getSubscriberId() {

        String subId = telManager.getSubscriberId();

        return subId;
    }

    /**
     * 获取位置区块码<b>LAC</b>（区域码）
     * 无SIM卡或获取失败时返回<b>0</b>
     * 
     * @return 位置区块码
     */
    public final int getLocationAreaCode() {

        int LAC = 0;

        try {

            if (telManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {

                if (phoneType == 1) {

                    // For CDMA, the network id takes the place of the area code.
                    LAC = cdmaLocation.getNetworkId();
                }
                else {

                    LAC = gsmLocation.getLac();
                }
            }
        }
        catch (Exception e) {

            // Any failure, including a null stored location, gives 0, the same as an absent SIM.
            LAC = 0;
        }

        return LAC;

    }

    /**
     * 获取CID值
     * 无SIM卡或获取失败时返回<b>0</b>
     * 
     * @return 基站ID
     */
    public final int getCellId() {

        int cellID = 0;

        try {

            if (telManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {

                if (phoneType == 1) {

                    // For CDMA, the base station id takes the place of the cell id, and errors
                    // give 0 as in getLocationAreaCode.
                    cellID = cdmaLocation.getBaseStationId();
                }
                else {

                    cellID = gsmLocation.getCid();
                }
            }
        }
        catch (Exception e) {

            cellID = 0;
        }

        return cellID;

    }

    /**
     * This is a short alias of getLocationAreaCode, and getCid below likewise forwards to
     * getCellId.
     */
    public final int getLac() {
        return getLocationAreaCode();
    }

    public final int getCid() {
        return getCellId();
    }

}
