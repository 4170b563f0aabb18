/*
 * Reads the Date header of an HTTP response from a fixed host and returns it as epoch milliseconds
 * in a string, or null if anything throws.
 */
package com.midenor;

import java.net.URL;
import java.net.URLConnection;

public class Util {

    public static String getNetTime() {
        URL url = null;
        String result = null;
        try {
            url = new URL("http://www.baidu.com");//取得资源对象
            URLConnection uc = url.openConnection();//生成连接对象
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect(); //发出连接
            // URLConnection.getDate returns 0 when the header is absent, so that case yields "0"
            // rather than null.
            long timestamp = uc.getDate(); //取得网站日期时间(时间戳)
            result = "" + timestamp;
        } catch (Exception e) {
        }
        return result;
    }

    public static void main(String[] args) {
        getNetTime();
    }
}
