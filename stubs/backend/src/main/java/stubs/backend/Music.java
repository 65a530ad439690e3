// Stand-in for the music content service, which can't be had here, and the boxes' music player (part of the box
// stand-in). The catalogue (songs, sheets, hot words) comes from music.json on the classpath; what each user makes
// (search history, collected songs, recently played) is kept in memory per uid. The paths are the ones the app's
// MusicApi names. Each box plays for its owner: the app publishes type 4 control messages to box/{deviceId}
// ({commands: play|pause|next|last, playMode 101 one song|102 the list|103 shuffle, musicId, playList}), which
// BoxLink hands here, and the box answers each with a type 3 status (song, list, position in seconds, mode, state).
// While it plays, a box tells its status every REPORT_S seconds too; a song that ends goes on as the mode says.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Serves the music routes from one catalogue read at construction, which fails when a sheet names
 * a song the catalogue lacks. Each per-user list keeps its newest entry at index 0, with history
 * capped at MAX_HISTORY and recently played at MAX_RECORD. Each box's Player keeps its list,
 * index, mode and either a start time or a paused second. settle runs before every status, so the
 * current song and position come from wall-clock time. Starting or advancing a song calls played,
 * which moves that song to the front of its owner's recently played. The ticker's reports lock the
 * BackendStub while they walk the players.
 */
final class Music {
    static final String STATUS = "3", CONTROL = "4";
    static final int ONE_SONG = 101, THE_LIST = 102, SHUFFLE = 103;
    static final int MAX_HISTORY = 10, MAX_RECORD = 30, REPORT_S = 5;

    private final BackendStub s;
    private final Catalogue catalogue;
    private final Map<String, Mine> users = new HashMap<>();       // uid -> what the user made
    private final Map<String, Player> players = new HashMap<>();   // deviceId -> what the box plays
    private final Random random = new Random();

