/*
 * Document part of the stand-in for the app's own REST server (see ApiStandIn): company document
 * folders and files ("document", folder listings parsed by hand in the app, file bytes, follow-up
 * dates, deletes) and the medical documents / fit notes uploaded to a sickness record.
 */
package stubs;

import static stubs.ApiStandIn.REL;
import static stubs.ApiStandIn.created;
import static stubs.ApiStandIn.link;
import static stubs.ApiStandIn.noContent;
import static stubs.ApiStandIn.ok;
import static stubs.ApiStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubs.ApiStandIn.BadRequest;
import stubs.ApiStandIn.Employee;
import stubs.ApiStandIn.Forbidden;
import stubs.ApiStandIn.NotFound;
import stubs.ApiStandIn.Part;

final class Documents {

    static final class Folder {
        final String id = UUID.randomUUID().toString();
        final String name;
        final String parentId;

        Folder(String name, String parentId) {
            this.name = name;
            this.parentId = parentId;
        }
    }

    static final class Doc {
        final String id = UUID.randomUUID().toString();
        final String folderId; // null for a medical document
        final String ownerKey; // sickness id for medical documents
        String name;
        String mediaType;
        byte[] data;
        String createdBy;
        LocalDateTime createdAt = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        LocalDate followup;
        boolean hiddenFromSubject;
        boolean fitNote;
        LocalDate start;
        LocalDate end;

        Doc(String folderId, String ownerKey) {
            this.folderId = folderId;
            this.ownerKey = ownerKey;
        }
    }

    private final ApiStandIn api;
    private final Absences absences;
    final List<Folder> folders = new ArrayList<>();
    final List<Doc> docs = new ArrayList<>();

    private Documents(ApiStandIn api, Absences absences) {
        this.api = api;
        this.absences = absences;
    }

    static Documents addRoutes(ApiStandIn api, Absences absences) {
        Documents d = new Documents(api, absences);
        d.routes();
        return d;
    }

    String addFolder(String name, String parentId) {
        if (parentId != null) folder(parentId);
        Folder f = new Folder(name, parentId);
        folders.add(f);
        return f.id;
    }

    String addDocument(String folderId, String name, String mediaType, byte[] data, String createdBy) {
        folder(folderId);
        Doc d = new Doc(folderId, null);
        d.name = name;
        d.mediaType = mediaType;
        d.data = data;
        d.createdBy = createdBy;
        docs.add(d);
        return d.id;
    }

    private void routes() {
        api.addRoute("GET", "/document", c -> ok(folderJson(null, "All folders")));
        api.addRoute("GET", "/document/folder/([^/]+)", c -> {
            Folder f = folder(c.g(1));
            return ok(folderJson(f.id, f.name));
        });
        api.addRoute("DELETE", "/document/folder/([^/]+)", c -> {
            requireAdmin(c.me);
            Folder f = folder(c.g(1));
            deleteFolder(f);
            return noContent();
        });
        api.addRoute("GET", "/document/Document/([^/]+)", c -> ok(documentJson(doc(c.g(1)))));
        api.addRoute("DELETE", "/document/Document/([^/]+)", c -> {
            requireAdmin(c.me);
            docs.remove(doc(c.g(1)));
            return noContent();
        });
        api.addRoute("GET", "/document/Document/([^/]+)/content", c -> bytes(doc(c.g(1))));
        api.addRoute("DELETE", "/document/Document/([^/]+)/followup", c -> {
            requireAdmin(c.me);
            doc(c.g(1)).followup = null;
            return noContent();
        });
        api.addRoute("PUT", "/document/Document/([^/]+)/followup", c -> {
            requireAdmin(c.me);
            Doc d = doc(c.g(1));
            String date = str(c.json(), "Date", null);
            d.followup = date == null ? null : LocalDate.parse(date.substring(0, 10));
            return noContent();
        });

        // medical documents on a sickness record
        String sick = "/absence/employee/([^/]+)/sickness/([^/]+)/documents";
        api.addRoute("POST", sick, c -> {
            Absences.Rec r = sickness(c.emp(c.g(1)), c.g(2));
            if (r.employeeId != c.me.id && !absences.isManager(c.me, r.employeeId)) throw new Forbidden("not your sickness record");
            var parts = ApiStandIn.multipart(c.request.getHeader("Content-Type"), c.raw);
            Part file = ApiStandIn.firstFile(parts);
            if (file == null) throw new BadRequest("no file part");
            Doc d = new Doc(null, r.id);
            d.name = parts.containsKey("filename") ? parts.get("filename").text() : file.filename();
            d.mediaType = guessType(d.name);
            d.data = file.data();
            d.createdBy = c.me.firstName + " " + c.me.lastName;
            d.fitNote = parts.containsKey("isFitNote") && Boolean.parseBoolean(parts.get("isFitNote").text().trim());
            if (d.fitNote && parts.containsKey("startLocalDate")) d.start = LocalDate.parse(parts.get("startLocalDate").text().trim());
            if (d.fitNote && parts.containsKey("endLocalDate")) d.end = LocalDate.parse(parts.get("endLocalDate").text().trim());
            docs.add(d);
            r.data.addProperty("hasDocument", true);
            return created(medicalJson(d, c.g(1), c.g(2)));
        });
        api.addRoute("GET", sick, c -> {
            Absences.Rec r = sickness(c.emp(c.g(1)), c.g(2));
            JsonArray list = new JsonArray();
            for (Doc d : docs) if (r.id.equals(d.ownerKey)) list.add(medicalJson(d, c.g(1), c.g(2)));
            return ok(ApiStandIn.embedded("collection", list, c.url.toString()));
        });
        api.addRoute("GET", sick + "/([^/]+)", c -> bytes(medical(c.emp(c.g(1)), c.g(2), c.g(3))));
        api.addRoute("POST", sick + "/([^/]+)", c -> bytes(medical(c.emp(c.g(1)), c.g(2), c.g(3))));
        api.addRoute("DELETE", sick + "/([^/]+)", c -> {
            Absences.Rec r = sickness(c.emp(c.g(1)), c.g(2));
            if (r.employeeId != c.me.id && !absences.isManager(c.me, r.employeeId)) throw new Forbidden("not your sickness record");
            docs.remove(medical(c.emp(c.g(1)), c.g(2), c.g(3)));
            boolean any = docs.stream().anyMatch(d -> r.id.equals(d.ownerKey));
            r.data.addProperty("hasDocument", any);
            return noContent();
        });
    }

