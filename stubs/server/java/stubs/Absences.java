/*
 * Absence part of the stand-in for the app's own REST server (see ApiStandIn): holidays with
 * entitlement, other absences, sickness, lateness, overtime and TOIL, and the absence calendar,
 * kept in memory per employee. Durations are counted in
 * working days (Monday to Friday, 7.5 hours a day); managers of an employee (or "HrAdministrator" users)
 * approve and decline; requests made by a manager for someone else are approved at once.
 */
package stubs;

import static stubs.ApiStandIn.REL;
import static stubs.ApiStandIn.created;
import static stubs.ApiStandIn.date;
import static stubs.ApiStandIn.embedded;
import static stubs.ApiStandIn.error;
import static stubs.ApiStandIn.hm;
import static stubs.ApiStandIn.link;
import static stubs.ApiStandIn.noContent;
import static stubs.ApiStandIn.ok;
import static stubs.ApiStandIn.require;
import static stubs.ApiStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import stubs.ApiStandIn.BadRequest;
import stubs.ApiStandIn.Call;
import stubs.ApiStandIn.Employee;
import stubs.ApiStandIn.Forbidden;
import stubs.ApiStandIn.NotFound;

final class Absences {

    static final double HOURS_PER_DAY = 7.5;

    /** One absence of any kind; data holds the wire fields. */
    static final class Rec {
        final String kind; // holiday, other, sickness, lateness, overtime, toil
        final String id = UUID.randomUUID().toString();
        final int employeeId;
        final JsonObject data = new JsonObject();

        Rec(String kind, int employeeId) {
            this.kind = kind;
            this.employeeId = employeeId;
        }

        LocalDate start() {
            if (kind.equals("furlough")) return date(data, "startDate");
            return date(data, kind.equals("lateness") ? "localDate" : kind.equals("overtime") || kind.equals("toil") ? "start" : "startLocalDate");
        }

        LocalDate end() {
            LocalDate end = date(data, kind.equals("overtime") || kind.equals("toil") ? "end" : kind.equals("furlough") ? "endDate" : "endLocalDate");
            if (kind.equals("furlough") && data.get("isOngoing").getAsBoolean()) return LocalDate.MAX;
            if (end == null && data.has("ongoing") && data.get("ongoing").getAsBoolean()) return LocalDate.MAX;
            return end != null ? end : start();
        }

        String status() { return str(data, "status", "Approved"); }
    }

    private final ApiStandIn api;
    final List<Rec> records = new ArrayList<>();
    /** Other-absence types: key -> local name, seeded by tests. */
    final java.util.Map<String, String> otherTypes = new java.util.LinkedHashMap<>();
    /** Overtime pay rates (name -> multiplier), seeded by tests. */
    final java.util.Map<String, Double> rates = new java.util.LinkedHashMap<>();
    final JsonObject overtimeSettings = new JsonObject();
    /** Public holidays as calendar events, seeded by tests. */
    final List<JsonObject> publicHolidays = new ArrayList<>();

    private Absences(ApiStandIn api) { this.api = api; }

    static Absences addRoutes(ApiStandIn api) {
        Absences a = new Absences(api);
        a.holidayRoutes();
        a.sicknessRoutes();
        a.latenessRoutes();
        a.otherRoutes();
        a.overtimeRoutes();
        a.calendarRoutes();
        a.furloughRoutes();
        a.overtimeSettings.addProperty("overtimeEnabled", true);
        a.overtimeSettings.addProperty("allowLoggingOwn", true);
        a.overtimeSettings.addProperty("useOwnToil", true);
        return a;
    }

    // ---------------------------------------------------------------- holidays

