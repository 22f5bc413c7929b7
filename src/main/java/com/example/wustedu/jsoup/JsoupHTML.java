/*
 * Posts form data with the session cookie from HttpClientUtils to a page, parses the returned HTML
 * with Jsoup and turns the rows of the table with id mxh into maps keyed by the constants below.
 * An empty list comes back both when that table is absent and when the request fails.
 */
package com.example.wustedu.jsoup;

import com.example.wustedu.HttpUtils.HttpClientUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JsoupHTML {

    /**
     * Keys of each row map; getScores fills four of them: COURSETIME, COURSENAME, SCORE and
     * NATURE_OF_TEST.
     */
    public static final String COURSETIME = "classtime";
    public static final String COURSENAME = "classname";
    public static final String NATURE_OF_TEST= "natureoftest";
    public static final String CHARACTER_OF_COURSE = "characterofcourse";
    public static final String SCORE = "score";
    public static final String CREDT = "credit";

    /**
     * 通过Jsoup解析HTML，获取table为“mxh”的数据，并将数据返回
     * @param url
     * @param data post过去的数据
     * @param encode 网页编码
     * */
    public static List<Map<String,String>> getScores(String url,Map<String,String> data,String encode){
        List<Map<String,String>> dataList=new ArrayList<>();
        //get cookies，cookies[1]为key，cookies[0]为value
        String[] cookies=HttpClientUtils.getCookieString();
        try {
            Connection connection=Jsoup.connect(url);
            // The timeout is 5000 milliseconds, and post() returns the response already parsed as
            // a Document.
            Document document=connection.cookie(cookies[1],cookies[0])
                    .userAgent("Mozilla")
                    .data(data).timeout(5000).post();
            //获取id为“mxh”的表格
            Elements elements=document .select("table#mxh");
            if (elements.isEmpty()) return dataList;//没有该表格，如会话过期
            // Only the first matching table is read, and its header rows are selected too.
            Elements elements1=elements.first().select("tr");//获取表中所有记录
            //逐条记录分析处理
            for (Element element : elements1) {
                Elements elements2=element.select("td");//获取每一条记录中的所有单元格
                if (elements2.size()<12) continue;//跳过表头等单元格不足的记录
                Map<String, String> temp = new HashMap<>();
                // The indexes are zero-based, so these are the 4th, 5th, 6th and 12th cells.
                temp.put(COURSETIME,elements2.get(3).text());
                temp.put(COURSENAME, elements2.get(4).text());
                temp.put(SCORE,elements2.get(5).text());
                temp.put(NATURE_OF_TEST, elements2.get(11).text());
                dataList.add(temp);
            }

        } catch (IOException e) {
            // A connection error or timeout is only printed, so the caller still gets the empty
            // list.
            e.printStackTrace();
        }

        return dataList;
    }

}