    private JsonObject folderJson(String id, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        JsonObject l = new JsonObject();
        l.add("self", link(id == null ? api.base() + "/api/document" : api.base() + "/api/document/folder/" + id));
        f.add("_links", l);
        JsonArray items = new JsonArray();
        for (Folder sub : folders) {
            if (!java.util.Objects.equals(sub.parentId, id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", sub.name);
            o.addProperty("type", "Folder");
            JsonObject ol = new JsonObject();
            ol.add("self", link(api.base() + "/api/document/folder/" + sub.id));
            ol.add(REL + "delete", link(api.base() + "/api/document/folder/" + sub.id));
            o.add("_links", ol);
            items.add(o);
        }
        if (id != null) for (Doc d : docs) if (id.equals(d.folderId)) items.add(documentJson(d));
        f.add("items", items);
        return f;
    }

    private JsonObject documentJson(Doc d) {
        JsonObject o = new JsonObject();
        o.addProperty("name", d.name);
        o.addProperty("type", d.mediaType);
        o.addProperty("size", String.valueOf(d.data.length));
        o.addProperty("createdBy", d.createdBy);
        o.addProperty("createdAt", d.createdAt.toString());
        o.addProperty("modifiedBy", d.createdBy);
        o.addProperty("modifiedAt", d.createdAt.toString());
        o.addProperty("documentId", d.id);
        o.addProperty("hiddenFromSubject", d.hiddenFromSubject);
        String href = api.base() + "/api/document/Document/" + d.id;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add("enclosure", link(href + "/content"));
        l.add("followup", link(href + "/followup"));
        l.add(REL + "delete", link(href));
        o.add("_links", l);
        JsonObject emb = new JsonObject();
        JsonObject f = new JsonObject();
        f.addProperty("date", d.followup == null ? null : d.followup.toString());
        f.addProperty("lapsed", d.followup != null && d.followup.isBefore(LocalDate.now()));
        emb.add("followup", f);
        o.add("_embedded", emb);
        return o;
    }

    private JsonObject medicalJson(Doc d, String employee, String sicknessId) {
        JsonObject o = new JsonObject();
        o.addProperty("documentGuid", d.id);
        o.addProperty("isFitNote", d.fitNote);
        if (d.start != null) o.addProperty("startLocalDate", d.start.toString());
        if (d.end != null) o.addProperty("endLocalDate", d.end.toString());
        o.addProperty("name", d.name);
        o.addProperty("type", d.fitNote ? "FitNote" : "Other");
        o.addProperty("mediaType", d.mediaType);
        o.addProperty("fileSize", d.data.length);
        String href = api.base() + "/api/absence/employee/" + employee + "/sickness/" + sicknessId + "/documents/" + d.id;
        JsonObject l = new JsonObject();
        l.add("self", link(href));
        l.add("enclosure", link(href));
        l.add(REL + "delete", link(href));
        o.add("_links", l);
        return o;
    }

    private static MockResponse bytes(Doc d) {
        return new MockResponse().setHeader("Content-Type", d.mediaType)
                .setHeader("Content-Disposition", "attachment; filename=\"" + d.name.replace("\"", "") + "\"")
                .setBody(new Buffer().write(d.data));
    }

    private void deleteFolder(Folder f) {
        for (Folder sub : new ArrayList<>(folders)) if (f.id.equals(sub.parentId)) deleteFolder(sub);
        docs.removeIf(d -> f.id.equals(d.folderId));
        folders.remove(f);
    }

    private Folder folder(String id) {
        for (Folder f : folders) if (f.id.equalsIgnoreCase(id)) return f;
        throw new NotFound("no folder " + id);
    }

    private Doc doc(String id) {
        for (Doc d : docs) if (d.folderId != null && d.id.equalsIgnoreCase(id)) return d;
        throw new NotFound("no document " + id);
    }

    private Absences.Rec sickness(Employee e, String id) {
        for (Absences.Rec r : absences.records) if (r.kind.equals("sickness") && r.employeeId == e.id && r.id.equalsIgnoreCase(id)) return r;
        throw new NotFound("no sickness " + id);
    }

    private Doc medical(Employee e, String sicknessId, String id) {
        Absences.Rec r = sickness(e, sicknessId);
        for (Doc d : docs) if (r.id.equals(d.ownerKey) && d.id.equalsIgnoreCase(id)) return d;
        throw new NotFound("no document " + id);
    }

    private static void requireAdmin(Employee e) {
        if (!e.userRoles.contains("HrAdministrator")) throw new Forbidden("only an administrator may change documents");
    }

    private static String guessType(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }
}
