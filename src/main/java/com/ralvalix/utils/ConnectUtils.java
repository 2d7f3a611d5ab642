/*
 * Entry point for asynchronous POST requests. postAsync starts a ConnectTask on a new thread; the
 * task parses the XML reply with parseResponse and posts the result to the shared handler, which
 * invokes the NozzleCallback on the main thread. The task applies replaceIfFound to clean up the
 * text before parsing.
 */
package com.ralvalix.utils;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.ralvalix.data2.XmlParser;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 网络连接工具类
 * 当程序需要访问网络数据时，可以使用
 * 该类方法<br>
 * 方法入口：<br>
 * {@link ConnectUtils#postAsync(String, String,
 * StringArrayData, NozzleCallback)}<br>
 * 
 */
public final class ConnectUtils {
    static String TAG = "ConnectUtils";

    /**
     * The handler is created once when the class loads. ConnectHandler binds to the main Looper,
     * so this works from any thread, and all requests share it.
     */
    @SuppressLint("HandlerLeak")
    static Handler handler = new ConnectHandler();

    public enum CONNECTSTATE {
        CONNECT_200,
        CONNECT_201,
        CONNECT_202,
        CONNECT_400,
        CONNECT_600,
        CONNECT_601,
        CONNECT_602,
        CONNECT_603,
        CONNECT_604,
        CONNECT_610,
        CONNECT_611,
        CONNECT_NETERROR,
        CONNECT_ERROR
    }

    /**
     * 接口返回状态枚举
     * 
     */
    public enum ConnectStatus {
        /**
         * 请求成功(数据正确接收)
         */
        RESULT_OK,
        /**
         * 请求或者处理失败
         */
        RESULT_ERROR,

        /**
         * 网络故障
         */
        RESULT_NETERROR,
        /**
         * 接收数据解析问题
         * 表示虽然返回了数据,但是却无法解析
         */
        RESULT_PARSEERROR,
        /**
         * 请求的资源不存在(FileNotFoundException)
         */
        RESULT_NAME_ERROR,
    }

    /**
     * 按请求描述解析返回的XML数据
     * 
     * @param request 解析所需的节点描述
     * @param xml 返回的数据
     * @return 解析结果
     */
    static TextListData parseResponse(StringArrayData request, String xml)
            throws IOException, XmlPullParserException {
        TextListData ret = new TextListData();
        // The parser setup comes from the request: names go to the constructor, items become group
        // tags and label becomes the root tag, while value tags are set only when tags is
        // non-null.
        XmlParser parser = new XmlParser(request.getNames());
        parser.setGroupTags(request.getItems());
        parser.setRootTag(request.getLabel());
        if (request.getTags() != null) {
            parser.setValueTags(request.getTags());
        }
        List xmlData = parser.parse(xml);
        ret.setEntries(xmlData);
        ret.setText(parser.getRootText());
        // The result has three parts: the parsed list as entries, the root element text as text,
        // and the parser's own entries as history.
        ret.setHistory(parser.getEntries());
        return ret;
    }

    /**
     * 忽略大小写查找regex，找到时用replacement替换
     * 
     * @param regex 正则表达式
     * @param replacement 替换内容
     * @param input 原字符串
     * @return 替换后的字符串
     */
    static String replaceIfFound(String regex, String replacement, String input) {
        // (?i) makes matching case-insensitive, and when nothing matches the input is returned
        // unchanged; for example, regex "x" with replacement "" turns "AxBX" into "AB".
        return Pattern.compile("(?i)" + regex).matcher(input).find() ? input.replaceAll("(?i)" + regex, replacement) : input;
    }

    /**
     * 异步POST请求
     * 
     * @param url 请求的地址
     * @param postData 请求的参数
     * @param array 解析返回数据所需的节点描述
     * @param callback 用来异步获取回调
     */
    public static void postAsync(final String url, final String postData, final StringArrayData array,
            final NozzleCallback callback) {
        // This returns at once; each call starts its own thread, and the result arrives later
        // through the callback.
        new Thread(new ConnectTask(callback, url, postData, array)).start();
    }
}