    private void holidayRoutes() {
        String emp = "/absence/employee/([^/]+)";
        api.addRoute("GET", emp + "/entitlement", c -> ok(entitlement(c.emp(c.g(1)), LocalDate.now())));
        api.addRoute("GET", emp + "/duration", c -> ok(periodDetails(c.emp(c.g(1)), c)));
        // Team-mates' (sharing a manager) holidays and other absences, pending or approved, that overlap the period.
        api.addRoute("GET", emp + "/conflicts", c -> {
            Employee e = c.emp(c.g(1));
            LocalDate from = c.q("start") == null ? LocalDate.MIN : LocalDate.parse(c.q("start"));
            LocalDate to = c.q("end") == null ? LocalDate.MAX : LocalDate.parse(c.q("end"));
            JsonArray list = new JsonArray();
            for (Rec r : records) {
                Employee other = api.employees().get(r.employeeId);
                if (other == null || other == e || !List.of("holiday", "other").contains(r.kind)
                        || !List.of("Approved", "Pending").contains(r.status())
                        || java.util.Collections.disjoint(other.managerIds, e.managerIds)
                        || r.end().isBefore(from) || r.start().isAfter(to)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", r.id);
                item.addProperty("type", r.kind);
                item.addProperty("status", r.status());
                for (String k : List.of("startLocalDate", "startLocalTime", "startPartOfDay", "endLocalDate", "endLocalTime", "endPartOfDay")) {
                    if (r.data.has(k)) item.add(k, r.data.get(k));
                }
                JsonObject who = new JsonObject();
                who.add(REL + "employee", api.personSummary(other));
                item.add("_embedded", who);
                list.add(item);
            }
            JsonObject collection = new JsonObject();
            collection.add("collection", list);
            JsonObject result = new JsonObject();
            result.add("_embedded", collection);
            return ok(result);
        });
        // The request form's bounds (last year to next year) and the entitlement of this year and the next.
        api.addRoute("GET", emp + "/form", c -> {
            Employee e = c.emp(c.g(1));
            LocalDate thisYear = LocalDate.now().withDayOfYear(1);
            JsonObject start = new JsonObject();
            start.addProperty("min", thisYear.minusYears(1).toString());
            start.addProperty("max", thisYear.plusYears(2).minusDays(1).toString());
            JsonArray allowance = new JsonArray();
            allowance.add(entitlement(e, thisYear));
            allowance.add(entitlement(e, thisYear.plusYears(1)));
            JsonObject emb = new JsonObject();
            emb.add("absenceTypes", new JsonArray());
            emb.add("holidayAllowance", allowance);
            JsonObject form = new JsonObject();
            form.add("start", start);
            form.add("_embedded", emb);
            return ok(form);
        });
        api.addRoute("GET", emp + "/holiday", c -> {
            Employee e = c.emp(c.g(1));
            LocalDate period = c.q("period") == null ? LocalDate.now() : LocalDate.parse(c.q("period").substring(0, 10));
            LocalDate from = period.withDayOfYear(1), to = from.plusYears(1).minusDays(1);
            JsonArray current = new JsonArray(), archives = new JsonArray();
            for (Rec r : of(e, "holiday")) {
                if (r.end().isBefore(from) || r.start().isAfter(to)) continue;
                boolean past = r.end().isBefore(LocalDate.now()) || List.of("Cancelled", "Declined").contains(r.status());
                (past ? archives : current).add(holidayDto(r, c.me));
            }
            JsonObject summary = entitlement(e, period);
            summary.addProperty("id", e.id);
            JsonObject emb = new JsonObject();
            emb.add("summary", summary);
            emb.add("current", current);
            emb.add("archives", archives);
            JsonObject r = new JsonObject();
            r.add("_embedded", emb);
            return ok(r);
        });
        api.addRoute("GET", emp + "/holiday/([^/]+)", c -> ok(holidayDto(rec(c, "holiday", 2), c.me)));
        api.addRoute("DELETE", emp + "/holiday/([^/]+)", c -> {
            Rec r = rec(c, "holiday", 2);
            mayChange(c, r);
            records.remove(r);
            return noContent();
        });
        api.addRoute("PUT", emp + "/holiday/([^/]+)/review-reasons/(\\d+)", c -> {
            Rec r = rec(c, "holiday", 2);
            mayChange(c, r);
            r.data.getAsJsonArray("reviewReasons").remove(Integer.parseInt(c.g(3)));
            return noContent();
        });
        api.addRoute("PUT", emp + "/holiday/([^/]+)/cancel", c -> {
            Rec r = rec(c, "holiday", 2);
            mayChange(c, r);
            r.data.addProperty("status", "Cancelled");
            return noContent();
        });
        api.addRoute("PUT", emp + "/holiday/([^/]+)/approve", c -> {
            Rec r = rec(c, "holiday", 2);
            requireManager(c.me, r.employeeId);
            JsonObject b = c.json();
            if (b.has("entitlementDeductions") && b.get("entitlementDeductions").isJsonArray()
                    && b.getAsJsonArray("entitlementDeductions").size() > 0) {
                r.data.add("entitlementDeductions", b.get("entitlementDeductions"));
            }
            r.data.addProperty("status", "Approved");
            r.data.addProperty("approvedLocalDate", LocalDate.now().toString());
            return noContent();
        });
        api.addRoute("PUT", emp + "/holiday/([^/]+)/decline", c -> {
            Rec r = rec(c, "holiday", 2);
            requireManager(c.me, r.employeeId);
            r.data.addProperty("status", "Declined");
            r.data.addProperty("declineReason", str(c.json(), "reason", ""));
            return noContent();
        });
        api.addRoute("PUT", emp + "/entitlement/(\\d+)/deduction/(days|hours)", c -> {
            Employee e = c.emp(c.g(1));
            requireManager(c.me, e.id);
            JsonObject b = c.json();
            Rec r = find(e, "holiday", require(str(b, "holidayId", null), "holidayId"));
            JsonObject d = require(b.getAsJsonObject("entitlementDeduction"), "entitlementDeduction");
            JsonObject deduction = new JsonObject();
            LocalDate yearStart = LocalDate.of(Integer.parseInt(c.g(2)), 1, 1);
            deduction.addProperty("periodStart", yearStart.toString());
            deduction.addProperty("periodEnd", yearStart.plusYears(1).minusDays(1).toString());
            deduction.add("duration", c.g(3).equals("days") ? days(d.has("days") ? d.get("days").getAsDouble() : 0)
                    : hoursDuration(intOf(d, "hours") * 60 + intOf(d, "minutes")));
            JsonArray list = new JsonArray();
            list.add(deduction);
            r.data.add("entitlementDeductions", list);
            return noContent();
        });
        api.addRoute("GET", emp + "/next", c -> {
            Employee e = c.emp(c.g(1));
            return of(e, "holiday").stream()
                    .filter(r -> !r.end().isBefore(LocalDate.now()) && List.of("Approved", "Pending").contains(r.status()))
                    .min(Comparator.comparing(Rec::start))
                    .map(r -> ok(holidayDto(r, c.me)))
                    .orElseGet(ApiStandIn::noContent);
        });
        for (String type : List.of("date", "part", "time")) {
            api.addRoute("POST", "/absence/request/holiday/" + type + "/employee/([^/]+)", c -> {
                Employee e = c.emp(c.g(1));
                if (e != c.me) requireManager(c.me, e.id);
                Rec r = new Rec("holiday", e.id);
                JsonObject body = c.json();
                // the holiday type's create link takes part days, or times when they are given
                fillHoliday(r, body.has("startLocalTime") ? "time" : type, body, e);
                r.data.addProperty("requestedLocalDate", LocalDate.now().toString());
                r.data.addProperty("createdLocalDate", LocalDate.now().toString());
                boolean byManager = e != c.me;
                r.data.addProperty("status", byManager ? "Approved" : "Pending");
                if (byManager) r.data.addProperty("approvedLocalDate", LocalDate.now().toString());
                records.add(r);
                JsonObject ref = new JsonObject();
                ref.addProperty("id", r.id);
                return created(ref);
            });
            api.addRoute("PUT", "/absence/request/holiday/" + type + "/([^/]+)/employee/([^/]+)", c -> {
                Employee e = c.emp(c.g(2));
                Rec r = find(e, "holiday", c.g(1));
                mayChange(c, r);
                fillHoliday(r, type, c.json(), e);
                if (e == c.me) r.data.addProperty("status", "Pending");
                return noContent();
            });
        }
    }

    /** Seeds a whole-day holiday of the employee with the given status (tests). */
    /** Overtime the employee logged for themself, pending; gives its link. */
    String addOvertime(Employee e, java.time.LocalDateTime start, java.time.LocalDateTime end) {
        Rec r = newToil("overtime", e, e, start.toString(), end.toString(), "");
        return api.base() + "/api/overtime/employee/" + e.id + "/logged/" + r.id;
    }

    /** Approved overtime of the employee, its whole length credited as "toil" or "paid" (at the first rate); gives its link. */
    String addCreditedOvertime(Employee e, java.time.LocalDateTime start, java.time.LocalDateTime end, String creditType) {
        Rec r = newToil("overtime", e, e, start.toString(), end.toString(), "");
        r.data.addProperty("status", "Approved");
        JsonObject credit = r.data.getAsJsonObject("duration").deepCopy();
        credit.addProperty("type", creditType);
        if (creditType.equals("paid") && !rates.isEmpty()) {
            credit.addProperty("description", rates.keySet().iterator().next());
            credit.addProperty("rate", rates.values().iterator().next());
        }
        JsonArray credits = new JsonArray();
        credits.add(credit);
        r.data.add("credit", credits);
        return api.base() + "/api/overtime/employee/" + e.id + "/logged/" + r.id;
    }

    String addHoliday(int employeeId, LocalDate start, LocalDate end, String status) {
        Rec r = new Rec("holiday", employeeId);
        JsonObject b = new JsonObject();
        b.addProperty("startLocalDate", start.toString());
        b.addProperty("endLocalDate", end.toString());
        fillHoliday(r, "date", b, api.employees().get(employeeId));
        r.data.addProperty("requestedLocalDate", LocalDate.now().toString());
        r.data.addProperty("status", status);
        records.add(r);
        return r.id;
    }

    /** Flags the holiday for review, e.g. after a "workingPatternChange" (tests). */
    void addReviewReason(String holidayId, String type, String title, String description) {
        Rec r = records.stream().filter(x -> x.id.equals(holidayId)).findFirst().orElseThrow();
        if (!r.data.has("reviewReasons")) r.data.add("reviewReasons", new JsonArray());
        JsonObject reason = new JsonObject();
        reason.addProperty("type", type);
        reason.addProperty("title", title);
        reason.addProperty("description", description);
        r.data.getAsJsonArray("reviewReasons").add(reason);
    }

    /** Mandatory leave the company sets for each of the employees (a closure), approved; each shows in the calendar. */
    void addMandatoryLeave(LocalDate start, LocalDate end, String description, int... employeeIds) {
        for (int id : employeeIds) {
            String holiday = addHoliday(id, start, end, "Approved");
            Rec r = records.stream().filter(x -> x.id.equals(holiday)).findFirst().get();
            r.data.addProperty("mandatory", true);
            r.data.addProperty("description", description);
        }
    }

    /** A public holiday kept in the calendar: its date, name, and the country (with its jurisdictions) it falls in. */
    void addPublicHoliday(LocalDate date, String name, String country, String... jurisdictions) {
        JsonObject ev = new JsonObject();
        ev.addProperty("id", java.util.UUID.randomUUID().toString());
        ev.addProperty("start", date.toString());
        ev.addProperty("end", date.toString());
        ev.addProperty("date", date.toString());
        ev.addProperty("name", name);
        ev.addProperty("type", "PublicHoliday");
        JsonObject c = new JsonObject();
        c.addProperty("code", country.substring(0, 2).toUpperCase());
        c.addProperty("name", country);
        JsonArray js = new JsonArray();
        for (String j : jurisdictions) {
            JsonObject o = new JsonObject();
            o.addProperty("code", j.substring(0, 3).toUpperCase());
            o.addProperty("name", j);
            o.addProperty("abbr", j.substring(0, 3).toUpperCase());
            js.add(o);
        }
        c.add("jurisdictions", js);
        JsonArray countries = new JsonArray();
        countries.add(c);
        ev.add("countries", countries);
        JsonObject emb = new JsonObject();
        emb.add(REL + "absenceType", absenceType(0, "notable-date", "public-holiday", "Public holiday", 1));
        ev.add("_embedded", emb);
        publicHolidays.add(ev);
    }

    private void fillHoliday(Rec r, String type, JsonObject b, Employee e) {
        LocalDate start = require(date(b, "startLocalDate"), "startLocalDate");
        LocalDate end = require(date(b, "endLocalDate"), "endLocalDate");
        if (end.isBefore(start)) throw new BadRequest("endLocalDate is before startLocalDate");
        for (Rec other : of(e, "holiday")) {
            if (other != r && List.of("Approved", "Pending").contains(other.status())
                    && !other.end().isBefore(start) && !other.start().isAfter(end)) {
                throw new BadRequest("overlaps the holiday " + other.id);
            }
        }
        for (String k : List.of("startLocalTime", "endLocalTime", "startPartOfDay", "endPartOfDay")) r.data.remove(k);
        r.data.addProperty("type", type);
        r.data.addProperty("startLocalDate", start.toString());
        r.data.addProperty("endLocalDate", end.toString());
        r.data.addProperty("details", str(b, "details", ""));
        r.data.addProperty("description", str(b, "details", ""));
        if (type.equals("time")) {
            LocalTime from = LocalTime.parse(require(str(b, "startLocalTime", null), "startLocalTime"));
            LocalTime to = LocalTime.parse(require(str(b, "endLocalTime", null), "endLocalTime"));
            if (start.equals(end) && !to.isAfter(from)) throw new BadRequest("endLocalTime is not after startLocalTime");
            r.data.addProperty("startLocalTime", from.toString());
            r.data.addProperty("endLocalTime", to.toString());
            long minutes = start.equals(end) ? ChronoUnit.MINUTES.between(from, to)
                    : Math.round(workingDays(start, end, "FullDay", "FullDay") * HOURS_PER_DAY * 60);
            r.data.add("duration", hoursDuration(minutes));
        } else {
            String sp = type.equals("part") ? require(str(b, "startPartOfDay", null), "startPartOfDay") : "FullDay";
            String ep = type.equals("part") ? require(str(b, "endPartOfDay", null), "endPartOfDay") : "FullDay";
            r.data.addProperty("startPartOfDay", sp);
            r.data.addProperty("endPartOfDay", ep);
            r.data.add("duration", days(workingDays(start, end, sp, ep)));
        }
        r.data.remove("entitlementDeductions");
    }

    JsonObject holidayDto(Rec r, Employee viewer) {
        JsonObject d = r.data.deepCopy();
        d.addProperty("id", r.id);
        d.addProperty("absenceStatus", r.status());
        d.addProperty("name", "Holiday");
        JsonObject deduction = deductionOf(r);
        JsonObject timeOff = new JsonObject();
        timeOff.add("deduction", deduction);
        timeOff.add("duration", r.data.get("duration"));
        d.add("timeOff", timeOff);
        if (!d.has("entitlementDeductions")) {
            JsonArray list = new JsonArray();
            JsonObject ed = new JsonObject();
            ed.addProperty("periodStart", r.start().withDayOfYear(1).toString());
            ed.addProperty("periodEnd", r.start().withDayOfYear(1).plusYears(1).minusDays(1).toString());
            ed.add("duration", deduction);
            list.add(ed);
            d.add("entitlementDeductions", list);
        }
        if (!d.has("reviewReasons")) d.add("reviewReasons", new JsonArray());
        String href = api.base() + "/api/absence/employee/" + r.employeeId + "/holiday/" + r.id;
        JsonArray reasons = d.getAsJsonArray("reviewReasons");
        for (int i = 0; i < reasons.size(); i++) {
            JsonObject links = new JsonObject();
            links.add(REL + "acknowledge", link(href + "/review-reasons/" + i));
            reasons.get(i).getAsJsonObject().add("_links", links);
        }
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add("edit", link(api.base() + "/api/absence/request/holiday/" + str(r.data, "type", "date") + "/" + r.id + "/employee/" + r.employeeId));
        l.add(REL + "delete", link(href));
        if (!List.of("Cancelled", "Declined").contains(r.status())) l.add(REL + "cancel", link(href + "/cancel"));
        if (isManager(viewer, r.employeeId) && "Pending".equals(r.status())) {
            l.add(REL + "approve", link(href + "/approve"));
            l.add(REL + "decline", link(href + "/decline"));
        }
        l.add(REL + "conflicts", link(api.base() + "/api/absence/employee/" + r.employeeId + "/conflicts?start=" + r.start() + "&end=" + r.end()));
        l.add("entitlement-deduction", link(api.base() + "/api/absence/employee/" + r.employeeId + "/entitlement/"
                + r.start().getYear() + "/deduction/days"));
        d.add("_links", l);
        d.add("_embedded", embeddedFor(r, "annual-leave", "holiday", "Holiday", 1));
        return d;
    }

    private JsonObject deductionOf(Rec r) {
        if (r.data.has("entitlementDeductions") && r.data.getAsJsonArray("entitlementDeductions").size() > 0) {
            return r.data.getAsJsonArray("entitlementDeductions").get(0).getAsJsonObject().getAsJsonObject("duration");
        }
        return r.data.getAsJsonObject("duration");
    }

    private static double daysOf(JsonObject duration) {
        if (duration == null) return 0;
        if (duration.has("days") && !duration.get("days").isJsonNull()) return duration.get("days").getAsDouble();
        return (intOf(duration, "hours") * 60 + intOf(duration, "minutes")) / 60.0 / HOURS_PER_DAY;
    }

    JsonObject entitlement(Employee e, LocalDate period) {
        LocalDate from = period.withDayOfYear(1), to = from.plusYears(1).minusDays(1);
        double total = e.sections.get("currentHolidayEntitlement").has("amount")
                ? e.sections.get("currentHolidayEntitlement").get("amount").getAsDouble() : 0;
        double taken = 0;
        for (Rec r : of(e, "holiday")) {
            if ("Approved".equals(r.status()) && !r.start().isBefore(from) && !r.start().isAfter(to)) taken += daysOf(deductionOf(r));
        }
        JsonObject d = new JsonObject();
        d.addProperty("periodStartLocalDate", from.toString());
        d.addProperty("periodEndLocalDate", to.toString());
        d.add("total", days(total));
        d.add("taken", days(taken));
        d.add("remaining", days(total - taken));
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("type", "holiday");
        item.add("total", days(total));
        item.add("taken", days(taken));
        item.add("remaining", days(total - taken));
        items.add(item);
        d.add("items", items);
        return d;
    }

    /**
     * Duration, working-time pattern and entitlements of a period between two points, each a date
     * with either a part of the day or a local time: the working days between them (or, with times,
     * the hours and minutes), the employee's working hours on the first and last day, and the
     * entitlement of every holiday year the period touches.
     */
    private JsonObject periodDetails(Employee e, Call c) {
        LocalDate start = LocalDate.parse(require(c.q("startLocalDate"), "startLocalDate").substring(0, 10));
        LocalDate end = LocalDate.parse(require(c.q("endLocalDate"), "endLocalDate").substring(0, 10));
        if (end.isBefore(start)) throw new BadRequest("endLocalDate is before startLocalDate");
        String from = c.q("startLocalTime"), to = c.q("endLocalTime");
        boolean inHours = from != null || to != null;
        JsonObject pattern = e.sections.get("workingPattern");
        double hoursPerDay = pattern.has("hoursPerWeek") && pattern.has("workingDaysPerWeek")
                && pattern.get("workingDaysPerWeek").getAsDouble() > 0
                ? pattern.get("hoursPerWeek").getAsDouble() / pattern.get("workingDaysPerWeek").getAsDouble() : HOURS_PER_DAY;
        LocalTime dayStart = LocalTime.parse(str(pattern, "startTime", "09:00"));
        LocalTime dayEnd = dayStart.plusMinutes(Math.round(hoursPerDay * 60));
        double days;
        long minutes;
        if (inHours) {
            LocalTime a = LocalTime.parse(require(from, "startLocalTime"));
            LocalTime b = LocalTime.parse(require(to, "endLocalTime"));
            if (start.equals(end) && !b.isAfter(a)) throw new BadRequest("endLocalTime is not after startLocalTime");
            if (start.equals(end)) {
                minutes = ChronoUnit.MINUTES.between(a, b);
            } else {
                // The first day from the start time and the last day up to the end time, within
                // the working hours; whole working days in between.
                minutes = 0;
                for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                    if (!isWorkday(d)) continue;
                    LocalTime from1 = d.equals(start) && a.isAfter(dayStart) ? a : dayStart;
                    LocalTime to1 = d.equals(end) && b.isBefore(dayEnd) ? b : dayEnd;
                    if (to1.isAfter(from1)) minutes += ChronoUnit.MINUTES.between(from1, to1);
                }
            }
            days = Math.round(minutes / 60.0 / hoursPerDay * 100) / 100.0;
        } else {
            days = workingDays(start, end, partOrFullDay(c.q("startPartOfDay")), partOrFullDay(c.q("endPartOfDay")));
            minutes = Math.round(days * hoursPerDay * 60);
        }
        JsonObject d = new JsonObject();
        d.addProperty("duration", days);
        d.add("durationInTime", hm((int) (minutes / 60), (int) (minutes % 60)));
        d.addProperty("inHours", inHours);
        d.addProperty("shouldProvideDurations", pattern.size() == 0);
        JsonObject wtp = new JsonObject();
        if (isWorkday(start)) wtp.add("startDate", slot(dayStart, dayEnd));
        if (isWorkday(end)) wtp.add("endDate", slot(dayStart, dayEnd));
        wtp.addProperty("spansTwoWtp", false);
        d.add("workingTimePattern", wtp);
        JsonArray entitlements = new JsonArray();
        for (int year = start.getYear(); year <= end.getYear(); year++) entitlements.add(entitlement(e, LocalDate.of(year, 1, 1)));
        JsonObject emb = new JsonObject();
        emb.add("entitlements", entitlements);
        d.add("_embedded", emb);
        // No public holidays are kept here, so startsOnPublicHoliday and endsOnPublicHoliday are
        // left out (false).
        return d;
    }

