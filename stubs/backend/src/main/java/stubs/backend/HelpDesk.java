// Stand-in for the backend's help desk (ManualApi): the help content (product manuals and the quick guide as
// pictures, Q&A categories and their questions, the constitutions) read from help.json; the feedback users
// send; and each user's device Q&A entries, which the box answers from. A Q&A add may carry several entries
// split by "/" (questions and answers paired in order); the entries refused come back with error_code 1 (the
// question is there already), 2 (a question without its answer, or the other way round) or 3 (past the
// MAX_ENTRIES a user may keep).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HelpDesk {

    static final int MAX_ENTRIES = 30;
    static final int DUPLICATE = 1, UNPAIRED = 2, OVER_LIMIT = 3;
    static final int MIN_FEEDBACK = 10, MAX_FEEDBACK = 200, MAX_PICTURES = 4;

    /** A device Q&A entry, in Customize's shape. */
    record Entry(String query, String answer, String uid, int error_code) {
    }

    record Feedback(String uid, String text, String contact, List<String> pictures, String time) {
    }

    private final BackendStub s;
    private final Uploads uploads;
    private final JsonObject help;
    private final Map<String, List<Entry>> entries = new HashMap<>();   // uid -> the user's Q&A, in order
    final List<Feedback> feedback = new ArrayList<>();

    HelpDesk(BackendStub s, Uploads uploads) throws IOException {
        this.s = s;
        this.uploads = uploads;
        try (InputStream in = HelpDesk.class.getResourceAsStream("/help.json")) {
            if (in == null) throw new IOException("help.json is not on the classpath");
            help = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        s.route("GET", "/menu/category", r -> category(r, help.getAsJsonArray("manuals")));
        s.route("GET", "/menu/list/{type}", r -> Map.of("imgs", pictures(r, find(help.getAsJsonArray("manuals"), "id", r.path("type")))));
        s.route("GET", "/qa/category", r -> category(r, help.getAsJsonArray("qa")));
        s.route("GET", "/qa/category/{CategoryId}", r -> category(r, find(help.getAsJsonArray("qa"), "id", r.path("CategoryId")).getAsJsonArray("children")));
        s.route("GET", "/qa/list/{type}", this::questions);
        s.route("GET", "/constitution/category", r -> category(r, help.getAsJsonArray("constitutions")));
        s.route("GET", "/qa/constitution/{key}", r -> {
            s.auth(r);
            return Map.of("feature", find(help.getAsJsonArray("constitutions"), "key", r.path("key")));
        });
        s.route("POST", "/feedback/commit", this::commitFeedback);
        s.route("GET", "/user_query/list/{uid}", r -> Map.of("query_list", list(s.authAs(r, r.path("uid")).user.uid)));
        s.route("POST", "/user_query/{uid}", this::add);
        s.route("POST", "/user_query/modify/{uid}/{original_query}", this::modify);
        s.route("DELETE", "/user_query/delete/{uid}/{query}", r -> {
            List<Entry> list = list(s.authAs(r, r.path("uid")).user.uid);
            list.remove(entry(list, r.path("query")));
            return null;
        });
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new BackendStub.Fail(BackendStub.NOT_FOUND, "no " + field + " " + value);
    }

    /** A list's entries without what they hold below (pictures, children, questions). */
    Map<String, Object> category(BackendStub.Req r, JsonArray items) {
        s.auth(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("imgs");
            c.remove("children");
            c.remove("Qa");
            out.add(c);
        }
        return Map.of("category", out);
    }

    /** A manual's pictures, as URLs of this stand-in. */
    List<String> pictures(BackendStub.Req r, JsonObject manual) {
        s.auth(r);
        List<String> urls = new ArrayList<>();
        manual.getAsJsonArray("imgs").forEach(i -> urls.add("http://" + r.header("Host") + "/files/help/" + i.getAsString()));
        return urls;
    }

    Object questions(BackendStub.Req r) {
        s.auth(r);
        for (JsonElement top : help.getAsJsonArray("qa")) {
            for (JsonElement c : top.getAsJsonObject().getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(r.path("type"))) return Map.of("Qa", c.getAsJsonObject().get("Qa"));
            }
        }
        throw new BackendStub.Fail(BackendStub.NOT_FOUND, "no question category " + r.path("type"));
    }

    Object commitFeedback(BackendStub.Req r) {
        BackendStub.Account account = s.auth(r);
        String text = r.str("contentTxt", true).trim();
        if (text.length() < MIN_FEEDBACK || text.length() > MAX_FEEDBACK) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "contentTxt must be " + MIN_FEEDBACK + " to " + MAX_FEEDBACK + " characters");
        }
        String phone = r.opt("mobilePhone", ""), mail = r.opt("mail", "");
        if (!BackendStub.PHONE.matcher(phone).matches() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "a mobile number or an e-mail address is required");
        }
        JsonElement imgs = r.body().get("imgUrl");
        List<String> pictures = new ArrayList<>();
        if (imgs != null && imgs.isJsonArray()) imgs.getAsJsonArray().forEach(i -> pictures.add(i.getAsString()));
        if (pictures.size() > MAX_PICTURES) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "at most " + MAX_PICTURES + " pictures");
        for (String url : pictures) {
            if (!uploads.ownedBy(url, account.user.uid)) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "not an upload of this user: " + url);
        }
        feedback.add(new Feedback(account.user.uid, text, phone.isEmpty() ? mail : phone, pictures, BackendStub.timestamp(r.now)));
        s.log("feedback from user " + account.user.uid + " with " + pictures.size() + " pictures: " + text);
        return null;
    }

    List<Entry> list(String uid) {
        return entries.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    static Entry entry(List<Entry> list, String query) {
        return list.stream().filter(e -> e.query.equals(query)).findFirst()
                .orElseThrow(() -> new BackendStub.Fail(BackendStub.NOT_FOUND, "no question " + query));
    }

    /** Adds each question/answer pair it can, and returns the refused ones with why. */
    Object add(BackendStub.Req r) {
        String uid = s.authAs(r, r.path("uid")).user.uid;
        List<Entry> list = list(uid);
        String[] questions = r.str("query", false).split("/", -1), answers = r.str("answer", false).split("/", -1);
        List<Entry> errors = new ArrayList<>();
        for (int i = 0; i < Math.max(questions.length, answers.length); i++) {
            String q = i < questions.length ? questions[i].trim() : "", a = i < answers.length ? answers[i].trim() : "";
            int error = q.isEmpty() || a.isEmpty() ? UNPAIRED
                    : list.stream().anyMatch(e -> e.query.equals(q)) ? DUPLICATE
                    : list.size() >= MAX_ENTRIES ? OVER_LIMIT : 0;
            if (error == 0) list.add(new Entry(q, a, uid, 0));
            else errors.add(new Entry(q, a, uid, error));
        }
        s.log("user " + uid + " Q&A: " + (Math.max(questions.length, answers.length) - errors.size()) + " added, " + errors.size() + " refused");
        return Map.of("errors", errors);
    }

    Object modify(BackendStub.Req r) {
        List<Entry> list = list(s.authAs(r, r.path("uid")).user.uid);
        Entry old = entry(list, r.path("original_query"));
        String q = r.str("query", false).trim(), a = r.str("answer", false).trim();
        if (q.isEmpty() || a.isEmpty() || q.contains("/") || a.contains("/")) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "one question and its answer are required");
        }
        if (!q.equals(old.query) && list.stream().anyMatch(e -> e.query.equals(q))) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the question is there already");
        }
        list.set(list.indexOf(old), new Entry(q, a, old.uid, 0));
        return null;
    }
}
