/*
 * Rota and shift part of the stand-in for the app's own REST server (see ApiStandIn): rotas with
 * shifts assigned to employees, the caller's pending / upcoming / past shifts, accepting and
 * declining, reassigning (managers or "HrAdministrator" users), and the availability views that show
 * absences and shifts per day.
 */
package stubs;

import static stubs.ApiStandIn.REL;
import static stubs.ApiStandIn.hm;
import static stubs.ApiStandIn.link;
import static stubs.ApiStandIn.noContent;
import static stubs.ApiStandIn.ok;
import static stubs.ApiStandIn.require;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import stubs.ApiStandIn.BadRequest;
import stubs.ApiStandIn.Call;
import stubs.ApiStandIn.Employee;
import stubs.ApiStandIn.Forbidden;
import stubs.ApiStandIn.NotFound;

final class Rotas {

    static final class Rota {
        final int id;
        String name;
        LocalDate start;
        int days;
        boolean published;

        Rota(int id) { this.id = id; }

        LocalDate end() { return start.plusDays(days - 1L); }
    }

    static final class Shift {
        final int id;
        final int rotaId;
        Integer employeeId;
        LocalDateTime start;
        LocalDateTime end;
        int breakMinutes;
        String status;
        String notes;

        Shift(int id, int rotaId) {
            this.id = id;
            this.rotaId = rotaId;
        }
    }

    private static final java.time.format.DateTimeFormatter ISO = java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    private final ApiStandIn api;
    private final Absences absences;
    final List<Rota> rotas = new ArrayList<>();
    final List<Shift> shifts = new ArrayList<>();
    private int nextId = 1;

    private Rotas(ApiStandIn api, Absences absences) {
        this.api = api;
        this.absences = absences;
    }

    static Rotas addRoutes(ApiStandIn api, Absences absences) {
        Rotas r = new Rotas(api, absences);
        r.routes();
        return r;
    }

    int addRota(String name, LocalDate start, int days, boolean published) {
        Rota r = new Rota(nextId++);
        r.name = name;
        r.start = start;
        r.days = days;
        r.published = published;
        rotas.add(r);
        return r.id;
    }

    int addShift(int rotaId, Integer employeeId, LocalDateTime start, LocalDateTime end, int breakMinutes, String status, String notes) {
        rota(rotaId);
        if (!end.isAfter(start)) throw new IllegalArgumentException("end is not after start");
        Shift s = new Shift(nextId++, rotaId);
        s.employeeId = employeeId;
        s.start = start;
        s.end = end;
        s.breakMinutes = breakMinutes;
        s.status = status;
        s.notes = notes;
        shifts.add(s);
        return s.id;
    }

    String status(int shiftId) {
        for (Shift s : shifts) if (s.id == shiftId) return s.status;
        throw new NotFound("no shift " + shiftId);
    }