    Music(BackendStub s) throws IOException {
        this.s = s;
        try (InputStream in = Music.class.getResourceAsStream("/music.json")) {
            if (in == null) throw new IOException("music.json is not on the classpath");
            catalogue = s.gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Catalogue.class);
        }
        for (Sheet sheet : catalogue.sheets) {
            for (String id : sheet.songs) if (catalogue.song(id) == null) throw new IOException("music.json: sheet " + sheet.musicSheetId + " names no song " + id);
        }
        s.route("POST", "/music/sheet/find", this::sheets);
        s.route("POST", "/music/sheet/song", this::sheet);
        s.route("GET", "/music/search", this::search);
        s.route("POST", "/music/search/history", this::searched);
        s.route("GET", "/music/search/history", r -> mine(r).history);
        s.route("DELETE", "/music/search/history", r -> {
            mine(r).history.clear();
            return null;
        });
        s.route("GET", "/music/search/hot", r -> {
            s.auth(r);
            return catalogue.hotWords;
        });
        s.route("POST", "/music/collect/page", r -> page(songs(mine(r).collected), r));
        s.route("POST", "/music/collect/add", r -> collect(r, true));
        s.route("POST", "/music/collect/cancel", r -> collect(r, false));
        s.route("GET", "/music/record", r -> Map.of("playList", songs(mine(r).record)));
        s.route("DELETE", "/music/record", r -> {
            mine(r).record.clear();
            return null;
        });
        s.route("GET", "/music/status/{deviceId}", r -> {
            BackendStub.Box box = s.ownBox(s.auth(r), r.path("deviceId"));
            Player player = players.get(box.deviceId);
            return player == null ? null : status(box, player, r.now);
        });
        s.boxLink.fromApp.put(CONTROL, this::control);
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "box music");
            thread.setDaemon(true);
            return thread;
        });
        ticker.scheduleWithFixedDelay(this::report, REPORT_S, REPORT_S, TimeUnit.SECONDS);
    }

    // ---- the catalogue and what users make of it ----

    private Mine mine(BackendStub.Req r) {
        return users.computeIfAbsent(s.auth(r).user.uid, uid -> new Mine());
    }

    private Object sheets(BackendStub.Req r) {
        s.auth(r);
        int typeId = r.body().has("typeId") ? number(r, "typeId") : 0;
        List<Object> out = new ArrayList<>();
        for (Sheet sheet : catalogue.sheets) if (typeId == 0 || sheet.typeId == typeId) out.add(sheet.json(List.of()));
        return out;
    }

    /** A sheet with its songs startNum (from 0) to endNum. */
    private Object sheet(BackendStub.Req r) {
        s.auth(r);
        String id = r.str("musicSheetId", true);
        Sheet sheet = catalogue.sheets.stream().filter(l -> l.musicSheetId.equals(id)).findFirst()
                .orElseThrow(() -> new BackendStub.Fail(BackendStub.NOT_FOUND, "no song sheet " + id));
        int from = number(r, "startNum"), to = number(r, "endNum");
        if (from < 0 || to < from) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "startNum and endNum must be 0 <= startNum <= endNum");
        List<Object> songs = songs(sheet.songs);
        return sheet.json(songs.subList(Math.min(from, songs.size()), Math.min(to, songs.size())));
    }

    /** Songs whose name or singer holds the keyword, a page of them. */
    private Object search(BackendStub.Req r) {
        s.auth(r);
        String keyword = query(r, "keyword").trim();
        if (keyword.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "请输入搜索内容");
        int page = r.queryInt("pageNumber"), size = r.queryInt("pageSize");
        if (page < 1 || size < 1) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "pageNumber and pageSize must be 1 or more");
        List<Object> found = new ArrayList<>();
        for (Song song : catalogue.songs) {
            if (song.musicName.contains(keyword) || song.singerName.contains(keyword)) found.add(song.json());
        }
        int from = Math.min((page - 1) * size, found.size());
        return found.subList(from, Math.min(from + size, found.size()));
    }

    /** A search the user made: its keyword goes first in the history. */
    private Object searched(BackendStub.Req r) {
        String keyword = r.str("keyword", false).trim();
        Mine mine = mine(r);
        if (keyword.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "请输入搜索内容");
        mine.history.remove(keyword);
        mine.history.add(0, keyword);
        if (mine.history.size() > MAX_HISTORY) mine.history.remove(MAX_HISTORY);
        return null;
    }

    private Object collect(BackendStub.Req r, boolean add) {
        Mine mine = mine(r);
        JsonElement ids = r.body().get("musicIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "musicIds is required");
        for (JsonElement e : ids.getAsJsonArray()) {
            String id = e.getAsString();
            if (catalogue.song(id) == null) throw new BackendStub.Fail(BackendStub.NOT_FOUND, "no song " + id);
            mine.collected.remove(id);
            if (add) mine.collected.add(0, id);
        }
        return songs(mine.collected);
    }

    private static Object page(List<Object> all, BackendStub.Req r) {
        int from = r.body().has("startNum") ? number(r, "startNum") : 0;
        int to = r.body().has("endNum") ? number(r, "endNum") : all.size();
        if (from < 0 || to < from) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "startNum and endNum must be 0 <= startNum <= endNum");
        return all.subList(Math.min(from, all.size()), Math.min(to, all.size()));
    }

    private List<Object> songs(List<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) out.add(catalogue.song(id).json());
        return out;
    }

    // ---- the boxes' player ----

    /** A type 4 message from the owner's app: the box does it and tells its status. */
    private void control(BackendStub.Box box, JsonObject data) {
        if (!box.online) {
            s.log("box " + box.deviceId + " is offline: the music control is lost");
            return;
        }
        long now = System.currentTimeMillis();
        Player p = players.computeIfAbsent(box.deviceId, k -> new Player());
        p.settle(now);
        String mode = text(data, "playMode");
        if (!mode.isEmpty()) {
            try {
                int m = Integer.parseInt(mode);
                if (m < ONE_SONG || m > SHUFFLE) throw new NumberFormatException();
                p.mode = m;
            } catch (NumberFormatException e) {
                s.log("box " + box.deviceId + ": no loop mode " + mode);
            }
        }
        String command = text(data, "commands");
        switch (command) {
            case "play" -> {
                String musicId = text(data, "musicId");
                if (musicId.isEmpty()) {
                    if (p.index >= 0 && !p.playing) p.resume(now);
                    break;
                }
                List<Song> list = new ArrayList<>();
                JsonElement given = data.get("playList");
                if (given != null && given.isJsonArray()) {
                    for (JsonElement e : given.getAsJsonArray()) {
                        Song song = e.isJsonObject() ? catalogue.song(text(e.getAsJsonObject(), "musicId")) : null;
                        if (song != null && !list.contains(song)) list.add(song);
                    }
                }
                Song wanted = catalogue.song(musicId);
                if (wanted == null) {
                    s.log("box " + box.deviceId + ": no song " + musicId + " to play");
                    break;
                }
                if (list.isEmpty()) list.addAll(p.list);
                if (!list.contains(wanted)) list.add(wanted);
                p.list.clear();
                p.list.addAll(list);
                p.start(list.indexOf(wanted), now, box);
            }
            case "pause" -> p.pause(now);
            case "next", "last" -> {
                if (!p.list.isEmpty()) p.start(p.step(command.equals("next") ? 1 : -1), now, box);
            }
            case "" -> {
                // only the loop mode
            }
            default -> s.log("box " + box.deviceId + ": unknown music command " + command);
        }
        if (!command.isEmpty()) p.commands = command;
        Map<String, Object> status = status(box, p, now);
        s.boxLink.send(box, STATUS, status);
        s.log("box " + box.deviceId + " music: " + status.get("musicId") + " " + status.get("musicName") + ", "
                + (p.playing ? "playing" : "paused") + " at " + status.get("currentPlayPoint") + " s, mode " + p.mode);
    }

    /** Each box that plays tells its owner where it is. */
    private void report() {
        synchronized (s) {
            long now = System.currentTimeMillis();
            players.forEach((deviceId, p) -> {
                BackendStub.Box box = s.boxes.get(deviceId);
                if (!p.playing || box == null || box.owner == null || !box.online) return;
                try {
                    s.boxLink.send(box, STATUS, status(box, p, now));
                } catch (BackendStub.Fail e) {
                    s.log("box " + deviceId + " can't tell its music status: " + e.getMessage());
                }
            });
        }
    }

    /** com.belveza.box.bean.MusicStatus as the box tells it. */
    private Map<String, Object> status(BackendStub.Box box, Player p, long now) {
        p.settle(now);
        Song song = p.index >= 0 ? p.list.get(p.index) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("musicId", song == null ? "" : song.musicId);
        m.put("musicName", song == null ? "" : song.musicName);
        m.put("singer", song == null ? "" : song.singerName);
        m.put("musicPic", song == null ? "" : song.picUrl);
        m.put("playMode", p.mode);
        m.put("playState", p.playing ? 1 : 0);
        m.put("playType", "current");
        m.put("currentPlayPoint", p.position(now));
        m.put("commands", p.commands);
        JsonArray list = new JsonArray();
        for (Song each : p.list) list.add(s.gson.toJsonTree(each.json()));
        m.put("playList", list);
        m.put("deviceId", box.deviceId);
        m.put("uid", box.owner == null ? "" : box.owner);
        return m;
    }

    private final class Player {
        final List<Song> list = new ArrayList<>();
        int index = -1, mode = THE_LIST, pausedAt;
        boolean playing;
        long startedAt;   // when the song's second 0 was, while playing
        String commands = "";
        String owner;

        void start(int i, long now, BackendStub.Box box) {
            index = i;
            playing = true;
            startedAt = now;
            pausedAt = 0;
            owner = box.owner;
            played();
        }

        void resume(long now) {
            playing = true;
            startedAt = now - pausedAt * 1000L;
        }

        void pause(long now) {
            if (!playing) return;
            pausedAt = position(now);
            playing = false;
        }

        int position(long now) {
            return playing ? (int) ((now - startedAt) / 1000) : pausedAt;
        }

        /** The song n steps on (back when negative), as the mode goes: another at random when shuffling. */
        int step(int n) {
            if (mode == SHUFFLE && list.size() > 1) {
                int next;
                do next = random.nextInt(list.size()); while (next == index);
                return next;
            }
            return Math.floorMod(index + n, list.size());
        }

        /** Plays on to now: a song that ended gives way to the next as the mode says. */
        void settle(long now) {
            for (int guard = 0; playing && index >= 0 && guard < 1000; guard++) {
                long end = startedAt + list.get(index).duration * 1000L;
                if (now < end) return;
                if (mode != ONE_SONG) index = step(1);
                startedAt = end;
                played();
            }
        }

        /** The song now playing goes first in its owner's recently played. */
        void played() {
            if (owner == null) return;
            List<String> record = users.computeIfAbsent(owner, uid -> new Mine()).record;
            record.remove(list.get(index).musicId);
            record.add(0, list.get(index).musicId);
            if (record.size() > MAX_RECORD) record.remove(MAX_RECORD);
        }
    }

    // ---- data ----

    static final class Mine {
        final List<String> history = new ArrayList<>();     // newest first
        final List<String> collected = new ArrayList<>();   // song ids, newest first
        final List<String> record = new ArrayList<>();      // song ids, last played first
    }

    static final class Catalogue {
        List<Song> songs = List.of();
        List<Sheet> sheets = List.of();
        List<String> hotWords = List.of();

        Song song(String id) {
            return songs.stream().filter(song -> song.musicId.equals(id)).findFirst().orElse(null);
        }
    }

    static final class Song {
        String musicId, musicName, singerName, picUrl = "";
        int duration;

        /** com.belveza.box.bean.Music (and the search's SearchResultItem). */
        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("musicId", musicId);
            m.put("musicName", musicName);
            m.put("singerName", singerName);
            m.put("picUrl", picUrl);
            return m;
        }
    }

    static final class Sheet {
        String musicSheetId, name, singer, picUrl = "";
        int typeId;
        List<String> songs = List.of();

        /** com.belveza.box.bean.MusicSheet with the songs given. */
        Map<String, Object> json(List<Object> page) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("musicSheetId", musicSheetId);
            m.put("name", name);
            m.put("singer", singer);
            m.put("picUrl", picUrl);
            m.put("num", songs.size());
            m.put("songs", page);
            return m;
        }
    }

    private static int number(BackendStub.Req r, String name) {
        try {
            return Integer.parseInt(r.str(name, true).trim());
        } catch (NumberFormatException e) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, name + " must be a whole number");
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private static String query(BackendStub.Req r, String name) {
        String raw = r.ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            }
        }
        return "";
    }
}