    private static String partOrFullDay(String partOfDay) { return partOfDay == null ? "FullDay" : partOfDay; }

    private static JsonObject slot(LocalTime from, LocalTime to) {
        JsonObject o = new JsonObject();
        o.addProperty("startTime", from.toString());
        o.addProperty("endTime", to.toString());
        return o;
    }

    // ---------------------------------------------------------------- sickness

    private void sicknessRoutes() {
        String emp = "/absence/employee/([^/]+)";
        api.addRoute("GET", emp + "/sickness", c -> {
            Employee e = c.emp(c.g(1));
            LocalDate period = c.q("period") == null ? LocalDate.now() : LocalDate.parse(c.q("period").substring(0, 10));
            LocalDate from = period.withDayOfYear(1), to = from.plusYears(1).minusDays(1);
            JsonArray list = new JsonArray();
            double total = 0;
            for (Rec r : of(e, "sickness")) {
                if (r.end().isBefore(from) || r.start().isAfter(to)) continue;
                list.add(sicknessDto(r));
                total += daysOf(r.data.getAsJsonObject("duration"));
            }
            JsonObject summary = new JsonObject();
            JsonObject dd = new JsonObject();
            dd.addProperty("days", total);
            summary.add("duration", dd);
            JsonObject emb = new JsonObject();
            emb.add("collection", list);
            emb.add("summary", summary);
            JsonObject r = new JsonObject();
            r.add("_embedded", emb);
            return ok(r);
        });
        api.addRoute("GET", emp + "/sickness/([^/]+)", c -> ok(sicknessDto(rec(c, "sickness", 2))));
        api.addRoute("POST", emp + "/sickness", c -> {
            Employee e = c.emp(c.g(1));
            if (e != c.me) requireManager(c.me, e.id);
            Rec r = new Rec("sickness", e.id);
            fillSickness(r, c.json());
            records.add(r);
            return created(sicknessDto(r));
        });
        api.addRoute("DELETE", emp + "/sickness/([^/]+)", c -> {
            Rec r = rec(c, "sickness", 2);
            requireManager(c.me, r.employeeId);
            records.remove(r);
            return noContent();
        });
    }

