/*
 * Reads the first cookie held by the JVM-wide default CookieManager and returns its value, then
 * its name.
 */
package com.example.wustedu.HttpUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;

public class HttpClientUtils {

    /**
     * 获取登录留下的会话cookie，cookies[0]为value，cookies[1]为key
     * */
    public static String[] getCookieString(){
        // This needs a CookieManager installed as the default handler and holding at least one
        // cookie; an empty store makes get(0) throw.
        HttpCookie cookie=((CookieManager)CookieHandler.getDefault()).getCookieStore().getCookies().get(0);
        return new String[]{cookie.getValue(),cookie.getName()};
    }

}
