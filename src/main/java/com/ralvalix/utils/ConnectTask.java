/*
 * Runs one HTTP POST on a worker thread and hands the outcome to ConnectUtils.handler as a
 * Message. The body is sent form-encoded, and the reply is read as text, flattened, and parsed
 * against the StringArrayData request. The Message what code records the outcome: 1 for parsed, 2
 * for a failed parse, 4 for FileNotFoundException and 3 for any other failure. The connection is
 * disconnected in finally whenever it was opened.
 */
package com.ralvalix.utils;

import android.os.Message;

import com.ralvalix.model.StringArrayData;
import com.ralvalix.nozzle.NozzleCallback;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class ConnectTask implements Runnable {
    private final NozzleCallback callback;
    private final String         postData;
    private final String         url;
    private final StringArrayData request;

    ConnectTask(NozzleCallback callback, String url, String postData,
                StringArrayData request) {

        this.callback = callback;
        this.url = url;
        this.postData = postData;
        this.request = request;
    }

    @Override
    public final void run() {
        HttpURLConnection urlConnection = null;
        NozzleCallback currentCallBack = callback;
        try {
            // 先读取字符串
            URL aURL = new URL(url);
            urlConnection = (HttpURLConnection) aURL.openConnection();
            urlConnection.setRequestMethod("POST");
            // Connecting and reading each give up after 30 seconds, and a timeout lands in the
            // failure branch with code 3.
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            urlConnection.connect();
            DataOutputStream dos = new DataOutputStream(
                    urlConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char, so postData must already be ASCII,
            // as URL-encoded form data is.
            dos.writeBytes(postData);
            dos.flush();
            dos.close();
            
            InputStream in = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line terminators, so the lines are joined with nothing between them.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            // 去掉换行和制表符
            String resultData = ConnectUtils.replaceIfFound("(\r\n|\r|\n|\n\r|\t)", "", sb.toString());

            try {
                Message message = new Message();
                message.what = 1;
                // parseResponse throws on malformed XML, and the inner catch turns that into code
                // 2 rather than a network failure.
                message.obj = new ConnectResult(ConnectUtils.parseResponse(request, resultData), currentCallBack);

                ConnectUtils.handler.sendMessage(message);
            }
            catch (Exception e) {
                // 返回了数据但无法解析
                Message message = new Message();
                message.what = 2;
                message.obj = new ConnectResult(e, currentCallBack);
                ConnectUtils.handler.sendMessage(message);
            }
        }
        catch (Exception e) {
           
            Message message;
            // HttpURLConnection throws FileNotFoundException from getInputStream for a missing
            // resource such as HTTP 404, so that case gets its own code.
            if (e instanceof FileNotFoundException) {
                message = new Message();
                message.what = 4;
                message.obj = new ConnectResult(e, currentCallBack);
                ConnectUtils.handler.sendMessage(message);
            }
            else {
                message = new Message();
                message.what = 3;
                message.obj = new ConnectResult(e, currentCallBack);
                ConnectUtils.handler.sendMessage(message);
            }
        }
        finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

}