    private void fillSickness(Rec r, JsonObject b) {
        LocalDate start = require(date(b, "startLocalDate"), "startLocalDate");
        LocalDate end = date(b, "endLocalDate");
        if (end != null && end.isBefore(start)) throw new BadRequest("endLocalDate is before startLocalDate");
        String sp = str(b, "startPartOfDay", "FullDay"), ep = str(b, "endPartOfDay", "FullDay");
        r.data.addProperty("startLocalDate", start.toString());
        if (end != null) r.data.addProperty("endLocalDate", end.toString());
        r.data.addProperty("ongoing", end == null);
        r.data.addProperty("startPartOfDay", sp);
        r.data.addProperty("endPartOfDay", ep);
        r.data.add("duration", b.has("duration") && !b.get("duration").isJsonNull() ? b.get("duration")
                : days(workingDays(start, end == null ? LocalDate.now() : end, sp, ep)));
        r.data.addProperty("description", str(b, "description", ""));
        r.data.addProperty("hasDocument", false);
        r.data.addProperty("status", "Approved");
    }

    /** An absence of one kind (sickness, lateness, other) recorded for the employee from the body the app posts, approved (tests); returns its id. */
    String addRecorded(int employeeId, String kind, String otherType, JsonObject body) {
        Rec r = new Rec(kind, employeeId);
        switch (kind) {
            case "sickness" -> fillSickness(r, body);
            case "lateness" -> { fillLateness(r, body); r.data.addProperty("userId", employeeId); r.data.addProperty("addedById", employeeId); }
            default -> { r.data.addProperty("type", otherType); fillOther(r, body); r.data.addProperty("status", "Approved"); }
        }
        records.add(r);
        return r.id;
    }

    JsonObject sicknessDto(Rec r) {
        JsonObject d = r.data.deepCopy();
        d.remove("status");
        d.addProperty("id", r.id);
        String href = api.base() + "/api/absence/employee/" + r.employeeId + "/sickness/" + r.id;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add(REL + "delete", link(href));
        l.add(REL + "upload", link(href + "/documents"));
        l.add(REL + "fitnote-request", link(href + "/documents"));
        d.add("_links", l);
        JsonObject emb = embeddedFor(r, "sickness", "sickness", "Sickness", 3);
        emb.add("archives", new JsonArray());
        d.add("_embedded", emb);
        return d;
    }

    // ---------------------------------------------------------------- lateness

    private void latenessRoutes() {
        String emp = "/absence/employee/([^/]+)";
        api.addRoute("GET", emp + "/lateness", c -> {
            Employee e = c.emp(c.g(1));
            LocalDate period = c.q("period") == null ? LocalDate.now() : LocalDate.parse(c.q("period").substring(0, 10));
            LocalDate from = period.withDayOfYear(1), to = from.plusYears(1).minusDays(1);
            JsonArray list = new JsonArray();
            int minutes = 0;
            for (Rec r : of(e, "lateness")) {
                if (r.start().isBefore(from) || r.start().isAfter(to)) continue;
                list.add(latenessDto(r));
                minutes += r.data.get("duration").getAsInt();
            }
            JsonObject summary = new JsonObject();
            summary.add("duration", hm(minutes / 60, minutes % 60));
            JsonObject emb = new JsonObject();
            emb.add("collection", list);
            emb.add("summary", summary);
            JsonObject r = new JsonObject();
            r.add("_embedded", emb);
            JsonObject l = new JsonObject();
            l.add("self", link(c.url.toString()));
            l.add(REL + "add", link(api.base() + "/api/absence/employee/" + e.id + "/lateness"));
            r.add("_links", l);
            return ok(r);
        });
        api.addRoute("GET", emp + "/lateness/([^/]+)", c -> ok(latenessDto(rec(c, "lateness", 2))));
        api.addRoute("POST", emp + "/lateness", c -> {
            JsonObject b = c.json();
            Employee e = c.emp(b.has("employeeId") ? b.get("employeeId").getAsString() : c.g(1));
            if (e != c.me) requireManager(c.me, e.id);
            Rec r = new Rec("lateness", e.id);
            fillLateness(r, b);
            r.data.addProperty("userId", e.id);
            r.data.addProperty("addedById", c.me.id);
            records.add(r);
            return created(latenessDto(r));
        });
        api.addRoute("PUT", emp + "/lateness/([^/]+)", c -> {
            Rec r = rec(c, "lateness", 2);
            mayChange(c, r);
            fillLateness(r, c.json());
            return noContent();
        });
        api.addRoute("DELETE", emp + "/lateness/([^/]+)", c -> {
            Rec r = rec(c, "lateness", 2);
            mayChange(c, r);
            records.remove(r);
            return noContent();
        });
    }

