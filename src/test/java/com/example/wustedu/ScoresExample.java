package com.example.wustedu;

import com.example.wustedu.jsoup.JsoupHTML;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URL;
import java.util.HashMap;

/**
 * 示例：登录后查询成绩并打印
 * */
public class ScoresExample {

    public static void main(String[] args) throws Exception {
        CookieHandler.setDefault(new CookieManager());
        new URL(args[0]).openStream().close();
        System.out.println(JsoupHTML.getScores(args[0],new HashMap<String,String>(),"UTF-8"));
    }

}