    private void routes() {
        api.addRoute("GET", "/rotas", c -> ok(root(c.me)));
        api.addRoute("GET", "/rotas/rota", c -> {
            LocalDate from = day(c.q("start"), LocalDate.MIN), to = day(c.q("end"), LocalDate.MAX);
            boolean assignedOnly = "true".equalsIgnoreCase(c.q("assignedOnly"));
            JsonArray current = new JsonArray(), archived = new JsonArray();
            for (Rota r : visible(c.me)) {
                if (r.end().isBefore(from) || r.start.isAfter(to)) continue;
                if (assignedOnly && shiftsOf(r).stream().noneMatch(s -> isMine(s, c.me))) continue;
                (r.end().isBefore(LocalDate.now()) ? archived : current).add(rotaDto(r, c.me, false));
            }
            JsonObject emb = new JsonObject();
            emb.add("currentRotaLegacies", current);
            emb.add("archivedRotaLegacies", archived);
            JsonObject res = new JsonObject();
            res.add("_embedded", emb);
            JsonObject l = new JsonObject();
            l.add("self", link(c.url.toString()));
            res.add("_links", l);
            return ok(res);
        });
        api.addRoute("GET", "/rotas/rota/(\\d+)", c -> ok(rotaDto(visibleRota(c), c.me, true)));
        api.addRoute("GET", "/rotas/rota/(\\d+)/shifts", c -> {
            Rota r = visibleRota(c);
            return ok(page(shiftsOf(r), c.me, r.start, r.end()));
        });
        // a participant's shifts (their self link), for themselves and the people managing them
        api.addRoute("GET", "/rotas/participant/(\\d+)", c -> {
            Employee who = api.employees().get(Integer.parseInt(c.g(1)));
            if (who == null || !(who.id == c.me.id || c.me.userRoles.contains("HrAdministrator") || absences.isManager(c.me, who.id))) throw new NotFound("no participant " + c.g(1));
            List<Shift> list = mine(who);
            LocalDate today = LocalDate.now();
            return ok(page(list, c.me, list.isEmpty() ? today : list.get(0).start.toLocalDate(), list.isEmpty() ? today : list.get(list.size() - 1).end.toLocalDate()));
        });
        api.addRoute("GET", "/rotas/rota/shift", c -> {
            JsonArray list = new JsonArray();
            for (Shift s : seen(c.me)) {
                if (c.q("status") == null || c.q("status").equalsIgnoreCase(s.status)) list.add(shiftDto(s, c.me));
            }
            JsonObject emb = new JsonObject();
            emb.add("shifts", list);
            JsonObject res = new JsonObject();
            res.addProperty("count", list.size());
            res.add("_embedded", emb);
            return ok(res);
        });
        api.addRoute("GET", "/rotas/rota/shifts", c -> {
            LocalDate from = day(c.q("start"), LocalDate.MIN), to = day(c.q("end"), LocalDate.MAX);
            JsonArray upcoming = new JsonArray(), past = new JsonArray();
            for (Shift s : seen(c.me)) {
                if (s.start.toLocalDate().isAfter(to) || s.end.toLocalDate().isBefore(from)) continue;
                (s.end.isBefore(LocalDateTime.now()) ? past : upcoming).add(shiftDto(s, c.me));
            }
            JsonObject emb = new JsonObject();
            emb.add("upcoming", upcoming);
            emb.add("past", past);
            JsonObject res = new JsonObject();
            res.add("_embedded", emb);
            JsonObject l = new JsonObject();
            l.add("self", link(c.url.toString()));
            res.add("_links", l);
            return ok(res);
        });
        api.addRoute("GET", "/rotas/shift/(\\d+)", c -> ok(shiftDto(visibleShift(c), c.me)));
        api.addRoute("PUT", "/rotas/shift/(\\d+)", c -> ok(shiftDto(visibleShift(c), c.me)));
        api.addRoute("PUT", "/rotas/shift/(\\d+)/(accept|decline)", c -> {
            Shift s = visibleShift(c);
            if (!isMine(s, c.me)) throw new Forbidden("not your shift");
            if (!"Pending".equals(s.status) && !"Assigned".equals(s.status)) throw new BadRequest("shift is " + s.status);
            s.status = c.g(2).equals("accept") ? "Accepted" : "Declined";
            return ok(shiftDto(s, c.me));
        });
        api.addRoute("PUT", "/rotas/shift/(\\d+)/assignment", c -> {
            Shift s = visibleShift(c);
            if (!c.me.userRoles.contains("HrAdministrator") && (s.employeeId == null || !absences.isManager(c.me, s.employeeId))) {
                throw new Forbidden("only a manager may change this shift");
            }
            JsonObject b = c.json();
            LocalDateTime start = b.has("StartLocalDateTime") && !b.get("StartLocalDateTime").isJsonNull()
                    ? LocalDateTime.parse(b.get("StartLocalDateTime").getAsString()) : s.start;
            LocalDateTime end = b.has("EndLocalDateTime") && !b.get("EndLocalDateTime").isJsonNull()
                    ? LocalDateTime.parse(b.get("EndLocalDateTime").getAsString()) : s.end;
            if (!end.isAfter(start)) throw new BadRequest("end is not after start");
            s.start = start;
            s.end = end;
            if (b.has("breakDuration") && b.get("breakDuration").isJsonObject()) {
                JsonObject d = b.getAsJsonObject("breakDuration");
                s.breakMinutes = Absences.intOf(d, "hours") * 60 + Absences.intOf(d, "minutes");
            }
            if (b.has("notes") && !b.get("notes").isJsonNull()) s.notes = b.get("notes").getAsString();
            if (b.has("Participant") && b.get("Participant").isJsonObject()) {
                int to = require(b.getAsJsonObject("Participant").get("id"), "Participant.id").getAsInt();
                if (!api.employees().containsKey(to)) throw new NotFound("no employee " + to);
                boolean reassign = !b.has("reassign") || b.get("reassign").getAsBoolean();
                if (reassign && !Integer.valueOf(to).equals(s.employeeId)) {
                    s.employeeId = to;
                    s.status = "Pending";
                }
            }
            return noContent();
        });
        api.addRoute("GET", "/absence/availability", c -> {
            LocalDate from = LocalDate.parse(require(c.q("start"), "start")), to = LocalDate.parse(require(c.q("end"), "end"));
            Map<LocalDate, JsonArray> byDay = new TreeMap<>();
            for (Absences.Rec r : absences.records) {
                if (!List.of("holiday", "other", "sickness", "toil").contains(r.kind) || List.of("Cancelled", "Declined").contains(r.status())) continue;
                LocalDate end = r.end().equals(LocalDate.MAX) ? to : r.end();
                for (LocalDate d = r.start().isBefore(from) ? from : r.start(); !d.isAfter(end) && !d.isAfter(to); d = d.plusDays(1)) {
                    JsonObject a = new JsonObject();
                    a.addProperty("employeeId", r.employeeId);
                    a.addProperty("startDate", r.start().toString());
                    a.addProperty("endDate", end.toString());
                    byDay.computeIfAbsent(d, k -> new JsonArray()).add(a);
                }
            }
            return ok(perDay(byDay, "absences"));
        });
        api.addRoute("GET", "/rotas/shift/availability", c -> {
            LocalDate from = LocalDate.parse(require(c.q("start"), "start")), to = LocalDate.parse(require(c.q("end"), "end"));
            boolean unpublished = "true".equalsIgnoreCase(c.q("includeUnpublished"));
            Map<LocalDate, JsonArray> byDay = new TreeMap<>();
            for (Shift s : mine(c.me)) {
                if (!unpublished && !rota(s.rotaId).published) continue;
                LocalDate d = s.start.toLocalDate();
                if (d.isBefore(from) || d.isAfter(to)) continue;
                // availability lists each shift by its own dates and times (the conflicts' shift shape)
                JsonObject a = new JsonObject();
                a.addProperty("id", String.valueOf(s.id));
                a.addProperty("employeeId", s.employeeId == null ? "" : String.valueOf(s.employeeId));
                a.addProperty("startDate", d.toString());
                a.addProperty("startTime", s.start.toLocalTime().toString());
                a.addProperty("endDate", s.end.toLocalDate().toString());
                a.addProperty("endTime", s.end.toLocalTime().toString());
                byDay.computeIfAbsent(d, k -> new JsonArray()).add(a);
            }
            return ok(perDay(byDay, "shifts"));
        });
    }