    private static void fillLateness(Rec r, JsonObject b) {
        LocalDate day = require(date(b, "lateLocalDate"), "lateLocalDate");
        int minutes = require(b.has("duration") ? b.get("duration").getAsInt() : null, "duration");
        if (minutes <= 0) throw new BadRequest("duration must be positive");
        r.data.addProperty("localDate", day.toString());
        r.data.addProperty("duration", minutes);
        r.data.add("durationInTime", hm(minutes / 60, minutes % 60));
        r.data.addProperty("description", str(b, "description", ""));
        r.data.addProperty("absenceTypeDescription", "Lateness");
    }

    JsonObject latenessDto(Rec r) {
        JsonObject d = r.data.deepCopy();
        d.addProperty("id", r.id);
        String href = api.base() + "/api/absence/employee/" + r.employeeId + "/lateness/" + r.id;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add("edit", link(href));
        l.add(REL + "delete", link(href));
        d.add("_links", l);
        JsonObject emb = new JsonObject();
        emb.add("employee", api.personSummary(api.employees().get(r.employeeId)));
        Employee by = api.employees().get(r.data.get("addedById").getAsInt());
        if (by != null) emb.add("addedBy", api.personSummary(by));
        d.add("_embedded", emb);
        return d;
    }

    // ---------------------------------------------------------------- other absences

    private void otherRoutes() {
        String emp = "/absence/employee/([^/]+)";
        api.addRoute("GET", emp + "/other", c -> {
            Employee e = c.emp(c.g(1));
            LocalDate period = c.q("period") == null ? LocalDate.now() : LocalDate.parse(c.q("period").substring(0, 10));
            LocalDate from = period.withDayOfYear(1), to = from.plusYears(1).minusDays(1);
            JsonArray current = new JsonArray(), archives = new JsonArray();
            double total = 0;
            for (Rec r : of(e, "other")) {
                if (r.end().isBefore(from) || r.start().isAfter(to)) continue;
                boolean past = r.end().isBefore(LocalDate.now()) || List.of("Cancelled", "Declined").contains(r.status());
                (past ? archives : current).add(otherDto(r, c.me));
                if ("Approved".equals(r.status())) total += daysOf(r.data.getAsJsonObject("duration"));
            }
            JsonObject summary = new JsonObject();
            summary.add("duration", days(total));
            JsonObject emb = new JsonObject();
            emb.add("current", current);
            emb.add("archives", archives);
            emb.add("summary", summary);
            JsonObject r = new JsonObject();
            r.add("_embedded", emb);
            JsonObject l = new JsonObject();
            l.add("self", link(c.url.toString()));
            r.add("_links", l);
            return ok(r);
        });
        // What the signed-in user may request for the employee; a manager also records their sickness and lateness.
        api.addRoute("GET", emp + "/absence-types", c -> {
            Employee e = c.emp(c.g(1));
            JsonObject types = new JsonObject();
            types.add("holiday", absenceType(e.id, "annual-leave", "holiday", "Holiday", 1));
            if (e != c.me && isManager(c.me, e.id)) {
                types.add("sickness", absenceType(e.id, "sickness", "sickness", "Sickness", 2));
                types.add("lateness", absenceType(e.id, "lateness", "lateness", "Lateness", 3));
            }
            types.add("time-off-in-lieu", absenceType(e.id, "toil", "time-off-in-lieu", "Time off in lieu", 4));
            int ordinal = 10;
            for (String key : otherTypes.keySet()) types.add(key, absenceType(e.id, "other", key, otherTypes.get(key), ordinal++));
            return ok(types);
        });
        api.addRoute("GET", emp + "/other/types", c -> {
            Employee e = c.emp(c.g(1));
            JsonObject types = new JsonObject();
            int ordinal = 10;
            for (String key : otherTypes.keySet()) types.add(key, absenceType(e.id, "other", key, otherTypes.get(key), ordinal++));
            return ok(types);
        });
        api.addRoute("GET", emp + "/other/([^/]+)", c -> ok(otherDto(rec(c, "other", 2), c.me)));
        api.addRoute("POST", emp + "/other/([^/]+)", c -> {
            Employee e = c.emp(c.g(1));
            if (!otherTypes.containsKey(c.g(2))) throw new NotFound("no absence type " + c.g(2));
            if (e != c.me) requireManager(c.me, e.id);
            Rec r = new Rec("other", e.id);
            r.data.addProperty("type", c.g(2));
            fillOther(r, c.json());
            r.data.addProperty("requestedLocalDate", LocalDate.now().toString());
            r.data.addProperty("status", e != c.me ? "Approved" : "Pending");
            records.add(r);
            return created(otherDto(r, c.me));
        });
        api.addRoute("PUT", emp + "/other/([^/]+)", c -> {
            Rec r = rec(c, "other", 2);
            mayChange(c, r);
            fillOther(r, c.json());
            if (r.employeeId == c.me.id) r.data.addProperty("status", "Pending");
            return noContent();
        });
        api.addRoute("PUT", emp + "/other/([^/]+)/cancel", c -> {
            Rec r = rec(c, "other", 2);
            mayChange(c, r);
            r.data.addProperty("status", "Cancelled");
            return noContent();
        });
        api.addRoute("PUT", emp + "/other/([^/]+)/approve", c -> {
            Rec r = rec(c, "other", 2);
            requireManager(c.me, r.employeeId);
            r.data.addProperty("status", "Approved");
            return noContent();
        });
        api.addRoute("PUT", emp + "/other/([^/]+)/decline", c -> {
            Rec r = rec(c, "other", 2);
            requireManager(c.me, r.employeeId);
            r.data.addProperty("status", "Declined");
            r.data.addProperty("declineReason", str(c.json(), "reason", ""));
            return noContent();
        });
        api.addRoute("DELETE", emp + "/other/([^/]+)", c -> {
            Rec r = rec(c, "other", 2);
            mayChange(c, r);
            records.remove(r);
            return noContent();
        });
    }

    /** Day range (startDayPart), time range (startTime) or duration bodies. */
    private void fillOther(Rec r, JsonObject b) {
        LocalDate start = require(date(b, "startDate"), "startDate");
        LocalDate end = require(date(b, "endDate"), "endDate");
        if (end.isBefore(start)) throw new BadRequest("endDate is before startDate");
        for (String k : List.of("startLocalTime", "endLocalTime", "startPartOfDay", "endPartOfDay")) r.data.remove(k);
        r.data.addProperty("startLocalDate", start.toString());
        r.data.addProperty("endLocalDate", end.toString());
        r.data.addProperty("description", str(b, "details", ""));
        if (b.has("startTime")) {
            LocalTime from = LocalTime.parse(str(b, "startTime", null)), to = LocalTime.parse(require(str(b, "endTime", null), "endTime"));
            if (start.equals(end) && !to.isAfter(from)) throw new BadRequest("endTime is not after startTime");
            r.data.addProperty("startLocalTime", from.toString());
            r.data.addProperty("endLocalTime", to.toString());
            r.data.add("duration", hoursDuration(start.equals(end) ? ChronoUnit.MINUTES.between(from, to)
                    : Math.round(workingDays(start, end, "FullDay", "FullDay") * HOURS_PER_DAY * 60)));
        } else if (b.has("startDayPart")) {
            String sp = str(b, "startDayPart", "FullDay"), ep = str(b, "endDayPart", "FullDay");
            r.data.addProperty("startPartOfDay", sp);
            r.data.addProperty("endPartOfDay", ep);
            r.data.add("duration", b.has("duration") && !b.get("duration").isJsonNull() ? b.get("duration") : days(workingDays(start, end, sp, ep)));
        } else {
            r.data.add("duration", require(b.getAsJsonObject("duration"), "duration"));
        }
    }

