// Stand-in for okhttputils' RequestCall (obfuscated e.n.a.a.g.f_2; com.zhy:okhttputils, which no registry here
// serves): a(callback) posts its e_2 request's form fields. The chat service is an outside service that can't be had,
// so a URL off loopback is not connected to: the callback gets the failure "the chat service can't be reached here".
// A loopback URL is posted to on a worker thread. The callback runs on the main thread either way, as okhttputils'.
package e.n.a.a.g;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public final class f_2 {

    /** okhttputils' Callback: b = onError, c = onResponse (the reply body). */
    public interface Callback {
        void b(Exception e);

        void c(String body);
    }

    private final e_2 request;

    public f_2(e_2 request) {
        this.request = request;
    }

    /**
     * Only b and c are ever called here; okhttputils also calls its Callback's onBefore and
     * onAfter around the request.
     */
    public void a(Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String host = Uri.parse(String.valueOf(request.url)).getHost();
        if (!"localhost".equals(host) && (host == null || !host.startsWith("127."))) {
            main.post(() -> callback.b(new IOException("the chat service can't be reached here: " + request.url)));
            return;
        }
        new Thread(() -> {
            try {
                String body = post();
                main.post(() -> callback.c(body));
            } catch (IOException e) {
                main.post(() -> callback.b(e));
            }
        }).start();
    }

    private String post() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : request.params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
            }
            return reply.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