    /** A page of shifts: current and past ones, and the viewer's next. */
    private JsonObject page(List<Shift> list, Employee me, LocalDate start, LocalDate end) {
        JsonArray current = new JsonArray(), archives = new JsonArray();
        Shift first = null;
        for (Shift s : list) {
            boolean past = s.end.isBefore(LocalDateTime.now());
            (past ? archives : current).add(shiftDto(s, me));
            if (!past && isMine(s, me) && first == null) first = s;
        }
        JsonObject emb = new JsonObject();
        emb.add("current", current);
        emb.add("archives", archives);
        if (first != null) emb.add("first", shiftDto(first, me));
        JsonObject res = new JsonObject();
        res.add("_embedded", emb);
        res.addProperty("itemCount", current.size() + archives.size());
        res.addProperty("start", start.toString());
        res.addProperty("end", end.toString());
        res.addProperty("notes", "");
        return res;
    }

    private static JsonObject perDay(Map<LocalDate, JsonArray> byDay, String key) {
        JsonArray days = new JsonArray();
        byDay.forEach((d, list) -> {
            JsonObject o = new JsonObject();
            o.addProperty("date", d.toString());
            o.add(key, list);
            days.add(o);
        });
        JsonObject emb = new JsonObject();
        emb.add(REL + "conflicts", days);
        JsonObject res = new JsonObject();
        res.add("_embedded", emb);
        return res;
    }

