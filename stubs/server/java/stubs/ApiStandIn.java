/*
 * Stand-in for the app's own REST server (api.hrplatform.example and the other API hosts) and for
 * the error-event collector (log-collector.example). Works on an in-memory model that tests seed
 * through the add...() methods; every API call needs a bearer access token that SignInStandIn
 * accepts. Paths are matched both with and without the "/api" prefix of the main base URL.
 * HAL hrefs point back at this server.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class ApiStandIn {

    static final String REL = "http://api.cyrevel.com/rels/";
    private static final Gson GSON = new Gson();
    /** Profile sections kept per employee, each a JSON object edited through its own href. */
    static final List<String> SECTIONS = List.of("personal", "sensitive", "personalContact", "role", "salary",
            "workingPattern", "currentHolidayEntitlement", "termination", "pensionDetails", "awardDetails",
            "jurisdiction", "covidVaccinationStatus", "note", "contract");

    /** One employee and everything kept about them. Tests may change the public fields. */
    public static final class Employee {
        public final int id;
        public final String guid;
        public String firstName;
        public String lastName;
        public String jobTitle;
        public String emailAddress;
        public String locale = "en-GB";
        public String timeZone = "Europe/London";
        public int companyId = 1;
        public int roleId = 1;
        public boolean terminated;
        public final List<Integer> managerIds = new ArrayList<>();
        public final List<String> teams = new ArrayList<>();
        public final List<String> userRoles = new ArrayList<>();
        public String status;
        public final Map<String, JsonObject> sections = new LinkedHashMap<>();
        public final List<JsonObject> emergencyContacts = new ArrayList<>();
        public JsonObject rightToWork = new JsonObject();
        public final Set<String> devices = new LinkedHashSet<>();
        public final List<JsonObject> notifications = new ArrayList<>();
        public byte[] image;
        int nextContactId = 1;

        Employee(int id, String firstName, String lastName, String jobTitle) {
            this.id = id;
            this.guid = UUID.nameUUIDFromBytes(("employee-" + id).getBytes()).toString();
            this.firstName = firstName;
            this.lastName = lastName;
            this.jobTitle = jobTitle;
            this.emailAddress = (firstName + "." + lastName + "@company.example").toLowerCase();
            for (String s : SECTIONS) sections.put(s, new JsonObject());
            JsonObject personal = sections.get("personal");
            personal.addProperty("firstName", firstName);
            personal.addProperty("lastName", lastName);
            sections.get("personalContact").addProperty("accountEmail", emailAddress);
            JsonObject role = sections.get("role");
            role.addProperty("jobTitle", jobTitle);
            JsonObject pattern = sections.get("workingPattern");
            pattern.addProperty("id", 1);
            pattern.addProperty("name", "Standard");
            pattern.addProperty("workingDaysPerWeek", 5);
            pattern.addProperty("hoursPerWeek", 37.5);
            JsonObject entitlement = sections.get("currentHolidayEntitlement");
            entitlement.addProperty("amount", 25);
            entitlement.addProperty("hoursPerDayAverage", 7.5);
            entitlement.add("hoursPerDay", hm(7, 30));
            JsonObject contract = sections.get("contract");
            contract.addProperty("type", "Permanent");
            contract.addProperty("hoursPerWeek", 37.5);
            JsonObject holidays = new JsonObject();
            holidays.addProperty("amount", 25);
            holidays.addProperty("unit", "days");
            contract.add("holidayEntitlement", holidays);
            JsonObject yearStart = new JsonObject();
            yearStart.addProperty("month", 1);
            yearStart.addProperty("day", 1);
            contract.add("holidayYearStart", yearStart);
            contract.addProperty("workerType", "Regular");
            JsonObject annual = new JsonObject();
            annual.addProperty("days", 25);
            contract.add("annualEntitlement", annual);
            userRoles.add("Employee");
        }
    }

    private final SignInStandIn signIn;
    private final String base;
    private final Map<Integer, Employee> employees = new LinkedHashMap<>();
    private final List<JsonObject> errorEvents = new ArrayList<>();
    private final Map<String, List<JsonObject>> beaconFeedback = new LinkedHashMap<>(); // beacon -> feedback
    private int callAdviceEvents;
    private final Map<String, Integer> failures = new LinkedHashMap<>(); // path end -> error code, once
    private final List<JsonObject> countries = new ArrayList<>();
    private final Map<String, Set<String>> experiments = new LinkedHashMap<>(); // name -> participants
    private JsonObject eap = new JsonObject();
    private final List<String[]> quotes = new ArrayList<>(List.<String[]>of(new String[] {"Well begun is half done.", "Aristotle"}));
    private boolean statusEnabled = true;
    private int nextNotificationId = 1;
    private final List<Route> routes = new ArrayList<>();
    private Absences absences;
    private Documents documents;
    private Rotas rotas;

    private String currentAppVersion = "4.47.0";

    public ApiStandIn(SignInStandIn signIn, String baseUrl) {
        this.signIn = signIn;
        this.base = baseUrl;
        addRoutes();
    }

    // ---------------------------------------------------------------- seed / inspect (tests)

    public synchronized Employee addEmployee(int id, String firstName, String lastName, String jobTitle) {
        Employee e = new Employee(id, firstName, lastName, jobTitle);
        employees.put(id, e);
        return e;
    }

    public synchronized Employee employee(int id) { return employees.get(id); }

    public synchronized void setManager(int employeeId, int managerId) {
        employees.get(employeeId).managerIds.add(managerId);
        // someone with reports has the manager role
        Employee manager = employees.get(managerId);
        if (manager != null && !manager.userRoles.contains("DepartmentManager")) manager.userRoles.add("DepartmentManager");
    }

    public synchronized void addTeam(int employeeId, String teamName) {
        employees.get(employeeId).teams.add(teamName);
    }

    /** Adds a notification for an employee; returns its guid. */
    public synchronized String addNotification(int employeeId, String message, int notificationType, String dataUrl) {
        JsonObject n = new JsonObject();
        String guid = UUID.randomUUID().toString();
        n.addProperty("id", nextNotificationId++);
        n.addProperty("userId", employeeId);
        n.addProperty("notificationGuid", guid);
        n.addProperty("message", message);
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        n.addProperty("date", now.toLocalDate().toString());
        n.addProperty("timestamp", now.toString());
        n.addProperty("notificationType", notificationType);
        n.addProperty("employeeId", employeeId);
        n.addProperty("dataUrl", dataUrl);
        n.addProperty("acknowledged", false);
        employees.get(employeeId).notifications.add(n);
        return guid;
    }

    public synchronized void addCountry(String name, String... provinces) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        JsonArray p = new JsonArray();
        for (String prov : provinces) {
            JsonObject o = new JsonObject();
            o.addProperty("name", prov);
            p.add(o);
        }
        c.add("provinces", p);
        countries.add(c);
    }

    public synchronized void setStatusEnabled(boolean enabled) { statusEnabled = enabled; }

    /** A document folder (parentId null for a top-level folder); returns its id. */
    public synchronized String addDocumentFolder(String name, String parentId) { return documents.addFolder(name, parentId); }

    /** A document in a folder; returns its id. */
    public synchronized String addDocument(String folderId, String name, String mediaType, byte[] data, String createdBy) {
        return documents.addDocument(folderId, name, mediaType, data, createdBy);
    }

    /** A rota of days starting at start; returns its id. */
    public synchronized int addRota(String name, LocalDate start, int days, boolean published) {
        return rotas.addRota(name, start, days, published);
    }

    /** A shift on a rota (employeeId null for an open shift); status Assigned, Pending, Accepted or Declined. */
    public synchronized int addShift(int rotaId, Integer employeeId, LocalDateTime start, LocalDateTime end,
                                     int breakMinutes, String status, String notes) {
        return rotas.addShift(rotaId, employeeId, start, end, breakMinutes, status, notes);
    }

    /** The shift's status (tests). */
    public synchronized String shiftStatus(int shiftId) { return rotas.status(shiftId); }

    /** A furlough period (end null while ongoing); returns its id. */
    public synchronized String addFurlough(int employeeId, LocalDate start, LocalDate end, boolean partTime, String description, int addedById) {
        return absences.addFurlough(employees.get(employeeId), start, end, partTime, description, addedById);
    }

    public synchronized String addHoliday(int employeeId, LocalDate start, LocalDate end, String status) {
        return absences.addHoliday(employeeId, start, end, status);
    }

    public synchronized void addReviewReason(String holidayId, String type, String title, String description) {
        absences.addReviewReason(holidayId, type, title, description);
    }

    /** A sickness, lateness or other absence recorded for the employee from the body the app posts (tests); returns its id. */
    public synchronized String addRecorded(int employeeId, String kind, String otherType, JsonObject body) {
        return absences.addRecorded(employeeId, kind, otherType, body);
    }

    /** Overtime the employee logged for themself, pending; returns its link. */
    public synchronized String addOvertime(int employeeId, java.time.LocalDateTime start, java.time.LocalDateTime end) {
        return absences.addOvertime(employees.get(employeeId), start, end);
    }

    /** Mandatory leave (a closure) for each of the employees, approved (tests). */
    public synchronized void addMandatoryLeave(LocalDate start, LocalDate end, String description, int... employeeIds) {
        absences.addMandatoryLeave(start, end, description, employeeIds);
    }

    /** A public holiday in the calendar, in the country and its jurisdictions (tests). */
    public synchronized void addPublicHoliday(LocalDate date, String name, String country, String... jurisdictions) {
        absences.addPublicHoliday(date, name, country, jurisdictions);
    }

    /** Approved overtime of the employee, credited whole as "toil" or "paid" (tests); returns its link. */
    public synchronized String addCreditedOvertime(int employeeId, java.time.LocalDateTime start, java.time.LocalDateTime end, String creditType) {
        return absences.addCreditedOvertime(employees.get(employeeId), start, end, creditType);
    }

    /** The employee's absences of one kind (holiday, other, sickness, lateness, overtime, toil) as stored, with their ids (tests). */
    public synchronized List<JsonObject> absencesOf(int employeeId, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (Absences.Rec r : absences.records) {
            if (r.employeeId != employeeId || !r.kind.equals(kind)) continue;
            JsonObject o = r.data.deepCopy();
            o.addProperty("id", r.id);
            list.add(o);
        }
        return list;
    }

    /** The next request whose path ends with the given one is answered with this error code (tests). */
    public synchronized void failNext(String pathEnd, int code) { failures.put(pathEnd, code); }

    /** An other-absence type (e.g. "compassionate-leave", "Compassionate leave"). */
    public synchronized void addOtherAbsenceType(String key, String localName) { absences.otherTypes.put(key, localName); }

    /** An overtime pay rate offered as reward (e.g. "Time and a half", 1.5). */
    public synchronized void addOvertimeRate(String name, double value) { absences.rates.put(name, value); }

    /** GET overtime/settings: overtimeEnabled, allowLoggingOwn, useOwnToil. */
    public synchronized void setOvertimeSettings(boolean overtimeEnabled, boolean allowLoggingOwn, boolean useOwnToil) {
        absences.overtimeSettings.addProperty("overtimeEnabled", overtimeEnabled);
        absences.overtimeSettings.addProperty("allowLoggingOwn", allowLoggingOwn);
        absences.overtimeSettings.addProperty("useOwnToil", useOwnToil);
    }

    /** The EAP structure answered by GET eap (see EapStructure). */
    public synchronized void setEap(JsonObject structure) { eap = structure; }

    /** The app version the server calls current (its base URL's page); older apps are unsupported. */
    public synchronized void setCurrentAppVersion(String version) { currentAppVersion = version; }

    public synchronized List<JsonObject> errorEvents() { return new ArrayList<>(errorEvents); }

    public synchronized List<JsonObject> feedback(String beacon) { return new ArrayList<>(beaconFeedback.getOrDefault(beacon, List.of())); }

    public synchronized int callAdviceEvents() { return callAdviceEvents; }

    public synchronized Set<String> devicesOf(int employeeId) { return new LinkedHashSet<>(employees.get(employeeId).devices); }

    public synchronized Set<String> experimentParticipants(String name) {
        return new LinkedHashSet<>(experiments.getOrDefault(name, Set.of()));
    }

    // ---------------------------------------------------------------- dispatch

    interface Handler { MockResponse handle(Call c); }

    private record Route(String method, Pattern pattern, Handler handler) { }

    /** One request: the caller, path groups, query and body. */
    final class Call {
        final RecordedRequest request;
        final Employee me;
        final Matcher m;
        final String body;
        final byte[] raw;
        final HttpUrl url;

        Call(RecordedRequest request, String host, Employee me, Matcher m, byte[] raw) {
            this.request = request;
            this.me = me;
            this.m = m;
            this.raw = raw;
            this.body = new String(raw, java.nio.charset.StandardCharsets.UTF_8);
            // MockWebServer's getRequestUrl() can name another host than the Host header (seen over TLS).
            this.url = request.getRequestUrl().newBuilder().host(host).build();
        }

        String g(int i) { return m.group(i); }

        String q(String name) { return url.queryParameter(name); }

        JsonObject json() {
            JsonElement e = body == null || body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The employee named by a path segment: "me", numeric id, or guid. */
        Employee emp(String ref) { return ApiStandIn.this.find(ref, me); }
    }

    private void route(String method, String regex, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex, Pattern.CASE_INSENSITIVE), h));
    }

    synchronized MockResponse handle(RecordedRequest request, String host, byte[] raw) {
        String body = new String(raw, java.nio.charset.StandardCharsets.UTF_8);
        String method = request.getMethod();
        String path = request.getRequestUrl().encodedPath();
        if (host.startsWith("log-collector")) {
            if (!"POST".equals(method) || !"/".equals(path)) return error(404, "not found");
            JsonElement e;
            try {
                e = JsonParser.parseString(body);
            } catch (RuntimeException ex) {
                return error(400, "body is not JSON");
            }
            if (!e.isJsonObject() || !e.getAsJsonObject().has("type")) return error(400, "event needs a type");
            errorEvents.add(e.getAsJsonObject());
            return new MockResponse().setResponseCode(201);
        }
        for (Map.Entry<String, Integer> f : failures.entrySet()) {
            if (path.endsWith(f.getKey())) return error(failures.remove(f.getKey()), "failure asked for by the test");
        }
        Integer employeeId = signIn.employeeIdOf(request.getHeader("Authorization"));
        if (employeeId == null) {
            return error(401, "missing, invalid or expired access token").setHeader("WWW-Authenticate", "Bearer");
        }
        Employee me = employees.get(employeeId);
        if (me == null) return error(403, "no employee record for this user");
        List<String> candidates = new ArrayList<>();
        if (path.startsWith("/api/")) candidates.add(path.substring(4));
        candidates.add(path);
        boolean pathKnown = false;
        for (String p : candidates) {
            for (Route r : routes) {
                Matcher m = r.pattern().matcher(p);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method().equals(method)) continue;
                try {
                    return r.handler().handle(new Call(request, host, me, m, raw));
                } catch (NotFound nf) {
                    return error(404, nf.getMessage());
                } catch (Forbidden f) {
                    return error(403, f.getMessage());
                } catch (BadRequest br) {
                    return error(400, br.getMessage());
                } catch (com.google.gson.JsonParseException | IllegalStateException | UnsupportedOperationException
                         | ClassCastException | NumberFormatException | java.time.format.DateTimeParseException ex) {
                    return error(400, "bad request body: " + ex.getMessage());
                }
            }
        }
        return pathKnown ? error(405, "method not allowed") : error(404, "no such endpoint: " + method + " " + path);
    }

    static final class NotFound extends RuntimeException {
        NotFound(String m) { super(m); }
    }

    static final class Forbidden extends RuntimeException {
        Forbidden(String m) { super(m); }
    }

    static final class BadRequest extends RuntimeException {
        BadRequest(String m) { super(m); }
    }

    Employee find(String ref, Employee me) {
        Employee e = null;
        if ("me".equalsIgnoreCase(ref)) e = me;
        else if (ref.matches("-?\\d+")) e = employees.get(Integer.parseInt(ref));
        else for (Employee x : employees.values()) if (x.guid.equalsIgnoreCase(ref)) e = x;
        if (e == null) throw new NotFound("no employee " + ref);
        return e;
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // Account, push registration
        route("GET", "/", c -> {
            JsonObject page = new JsonObject();
            page.addProperty("buildNumber", "1");
            page.addProperty("appVersion", currentAppVersion);
            return ok(page);
        });
        // Beacons: feedback on a feature (a score and a comment), call advice requests
        route("POST", "/beacons/([^/]+)/feedback", c -> {
            JsonObject f = JsonParser.parseString(c.body).getAsJsonObject();
            f.addProperty("employeeId", c.me.id);
            beaconFeedback.computeIfAbsent(c.g(1), k -> new ArrayList<>()).add(f);
            return created(new JsonObject());
        });
        route("POST", "/beacons/callAdvice", c -> {
            callAdviceEvents++;
            return noContent();
        });
        // the message-of-the-day host: one of the quotes, chosen by the day of the year
        route("GET", "/today", c -> {
            String[] quote = quotes.get(LocalDate.now().getDayOfYear() % quotes.size());
            JsonObject o = new JsonObject();
            o.addProperty("quote", quote[0]);
            o.addProperty("author", quote[1]);
            o.addProperty("readTimeSeconds", quote[0].split(" ").length / 3f);
            return ok(o);
        });
        route("GET", "/employee/([^/]+)/profile", c -> ok(profile(c.emp(c.g(1)))));
        route("GET", "/employee/([^/]+)/profile/emergencyContacts", c -> ok(emergencyContacts(c.emp(c.g(1)))));
        route("GET", "/employee/([^/]+)/profile/(\\w+)", c -> ok(section(c.emp(c.g(1)), c.g(2))));
        route("PUT", "/employee/([^/]+)/profile/(\\w+)", c -> {
            Employee e = c.emp(c.g(1));
            JsonObject s = sectionObject(e, c.g(2));
            for (Map.Entry<String, JsonElement> en : c.json().entrySet()) {
                if (!en.getKey().startsWith("_")) s.add(en.getKey(), en.getValue());
            }
            if ("personal".equals(c.g(2))) {
                if (s.has("firstName") && !s.get("firstName").isJsonNull()) e.firstName = s.get("firstName").getAsString();
                if (s.has("lastName") && !s.get("lastName").isJsonNull()) e.lastName = s.get("lastName").getAsString();
            }
            if ("role".equals(c.g(2)) && s.has("jobTitle") && !s.get("jobTitle").isJsonNull()) e.jobTitle = s.get("jobTitle").getAsString();
            return noContent();
        });
        route("DELETE", "/employee/([^/]+)/profile/(\\w+)", c -> {
            Employee e = c.emp(c.g(1));
            sectionObject(e, c.g(2));
            e.sections.put(c.g(2), new JsonObject());
            return noContent();
        });
        route("POST", "/employee/([^/]+)/profile/emergencyContacts", c -> {
            Employee e = c.emp(c.g(1));
            JsonObject contact = stripLinks(c.json());
            contact.addProperty("id", e.nextContactId++);
            e.emergencyContacts.add(contact);
            return created(withContactLinks(e, contact));
        });
        route("PUT", "/employee/([^/]+)/profile/emergencyContacts/(\\d+)", c -> {
            JsonObject contact = contact(c.emp(c.g(1)), Integer.parseInt(c.g(2)));
            for (Map.Entry<String, JsonElement> en : stripLinks(c.json()).entrySet()) {
                if (!en.getKey().equals("id")) contact.add(en.getKey(), en.getValue());
            }
            return noContent();
        });
        route("DELETE", "/employee/([^/]+)/profile/emergencyContacts/(\\d+)", c -> {
            Employee e = c.emp(c.g(1));
            e.emergencyContacts.remove(contact(e, Integer.parseInt(c.g(2))));
            return noContent();
        });
        route("GET", "/employee/([^/]+)/righttowork", c -> ok(c.emp(c.g(1)).rightToWork));
        route("PUT", "/employee/([^/]+)/righttowork", c -> {
            c.emp(c.g(1)).rightToWork = stripLinks(c.json());
            return noContent();
        });
        route("GET", "/employee/([^/]+)/covidvaccination", c -> {
            Employee e = c.emp(c.g(1));
            JsonObject v = e.sections.get("covidVaccinationStatus");
            JsonObject r = new JsonObject();
            r.addProperty("employeeGuid", e.guid);
            r.addProperty("ragStatus", str(v, "ragStatus", v.has("vaccinationStatus") ? "Green" : "Red"));
            r.add("typeOfPassSent", v.has("typeOfPassSent") ? v.get("typeOfPassSent") : JsonNull.INSTANCE);
            return ok(r);
        });
        route("POST", "/employee/([^/]+)/covidvaccination/pass", c -> {
            JsonObject v = c.emp(c.g(1)).sections.get("covidVaccinationStatus");
            boolean vaccinated = v.has("vaccinationStatus") && !v.get("vaccinationStatus").isJsonNull();
            if (vaccinated) v.addProperty("typeOfPassSent", "Email");
            JsonObject r = new JsonObject();
            r.addProperty("sentPass", vaccinated);
            return ok(r);
        });
        route("POST", "/api/image/PostEmployeeProfile", c -> {
            Employee e = c.emp(c.q("id") == null ? "me" : c.q("id"));
            Part file = firstFile(multipart(c.request.getHeader("Content-Type"), c.raw));
            if (file == null) throw new BadRequest("no file part");
            e.image = file.data();
            return noContent();
        });
        route("GET", "/employee/([^/]+)/image", c -> {
            Employee e = c.emp(c.g(1));
            if (e.image == null) throw new NotFound("no image");
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(e.image));
        });
        route("POST", "/account/notifications/register", c -> {
            c.me.devices.add(device(c));
            return noContent();
        });
        route("POST", "/account/notifications/remove", c -> {
            c.me.devices.remove(device(c));
            return noContent();
        });

        // Notifications
        route("GET", "/NotificationsHistory/GetAllNotificationsBySentTo", c -> {
            JsonArray a = new JsonArray();
            for (int i = c.me.notifications.size() - 1; i >= 0; i--) {
                if (c.me.notifications.get(i).has("dismissed")) continue;
                JsonObject n = c.me.notifications.get(i).deepCopy();
                n.remove("acknowledged");
                a.add(n);
            }
            return ok(a);
        });
        route("POST", "/NotificationsHistory/Acknowledge", c -> {
            notification(c.me, str(c.json(), "NotificationGuid", "")).addProperty("acknowledged", true);
            return noContent();
        });
        route("POST", "/NotificationsHistory/PostDismissNotification", c -> {
            // a dismissed notification leaves the list but can still be acknowledged
            notification(c.me, c.q("notificationId") == null ? "" : c.q("notificationId")).addProperty("dismissed", true);
            return noContent();
        });
        route("POST", "/NotificationsHistory/PostDismissAllNotifications", c -> {
            for (JsonObject n : c.me.notifications) n.addProperty("dismissed", true);
            return noContent();
        });

        // Employees, status, location, countries
        route("GET", "/employee/employee", c -> {
            boolean all = "true".equalsIgnoreCase(c.q("includeTerminatedEmployees"));
            JsonArray a = new JsonArray();
            for (Employee e : employees.values()) if (all || !e.terminated) a.add(employeeDto(e));
            return ok(embedded("collection", a, base + "/employee/employee"));
        });
        route("GET", "/employee/employee/([^/]+)", c -> ok(employeeDto(c.emp(c.g(1)))));
        route("GET", "/employee/employee/([^/]+)/managers", c -> {
            JsonArray a = new JsonArray();
            for (int id : c.emp(c.g(1)).managerIds) if (employees.containsKey(id)) a.add(managerDto(employees.get(id)));
            return ok(embedded("collection", a, c.url.toString()));
        });
        route("GET", "/v1/status/settings", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("enabled", statusEnabled);
            return ok(r);
        });
        route("GET", "/v1/status/employee", c -> {
            JsonObject map = new JsonObject();
            for (Employee e : employees.values()) if (e.status != null) map.add(e.guid, statusDto(e));
            JsonObject r = new JsonObject();
            r.add("employees", map);
            return ok(r);
        });
        route("GET", "/v1/status/employee/([^/]+)", c -> ok(statusDto(c.emp(c.g(1)))));
        route("PUT", "/v1/status/employee/([^/]+)", c -> {
            Employee e = c.emp(c.g(1));
            if (e != c.me && !c.me.userRoles.contains("HrAdministrator")) return error(403, "can only set your own status");
            JsonObject b = c.json();
            e.status = b.has("status") && !b.get("status").isJsonNull() ? b.get("status").getAsString() : null;
            return noContent();
        });
        route("DELETE", "/v1/status/employee/([^/]+)", c -> {
            Employee e = c.emp(c.g(1));
            if (e != c.me && !c.me.userRoles.contains("HrAdministrator")) return error(403, "can only clear your own status");
            e.status = null;
            return noContent();
        });
        route("GET", "/v1/location/employee/([^/]+)", c -> {
            Employee e = c.emp(c.g(1));
            JsonObject p = e.sections.get("personal");
            JsonObject a = new JsonObject();
            a.addProperty("name", e.firstName + " " + e.lastName);
            a.add("buildingName", p.get("address1"));
            a.add("street", p.get("address2"));
            a.add("townCity", p.get("town"));
            a.add("county", p.get("county"));
            a.add("postcode", p.get("postcode"));
            a.add("country", p.get("country"));
            JsonArray list = new JsonArray();
            if (p.has("address1") || p.has("postcode") || p.has("town")) list.add(a);
            return ok(list);
        });
        route("GET", "/Country/GetAllCountries", c -> ok(GSON.toJsonTree(countries)));

        // Experiments, EAP
        route("POST", "/api/experiment/([^/]+)/participant/([^/]+)", c -> {
            experiments.computeIfAbsent(c.g(1), k -> new LinkedHashSet<>()).add(c.g(2));
            return noContent();
        });
        route("DELETE", "/api/experiment/([^/]+)/participant/([^/]+)", c -> {
            // leaving is idempotent: one who never joined on the server is already out
            experiments.getOrDefault(c.g(1), new LinkedHashSet<>()).remove(c.g(2));
            return noContent();
        });
        route("GET", "/eap", c -> ok(eap));

        absences = Absences.addRoutes(this);
        documents = Documents.addRoutes(this, absences);
        rotas = Rotas.addRoutes(this, absences);
    }

    // ---------------------------------------------------------------- JSON building

    JsonObject profile(Employee e) {
        JsonObject p = new JsonObject();
        p.addProperty("employeeId", e.id);
        p.addProperty("employeeGuid", e.guid);
        p.addProperty("variableWorker", false);
        p.addProperty("companyId", e.companyId);
        p.addProperty("userTimeZone", e.timeZone);
        p.addProperty("companyLocale", "en-GB");
        p.addProperty("locale", e.locale);
        JsonObject links = new JsonObject();
        links.add("self", link(base + "/api/employee/" + e.id + "/profile"));
        links.add("icon", link(base + "/api/employee/" + e.id + "/image"));
        p.add("_links", links);
        JsonObject emb = new JsonObject();
        for (String s : SECTIONS) {
            if (s.equals("contract")) continue;
            if (e.sections.get(s).size() == 0 && List.of("termination", "covidVaccinationStatus").contains(s)) continue;
            emb.add(s, section(e, s));
        }
        emb.add("emergencyContacts", emergencyContacts(e));
        JsonArray managers = new JsonArray();
        for (int id : e.managerIds) if (employees.containsKey(id)) managers.add(managerDto(employees.get(id)));
        emb.add("managers", managers);
        JsonArray teams = new JsonArray();
        for (String t : e.teams) {
            JsonObject o = new JsonObject();
            o.addProperty("name", t);
            teams.add(o);
        }
        emb.add("teams", teams);
        JsonObject contracts = new JsonObject();
        JsonObject cur = new JsonObject();
        cur.add("current", section(e, "contract"));
        contracts.add("_embedded", cur);
        contracts.add("_links", links(e.id, "contract", false));
        emb.add("contracts", contracts);
        emb.add("userRoles", GSON.toJsonTree(e.userRoles));
        p.add("_embedded", emb);
        return p;
    }

    private JsonObject emergencyContacts(Employee e) {
        JsonObject contacts = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject ct : e.emergencyContacts) list.add(withContactLinks(e, ct));
        JsonObject ce = new JsonObject();
        ce.add("contacts", list);
        contacts.add("_embedded", ce);
        contacts.add("_links", links(e.id, "emergencyContacts", true));
        return contacts;
    }

    JsonObject section(Employee e, String name) {
        JsonObject s = sectionObject(e, name).deepCopy();
        s.add("_links", links(e.id, name, false));
        return s;
    }

    private JsonObject sectionObject(Employee e, String name) {
        JsonObject s = e.sections.get(name);
        if (s == null) throw new NotFound("no profile section " + name);
        return s;
    }

    private JsonObject links(int employeeId, String section, boolean add) {
        String href = base + "/api/employee/" + employeeId + "/profile/" + section;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add(add ? REL + "add" : "edit", link(href));
        if (!add) l.add(REL + "reset", link(href));
        return l;
    }

    private JsonObject withContactLinks(Employee e, JsonObject contact) {
        JsonObject c = contact.deepCopy();
        String href = base + "/api/employee/" + e.id + "/profile/emergencyContacts/" + contact.get("id").getAsInt();
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add("edit", link(href));
        l.add(REL + "delete", link(href));
        c.add("_links", l);
        return c;
    }

    private static JsonObject contact(Employee e, int id) {
        for (JsonObject c : e.emergencyContacts) if (c.get("id").getAsInt() == id) return c;
        throw new NotFound("no emergency contact " + id);
    }

    JsonObject employeeDto(Employee e) {
        JsonObject d = new JsonObject();
        d.addProperty("id", e.id);
        d.addProperty("guid", e.guid);
        d.addProperty("firstName", e.firstName);
        d.addProperty("lastName", e.lastName);
        d.addProperty("jobTitle", e.jobTitle);
        d.addProperty("locale", e.locale);
        d.addProperty("roleId", e.roleId);
        d.addProperty("terminated", e.terminated);
        JsonObject term = e.sections.get("termination");
        if (term.has("on")) d.add("terminatedOn", term.get("on"));
        d.addProperty("emailAddress", e.emailAddress);
        JsonObject contact = e.sections.get("personalContact");
        d.add("workTelephoneNumber", contact.get("workPhone"));
        d.add("workExtensionNumber", contact.get("workExtension"));
        d.addProperty("employmentType", str(e.sections.get("contract"), "workerType", "Employee"));
        d.addProperty("unitType", "days");
        String p = base + "/api/employee/" + e.id + "/profile/";
        JsonObject l = new JsonObject();
        l.add("self", link(base + "/employee/employee/" + e.id));
        l.add("icon", link(base + "/api/employee/" + e.id + "/image"));
        l.add(REL + "Managers", link(base + "/employee/employee/" + e.id + "/managers"));
        l.add(REL + "PersonalContacts", link(p + "personalContact"));
        l.add(REL + "PersonalDetails", link(p + "personal"));
        l.add(REL + "Role", link(p + "role"));
        l.add(REL + "Salary", link(p + "salary"));
        l.add(REL + "SensitiveDetails", link(p + "sensitive"));
        l.add(REL + "EmergencyContact", link(p + "emergencyContacts"));
        l.add(REL + "WorkingTimePattern", link(p + "workingPattern"));
        l.add(REL + "HolidayEntitlement", link(p + "currentHolidayEntitlement"));
        l.add(REL + "Contract", link(p + "contract"));
        l.add(REL + "Awards", link(p + "awardDetails"));
        l.add(REL + "Pension", link(p + "pensionDetails"));
        d.add("_links", l);
        JsonArray teams = new JsonArray();
        for (String t : e.teams) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Math.abs(t.hashCode()));
            o.addProperty("name", t);
            teams.add(o);
        }
        JsonObject emb = new JsonObject();
        emb.add(REL + "team", teams);
        d.add("_embedded", emb);
        return d;
    }

    JsonObject managerDto(Employee m) {
        JsonObject d = new JsonObject();
        d.addProperty("id", m.id);
        d.addProperty("name", m.firstName + " " + m.lastName);
        d.addProperty("firstName", m.firstName);
        d.addProperty("lastName", m.lastName);
        d.addProperty("roleId", m.roleId);
        return d;
    }

    /** PersonSummaryDto for _embedded.employee. */
    JsonObject personSummary(Employee e) {
        JsonObject d = new JsonObject();
        d.addProperty("firstName", e.firstName);
        d.addProperty("lastName", e.lastName);
        d.addProperty("profileImageUrl", base + "/api/employee/" + e.id + "/image");
        d.addProperty("id", e.id);
        d.addProperty("hasWorkingTimePattern", e.sections.get("workingPattern").size() > 0);
        return d;
    }

    private static JsonObject statusDto(Employee e) {
        JsonObject s = new JsonObject();
        s.addProperty("status", e.status);
        return s;
    }

    private static JsonObject notification(Employee e, String guid) {
        for (JsonObject n : e.notifications) if (n.get("notificationGuid").getAsString().equalsIgnoreCase(guid)) return n;
        throw new NotFound("no notification " + guid);
    }

    private static String device(Call c) {
        String ident = str(c.json(), "mobileIdent", null);
        if (ident == null || ident.isBlank()) throw new BadRequest("mobileIdent missing");
        return ident;
    }

    // ---------------------------------------------------------------- helpers

    String base() { return base; }

    Map<Integer, Employee> employees() { return employees; }

    void addRoute(String method, String regex, Handler h) { route(method, regex, h); }

    static JsonObject link(String href) {
        JsonObject l = new JsonObject();
        l.addProperty("href", href);
        return l;
    }

    static JsonObject hm(int hours, int minutes) {
        JsonObject o = new JsonObject();
        o.addProperty("hours", hours);
        o.addProperty("minutes", minutes);
        return o;
    }

    static JsonObject embedded(String key, JsonElement value, String self) {
        JsonObject r = new JsonObject();
        JsonObject emb = new JsonObject();
        emb.add(key, value);
        r.add("_embedded", emb);
        JsonObject l = new JsonObject();
        l.add("self", link(self));
        r.add("_links", l);
        return r;
    }

    static JsonObject stripLinks(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (Iterator<String> it = c.keySet().iterator(); it.hasNext(); ) if (it.next().startsWith("_")) it.remove();
        return c;
    }

    static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static MockResponse ok(JsonElement body) { return SignInStandIn.json(200, body.toString()); }

    static MockResponse created(JsonElement body) { return SignInStandIn.json(201, body.toString()); }

    static MockResponse noContent() { return new MockResponse().setResponseCode(204); }

    static MockResponse error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        return SignInStandIn.json(code, e.toString());
    }

    static LocalDate date(JsonObject o, String key) {
        String s = str(o, key, null);
        if (s == null) return null;
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
    }

    static <T> T require(T value, String what) {
        if (value == null) throw new BadRequest(what + " missing");
        return value;
    }

    /** Parts of a multipart/form-data body, by name. */
    /** One part of a multipart body; a part sent as JSON gives its decoded value as text. */
    record Part(String filename, byte[] data, boolean json) {
        String text() {
            String text = new String(data, java.nio.charset.StandardCharsets.UTF_8);
            return json ? com.google.gson.JsonParser.parseString(text).getAsString() : text;
        }
    }

    static Map<String, Part> multipart(String contentType, byte[] raw) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new BadRequest("not a multipart body");
        String s = new String(raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = s.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (s.startsWith("--", start)) break;
            int next = s.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = s.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                            part.substring(split + 4).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1),
                            headers.toLowerCase().contains("content-type: application/json")));
                }
            }
            at = next + 2;
        }
        return parts;
    }

    /** The first part that carries a file name. */
    static Part firstFile(Map<String, Part> parts) {
        for (Part p : parts.values()) if (p.filename() != null) return p;
        return null;
    }
}
