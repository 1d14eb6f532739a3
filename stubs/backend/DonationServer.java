// Stand-in for the app's backend (a server that can't be had here): a small HTTP server on localhost that keeps
// accounts, lists the streamers of streamers.txt and makes Razorpay and Paytm orders. Each request is a POST with one
// form field, data = Base64(JSON with method_name); each reply is {"ANDROID_DONATION_APP":[{...}]}.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class DonationServer {
    /** The merchant's ids at the payment services. */
    public static final String RAZORPAY_KEY = "rzp_test_standin";
    public static final String PAYTM_MID = "STANDIN00000000000001";

    public final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final Map<String, String> streamers = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final HttpServer server;

    /** Binds to a port of this machine; 0 takes a free one. */
    public DonationServer(int port) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                DonationServer.class.getResourceAsStream("streamers.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    String[] cols = line.split(",", 2);
                    streamers.put(cols[0].trim(), cols[1].trim());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL the app's ApiHelper is to point at. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String data = "";
            for (String pair : body.split("&")) {
                if (pair.startsWith("data=")) {
                    data = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
            JSONObject request = new JSONObject(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8));
            reply = new JSONObject().put("ANDROID_DONATION_APP", answer(request));
        } catch (JSONException | IllegalArgumentException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONArray answer(JSONObject request) throws JSONException {
        JSONArray elements = new JSONArray();
        switch (request.optString("method_name")) {
            case "add_new_account":
                String email = request.optString("email");
                String name = request.optString("name");
                String phone = request.optString("phone");
                if (email.isEmpty() || name.isEmpty()) {
                    return elements.put(failure("Email and name are required"));
                }
                if (!phone.matches("[0-9]{10}")) {
                    return elements.put(failure("Enter Valid 10 Digit phone number"));
                }
                JSONObject account = accounts.computeIfAbsent(email, e -> new JSONObject());
                synchronized (account) {
                    if (!account.has("cust_id")) {
                        account.put("cust_id", "C" + ids.incrementAndGet());
                    }
                    account.put("name", name).put("phone", phone);
                    return elements.put(success().put("cust_id", account.getString("cust_id"))
                            .put("name", name).put("phone", phone));
                }
            case "get_streamer_list":
                for (Map.Entry<String, String> streamer : streamers.entrySet()) {
                    elements.put(success().put("yt_name", streamer.getValue()).put("dn_userid", streamer.getKey()));
                }
                return elements;
            case "get_rz_order_id":
            case "get_ptm_order_id":
                String problem = orderProblem(request);
                if (problem != null) {
                    return elements.put(failure(problem));
                }
                boolean razorpay = request.getString("method_name").equals("get_rz_order_id");
                String orderId = (razorpay ? "order_" : "PTM") + ids.incrementAndGet();
                String streamerName = streamers.get(request.getString("sid"));
                JSONObject order = success().put("order_id", orderId);
                if (razorpay) {
                    order.put("img", "").put("ref_id", "Donation to " + streamerName).put("key", RAZORPAY_KEY);
                } else {
                    order.put("mid", PAYTM_MID).put("txnToken", UUID.randomUUID().toString().replace("-", ""));
                }
                orders.put(orderId, new JSONObject(request.toString()).put("streamer", streamerName));
                return elements.put(order);
            default:
                return elements.put(failure("Unknown method"));
        }
    }

    /** Why an order can't be made, or null. */
    private String orderProblem(JSONObject request) {
        try {
            if (new BigDecimal(request.optString("amt")).signum() <= 0) {
                return "Enter an amount above zero";
            }
        } catch (NumberFormatException e) {
            return "Enter a valid amount";
        }
        return streamers.containsKey(request.optString("sid")) ? null : "Select a streamer first";
    }

    private static JSONObject success() throws JSONException {
        return new JSONObject().put("success", "1");
    }

    private static JSONObject failure(String msg) throws JSONException {
        return new JSONObject().put("success", "0").put("msg", msg);
    }
}
