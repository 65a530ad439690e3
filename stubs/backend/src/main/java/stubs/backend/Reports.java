// The backend stand-in's report area (the health target report): the statistics of what the user brewed and boiled,
// from each brew and boil the user told a box to do (BackendStub's control keeps them with their times in
// Account.events), over startDay..endDay (POST /brews/{usage,boil,drinking,drinking/rectangular}/statistics {startDay,
// endDay, uid}). A request whose endDay is empty covers the user's health plan that ends on startDay (the plan list's
// report sends that plan's enddate alone): its startdate..enddate. The constitution journal (GET
// constitution/journal_by_id/{id}/{name}): the dates and each constitution's score of the owner's reports of the 30 days
// up to report id; name picks one (the water test's journal is Moistures'). The plan list's report names its plan instead
// (by drinkno, and by startdate for the water test): the journals then give that plan's days. POST /stub/clock {days}
// lets days pass: the stand-in's clock moves on (sessions stay signed in), so that a plan's end date goes by and the plan
// completes (status 3).
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.NOT_FOUND;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {
    static final long DAY_MS = 24 * 3600_000L;

    /** One brew ("brew", what was brewed) or boil ("heat") the user had a box do, at epoch millis. */
    record Event(long at, String kind, String name) {
        LocalDateTime time() {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(at), ZoneId.systemDefault());
        }
    }

    /** A report's days, and the health plan they belong to (or null). */
    record Range(BackendStub.Account account, LocalDate from, LocalDate to, Targets.Plan plan) {
        List<LocalDate> days() {
            return from.datesUntil(to.plusDays(1)).toList();
        }

        List<Event> events(LocalDate day) {
            return account.events.stream().filter(e -> e.time().toLocalDate().equals(day)).toList();
        }
    }

    final BackendStub s;
    final Targets targets;

    Reports(BackendStub s, Targets targets) {
        this.s = s;
        this.targets = targets;
        s.route("POST", "/brews/usage/statistics", r -> perDay(range(r), "brew"));
        s.route("POST", "/brews/boil/statistics", r -> perDay(range(r), "heat"));
        s.route("POST", "/brews/drinking/statistics", this::drinking);
        s.route("POST", "/brews/drinking/rectangular/statistics", this::rectangular);
        s.route("GET", "/constitution/journal_by_id/{id}/{name}", this::journal);
        // The report asks first with an empty name (all of them), which leaves the path's last part out.
        s.route("GET", "/constitution/journal_by_id/{id}", this::journal);
        s.route("GET", "/moisture/journal_by_id/{id}", r -> {
            r.params.put("name", "");
            return s.moistures.journal(r);
        });
        s.route("POST", "/stub/clock", this::clock);
    }

    Range range(BackendStub.Req r) {
        BackendStub.Account account = s.authAs(r, r.str("uid", true));
        LocalDate from = BackendStub.parseDay(r.str("startDay", true), "startDay");
        String end = r.str("endDay", false);
        if (end.isBlank()) {
            Targets.Plan plan = targets.of(account.user.uid).stream().filter(p -> p.end.equals(from)).findFirst()
                    .orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no health plan ends on " + from));
            return new Range(account, plan.start, plan.end, plan);
        }
        LocalDate to = BackendStub.parseDay(end, "endDay");
        if (to.isBefore(from)) throw new BackendStub.Fail(BAD_REQUEST, "endDay is before startDay");
        Targets.Plan plan = targets.of(account.user.uid).stream()
                .filter(p -> !p.start.isAfter(to) && !p.end.isBefore(from)).findFirst().orElse(null);
        return new Range(account, from, to, plan);
    }

    /** Each day's count of one kind of event. */
    static Map<String, Integer> perDay(Range range, String kind) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (LocalDate day : range.days()) {
            counts.put(day.toString(), (int) range.events(day).stream().filter(e -> e.kind.equals(kind)).count());
        }
        return counts;
    }

    /** Each day's times of tea brewed, of the plan's tea brewed, and of water boiled; and the plan's step times. */
    Object drinking(BackendStub.Req r) {
        Range range = range(r);
        Map<String, Object> days = new LinkedHashMap<>();
        for (LocalDate day : range.days()) {
            Map<String, List<String>> record = new LinkedHashMap<>();
            record.put("makeTeaRecord", new ArrayList<>());
            record.put("bubbleMedicineRecord", new ArrayList<>());
            record.put("boilWaterRecord", new ArrayList<>());
            for (Event e : range.events(day)) {
                String kind = e.kind.equals("heat") ? "boilWaterRecord" : planTea(range.plan, e.name) ? "bubbleMedicineRecord" : "makeTeaRecord";
                record.get(kind).add(e.time().toLocalTime().withNano(0).toString());
            }
            days.put(day.toString(), record);
        }
        days.put("therapySchedule", slots(range.plan));
        return days;
    }

    /** The drinks (brews and boils) of each day in each of the plan's eight step times (t1..t8), and those times. */
    Object rectangular(BackendStub.Req r) {
        Range range = range(r);
        List<LocalTime> slots = slots(range.plan).stream().map(LocalTime::parse).toList();
        Map<String, Object> yScale = new LinkedHashMap<>(), values = new LinkedHashMap<>();
        for (int i = 0; i < slots.size(); i++) yScale.put("t" + (i + 1), slots.get(i) + ":00");
        for (LocalDate day : range.days()) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (int i = 0; i < slots.size(); i++) counts.put("t" + (i + 1), 0);
            for (Event e : range.events(day)) {
                int slot = 0;
                while (slot + 1 < slots.size() && !e.time().toLocalTime().isBefore(slots.get(slot + 1))) slot++;
                counts.merge("t" + (slot + 1), 1, Integer::sum);
            }
            values.put(day.toString(), counts);
        }
        return Map.of("yScale", yScale, "thermodynamicValue", values);
    }

    /** The plan's eight step times (its watertime1..8 where given, else its day spread as the steps are), sorted. */
    static List<String> slots(Targets.Plan plan) {
        String from = plan == null ? "07:00" : field(plan, "daytimestart", "07:00");
        String to = plan == null ? "22:00" : field(plan, "daytimeend", "22:00");
        List<Map<String, Object>> steps = Targets.steps(from, to);
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            String given = plan == null ? "" : field(plan, "watertime" + (i + 1), "");
            slots.add(given.matches("\\d?\\d:\\d\\d") ? LocalTime.parse(given.length() == 4 ? "0" + given : given).toString()
                    : (String) steps.get(i).get("time"));
        }
        slots.sort(null);
        return slots;
    }

    static String field(Targets.Plan plan, String name, String fallback) {
        return plan.fields.has(name) && !plan.fields.get(name).isJsonNull() ? plan.fields.get(name).getAsString() : fallback;
    }

    static boolean planTea(Targets.Plan plan, String brewed) {
        return plan != null && (brewed.equals(field(plan, "teaname", "-")) || brewed.equals(field(plan, "teacode", "-")));
    }

    Object journal(BackendStub.Req r) {
        String owner = null;
        Map<String, Object> last = null;
        for (Map.Entry<String, List<Map<String, Object>>> user : s.constitutions.byUid.entrySet()) {
            for (Map<String, Object> report : user.getValue()) {
                if (report.get("id").equals(r.path("id"))) {
                    owner = user.getKey();
                    last = report;
                }
            }
        }
        List<Map<String, Object>> reports = new ArrayList<>();
        if (last == null) {
            // The plan list's report names its plan by drinkno: the reports of the plan's days.
            String uid = s.auth(r).user.uid;
            Targets.Plan plan = targets.plan(r, r.path("id"));
            for (Map<String, Object> report : s.constitutions.of(uid)) {
                if (during(plan, LocalDate.parse(((String) report.get("date")).substring(0, 10)))) reports.add(0, report);
            }
        } else {
            s.authAs(r, owner);
            String lastDate = (String) last.get("date");
            LocalDate from = LocalDate.parse(lastDate.substring(0, 10)).minusDays(30);
            for (Map<String, Object> report : s.constitutions.of(owner)) {
                String date = (String) report.get("date");
                if (!LocalDate.parse(date.substring(0, 10)).isBefore(from) && date.compareTo(lastDate) <= 0) reports.add(0, report);
            }
        }
        Map<String, Object> journal = new LinkedHashMap<>();
        journal.put("date", reports.stream().map(m -> ((String) m.get("date")).substring(0, 10)).toList());
        for (int t = 1; t < Constitutions.TYPES.length; t++) {
            String name = Constitutions.TYPES[t][2];
            if (r.path("name") != null && !r.path("name").isEmpty() && !r.path("name").equals(name)) continue;
            journal.put(name, reports.stream().map(m -> m.get(name + "percent")).toList());
        }
        return journal;
    }

    /** The water test's journal asked for by a plan's start day (the plan list's report): that plan's measurements. */
    Object moistureJournal(BackendStub.Req r) {
        String uid = s.auth(r).user.uid;
        LocalDate start = BackendStub.parseDay(r.path("id"), "id");
        Targets.Plan plan = targets.of(uid).stream().filter(p -> p.start.equals(start)).findFirst()
                .orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no measurement or health plan " + r.path("id")));
        List<Moistures.Record> days = new ArrayList<>();
        for (Moistures.Record m : s.moistures.of(uid)) if (during(plan, LocalDate.parse(m.createTimeYMD()))) days.add(0, m);
        Map<String, Object> journal = new LinkedHashMap<>();
        journal.put("date", days.stream().map(Moistures.Record::createTimeYMD).toList());
        for (String name : Moistures.INDEXES) {
            if (List.of(Moistures.INDEXES).contains(r.path("name")) && !name.equals(r.path("name"))) continue;
            journal.put(name, days.stream().map(m -> m.bodyOutputJSON().get(name)).toList());
        }
        return journal;
    }

    static boolean during(Targets.Plan plan, LocalDate day) {
        return !day.isBefore(plan.start) && !day.isAfter(plan.stopped != null && plan.stopped.isBefore(plan.end) ? plan.stopped : plan.end);
    }

    Object clock(BackendStub.Req r) {
        int days;
        try {
            days = Integer.parseInt(r.str("days", true));
        } catch (NumberFormatException e) {
            throw new BackendStub.Fail(BAD_REQUEST, "days must be a whole number");
        }
        if (days <= 0) throw new BackendStub.Fail(BAD_REQUEST, "days must be above 0");
        long shift = days * DAY_MS;
        BackendStub.clockShift += shift;
        s.byAccess.replaceAll((token, old) -> later(old, shift));
        s.byRefresh.replaceAll((token, old) -> later(old, shift));
        s.log("the clock moves on " + days + " days, to " + BackendStub.day(r.now + shift));
        return true;
    }

    static BackendStub.Session later(BackendStub.Session old, long shift) {
        return new BackendStub.Session(old.uid(), old.accessToken(), old.refreshToken(), old.accessExpiresAt() + shift,
                old.refreshExpiresAt() + shift);
    }
}
