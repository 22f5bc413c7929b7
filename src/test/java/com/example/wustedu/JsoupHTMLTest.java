/*
 * Starts the score stub as a child process and reads the port it prints. It captures the stub's
 * session cookie, then checks the parsed score rows, then an empty result once the session no
 * longer matches, then an empty result once the stub has stopped.
 */
package com.example.wustedu;

import com.example.wustedu.jsoup.JsoupHTML;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class JsoupHTMLTest {

    /**
     * 登录替身后查询成绩，会话过期或替身停止后得到空表
     * */
    @Test
    public void getScores() throws Exception {
        Process server=new ProcessBuilder("java","stubs/ScoreServer.java","0","stubs/scores.tsv").start();
        // Port 0 lets the stub bind any free port, and the first line it prints is that port.
        String url="http://127.0.0.1:"+new Scanner(server.getInputStream()).nextLine();
        CookieHandler.setDefault(new CookieManager());
        // This plain request stores the stub's Set-Cookie session in the default CookieManager
        // before any scores are fetched.
        new URL(url).openStream().close();
        assertEquals("[{score=92, natureoftest=正常考试, classname=数学, classtime=2025-2026-1}, "
                +"{score=61, natureoftest=补考, classname=英语, classtime=2025-2026-2}]",
                JsoupHTML.getScores(url,new HashMap<>(),"UTF-8").toString());
        ((CookieManager)CookieHandler.getDefault()).getCookieStore().getCookies().get(0).setValue("0");
        // Changing the stored value to "0" means the Cookie header no longer equals the stub's
        // session, so the stub sends an empty body.
        assertEquals("[]",JsoupHTML.getScores(url,new HashMap<>(),"UTF-8").toString());
        server.destroy();
        server.waitFor();
        // With the stub's process ended, getScores is still expected to return an empty list
        // rather than throw.
        assertEquals("[]",JsoupHTML.getScores(url,new HashMap<>(),"UTF-8").toString());
    }

}
