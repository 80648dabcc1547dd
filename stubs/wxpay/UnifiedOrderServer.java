package wxpay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for WeChat Pay's unified-order server, which can't be reached here: an HTTP server on
 * this machine's loopback that checks an order's required fields and its sign against the merchant
 * key it is started with, and answers SUCCESS with a new prepay_id, or FAIL with a return_msg.
 */
public class UnifiedOrderServer {
    private static final String[] REQUIRED = {"appid", "mch_id", "nonce_str", "body", "out_trade_no",
            "total_fee", "spbill_create_ip", "notify_url", "trade_type", "sign"};
    private static final Pattern FIELD = Pattern.compile("<(\\w+)>([^<]*)</\\1>");

    private final String key;
    private final HttpServer server;
    /** Every order received, by field name. */
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();

    public UnifiedOrderServer(String key) throws IOException {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pay/unifiedorder", this::answer);
        server.start();
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/pay/unifiedorder";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> order = new TreeMap<>();
        Matcher field = FIELD.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        while (field.find()) {
            order.put(field.group(1), field.group(2));
        }
        orders.add(order);
        String error = check(order);
        // The SUCCESS answer carries no appid, mch_id, nonce_str or sign, unlike WeChat Pay's,
        // which signs its own answer.
        String xml = error == null
                ? "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><prepay_id>wx"
                        + UUID.randomUUID().toString().replace("-", "") + "</prepay_id></xml>"
                : "<xml><return_code>FAIL</return_code><return_msg>" + error + "</return_msg></xml>";
        byte[] out = xml.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** Null when the order may be placed, else what is wrong with it. */
    private String check(Map<String, String> order) {
        for (String name : REQUIRED) {
            if (order.getOrDefault(name, "").isEmpty()) {
                return "缺少参数" + name;
            }
        }
        if (!order.get("total_fee").matches("[1-9][0-9]*")) {
            return "total_fee无效";
        }
        String signed = order.entrySet().stream()
                .filter(e -> !e.getKey().equals("sign") && !e.getValue().isEmpty())
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&", "", "&key=" + key));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
            // The sign is always checked as MD5, and any sign_type field is ignored, unlike WeChat
            // Pay, which uses HMAC-SHA256 when sign_type asks for it.
            return String.format("%032X", new BigInteger(1, digest)).equals(order.get("sign")) ? null : "签名错误";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
