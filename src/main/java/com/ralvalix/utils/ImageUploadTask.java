/*
 * Uploads one local file on whatever thread runs it, as a single multipart/form-data POST part
 * named uploadImage and declared as image/png. The body is the opening boundary with the part
 * headers, then the file bytes in 2048-byte chunks, then the closing boundary, and the response is
 * read to the end. Every failure, including a missing file, is only printed, and the finally block
 * closes the streams and disconnects.
 */
package com.ralvalix.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*package*/ final class ImageUploadTask implements Runnable {
    final HttpUtils owner;
    private final String fileName;
    private final String urlPath;
    private final String filePath;

    ImageUploadTask(HttpUtils httpUtils, String filePath, String urlPath, String filename) {
        owner = httpUtils;
        this.filePath = filePath;
        this.urlPath = urlPath;
        this.fileName = filename;
    }

    @Override
    public final void run() {

        String BOUNDARY = "---------------------------7da2e536604c8";
        HttpURLConnection con = null;
        OutputStream os = null;
        FileInputStream is = null;
        BufferedReader in = null;
        try {
            File image = new File(filePath);
            if (!image.exists()) {
                // A missing file ends the task here, before any connection is opened.
                throw new Exception();
            }

            URL url = new URL(urlPath); // 建立连接
            con = (HttpURLConnection) url.openConnection();
            con.setDoInput(true); // 允许输入
            con.setDoOutput(true); // 允许输出
            con.setUseCaches(false); // 不使用Cache
            con.setConnectTimeout(3000);
            con.setReadTimeout(3000);
            con.setRequestMethod("POST");
            con.addRequestProperty("Charset", "UTF-8");
            // The header gives the bare boundary; delimiter lines in the body prefix it with "--",
            // and the closing delimiter also ends with "--".
            con.addRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + BOUNDARY);

            os = con.getOutputStream();
            StringBuffer sb = new StringBuffer();
            sb.append("--").append(BOUNDARY).append("\r\n");
            sb.append("Content-Disposition: form-data;name=\"uploadImage\";" + "filename=\"" + fileName + "\""
                    + "\r\n");
            sb.append("Content-Type:image/png" + "\r\n" + "\r\n");
            // getBytes uses the platform default charset, so a non-ASCII fileName is encoded in
            // that charset whatever the Charset header says.
            os.write(sb.toString().getBytes());
            is = new FileInputStream(image);
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes());
            os.flush();

            in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line = null;
            StringBuffer buffer2 = new StringBuffer();
            while ((line = in.readLine()) != null) {
                buffer2.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StorageUtils.closeQuietly(in);
            StorageUtils.closeQuietly(is);
            StorageUtils.closeQuietly(os);
            if (con != null) {
                con.disconnect();
            }
        }
    }

}
