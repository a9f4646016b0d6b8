/*
 * Stand-in for the outside servers the app talks to, which can't be had here: the statistics
 * counter (counter.example/Log.ashx), the service API (api.portal.example/AppService.asmx, an
 * ASMX web service's HTTP POST binding) and the SSO's logout (https www.sso.example/logout.sso).
 * It answers only the requests the app makes, keeps what it is sent, and answers from that and
 * from its own data (the agreement and the version list). stubs/hosts points the hosts at
 * 127.0.0.1; for https it makes its own certificate for www.sso.example in
 * target/stand-in/sso.p12, which the JVM is told to trust (javax.net.ssl.trustStore).
 *
 * Run: java stubs/server/standin/StandInServer.java   (ports 80 and 443)
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    public static final String KEYSTORE = "target/stand-in/sso.p12";
    public static final String PASSWORD = "stand-in";
    private static final String NAMESPACE = "http://api.portal.example/";

    /** Statistics posts, as sent. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
    /** While set, the counter fails each post with a server error and keeps nothing. */
    public volatile boolean counterDown;
    /** Feedback messages: content and username. */
    public final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Uploaded images by address. */
    public final Map<String, byte[]> images = Collections.synchronizedMap(new HashMap<String, byte[]>());
    /** Sessions that have logged out at the SSO. */
    public final Set<String> loggedOut = Collections.synchronizedSet(new HashSet<String>());

    private HttpServer http;
    private HttpsServer https;

    public static void main(String[] args) throws Exception {
        start(80, 443);
        System.out.println("stand-in server on 127.0.0.1:80 (http) and :443 (https); Ctrl-C stops it");
    }

    public static StandInServer start(int httpPort, int httpsPort) throws Exception {
        StandInServer server = new StandInServer();
        InetAddress local = InetAddress.getLoopbackAddress();
        server.http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        server.http.createContext("/Log.ashx", server::log);
        server.http.createContext("/AppService.asmx/", server::service);
        server.http.start();
        server.https = HttpsServer.create(new InetSocketAddress(local, httpsPort), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.https.createContext("/logout.sso", server::logout);
        server.https.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private static SSLContext sslContext() throws Exception {
        File store = new File(KEYSTORE);
        if (!store.exists()) {
            store.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "sso", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=www.sso.example", "-ext", "SAN=dns:www.sso.example", "-storetype", "PKCS12",
                    "-keystore", KEYSTORE, "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void log(HttpExchange exchange) throws IOException {
        if (counterDown) {
            answer(exchange, 500, "");
            return;
        }
        logs.add(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
        answer(exchange, 200, "{\"IsSuccess\":true}");
    }

    /** GET logout.sso?u=&s=&t=: an empty answer logs out; a session logs out once. */
    private void logout(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String session = query.get("s");
        boolean ok = !empty(query.get("u")) && !empty(session) && !empty(query.get("t")) && loggedOut.add(session);
        answer(exchange, 200, ok ? "" : "会话无效或已退出");
    }

    private void service(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String json;
        switch (method) {
            case "GetList":
                json = "{\"IsSuccess\":true,\"Message\":\"\",\"Data\":" + versions(number(form.get("versionCode"))) + "}";
                break;
            case "GetTopModelFromAppID":
                json = "{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"Content\":\""
                        + escape("&lt;h3&gt;使用协议&lt;/h3&gt;&lt;p&gt;使用本App即表示同意本协议。&lt;/p&gt;") + "\"}}";
                break;
            case "AddMessage":
                if (empty(form.get("content")) || empty(form.get("username"))) {
                    json = "{\"IsSuccess\":false,\"Message\":\"内容或用户为空\"}";
                } else {
                    Map<String, String> message = new HashMap<>();
                    message.put("content", form.get("content"));
                    message.put("username", form.get("username"));
                    messages.add(message);
                    json = "{\"IsSuccess\":true,\"Message\":\"提交成功，感谢您的反馈\"}";
                }
                break;
            case "UploadImage":
                byte[] image;
                try {
                    image = Base64.getDecoder().decode(form.getOrDefault("image", ""));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0 || empty(form.get("sessionId"))) {
                    json = "{\"IsSuccess\":false,\"Message\":\"上传失败\"}";
                } else {
                    String url = "http://api.portal.example/upload/" + form.get("projectType") + "_" + (images.size() + 1) + ".jpg";
                    images.put(url, image);
                    json = "{\"IsSuccess\":true,\"Message\":\"\",\"Data\":\"" + escape(url) + "\"}";
                }
                break;
            default:
                answer(exchange, 404, "unknown method");
                return;
        }
        answer(exchange, 200, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"" + NAMESPACE + "\">"
                + json.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</string>");
    }

    /** The server's version list: versions from versionCode on, oldest first. */
    private static String versions(int fromCode) {
        String[][] all = {{"1", "1.0", "<p>首个版本：首页、活动、资讯、个人中心及扫一扫。</p>", "0"}};
        StringBuilder list = new StringBuilder("[");
        for (String[] version : all) {
            if (Integer.parseInt(version[0]) >= fromCode) {
                list.append(list.length() > 1 ? "," : "").append("{\"VersionCode\":").append(version[0])
                        .append(",\"VersionName\":\"").append(escape(version[1]))
                        .append("\",\"Remark\":\"").append(escape(version[2]))
                        .append("\",\"DownloadUrl\":\"http://www.portal.example/app/download.aspx\",\"IsMust\":")
                        .append(version[3]).append("}");
            }
        }
        return list.append("]").toString();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String item : query.split("&")) {
                String[] pair = item.split("=", 2);
                map.put(URLDecoder.decode(pair[0], "utf-8"), pair.length == 2 ? URLDecoder.decode(pair[1], "utf-8") : "");
            }
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<?xml") ? "text/xml; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