    JsonObject otherDto(Rec r, Employee viewer) {
        JsonObject d = r.data.deepCopy();
        d.addProperty("id", r.id);
        if (!d.has("reviewReasons")) d.add("reviewReasons", new JsonArray());
        String href = api.base() + "/api/absence/employee/" + r.employeeId + "/other/" + r.id;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add("edit", link(href));
        l.add(REL + "delete", link(href));
        if (!List.of("Cancelled", "Declined").contains(r.status())) l.add(REL + "cancel", link(href + "/cancel"));
        if (isManager(viewer, r.employeeId) && "Pending".equals(r.status())) {
            l.add(REL + "approve", link(href + "/approve"));
            l.add(REL + "decline", link(href + "/decline"));
        }
        d.add("_links", l);
        String key = str(r.data, "type", "other");
        d.add("_embedded", embeddedFor(r, "other", key, otherTypes.getOrDefault(key, key), 10));
        return d;
    }

    // ---------------------------------------------------------------- overtime and TOIL

    private void overtimeRoutes() {
        api.addRoute("GET", "/overtime/settings", c -> ok(overtimeSettings));
        api.addRoute("GET", "/overtime/types", c -> {
            JsonArray list = new JsonArray();
            rates.forEach((name, value) -> {
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                o.addProperty("value", value);
                list.add(o);
            });
            JsonObject paid = new JsonObject();
            paid.add("rates", list);
            JsonObject r = new JsonObject();
            r.add("paid", paid);
            return ok(r);
        });
        api.addRoute("GET", "/overtime/employee/([^/]+)/summary", c -> ok(balances(c.emp(c.g(1)))));
        api.addRoute("GET", "/overtime/employee/([^/]+)/logged", c -> ok(toilList(c, "overtime")));
        api.addRoute("GET", "/lieu/employee/([^/]+)/taken", c -> ok(toilList(c, "toil")));
        api.addRoute("GET", "/overtime/pending", c -> {
            JsonArray list = new JsonArray();
            for (Rec r : records) {
                if ((r.kind.equals("overtime") || r.kind.equals("toil")) && "Pending".equals(r.status())
                        && r.employeeId != c.me.id && isManager(c.me, r.employeeId)) list.add(toilDto(r, c.me));
            }
            return ok(embedded("collection", list, c.url.toString()));
        });
        api.addRoute("GET", "/lieu/employee/([^/]+)/earned", c -> {
            Employee e = c.emp(c.g(1));
            LocalDate from = c.q("start") == null ? LocalDate.MIN : LocalDate.parse(c.q("start").substring(0, 10));
            LocalDate to = c.q("end") == null ? LocalDate.MAX : LocalDate.parse(c.q("end").substring(0, 10));
            JsonArray list = new JsonArray();
            for (Rec r : of(e, "overtime")) {
                if (r.end().isBefore(from) || r.start().isAfter(to) || toilMinutes(r) == 0) continue;
                if ("true".equals(c.q("active")) && !"Approved".equals(r.status())) continue;
                JsonObject a = new JsonObject();
                a.addProperty("id", r.id);
                a.addProperty("userId", e.id);
                a.add("start", r.data.get("start"));
                a.add("end", r.data.get("end"));
                a.addProperty("status", r.status());
                a.add("notes", r.data.get("notes"));
                list.add(a);
            }
            return ok(embedded("collection", list, c.url.toString()));
        });
        api.addRoute("POST", "/overtime/employee/([^/]+)/logged", c -> {
            Employee e = c.emp(c.g(1));
            if (e != c.me) requireManager(c.me, e.id);
            if (e == c.me && !overtimeSettings.get("allowLoggingOwn").getAsBoolean()) throw new Forbidden("logging own overtime is off");
            JsonObject b = c.json();
            Rec r = newToil("overtime", e, c.me, str(b, "Start", null), str(b, "End", null), str(b, "Notes", ""));
            r.data.add("credit", b.has("Credit") && b.get("Credit").isJsonArray() ? b.get("Credit") : new JsonArray());
            return created(toilDto(r, c.me));
        });
        api.addRoute("POST", "/lieu/employee/([^/]+)/taken", c -> {
            Employee e = c.emp(c.g(1));
            if (e != c.me) requireManager(c.me, e.id);
            JsonObject b = c.json();
            Rec r = newToil("toil", e, c.me, str(b, "start", null), str(b, "end", null), str(b, "notes", ""));
            if (b.has("duration") && b.get("duration").isJsonObject()) {
                JsonObject d = b.getAsJsonObject("duration");
                int minutes = intOf(d, "hours") * 60 + intOf(d, "minutes");
                if (d.has("days") && !d.get("days").isJsonNull() && minutes == 0) minutes = (int) Math.round(d.get("days").getAsDouble() * HOURS_PER_DAY * 60);
                r.data.add("duration", hm(minutes / 60, minutes % 60));
            }
            if (toilBalance(e) < 0) {
                records.remove(r);
                throw new BadRequest("not enough TOIL: balance is " + toilBalance(e) + " minutes");
            }
            return created(toilDto(r, c.me));
        });
        for (String kind : List.of("overtime", "toil")) {
            String path = kind.equals("overtime") ? "/overtime/employee/([^/]+)/logged/([^/]+)" : "/lieu/employee/([^/]+)/taken/([^/]+)";
            api.addRoute("GET", path, c -> ok(toilDto(rec(c, kind, 2), c.me)));
            api.addRoute("DELETE", path, c -> {
                Rec r = rec(c, kind, 2);
                mayChange(c, r);
                records.remove(r);
                return noContent();
            });
            api.addRoute("PUT", path + "/(approve|decline|cancel)", c -> {
                Rec r = rec(c, kind, 2);
                String action = c.g(3);
                if (action.equals("cancel")) mayChange(c, r); else requireManager(c.me, r.employeeId);
                r.data.addProperty("status", action.equals("approve") ? "Approved" : action.equals("decline") ? "Declined" : "Cancelled");
                if (!action.equals("approve")) r.data.addProperty("statusReason", str(c.json(), "reason", ""));
                return noContent();
            });
        }
    }

    private Rec newToil(String kind, Employee e, Employee by, String start, String end, String notes) {
        java.time.LocalDateTime from = java.time.LocalDateTime.parse(require(start, "start"));
        java.time.LocalDateTime to = java.time.LocalDateTime.parse(require(end, "end"));
        if (!to.isAfter(from)) throw new BadRequest("end is not after start");
        Rec r = new Rec(kind, e.id);
        long minutes = ChronoUnit.MINUTES.between(from, to);
        r.data.addProperty("start", from.toString());
        r.data.addProperty("end", to.toString());
        r.data.add("duration", hm((int) minutes / 60, (int) minutes % 60));
        r.data.addProperty("notes", notes);
        r.data.addProperty("userId", by.id);
        r.data.addProperty("employeeId", e.id);
        java.time.LocalDateTime now = java.time.LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        r.data.addProperty("createdAt", now.toString());
        r.data.addProperty("createdBy", by.firstName + " " + by.lastName);
        JsonObject createdEntry = new JsonObject();
        createdEntry.addProperty("at", now.toString());
        createdEntry.addProperty("by", by.firstName + " " + by.lastName);
        r.data.add("created", createdEntry);
        r.data.addProperty("status", e != by ? "Approved" : "Pending");
        records.add(r);
        return r;
    }

    private JsonObject toilList(Call c, String kind) {
        Employee e = c.emp(c.g(1));
        LocalDate from = c.q("start") == null ? LocalDate.MIN : LocalDate.parse(c.q("start").substring(0, 10));
        LocalDate to = c.q("end") == null ? LocalDate.MAX : LocalDate.parse(c.q("end").substring(0, 10));
        JsonArray list = new JsonArray();
        for (Rec r : of(e, kind)) {
            if (r.end().isBefore(from) || r.start().isAfter(to)) continue;
            if (c.q("status") != null && !c.q("status").equalsIgnoreCase(r.status())) continue;
            if (c.q("type") != null && kind.equals("overtime") && !hasCreditType(r, c.q("type"))) continue;
            list.add(toilDto(r, c.me));
        }
        return embedded("collection", list, c.url.toString());
    }

