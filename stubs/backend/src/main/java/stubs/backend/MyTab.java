// The backend stand-in's My tab area (UserApi): the points history (one entry per brew, which BackendStub counts into
// the points), the notices listed page by page, the two kinds of message with the newest of each, and the weekly
// reports: one for each week the user brewed in, made when first asked for and kept with its read flag. The unread
// dot (/notice/read/status) is on while a notice or a weekly report is unread. POST /stub/notice/{uid} {title,
// content} plays the operator who sends a user a notice.
package stubs.backend;

import static stubs.backend.BackendStub.NOT_FOUND;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MyTab {
    static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;   // 2024-03-07
    static final String APP_NOTICES = "应用服务", WEEKLY_REPORTS = "健康周报";

    final BackendStub s;
    /** uid -> the user's weekly reports by the Monday of their week. */
    final Map<String, TreeMap<LocalDate, Weekly>> weeklies = new HashMap<>();
    int nextWeeklyId = 1;

    MyTab(BackendStub s) {
        this.s = s;
        s.route("GET", "/user/point/list/{uid}", r -> page(r, points(s.authAs(r, r.path("uid")))));
        s.route("GET", "/notice/read/status/{uid}", r -> {
            BackendStub.Account account = s.authAs(r, r.path("uid"));
            return BackendStub.unread(account) > 0 || weeklies(account).stream().anyMatch(w -> !w.read);
        });
        s.route("GET", "/sys_info/list/{uid}", r -> page(r, notices(s.authAs(r, r.path("uid")))));
        s.route("GET", "/sys_info/list_all/{uid}", r -> kinds(s.authAs(r, r.path("uid"))));
        s.route("GET", "/weekly_journal/list/{uid}", r -> {
            BackendStub.Account account = s.authAs(r, r.path("uid"));
            return page(r, weeklies(account).stream().map(w -> w.json(account)).toList());
        });
        s.route("POST", "/weekly_journal/read/{infoId}", r -> {
            weeklies(s.auth(r)).stream().filter(w -> String.valueOf(w.id).equals(r.path("infoId"))).findFirst()
                    .orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no weekly report " + r.path("infoId") + " for this user"))
                    .read = true;
            return null;
        });
        s.route("POST", "/weekly_journal/read_all/{uid}", r -> {
            weeklies(s.authAs(r, r.path("uid"))).forEach(w -> w.read = true);
            return null;
        });
        s.route("POST", "/stub/notice/{uid}", r -> {
            BackendStub.Account account = s.accounts.get(r.path("uid"));
            if (account == null) throw new BackendStub.Fail(NOT_FOUND, "no user " + r.path("uid"));
            s.notify(account, r.str("title", true), r.str("content", true), r.now);
            return null;
        });
    }

    /** The page (pageNum from 1, pageSize) of items the request asks for. */
    static <T> List<T> page(BackendStub.Req r, List<T> items) {
        int size = Math.max(1, r.queryInt("pageSize")), from = (Math.max(1, r.queryInt("pageNum")) - 1) * size;
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    /** The points history, newest first: each brew earned POINTS_PER_BREW, on its day. */
    List<Trend> points(BackendStub.Account account) {
        List<Trend> out = new ArrayList<>();
        account.brews.entrySet().stream().sorted(Map.Entry.<LocalDate, List<String>>comparingByKey().reversed()).forEach(day -> {
            List<String> brewed = day.getValue();
            for (int i = brewed.size() - 1; i >= 0; i--) {
                String what = brewed.get(i);
                BackendStub.CatTea tea = s.catalogue.teas.stream().filter(t -> t.tea.equals(what) || t.code.equals(what) || t.id.equals(what))
                        .findFirst().orElse(null);
                String name = tea == null ? what : tea.tea;
                out.add(new Trend("冲泡" + name, tea == null ? "" : tea.imageUrl, 1, 0, BackendStub.POINTS_PER_BREW,
                        "+" + BackendStub.POINTS_PER_BREW, name, DATE.format(day.getKey())));
            }
        });
        return out;
    }

    /** The notices, newest first. */
    static List<Info> notices(BackendStub.Account account) {
        List<Info> out = new ArrayList<>();
        for (int i = account.notices.size() - 1; i >= 0; i--) {
            BackendStub.Notice n = account.notices.get(i);
            out.add(new Info(n.id, account.user.uid, n.title, 0, n.time, 0, 0, "", "", n.read, n.content, 0, "系统通知", 0, n.time, "", ""));
        }
        return out;
    }

    /** The weekly reports, newest first, after making those of the weeks brewed in that have none yet. */
    List<Weekly> weeklies(BackendStub.Account account) {
        TreeMap<LocalDate, Weekly> byWeek = weeklies.computeIfAbsent(account.user.uid, u -> new TreeMap<>());
        for (LocalDate day : account.brews.keySet()) {
            byWeek.computeIfAbsent(day.with(DayOfWeek.MONDAY), monday -> new Weekly(nextWeeklyId++, monday));
        }
        return new ArrayList<>(byWeek.descendingMap().values());
    }

    /** The two kinds of message, each with its newest and whether all of it is read. */
    List<Message> kinds(BackendStub.Account account) {
        List<Info> notices = notices(account);
        List<Weekly> weekly = weeklies(account);
        Info notice = notices.isEmpty() ? null : notices.get(0);
        Info report = weekly.isEmpty() ? null : weekly.get(0).json(account);
        return List.of(new Message(0, account.user.uid, APP_NOTICES, notice, 0, notices.stream().allMatch(n -> n.read)),
                new Message(1, account.user.uid, WEEKLY_REPORTS, report, 1, weekly.stream().allMatch(w -> w.read)));
    }

    /** A weekly report: what the user brewed in its week (Monday to Sunday), and its read flag. */
    static final class Weekly {
        final int id;
        final LocalDate monday;
        boolean read;

        Weekly(int id, LocalDate monday) {
            this.id = id;
            this.monday = monday;
        }

        Info json(BackendStub.Account account) {
            int cups = 0;
            for (Map.Entry<LocalDate, List<String>> day : account.brews.entrySet()) {
                if (!day.getKey().isBefore(monday) && day.getKey().isBefore(monday.plusDays(7))) cups += day.getValue().size();
            }
            String content = "本周冲泡" + cups + "杯，获得" + cups * BackendStub.POINTS_PER_BREW + "积分";
            String sent = DATE.format(monday.plusDays(6));
            return new Info(id, account.user.uid, WEEKLY_REPORTS, 1, sent, 0, 0, DATE.format(monday), sent, read, content, 1,
                    WEEKLY_REPORTS, 0, sent, "", "");
        }
    }

    /** com.belveza.box.bean.Trend. */
    record Trend(String title, String imgUrl, int typeId, int targetId, int point, String pointHint, String teaName,
                 String createTime) {
    }

    /** com.belveza.box.bean.AppMessage.Info. */
    record Info(int id, String uid, String title, int type, String sendTime, int constJournalId, int moistureJournalId,
                String startDay, String endDay, boolean read, String content, int typeId, String typeName, int targetId,
                String createTime, String readTime, String imgUrl) {
    }

    /** com.belveza.box.bean.AppMessage: a kind of message, with its newest. */
    record Message(int id, String uid, String title, String content, String img, int type, int typeId, int targetId,
                   String sendTime, String createTime, String readTime, boolean read) {
        Message(int id, String uid, String title, Info newest, int type, boolean read) {
            this(id, uid, title, newest == null ? "" : newest.content, "", type, type, 0, newest == null ? "" : newest.sendTime,
                    newest == null ? "" : newest.createTime, "", read);
        }
    }
}