    private JsonObject root(Employee me) {
        LocalDate today = LocalDate.now(), in30 = today.plusDays(30);
        int active = 0, within30 = 0, mineCount = 0, mineWithin30 = 0;
        boolean current = false;
        for (Rota r : visible(me)) {
            boolean isActive = !r.end().isBefore(today);
            boolean soon = !r.start.isAfter(in30) && isActive;
            if (isActive) active++;
            if (soon) within30++;
            if (shiftsOf(r).stream().anyMatch(s -> isMine(s, me))) {
                mineCount++;
                if (soon) mineWithin30++;
                if (isActive) current = true;
            }
        }
        int pendingAll = (int) shifts.stream().filter(s -> "Pending".equals(s.status) && rota(s.rotaId).published).count();
        int pendingMine = (int) mine(me).stream().filter(s -> "Pending".equals(s.status)).count();
        JsonObject company = new JsonObject();
        company.addProperty("countOfActiveRotas", active);
        company.addProperty("countOfRotasWithin30Days", within30);
        company.addProperty("isRotaFeatureInUse", !rotas.isEmpty());
        company.addProperty("countOfPendingShifts", pendingAll);
        JsonObject you = new JsonObject();
        you.addProperty("countOfRotas", mineCount);
        you.addProperty("countOfRotasWithin30Days", mineWithin30);
        you.addProperty("isCurrentRotaUser", current);
        you.addProperty("countOfPendingShifts", pendingMine);
        JsonObject emb = new JsonObject();
        emb.add("companyRotas", company);
        emb.add("rotasYouParticipateIn", you);
        mine(me).stream().filter(s -> s.end.isAfter(LocalDateTime.now()) && !"Declined".equals(s.status))
                .findFirst().ifPresent(s -> emb.add("first", shiftDto(s, me)));
        JsonObject res = new JsonObject();
        res.add("_embedded", emb);
        JsonObject l = new JsonObject();
        l.add("self", link(api.base() + "/rotas"));
        if (!rotas.isEmpty()) {
            l.add(REL + "rota", link(api.base() + "/rotas/rota"));
            l.add(REL + "participant", link(api.base() + "/rotas/participant/" + me.id));
        }
        res.add("_links", l);
        return res;
    }

    JsonObject rotaDto(Rota r, Employee viewer, boolean withShifts) {
        JsonObject d = new JsonObject();
        d.addProperty("name", r.name);
        d.addProperty("startLocalDate", r.start.toString());
        d.addProperty("published", r.published);
        d.addProperty("inProgress", !r.start.isAfter(LocalDate.now()) && !r.end().isBefore(LocalDate.now()));
        d.addProperty("duration", r.days);
        List<Shift> list = shiftsOf(r);
        d.addProperty("employeeCount", (int) list.stream().map(s -> s.employeeId).filter(java.util.Objects::nonNull).distinct().count());
        int minutes = list.stream().mapToInt(this::workedMinutes).sum();
        d.add("totalShiftDuration", hm(minutes / 60, minutes % 60));
        String href = api.base() + "/rotas/rota/" + r.id;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add("rota", link(href));
        l.add(REL + "rota", link(href));
        // the app loads a rota's detail from its participant link (Rota.link)
        l.add("participant", link(href));
        l.add(REL + "participant", link(href));
        l.add(REL + "shift", link(href + "/shifts"));
        d.add("_links", l);
        if (withShifts) {
            JsonArray arr = new JsonArray();
            for (Shift s : list) arr.add(shiftDto(s, viewer));
            JsonObject emb = new JsonObject();
            emb.add(REL + "shift", arr);
            d.add("_embedded", emb);
        }
        return d;
    }

