/**
 * 成绩网站的替身：带会话cookie的请求得到表格mxh，成绩文件每行一个tr
 * */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ScoreServer {

    public static void main(String[] args) throws Exception {
        String session="JSESSIONID="+Math.random();
        String rows=Files.readString(Path.of(args[1])).replaceAll("(.*)\n","<tr><td>$1</td></tr>").replace("\t","</td><td>");
        HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",Integer.parseInt(args[0])),0);
        server.createContext("/",exchange -> {
            boolean login=session.equals(exchange.getRequestHeaders().getFirst("Cookie"));
            byte[] body=(login?"<table id=mxh>"+rows+"</table>":"").getBytes("UTF-8");
            exchange.getResponseHeaders().add("Set-Cookie",session);
            exchange.sendResponseHeaders(200,body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }

}
