package standin;

import com.google.gson.JsonElement;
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
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which can't be had: the api-tms host (every TMS endpoint), the
 * common-service host (upload keys) and the Tencent COS bucket host (uploaded files), served over
 * HTTPS on 127.0.0.1:443, plus plain HTTP on :80 for the network-time Date header (www.baidu.com)
 * and the report config file. JVM settings point the app's host names here (-Djdk.net.hosts.file=
 * stubs/standin-hosts) and make the build's keystore trusted; see pom.xml.
 * State comes from stubs/standin-data.json (-Dstandin.data overrides) and lives in {@link Backend}.
 * All threads are daemons: the server stops with its JVM.
 */
public final class StandInServer {
    private static StandInServer running;

    volatile Backend backend;
    /** Hosts that answer every request with 503, as a host that fails. */
    private final java.util.Set<String> down = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private StandInServer(Backend backend) {
        this.backend = backend;
    }

    /** Starts the server once per class loader; a second call (or a copy already bound to :443) is a no-op. */
    public static synchronized void ensureStarted() {
        if (running != null) return;
        final Object[] box = new Object[1];
        // threads inherit the daemon flag of the thread that creates them: HttpServer's dispatcher included
        Thread t = new Thread(() -> {
            try {
                box[0] = start();
            } catch (Throwable e) {
                box[0] = e;
            }
        }, "standin-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (box[0] instanceof BindException && String.valueOf(((Throwable) box[0]).getMessage()).contains("in use")) {
            log("port 443 already in use: assuming a stand-in server is already serving");
            return;
        }
        if (box[0] instanceof Throwable) throw new IllegalStateException("stand-in server failed to start", (Throwable) box[0]);
        running = (StandInServer) box[0];
    }

    /**
     * The last SMS code the running server issued for the phone (no SMS gateway here), or null. Reached
     * through the system properties, so it answers from any class loader (Robolectric makes several).
     */
    @SuppressWarnings("unchecked")
    public static String smsCode(String phone) {
        Object f = System.getProperties().get("standin.sms");
        return f instanceof java.util.function.Function ? ((java.util.function.Function<String, String>) f).apply(phone) : null;
    }

    /** Reloads the data file, so a test starts from the server's first state; from any class loader. */
    public static void reset() {
        Object r = System.getProperties().get("standin.reset");
        if (r instanceof Runnable) ((Runnable) r).run();
    }

    /** Makes the running server fail every request for the host (503), or serve it again; from any class loader. */
    @SuppressWarnings("unchecked")
    public static void down(String host, boolean failing) {
        java.util.Set<String> hosts = (java.util.Set<String>) System.getProperties().get("standin.down");
        if (failing) hosts.add(host);
        else hosts.remove(host);
    }

    private static StandInServer start() throws Exception {
        String bind = System.getProperty("standin.bind", "127.0.0.1");
        StandInServer s = new StandInServer(new Backend(dataFile()));
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread th = new Thread(r, "standin-http");
            th.setDaemon(true);
            return th;
        });

        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", s::handleHttps);
        https.setExecutor(pool);
        https.start();

        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(bind, 80), 0);
            http.createContext("/", s::handleHttp);
            http.setExecutor(pool);
            http.start();
        } catch (IOException e) {
            // only network time and the report config live there; the app falls back without them
            log("plain HTTP on " + bind + ":80 not available (" + e + ")");
        }
        System.getProperties().put("standin.sms", (java.util.function.Function<String, String>) phone -> s.backend.smsCode(phone));
        System.getProperties().put("standin.down", s.down);
        System.getProperties().put("standin.reset", (Runnable) () -> {
            s.down.clear();
            try {
                s.backend = new Backend(dataFile());
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        log("listening on https://" + bind + ":443 and http://" + bind + ":80, data " + s.backend.source);
        return s;
    }

    private static File dataFile() {
        String p = System.getProperty("standin.data");
        if (p != null) return new File(p);
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null) return new File(new File(hosts).getAbsoluteFile().getParentFile(), "standin-data.json");
        return new File("stubs/standin-data.json");
    }

    private static SSLContext sslContext() throws Exception {
        String ksPath = System.getProperty("standin.keystore");
        if (ksPath == null) throw new IllegalStateException("-Dstandin.keystore is not set (the build makes it with keytool)");
        char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ksPath)) {
            ks.load(in, pass);
        }
        // SunJSSE by name, whatever provider Robolectric put first
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void handleHttps(HttpExchange ex) throws IOException {
        try {
            String host = host(ex);
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            if (down.contains(host)) {
                send(ex, 503, "text/plain", new byte[0]);
                return;
            }
            if (host.equals(backend.bucketHost())) {
                if ("PUT".equals(method)) {
                    int status = backend.putFile(path, body, ex.getRequestHeaders().getFirst("Content-Type"),
                            ex.getRequestHeaders().getFirst("x-cos-security-token"));
                    if (status == 200) ex.getResponseHeaders().set("ETag", "\"" + Backend.md5(body) + "\"");
                    send(ex, status, "text/plain", new byte[0]);
                } else {
                    Backend.StoredFile f = backend.getFile(path);
                    if (f == null) send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, f.contentType, "HEAD".equals(method) ? new byte[0] : f.bytes);
                }
                return;
            }
            if (!"POST".equals(method)) {
                if (host.equals("www.baidu.com")) sendDate(ex);
                else send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            String route = path.startsWith("/") ? path.substring(1) : path;
            JsonElement out = route.equals("external/upload/getTempKeys")
                    ? backend.tempKeys(ex.getRequestHeaders().getFirst("appId"), ex.getRequestHeaders().getFirst("appKey"), form)
                    : backend.api(route, form);
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            log("request failed: " + t);
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** www.baidu.com (TimeUtils reads only the Date header) and the report config file. */
    private void handleHttp(HttpExchange ex) throws IOException {
        read(ex.getRequestBody());
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/function/") && path.endsWith("/report_ignore_config2.json")) {
            send(ex, 200, "application/json; charset=utf-8", backend.reportConfig().getBytes(StandardCharsets.UTF_8));
        } else {
            sendDate(ex);
        }
    }

    private static void sendDate(HttpExchange ex) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", "<html><body>stand-in</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.withLocale(Locale.US)
                .format(ZonedDateTime.now(java.time.ZoneOffset.UTC)));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null) return "";
        int colon = h.lastIndexOf(':');
        return (colon > 0 && h.indexOf(']') < colon ? h.substring(0, colon) : h).toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void log(String msg) {
        System.out.println("[standin] " + msg);
    }
}