    JsonObject shiftDto(Shift s, Employee viewer) {
        Employee who = s.employeeId == null ? null : api.employees().get(s.employeeId);
        ZoneId zone = ZoneId.of(who != null ? who.timeZone : viewer.timeZone);
        JsonObject d = new JsonObject();
        d.addProperty("id", s.id);
        d.addProperty("startDateTimeOffset", ISO.format(s.start.atZone(zone)));
        d.addProperty("endDateTimeOffset", ISO.format(s.end.atZone(zone)));
        int worked = workedMinutes(s);
        d.add("duration", hm(worked / 60, worked % 60));
        d.add("breakDuration", hm(s.breakMinutes / 60, s.breakMinutes % 60));
        d.addProperty("shiftStatus", s.status);
        d.addProperty("notes", s.notes);
        String href = api.base() + "/rotas/shift/" + s.id;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add(REL + "shift", link(href));
        l.add(REL + "rota", link(api.base() + "/rotas/rota/" + s.rotaId));
        if (who != null && isMine(s, viewer) && ("Pending".equals(s.status) || "Assigned".equals(s.status))) {
            l.add(REL + "accept", link(href + "/accept"));
            l.add(REL + "decline", link(href + "/decline"));
        }
        if (viewer.userRoles.contains("HrAdministrator") || (who != null && absences.isManager(viewer, who.id))) l.add("edit", link(href + "/assignment"));
        if (who != null) l.add(REL + "participant", link(api.base() + "/employee/employee/" + who.id));
        d.add("_links", l);
        JsonObject emb = new JsonObject();
        emb.add(REL + "rota", rotaDto(rota(s.rotaId), viewer, false));
        if (who != null) {
            JsonObject p = new JsonObject();
            p.addProperty("id", who.id);
            p.addProperty("name", who.firstName + " " + who.lastName);
            p.addProperty("jobTitle", who.jobTitle);
            p.addProperty("isSelf", who.id == viewer.id);
            JsonObject pl = new JsonObject();
            pl.add("self", link(api.base() + "/rotas/participant/" + who.id));
            pl.add("icon", link(api.base() + "/api/employee/" + who.id + "/image"));
            // what the old rota day opens a participant's shifts with
            pl.add(REL + "employee", link(api.base() + "/employee/employee/" + who.id));
            pl.add(REL + "shift", link(href));
            p.add("_links", pl);
            emb.add(REL + "participant", p);
        }
        d.add("_embedded", emb);
        return d;
    }

    private int workedMinutes(Shift s) {
        return (int) Math.max(0, ChronoUnit.MINUTES.between(s.start, s.end) - s.breakMinutes);
    }

    /** Published rotas for everyone; unpublished ones only for "HrAdministrator" users. */
    private List<Rota> visible(Employee me) {
        List<Rota> list = new ArrayList<>();
        for (Rota r : rotas) if (r.published || me.userRoles.contains("HrAdministrator")) list.add(r);
        list.sort(Comparator.comparing(r -> r.start));
        return list;
    }

    private List<Shift> shiftsOf(Rota r) {
        List<Shift> list = new ArrayList<>();
        for (Shift s : shifts) if (s.rotaId == r.id) list.add(s);
        list.sort(Comparator.comparing(s -> s.start));
        return list;
    }

    private List<Shift> mine(Employee me) {
        List<Shift> list = new ArrayList<>();
        for (Shift s : shifts) if (isMine(s, me) && rota(s.rotaId).published) list.add(s);
        list.sort(Comparator.comparing(s -> s.start));
        return list;
    }

    /** The caller's own published shifts, and for a manager or admin those of the people they manage. */
    private List<Shift> seen(Employee me) {
        List<Shift> list = new ArrayList<>();
        for (Shift s : shifts) {
            boolean team = s.employeeId != null && (me.userRoles.contains("HrAdministrator") || absences.isManager(me, s.employeeId));
            if (rota(s.rotaId).published && (isMine(s, me) || team)) list.add(s);
        }
        list.sort(Comparator.comparing(s -> s.start));
        return list;
    }

    private static boolean isMine(Shift s, Employee me) {
        return s.employeeId != null && s.employeeId == me.id;
    }

    private Rota rota(int id) {
        for (Rota r : rotas) if (r.id == id) return r;
        throw new NotFound("no rota " + id);
    }

    private Rota visibleRota(Call c) {
        Rota r = rota(Integer.parseInt(c.g(1)));
        if (!r.published && !c.me.userRoles.contains("HrAdministrator")) throw new NotFound("no rota " + r.id);
        return r;
    }

    private Shift visibleShift(Call c) {
        int id = Integer.parseInt(c.g(1));
        for (Shift s : shifts) {
            if (s.id == id && (rota(s.rotaId).published || c.me.userRoles.contains("HrAdministrator"))) return s;
        }
        throw new NotFound("no shift " + id);
    }

    private static LocalDate day(String s, LocalDate fallback) {
        return s == null ? fallback : LocalDate.parse(s.substring(0, 10));
    }
}
