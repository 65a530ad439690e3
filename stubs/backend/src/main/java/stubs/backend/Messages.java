// The backend stand-in's messages area (RemindApi's /voice_mail/* and /efficiency/*): each box's voice mails, kept in
// memory, oldest first: the texts and recordings its owner's app sends (source 1, types 1 text and 2 voice, a voice
// being the address of its upload) and the recordings the box leaves (source 2, type 3, from BoxLink's
// /stub/device/voice), each with its played flag; and the reminder overview, which lists per box what its owner has not
// confirmed: the alarms (Alarms.byBox), the calendar entries (Calendars) and the voice mails not played. Confirming a
// box (/efficiency/confirm/all) confirms all three; a box that pulls its reminders (/stub/device/pull) takes what was on
// its way to it.
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.NOT_FOUND;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Messages {
    static final int TEXT = 1, VOICE = 2, FROM_BOX = 3;   // Message.type as the comment list shows it
    static final int MAX_SECONDS = 15;

    final BackendStub s;
    /** deviceId -> the box's voice mails, oldest first. */
    final Map<String, List<Mail>> byBox = new HashMap<>();
    int nextMailId = 1;

    Messages(BackendStub s) {
        this.s = s;
        s.route("GET", "/efficiency/query/all/{uid}", r -> {
            BackendStub.Account account = s.authAs(r, r.path("uid"));
            return new Overview(s.boxes.values().stream().filter(b -> account.user.uid.equals(b.owner))
                    .map(b -> unconfirmed(b, r.now)).toList());
        });
        s.route("GET", "/efficiency/query/{uid}/{deviceId}", r -> unconfirmed(box(r), r.now));
        s.route("POST", "/efficiency/confirm/all/{uid}/{deviceId}", this::confirm);
        s.route("POST", "/voice_mail/send", this::send);
        s.route("GET", "/voice_mail/get_list/{uid}/{deviceId}", this::page);
        s.route("POST", "/voice_mail/mark_read/{uid}/{deviceId}", r -> {
            mails(box(r)).forEach(m -> m.played = true);
            return null;
        });
        s.route("POST", "/voice_mail/play/{uid}", this::play);
    }

    /** The box the path names, which must be the signed-in user's (the one the path's uid names). */
    BackendStub.Box box(BackendStub.Req r) {
        return s.ownBox(s.authAs(r, r.path("uid")), r.path("deviceId"));
    }

    List<Mail> mails(BackendStub.Box box) {
        return byBox.computeIfAbsent(box.deviceId, d -> new ArrayList<>());
    }

    /** What the box's owner has not confirmed, newest voice mail first. */
    Body unconfirmed(BackendStub.Box box, long now) {
        List<Alarms.Entry> alarms = s.alarms.byBox.getOrDefault(box.deviceId, List.of()).stream()
                .filter(e -> e.uid.equals(box.owner) && !e.isConfirmed).toList();
        List<Calendars.Entry> calendars = calendars(box).stream().filter(e -> !e.isConfirmed)
                .peek(e -> e.next(BackendStub.day(now))).toList();
        List<Mail> mails = new ArrayList<>(mails(box).stream().filter(m -> !m.played && !m.confirmed).toList());
        mails.sort(Comparator.comparingInt((Mail m) -> m.mailId).reversed());
        return new Body(box.deviceId, box.friendlyName, alarms, calendars, mails);
    }

    List<Calendars.Entry> calendars(BackendStub.Box box) {
        return s.calendars.byUid.getOrDefault(box.owner, List.of()).stream()
                .filter(e -> e.deviceId.equals(box.deviceId)).toList();
    }

    Object confirm(BackendStub.Req r) {
        BackendStub.Box box = box(r);
        s.alarms.byBox.getOrDefault(box.deviceId, List.of()).stream().filter(e -> e.uid.equals(box.owner))
                .forEach(e -> e.isConfirmed = true);
        calendars(box).forEach(e -> e.isConfirmed = true);
        mails(box).forEach(m -> m.confirmed = true);
        s.log("messages of " + box.deviceId + " confirmed");
        return null;
    }

    /** A Message the app sends to one of its user's boxes: a text, or a recording of 1 to 15 s already uploaded. */
    Object send(BackendStub.Req r) {
        BackendStub.Box box = s.ownBox(s.authAs(r, r.str("uid", true)), r.str("deviceId", true));
        Mail sent = s.gson.fromJson(r.rawBody, Mail.class);
        if (sent.type != TEXT && sent.type != VOICE) throw new BackendStub.Fail(BAD_REQUEST, "type must be 1 text or 2 voice");
        if (sent.text == null || sent.text.isBlank()) throw new BackendStub.Fail(BAD_REQUEST, "text is required");
        if (sent.type == VOICE && (!sent.text.startsWith("http") || sent.length < 1 || sent.length > MAX_SECONDS)) {
            throw new BackendStub.Fail(BAD_REQUEST, "a voice mail is the address of its upload, 1 to " + MAX_SECONDS + " s long");
        }
        Mail mail = add(box, sent.type, sent.text, sent.type == VOICE ? sent.length : 0, 1, r.now);
        s.log("voice mail " + mail.mailId + " to " + box.deviceId + ": " + (mail.type == TEXT ? mail.text : mail.length + " s at " + mail.text));
        return null;
    }

    /** A recording the box leaves for its owner (BoxLink's /stub/device/voice); it goes out as MQTT type 8. */
    Mail fromBox(BackendStub.Box box, String text, int length, long now) {
        if (box.owner == null) throw new BackendStub.Fail(NOT_FOUND, "device " + box.deviceId + " has no owner to tell");
        if (length < 1 || length > MAX_SECONDS) throw new BackendStub.Fail(BAD_REQUEST, "length must be 1 to " + MAX_SECONDS + " s");
        return add(box, FROM_BOX, text, length, 2, now);
    }

    Mail add(BackendStub.Box box, int type, String text, int length, int source, long now) {
        Mail mail = new Mail();
        mail.type = type;
        mail.text = text;
        mail.length = length;
        mail.createTime = BackendStub.timestamp(now);
        mail.source = source;
        mail.mailId = nextMailId++;
        mail.deviceId = box.deviceId;
        mail.uid = box.owner;
        mails(box).add(mail);
        return mail;
    }

    /**
     * Page pageNum (from 1) of pageSize of the box's voice mails, newest first, counted from mail mailId down (all of
     * them when it is 0 or less, so later mails don't move the pages); each page in the order they came.
     */
    Object page(BackendStub.Req r) {
        BackendStub.Box box = box(r);
        int anchor = r.queryInt("mailId"), num = r.queryInt("pageNum"), size = r.queryInt("pageSize");
        if (num < 1 || size < 1 || size > 100) throw new BackendStub.Fail(BAD_REQUEST, "pageNum must be 1 or more and pageSize 1 to 100");
        List<Mail> newest = new ArrayList<>(mails(box).stream().filter(m -> anchor <= 0 || m.mailId <= anchor).toList());
        newest.sort(Comparator.comparingInt((Mail m) -> m.mailId).reversed());
        List<Mail> page = new ArrayList<>(newest.subList(Math.min(newest.size(), (num - 1) * size), Math.min(newest.size(), num * size)));
        page.sort(Comparator.comparingInt(m -> m.mailId));
        return new MailPage(page);
    }

    /** The body is the ids (mailId) of the user's voice mails that were played. */
    Object play(BackendStub.Req r) {
        BackendStub.Account account = s.authAs(r, r.path("uid"));
        JsonElement ids;
        try {
            ids = JsonParser.parseString(r.rawBody);
        } catch (JsonParseException e) {
            throw new BackendStub.Fail(BAD_REQUEST, "body is not JSON");
        }
        if (!ids.isJsonArray()) throw new BackendStub.Fail(BAD_REQUEST, "body must be a list of voice mail ids");
        List<Mail> played = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            String mailId = id.getAsString();
            played.add(byBox.values().stream().flatMap(List::stream)
                    .filter(m -> account.user.uid.equals(m.uid) && String.valueOf(m.mailId).equals(mailId)).findFirst()
                    .orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no voice mail " + mailId)));
        }
        played.forEach(m -> m.played = true);
        return null;
    }

    /** The box pulled its reminders (BoxLink's /stub/device/pull): it has taken what was on its way to it. */
    void pulled(BackendStub.Box box) {
        List<Alarms.Entry> alarms = s.alarms.byBox.getOrDefault(box.deviceId, new ArrayList<>());
        alarms.removeIf(e -> e.synchronizedStatus.equals(Alarms.DELETING));
        alarms.forEach(e -> e.synchronizedStatus = Alarms.SYNCED);
        s.calendars.byUid.getOrDefault(box.owner, new ArrayList<>())
                .removeIf(e -> e.deviceId.equals(box.deviceId) && e.synchronizedStatus.equals(Calendars.DELETING));
        calendars(box).forEach(e -> e.synchronizedStatus = Calendars.SYNCED);
    }

    /** One voice mail, in the app's Message shape. */
    static final class Mail {
        int type, length, source, mailId;
        String text, createTime, deviceId, uid;
        boolean played;
        transient boolean confirmed;
    }

    /** One box's group, as GetRemindListResponse.DeviceBody.Body and GetDevicesRemindListResponse.Body read it. */
    record Body(String deviceId, String deviceFriendlyName, List<Alarms.Entry> clockUnconfirmedList,
                List<Calendars.Entry> calendarUnconfirmedList, List<Mail> voiceMailUnconfirmedList) {
    }

    record Overview(List<Body> msgGroupByDevice) {
    }

    record MailPage(List<Mail> data) {
    }
}
