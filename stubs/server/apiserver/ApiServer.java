/*
 * Stand-in for the app's server, which can't be had here: a JDK HttpServer on 127.0.0.1 (a free
 * port) that serves, under the path of RetrofitBuilder.BASE_URL, the calls the app makes. Users and
 * each task's limits come from stubs/server/data.json; counts and payout requests are kept in
 * memory for the life of the server. Unknown users and wrong input get a result other than
 * "success" and a message.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    public static final String PATH = "/admin_mini/api/";

    private final HttpServer server;
    private final JsonObject data;
    /** Per user id and task number: {impressions, clicks} done. */
    private final Map<String, int[]> counts = new HashMap<>();
    /** Per user id: the payout requests made. */
    private final Map<String, JsonArray> requests = new HashMap<>();

    public ApiServer() throws IOException {
        try (Reader reader = new FileReader("stubs/server/data.json", StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject body;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    body = new Gson().fromJson(reader, JsonObject.class);
                }
                JsonObject answer = answer(exchange.getRequestURI().getPath().substring(PATH.length()),
                        body == null ? new JsonObject() : body);
                byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    /** The value for RetrofitBuilder.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized JsonObject answer(String call, JsonObject body) {
        switch (call) {
            case "login": {
                JsonObject user = user("phone_number", text(body, "phone_number"));
                if (user == null || !text(user, "password").equals(text(body, "password"))) {
                    return failure("Invalid phone number or password");
                }
                JsonObject answer = success("Logged in");
                answer.addProperty("user_id", text(user, "id"));
                return answer;
            }
            case "listimp":
                return count(body, -1);
            case "addimp":
                return count(body, "click".equals(text(body, "type")) ? 1 : 0);
            case "addvideo":
                return count(body, 0);
            case "request_money": {
                JsonObject user = user("id", text(body, "user_id"));
                String amount = text(body, "request_amount");
                if (user == null) {
                    return failure("Unknown user");
                }
                if (text(body, "phone_number").isEmpty() || !amount.matches("[0-9]*[1-9][0-9]*")) {
                    return failure("Enter a phone number and an amount above 0");
                }
                JsonObject request = new JsonObject();
                request.addProperty("phone_number", text(body, "phone_number"));
                request.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                request.addProperty("request_amount", amount);
                request.addProperty("status", "pending");
                requests.computeIfAbsent(text(user, "id"), k -> new JsonArray()).add(request);
                return success("Request of " + amount + " received");
            }
            case "request_history": {
                JsonObject user = user("id", text(body, "user_id"));
                if (user == null) {
                    return failure("Unknown user");
                }
                JsonObject answer = success("History");
                answer.add("request_history", requests.getOrDefault(text(user, "id"), new JsonArray()).deepCopy());
                return answer;
            }
            case "teams": {
                String phone = text(body, "phone_number");
                if (user("phone_number", phone) == null) {
                    return failure("Unknown phone number");
                }
                JsonArray team = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("users")) {
                    JsonObject user = element.getAsJsonObject();
                    if (text(user, "referred_by").equals(phone)) {
                        JsonObject member = new JsonObject();
                        member.addProperty("name", text(user, "name"));
                        member.addProperty("phone_number", text(user, "phone_number"));
                        team.add(member);
                    }
                }
                JsonObject answer = success("Team");
                answer.add("team_data", team);
                return answer;
            }
            default:
                return null;
        }
    }

    /**
     * listimp (kind -1) answers the counts; addimp and addvideo add one impression (kind 0) or
     * click (kind 1) while the task's limit allows it.
     */
    private JsonObject count(JsonObject body, int kind) {
        JsonObject user = user("id", text(body, "user_id"));
        JsonObject limits = data.getAsJsonObject("tasks").getAsJsonObject(text(body, "task_no"));
        if (user == null || limits == null) {
            return failure("Unknown user or task");
        }
        int[] done = counts.computeIfAbsent(text(user, "id") + "/" + text(body, "task_no"), k -> new int[2]);
        int[] limit = {limits.get("impressions").getAsInt(), limits.get("clicks").getAsInt()};
        if (kind >= 0) {
            String what = kind == 0 ? "impressions" : "clicks";
            if (done[kind] >= limit[kind]) {
                return failure("No " + what + " left for this task");
            }
            done[kind]++;
            return success("Counted: " + done[kind] + " " + what);
        }
        JsonObject impressionData = new JsonObject();
        impressionData.addProperty("impression", String.valueOf(done[0]));
        impressionData.addProperty("clicks", String.valueOf(done[1]));
        impressionData.addProperty("rem_imp", limit[0] - done[0]);
        impressionData.addProperty("rem_click", limit[1] - done[1]);
        JsonObject answer = success("Counts");
        answer.add("impression_data", impressionData);
        return answer;
    }

    private JsonObject user(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (!value.isEmpty() && text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject success(String message) {
        return result("success", message);
    }

    private static JsonObject failure(String message) {
        return result("failure", message);
    }

    private static JsonObject result(String result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("message", message);
        return answer;
    }
}
