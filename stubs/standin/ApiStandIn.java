// Stand-in for the OpenAI-style AI HTTP API (no model can be had here): a small local server on
// 127.0.0.1 that answers from the request itself, for tests and the start command.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Runs a small HTTP server on the loopback address that imitates a chat-completions API: start()
 * binds it once and records the base URL, and one handler routes each request by method and path.
 * Chat replies are built from the request's own messages, and image generation returns a URL on
 * this same server, which serves a solid-colour PNG. Uploads get an id from the body's checksum,
 * and thread messages are kept in memory across requests. Unknown routes give 404, and runtime
 * failures become a JSON 400.
 */
public final class ApiStandIn {
    private static final Gson GSON = new Gson();
    /**
     * Holds messages per thread id, in the order posted; the map is never cleared, so a thread
     * keeps its messages for the server's whole life.
     */
    private static final Map<String, List<Object>> THREADS = new ConcurrentHashMap<>();
    /**
     * Checked in order and the first name found wins: a prompt that mentions both red and blue
     * gets e53935.
     */
    private static final String[][] COLOURS = {{"red", "e53935"}, {"green", "43a047"}, {"blue", "1e88e5"},
            {"yellow", "fdd835"}, {"black", "000000"}, {"white", "ffffff"}, {"orange", "fb8c00"}, {"purple", "8e24aa"}};
    /**
     * Null until start() runs; handle also reads it to build image URLs, so image generation needs
     * start() first.
     */
    private static String base;

