/*
 * Fixed version values, a call that exits the platform SDK, and a contact action chosen by a type
 * string.
 */
package com.dordevo.sdk;

import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.tools.SdkTools;

public class Commons {
    private static final String TAG = Commons.class.getName();
    /**
     * 获取版本名称
     * @return
     */
    public static String getVersionName(){
        return "1.0.0";
    }
    /**
     * 获取版本代码
     * @return
     */
    public static Integer getVersionCode(){
        return 10000;
    }
    public static void exitDordevoSdk(){
        AresPlatform.getInstance().exitSDK();
    }
    public static void contactUs(String type,String value){
        // Only "phone" and "QQ" do anything, and any other type falls through silently. A null
        // type throws NullPointerException, because Java switch on a String does that.
        switch (type){
            case "phone":
                SdkTools.callPhone(value);
                break;
            case "QQ":
                SdkTools.skipQQChat(value);
                break;
        }
    }
}