    JsonObject toilDto(Rec r, Employee viewer) {
        JsonObject d = r.data.deepCopy();
        d.addProperty("id", r.id);
        String href = api.base() + (r.kind.equals("overtime") ? "/api/overtime/employee/" + r.employeeId + "/logged/"
                : "/api/lieu/employee/" + r.employeeId + "/taken/") + r.id;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add(REL + "delete", link(href));
        if ("Pending".equals(r.status()) || "Approved".equals(r.status())) l.add(REL + "cancel", link(href + "/cancel"));
        if (isManager(viewer, r.employeeId) && "Pending".equals(r.status())) {
            l.add(REL + "approve", link(href + "/approve"));
            l.add(REL + "decline", link(href + "/decline"));
        }
        d.add("_links", l);
        return d;
    }

    private static boolean hasCreditType(Rec r, String type) {
        if (!r.data.has("credit")) return false;
        for (var el : r.data.getAsJsonArray("credit")) if (type.equalsIgnoreCase(str(el.getAsJsonObject(), "type", ""))) return true;
        return false;
    }

    private static int creditMinutes(Rec r, boolean toil) {
        int m = 0;
        if (!r.data.has("credit")) return 0;
        for (var el : r.data.getAsJsonArray("credit")) {
            JsonObject o = el.getAsJsonObject();
            boolean isToil = str(o, "type", "").toLowerCase().contains("toil") || str(o, "type", "").toLowerCase().contains("lieu");
            if (isToil == toil) m += intOf(o, "hours") * 60 + intOf(o, "minutes");
        }
        return m;
    }

    private static int toilMinutes(Rec r) { return creditMinutes(r, true); }

    private static int minutesOf(Rec r) {
        JsonObject d = r.data.getAsJsonObject("duration");
        return intOf(d, "hours") * 60 + intOf(d, "minutes");
    }

    private int toilBalance(Employee e) {
        int earned = 0, used = 0;
        for (Rec r : of(e, "overtime")) if ("Approved".equals(r.status())) earned += toilMinutes(r);
        for (Rec r : of(e, "toil")) if (List.of("Approved", "Pending").contains(r.status())) used += minutesOf(r);
        return earned - used;
    }

    private JsonObject balances(Employee e) {
        int toilLogged = 0, toilUsed = 0, paidLogged = 0, paidAwaiting = 0, paidProcessed = 0, pending = 0;
        for (Rec r : of(e, "overtime")) {
            if ("Pending".equals(r.status())) pending++;
            if (List.of("Declined", "Cancelled").contains(r.status())) continue;
            paidLogged += creditMinutes(r, false);
            if ("Approved".equals(r.status())) {
                toilLogged += toilMinutes(r);
                if (r.data.has("paid")) paidProcessed += creditMinutes(r, false); else paidAwaiting += creditMinutes(r, false);
            }
        }
        for (Rec r : of(e, "toil")) {
            if ("Pending".equals(r.status())) pending++;
            if ("Approved".equals(r.status())) toilUsed += minutesOf(r);
        }
        JsonObject paid = new JsonObject();
        paid.add("awaiting", hm(paidAwaiting / 60, paidAwaiting % 60));
        paid.add("processed", hm(paidProcessed / 60, paidProcessed % 60));
        paid.add("logged", hm(paidLogged / 60, paidLogged % 60));
        JsonObject toil = new JsonObject();
        int balance = toilLogged - toilUsed;
        toil.add("balance", hm(balance / 60, balance % 60));
        toil.add("used", hm(toilUsed / 60, toilUsed % 60));
        toil.add("logged", hm(toilLogged / 60, toilLogged % 60));
        JsonObject p = new JsonObject();
        p.addProperty("count", pending);
        JsonObject b = new JsonObject();
        b.add("paid", paid);
        b.add("toil", toil);
        b.add("pending", p);
        return b;
    }

    // ---------------------------------------------------------------- furlough

    String addFurlough(Employee e, LocalDate start, LocalDate end, boolean partTime, String description, int addedById) {
        Rec r = new Rec("furlough", e.id);
        r.data.addProperty("addedById", addedById);
        r.data.addProperty("description", description);
        r.data.addProperty("startDate", start.atStartOfDay().toString());
        if (end != null) r.data.addProperty("endDate", end.atStartOfDay().toString());
        r.data.addProperty("isOngoing", end == null);
        r.data.addProperty("isPartTime", partTime);
        r.data.add("duration", days(workingDays(start, end == null ? LocalDate.now() : end, "FullDay", "FullDay")));
        JsonObject week = new JsonObject();
        for (DayOfWeek d : DayOfWeek.values()) {
            String n = d.name().toLowerCase();
            boolean workday = d != DayOfWeek.SATURDAY && d != DayOfWeek.SUNDAY;
            week.addProperty(n, workday);
            week.addProperty(n + "DayPart", workday ? 0 : -1);
        }
        r.data.add("furloughedDays", week);
        r.data.addProperty("status", "Approved");
        records.add(r);
        return r.id;
    }

    private void furloughRoutes() {
        String emp = "/absence/employee/([^/]+)";
        api.addRoute("GET", emp + "/furlough", c -> {
            Employee e = c.emp(c.g(1));
            LocalDate period = c.q("period") == null ? LocalDate.now() : LocalDate.parse(c.q("period").substring(0, 10));
            LocalDate from = period.withDayOfYear(1), to = from.plusYears(1).minusDays(1);
            JsonArray list = new JsonArray();
            for (Rec r : of(e, "furlough")) if (!r.end().isBefore(from) && !r.start().isAfter(to)) list.add(furloughDto(r));
            JsonObject emb = new JsonObject();
            emb.add("furloughs", list);
            JsonObject res = new JsonObject();
            res.add("_embedded", emb);
            return ok(res);
        });
        api.addRoute("GET", emp + "/furlough/([^/]+)", c -> ok(furloughDto(rec(c, "furlough", 2))));
    }

    JsonObject furloughDto(Rec r) {
        JsonObject d = r.data.deepCopy();
        d.remove("status");
        d.addProperty("id", r.id);
        JsonObject l = new JsonObject();
        l.add("self", link(api.base() + "/api/absence/employee/" + r.employeeId + "/furlough/" + r.id));
        d.add("_links", l);
        return d;
    }

    // ---------------------------------------------------------------- calendar