    /** Starts the server once on a free port of 127.0.0.1 and returns its base URL (ends in /). */
    public static synchronized String start() throws IOException {
        // Later calls return the same URL and start no second server; synchronized keeps two first
        // calls from both binding.
        if (base != null) return base;
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ApiStandIn::handle);
        server.start();
        return base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            Matcher thread = Pattern.compile("/v1/threads/([^/]+)/messages").matcher(path);
            // Accepts exactly six lowercase hex digits, so an upper-case name gets 404.
            Matcher image = Pattern.compile("/v1/images/([0-9a-f]{6})\\.png").matcher(path);
            if (method.equals("POST") && path.equals("/v1/chat/completions")) {
                json(ex, 200, chat(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()));
            } else if (method.equals("POST") && path.equals("/v1/images/generations")) {
                // A body without a prompt throws here, which ends as a 400.
                String prompt = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("prompt").getAsString();
                String rgb = colour(prompt);
                json(ex, 200, Map.of("created", System.currentTimeMillis() / 1000, "data", List.of(Map.of(
                        "url", base + "v1/images/" + rgb + ".png", "revised_prompt", "A solid #" + rgb + " square for: " + prompt))));
            } else if (method.equals("GET") && image.matches()) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                // Parses the six hex digits into one RGB int for a 64 by 64 image.
                send(ex, 200, png(Integer.parseInt(image.group(1), 16), 64));
            } else if (method.equals("POST") && path.equals("/v1/files")) {
                // ISO-8859-1 maps each byte to one char, so binary file content cannot break the
                // decoding.
                String form = new String(body, StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(form);
                // Skips any further part header lines after the purpose header, then takes the
                // first line after the blank line as the value.
                Matcher purpose = Pattern.compile("name=\"purpose\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(form);
                CRC32 crc = new CRC32();
                // The id comes from the CRC32 of the whole multipart body, so byte-identical
                // uploads get the same id.
                crc.update(body);
                json(ex, 200, Map.of("id", "file-" + Long.toHexString(crc.getValue()), "object", "file", "bytes", body.length,
                        "filename", name.find() ? name.group(1) : "", "purpose", purpose.find() ? purpose.group(1) : ""));
            } else if (thread.matches()) {
                // Creates an empty thread the first time an id is seen, so a GET for an unknown id
                // lists nothing instead of giving 404.
                List<Object> messages = THREADS.computeIfAbsent(thread.group(1), k -> new ArrayList<>());
                if (method.equals("GET")) {
                    json(ex, 200, Map.of("object", "list", "data", messages));
                    // Every method other than GET falls through to adding a message.
                    return;
                }
                JsonObject in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                // Ids are numbered from the list size before adding, so the first message is
                // msg_0.
                Map<String, Object> msg = Map.of("id", "msg_" + messages.size(), "object", "thread.message",
                        "thread_id", thread.group(1), "role", in.get("role").getAsString(),
                        "content", List.of(Map.of("type", "text", "text", Map.of("value", in.get("content").getAsString()))));
                messages.add(msg);
                json(ex, 200, msg);
            } else {
                json(ex, 404, error("Unknown route " + method + " " + path));
            }
        } catch (RuntimeException e) {
            json(ex, 400, error("Bad request: " + e));
        }
    }

    /** The reply is built from the messages sent: it answers the last user message, word by word reversed. */
    private static Map<String, Object> chat(JsonObject request) {
        JsonArray messages = request.getAsJsonArray("messages");
        String last = null;
        for (int i = 0; i < messages.size(); i++) {
            JsonObject m = messages.get(i).getAsJsonObject();
            // The last user message wins; messages with other roles are only counted.
            if ("user".equals(m.get("role").getAsString())) last = m.get("content").getAsString();
        }
        if (last == null) throw new IllegalArgumentException("no user message");
        // For example, "hello big world" becomes "world big hello".
        List<String> words = new ArrayList<>(List.of(last.trim().split("\\s+")));
        java.util.Collections.reverse(words);
        String content = "You said \"" + last + "\" (" + messages.size() + " message(s) in the chat). Backwards: " + String.join(" ", words);
        // Rough counts of a quarter of the length plus one: 15 characters give 4 prompt tokens.
        int prompt = last.length() / 4 + 1, completion = content.length() / 4 + 1;
        Map<String, Object> reply = new HashMap<>();
        reply.put("id", "chatcmpl-" + Integer.toHexString(last.hashCode()));
        reply.put("object", "chat.completion");
        reply.put("created", System.currentTimeMillis() / 1000);
        reply.put("model", request.has("model") ? request.get("model").getAsString() : "");
        reply.put("choices", List.of(Map.of("index", 0, "finish_reason", "stop",
                "message", Map.of("role", "assistant", "content", content))));
        reply.put("usage", Map.of("prompt_tokens", prompt, "completion_tokens", completion, "total_tokens", prompt + completion));
        return reply;
    }

    /** A colour named in the prompt, else one derived from the prompt's hash; as rrggbb. */
    private static String colour(String prompt) {
        // The match is a case-insensitive substring test, so a prompt containing "bored" picks
        // red.
        for (String[] c : COLOURS) if (prompt.toLowerCase().contains(c[0])) return c[1];
        // Keeps the low 24 bits, zero-padded to six digits so the URL matches the image route.
        return String.format("%06x", prompt.hashCode() & 0xffffff);
    }

    private static Map<String, Object> error(String message) {
        return Map.of("error", Map.of("message", message, "type", "invalid_request_error"));
    }

    private static void json(HttpExchange ex, int status, Object value) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json");
        send(ex, status, GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        // The length is sent up front; closing the body stream completes the exchange.
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A size x size PNG of one RGB colour, written by hand (signature, IHDR, IDAT, IEND). */
    static byte[] png(int rgb, int size) {
        // Each row is one filter byte followed by three bytes per pixel: size 64 gives 64 times
        // 193, or 12352 bytes.
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        // PNG image data must be a zlib stream, which Deflater writes by default.
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Writes width, height, bit depth 8 and colour type 2 for RGB; the three zero bytes that
        // allocate leaves select compression method 0, filter method 0 and no interlace.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * Writes the length, the type, the data, then a CRC32 over type and data, as every PNG chunk
     * requires.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
