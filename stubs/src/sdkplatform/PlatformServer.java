package sdkplatform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the SDK platform (its sign-in service, the game's server and its payment service),
 * which can't be had here. An HTTPS server on this machine that answers what the client sends and
 * keeps its devices, accounts and orders in memory for the run. An order is unpaid until its
 * payment service's stand-in, told by a test to pay, sends the notice to the order's notify URL.
 * Clients reach it under the platform's host name, which the JVM's hosts file points at 127.0.0.1.
 */
public final class PlatformServer {

    /** The salts the client hashes passwords with: guest login, and the game's login and register. */
    static final String GUEST_SALT = "PASSWORD_SALT_PLACEHOLDER";
    static final String ACCOUNT_SALT = "YOUR_PASSWORD_SALT";

    private static HttpServer server;

    /** Plain passwords of guest accounts, hashed ones of registered accounts. */
    private final Map<String, String> guests = new HashMap<String, String>();
    private final Map<String, String> accounts = new HashMap<String, String>();
    private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();
    private int nextId = 1;

    /**
     * Starts the stand-in over HTTPS on 127.0.0.1 at the given port, once per JVM. Its key and
     * certificate are those of the JVM's default SSL context (javax.net.ssl.keyStore).
     */
    public static synchronized void start(int port) throws IOException, GeneralSecurityException {
        if (server != null) {
            return;
        }
        final PlatformServer platform = new PlatformServer();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server = https;
        server.createContext("/", exchange -> platform.handle(exchange));
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            String host = exchange.getRequestHeaders().getFirst("Host");
            answer = answer(path, new JSONObject(read(exchange.getRequestBody())), host);
        } catch (JSONException e) {
            answer = null;
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes("utf-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized JSONObject answer(String path, JSONObject request, String host) throws JSONException {
        JSONObject answer = new JSONObject();
        if (path.equals("/sdk/init")) {
            answer.put("device_id", "device" + nextId++);
        } else if (path.equals("/sdk/activate")) {
            if (request.isNull("device_id")) {
                return answer.put("result", 0).put("message", "no device");
            }
            answer.put("login_url", "https://" + host + "/game/login");
            answer.put("register_url", "https://" + host + "/game/register");
            answer.put("game_name", "game" + request.optInt("gameId"));
        } else if (path.equals("/sdk/guest/register")) {
            String account = "guest" + nextId++;
            String password = UUID.randomUUID().toString().substring(0, 8);
            guests.put(account, password);
            answer.put("result", 1).put("login_account", account).put("password", password);
        } else if (path.equals("/sdk/guest/login") || path.equals("/game/login")) {
            String account = request.optString("login_account");
            String hash = request.optString("password");
            boolean guestLogin = path.startsWith("/sdk");
            boolean known = guests.containsKey(account)
                    ? hash.equals(md5(guests.get(account) + (guestLogin ? GUEST_SALT : ACCOUNT_SALT)))
                    : !guestLogin && hash.equals(accounts.get(account));
            if (!known) {
                return answer.put("result", 0).put("message", "wrong account or password");
            }
            answer.put("result", 1).put("session_id", nextId++).put("login_account", account);
        } else if (path.equals("/game/register")) {
            String account = request.optString("login_account");
            if (guests.containsKey(account) || accounts.containsKey(account)) {
                return answer.put("result", 0).put("message", "account exists");
            }
            accounts.put(account, request.optString("password"));
            answer.put("result", 1).put("login_account", account);
        } else if (path.matches("/payment/(alipay|paynow)/gamepay")) {
            String channel = path.split("/")[2];
            String tradeNo = channel + System.currentTimeMillis() + nextId++;
            String notifyUrl = "https://" + host + "/payment/" + channel + "/notify";
            JSONObject order = new JSONObject().put("package", request.optString("mcode"))
                    .put("sum", String.valueOf(request.optInt("glv"))).put("paid", false);
            orders.put(tradeNo, order);
            answer.put("result", 1).put("out_trade_no", tradeNo);
            if (channel.equals("alipay")) {
                answer.put("request_string", "out_trade_no=" + tradeNo + "&subject=" + order.getString("package")
                        + "&total_amount=" + order.getString("sum") + "&notify_url=" + notifyUrl);
            } else {
                JSONObject signData = new JSONObject().put("appId", request.optString("gcid"))
                        .put("mhtOrderNo", tradeNo).put("mhtOrderName", order.getString("package"))
                        .put("mhtOrderAmt", order.getString("sum")).put("mhtCurrencyType", "156")
                        .put("mhtCharset", "UTF-8").put("payChannelType", "13").put("notifyUrl", notifyUrl);
                answer.put("sign_data", signData.toString()).put("order_amount", order.getString("sum"));
                answer.put("sign_str", "mhtOrderNo=" + tradeNo + "&mhtOrderAmt=" + order.getString("sum")
                        + "&notifyUrl=" + notifyUrl + "&mhtSignature=" + md5(signData.toString()));
            }
        } else if (path.matches("/payment/(alipay|paynow)/orderquery")) {
            JSONObject order = orders.get(request.optString("out_trade_no"));
            if (order == null || !order.getBoolean("paid")) {
                return answer.put("result", 0).put("message", order == null ? "unknown order" : "not paid");
            }
            answer.put("result", 1).put("ordernumber", request.optString("out_trade_no"))
                    .put("sum", order.getString("sum")).put("trade_status", "TRADE_SUCCESS")
                    .put("timeSucc", order.getInt("timeSucc"));
        } else if (path.matches("/payment/(alipay|paynow)/notify")) {
            // the payment service's notice that the order's money has arrived
            JSONObject order = orders.get(request.optString("out_trade_no"));
            if (order == null) {
                return answer.put("result", 0);
            }
            order.put("paid", true).put("timeSucc", (int) (System.currentTimeMillis() / 1000));
            answer.put("result", 1);
        } else {
            return null;
        }
        return answer;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int length; (length = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, length);
        }
        return new String(bytes.toByteArray(), "utf-8");
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