    private void calendarRoutes() {
        api.addRoute("GET", "/absence/calendar", c -> {
            LocalDate from = LocalDate.parse(require(c.q("start"), "start").substring(0, 10));
            LocalDate to = LocalDate.parse(require(c.q("end"), "end").substring(0, 10));
            if (to.isBefore(from)) throw new BadRequest("end is before start");
            JsonArray contents = new JsonArray();
            int absence = 0, sickness = 0, lateness = 0, pending = 0, toil = 0, furlough = 0;
            for (Rec r : records) {
                if (r.kind.equals("overtime") || List.of("Cancelled", "Declined").contains(r.status())) continue;
                LocalDate end = r.end().equals(LocalDate.MAX) ? LocalDate.now() : r.end();
                if (end.isBefore(from) || r.start().isAfter(to)) continue;
                contents.add(calendarEvent(r, c.me));
                if ("Pending".equals(r.status())) pending++;
                else switch (r.kind) {
                    case "sickness" -> sickness++;
                    case "lateness" -> lateness++;
                    case "toil" -> toil++;
                    case "furlough" -> furlough++;
                    default -> absence++;
                }
            }
            for (JsonObject ev : publicHolidays) {
                LocalDate day = LocalDate.parse(ev.get("date").getAsString());
                if (!day.isBefore(from) && !day.isAfter(to)) contents.add(ev);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("absenceCount", absence);
            summary.addProperty("sicknessCount", sickness);
            summary.addProperty("latenessCount", lateness);
            summary.addProperty("pendingCount", pending);
            summary.addProperty("toilTakenCount", toil);
            summary.addProperty("furloughCount", furlough);
            JsonObject cal = new JsonObject();
            cal.addProperty("start", from.toString());
            cal.addProperty("end", to.toString());
            cal.add("summary", summary);
            cal.add("contents", contents);
            return ok(cal);
        });
        // requests waiting for the caller's decision (overtime and TOIL are counted by /overtime/pending)
        api.addRoute("GET", "/absence/conflicts/count", c -> {
            int count = 0;
            for (Rec r : records) {
                if (!List.of("overtime", "toil").contains(r.kind) && "Pending".equals(r.status())
                        && r.employeeId != c.me.id && isManager(c.me, r.employeeId)) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return ok(o);
        });
        // the holidays and other absences those are, each with the employee it is for
        api.addRoute("GET", "/absence/pending", c -> {
            JsonArray list = new JsonArray();
            for (Rec r : records) {
                if (!List.of("holiday", "other").contains(r.kind) || !"Pending".equals(r.status())
                        || r.employeeId == c.me.id || !isManager(c.me, r.employeeId)) continue;
                JsonObject d = r.kind.equals("holiday") ? holidayDto(r, c.me) : otherDto(r, c.me);
                d.getAsJsonObject("_embedded").add(REL + "employee", api.personSummary(api.employees().get(r.employeeId)));
                list.add(d);
            }
            return ok(embedded("collection", list, c.url.toString()));
        });
    }

    private JsonObject calendarEvent(Rec r, Employee viewer) {
        Employee e = api.employees().get(r.employeeId);
        JsonObject ev = new JsonObject();
        ev.addProperty("holidayId", r.id);
        ev.addProperty("id", r.id);
        ev.addProperty("start", r.start().toString());
        LocalDate end = r.end().equals(LocalDate.MAX) ? LocalDate.now() : r.end();
        ev.addProperty("end", end.toString());
        ev.addProperty("name", e.firstName + " " + e.lastName);
        ev.addProperty("status", r.status());
        ev.add("startType", r.data.get("startPartOfDay"));
        ev.add("endType", r.data.get("endPartOfDay"));
        ev.addProperty("ongoing", r.end().equals(LocalDate.MAX));
        ev.add("description", r.data.has("description") ? r.data.get("description") : r.data.get("notes"));
        String behaviour, key, type, name, rel, href;
        String base = api.base() + "/api/absence/employee/" + r.employeeId + "/";
        switch (r.kind) {
            case "holiday" -> { behaviour = "annual-leave"; key = r.data.has("mandatory") ? "mandatory-leave" : "holiday";
                type = r.data.has("mandatory") ? "MandatoryLeave" : "AnnualLeave"; name = r.data.has("mandatory") ? "Mandatory leave" : "Holiday"; rel = r.data.has("mandatory") ? "annual-leave" : "holiday"; href = base + "holiday/" + r.id; }
            case "sickness" -> { behaviour = "sickness"; key = "sickness"; type = "Sickness"; name = "Sickness"; rel = "sickness"; href = base + "sickness/" + r.id; }
            case "lateness" -> { behaviour = "lateness"; key = "lateness"; type = "Lateness"; name = "Lateness"; rel = "lateness"; href = base + "lateness/" + r.id; }
            case "toil" -> { behaviour = "toil"; key = "toil"; type = "Toil"; name = "Time off in lieu"; rel = "time-off-in-lieu"; href = api.base() + "/api/lieu/employee/" + r.employeeId + "/taken/" + r.id; }
            case "furlough" -> { behaviour = "furlough"; key = "furlough"; type = "Furlough"; name = "Furlough"; rel = "other-absence"; href = base + "furlough/" + r.id; }
            default -> { behaviour = "other"; key = str(r.data, "type", "other"); type = "OtherAbsence"; name = otherTypes.getOrDefault(key, key); rel = "other-absence"; href = base + "other/" + r.id; }
        }
        ev.addProperty("type", type);
        ev.add("duration", r.kind.equals("lateness") ? r.data.get("durationInTime") : r.data.get("duration"));
        JsonObject l = new JsonObject();
        boolean canView = viewer.id == r.employeeId || isManager(viewer, r.employeeId);
        if (canView) {
            JsonObject h = link(href);
            h.addProperty("name", name);
            l.add(REL + rel, h);
            ev.add("_links", l);
        }
        JsonObject who = new JsonObject();
        who.addProperty("id", e.id);
        who.addProperty("name", e.firstName + " " + e.lastName);
        JsonObject wl = new JsonObject();
        wl.add("icon", link(api.base() + "/api/employee/" + e.id + "/image"));
        who.add("_links", wl);
        JsonObject emb = new JsonObject();
        emb.add(REL + "employee", who);
        emb.add(REL + "absenceType", absenceType(r.employeeId, behaviour, key, name, 1));
        ev.add("_embedded", emb);
        return ev;
    }

    // ---------------------------------------------------------------- shared

    private JsonObject embeddedFor(Rec r, String behaviour, String key, String name, int ordinal) {
        JsonObject emb = new JsonObject();
        emb.add("employee", api.personSummary(api.employees().get(r.employeeId)));
        emb.add("absenceType", absenceType(r.employeeId, behaviour, key, name, ordinal));
        return emb;
    }

    JsonObject absenceType(int employeeId, String behaviour, String key, String name, int ordinal) {
        JsonObject t = new JsonObject();
        t.addProperty("behaviour", behaviour);
        t.addProperty("ordinal", ordinal);
        t.addProperty("localName", name);
        t.addProperty("key", key);
        t.addProperty("restricted", false);
        JsonObject l = new JsonObject();
        JsonObject create = new JsonObject();
        String path = switch (behaviour) {
            case "annual-leave" -> "/api/absence/request/holiday/part/employee/" + employeeId;
            case "other" -> "/api/absence/employee/" + employeeId + "/other/" + key;
            case "toil" -> "/api/lieu/employee/" + employeeId + "/taken";
            default -> "/api/absence/employee/" + employeeId + "/" + key;
        };
        create.addProperty("href", api.base() + path);
        create.addProperty("method", "POST");
        l.add(key, create);
        t.add("_links", l);
        return t;
    }

    List<Rec> of(Employee e, String kind) {
        List<Rec> list = new ArrayList<>();
        for (Rec r : records) if (r.employeeId == e.id && r.kind.equals(kind)) list.add(r);
        list.sort(Comparator.comparing(Rec::start));
        return list;
    }

    private Rec find(Employee e, String kind, String id) {
        for (Rec r : records) if (r.employeeId == e.id && r.kind.equals(kind) && r.id.equalsIgnoreCase(id)) return r;
        throw new NotFound("no " + kind + " " + id);
    }

    private Rec rec(Call c, String kind, int group) { return find(c.emp(c.g(1)), kind, c.g(group)); }

    boolean isManager(Employee who, int employeeId) {
        Employee e = api.employees().get(employeeId);
        return who.userRoles.contains("HrAdministrator") || (e != null && e.managerIds.contains(who.id));
    }

    private void requireManager(Employee who, int employeeId) {
        if (!isManager(who, employeeId)) throw new Forbidden("only a manager of the employee may do this");
    }

    private void mayChange(Call c, Rec r) {
        if (r.employeeId != c.me.id) requireManager(c.me, r.employeeId);
    }

    static double workingDays(LocalDate start, LocalDate end, String startPart, String endPart) {
        double n = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) n++;
        }
        boolean startHalf = isHalf(startPart), endHalf = isHalf(endPart);
        if (start.equals(end)) return n > 0 && (startHalf || endHalf) ? 0.5 : n;
        if (startHalf && isWorkday(start)) n -= 0.5;
        if (endHalf && isWorkday(end)) n -= 0.5;
        return n;
    }

    private static boolean isHalf(String part) {
        return part != null && !part.replace(" ", "").equalsIgnoreCase("FullDay") && !part.isBlank();
    }

    private static boolean isWorkday(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    static JsonObject days(double days) {
        JsonObject o = new JsonObject();
        o.addProperty("days", days);
        long minutes = Math.round(days * HOURS_PER_DAY * 60);
        o.addProperty("hours", minutes / 60);
        o.addProperty("minutes", minutes % 60);
        return o;
    }

    static JsonObject hoursDuration(long minutes) {
        JsonObject o = new JsonObject();
        o.addProperty("days", Math.round(minutes / 60.0 / HOURS_PER_DAY * 100) / 100.0);
        o.addProperty("hours", minutes / 60);
        o.addProperty("minutes", minutes % 60);
        return o;
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
