// Stand-in for the backend's file store (CommonFileApi): POST /common/{type} takes one multipart file for any
// type (the feedback form's pictures, avatars, voice messages) from a signed-in user, keeps it in memory and
// answers its URL; GET /files/{name} serves it back, and the help content's pictures (resources help/*.png).
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Uploads {

    static final int MAX_BYTES = 5 * 1024 * 1024;
    static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** One stored file: who sent it, for which type, and what. */
    record Stored(String uid, String type, String bizType, String contentType, byte[] bytes) {
    }

    private final BackendStub s;
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private int next = 1;

    Uploads(BackendStub s) {
        this.s = s;
        // The multipart body is binary: it is read here and kept on the exchange before the JSON routing reads it.
        s.server.createContext("/common/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            ex.setAttribute("body", body);
            ex.setStreams(new ByteArrayInputStream(body), null);
            s.handle(ex);
        });
        s.server.createContext("/files/", this::serve);
        s.route("POST", "/common/{type}", this::upload);
    }

    /** Whether url is one this stand-in handed out to uid. */
    boolean ownedBy(String url, String uid) {
        Stored f = files.get(url.substring(url.lastIndexOf('/') + 1));
        return f != null && f.uid.equals(uid);
    }

    Object upload(BackendStub.Req r) {
        BackendStub.Account account = s.auth(r);
        byte[] body = (byte[]) r.ex.getAttribute("body");
        String contentType = r.header("Content-Type");
        Matcher b = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "a multipart/form-data body is required");
        // ISO-8859-1 keeps one char per byte, so the offsets found in text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int end = text.indexOf("\r\n" + delimiter, headersEnd + 4);
            if (headersEnd < 0 || end < 0) break;
            String headers = text.substring(at, headersEnd);
            if (headers.contains("name=\"file\"")) {
                int size = end - headersEnd - 4;
                if (size == 0) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the file is empty");
                if (size > MAX_BYTES) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the file is over 5 MB");
                Matcher n = FILENAME.matcher(headers);
                String original = n.find() ? n.group(1) : "";
                String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
                String name;
                synchronized (this) {
                    name = "f" + next++ + ext;
                }
                byte[] bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, end);
                files.put(name, new Stored(account.user.uid, r.path("type"), r.header("type"), mime(ext), bytes));
                s.log("stored " + name + " (" + size + " bytes, " + r.path("type") + "/" + r.header("type") + ") for user " + account.user.uid);
                return Map.of("url", "http://" + r.header("Host") + "/files/" + name, "expireTime", "");
            }
            at = end + 2;
        }
        throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no part named file");
    }

    static String mime(String ext) {
        return switch (ext) {
            case ".jpg", ".jpeg" -> "image/jpeg";
            case ".png" -> "image/png";
            case ".aac", ".m4a" -> "audio/aac";
            default -> "application/octet-stream";
        };
    }

    /** GET /files/NAME: an upload, or files/help/NAME.png: a picture of the help content. */
    void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getPath().substring("/files/".length());
            Stored f = files.get(name);
            byte[] bytes = f == null ? null : f.bytes;
            String type = f == null ? "image/png" : f.contentType;
            if (f == null && name.matches("help/[a-z0-9_]+\\.png")) {
                try (InputStream in = Uploads.class.getResourceAsStream("/" + name)) {
                    bytes = in == null ? null : in.readAllBytes();
                }
            }
            if (bytes == null || !ex.getRequestMethod().equals("GET")) {
                s.sendError(ex, 404, "Not Found", "no file " + name);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
