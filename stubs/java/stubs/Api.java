// Stands in for the app's REST backend (api/ApiInterface.kt): accounts, projects, mail, reports, documents, attachments, notes.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.Json.fail;
import static stubs.Json.i;
import static stubs.Json.list;
import static stubs.Json.ok;
import static stubs.Json.s;

class Api {
    interface H {
        JsonObject run(Backend.Call c);
    }

    final Store st;
    private final Map<String, H> routes = new HashMap<>();
    private static final Set<String> PUBLIC = Set.of("login", "register", "inviteuser", "forgotpassword");

    Api(Store st) {
        this.st = st;
        on("login", this::login);
        on("logout", c -> {
            st.tokens.values().removeIf(id -> id == uid(c));
            return ok("Logout successfully", null);
        });
        on("inviteuser", this::inviteUser);
        on("register", this::register);
        on("forgotpassword", this::forgotPassword);
        on("changepassword", this::changePassword);
        on("viewprofile", c -> ok("Profile", profile(c.user)));
        on("editprofile", this::editProfile);
        on("getAllDepartment", c -> ok("Departments", list(st.t("departments"))));
        on("delete_user", this::deleteUser);
        on("support", this::support);
        on("viewFaq", c -> ok("FAQ", list(st.t("faq"))));
        on("getCompanyPlanDetails", c -> ok("Plan details", st.plan.deepCopy()));
        on("getProjectList", this::projectList);
        on("projectDetails", this::projectDetails);
        on("addProject", c -> saveProject(c, null));
        on("editProject", c -> {
            JsonObject p = st.find("projects", "ProjectId", i(c.p, "ProjectId"));
            return p == null ? fail(400, "Project not found") : saveProject(c, p);
        });
        on("companyUserList", this::companyUserList);
        on("assign_project_user", this::assignProjectUsers);
        on("includeMaintenance", this::includeMaintenance);
        on("userlistByProject", this::userListByProject);
        on("sendmail", this::sendMail);
        on("dailyReport", this::dailyReport);
        on("user_report_list", c -> ok("Reports", list(st.where("reports", "ProjectId", i(c.p, "ProjectId")))));
        on("get_subAdmin_Approval_list", this::approvalList);
        on("subAdmin_approval_remainder_mail", this::reminderMail);
        on("documentDetails", this::documentDetails);
        on("documentEdit", this::documentEdit);
        on("viewAttachment", this::viewAttachment);
        on("addAttachment", this::addAttachment);
        on("editAttachmentName", this::editAttachmentName);
        on("editAttachmentImage", this::editAttachmentImage);
        on("deleteAttachment", c -> st.remove("attachments", "AttachmentId", i(c.p, "AttachmentId"))
                ? ok("Attachment deleted", null) : fail(400, "Attachment not found"));
        on("viewAttachmentAlbum", this::attachmentAlbum);
        on("viewNoteAlbum", this::noteAlbum);
        on("viewNotes", this::viewNotes);
        on("addNotes", this::addNotes);
        on("deleteNotes", c -> st.remove("notes", "NotesId", i(c.p, "NotesId"))
                ? ok("Note deleted", null) : fail(400, "Note not found"));
        on("storeOfflineData", this::storeOffline);
        on("syncOfflineData", this::syncOffline);
        new Work(this).register();
    }

    void on(String path, H h) {
        routes.put(path, h);
    }

    boolean knows(String path) {
        return routes.containsKey(route(path));
    }

    boolean isPublic(String path) {
        return PUBLIC.contains(path);
    }

    JsonObject call(Backend.Call c) {
        return routes.get(route(c.path)).run(c);
    }

    private static String route(String path) {
        return path.startsWith("documentEdit/") ? "documentEdit" : path;
    }

    static int uid(Backend.Call c) {
        return i(c.user, "UserId");
    }

    static boolean isAdmin(JsonObject u) {
        return i(u, "UserAccessStatus") == 1;
    }

    // ---- accounts ----

    JsonObject userByEmail(String email) {
        for (JsonObject u : st.t("users")) if (s(u, "Email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    String departmentName(int id) {
        JsonObject d = st.find("departments", "DepartmentId", id);
        return d == null ? "" : s(d, "DepartmentName");
    }

    String roleName(int id) {
        JsonObject r = st.find("roles", "Id", id);
        return r == null ? "" : s(r, "Name");
    }

    JsonObject profile(JsonObject u) {
        JsonObject o = Json.copy(u, new JsonObject(), "UserId", "UserName", "Email", "PhoneNumber", "EmployeeId",
                "DepartmentId", "UserRoleId", "UserAccessStatus", "Image", "DeviceToken");
        o.addProperty("AuthToken", tokenOf(i(u, "UserId")));
        o.addProperty("DepartmentName", departmentName(i(u, "DepartmentId")));
        o.addProperty("UserRole", roleName(i(u, "UserRoleId")));
        o.addProperty("IsVerify", 1);
        o.addProperty("ProfilePictureURL", st.url(s(u, "Image")));
        o.addProperty("ProfilePictureCFURL", st.url(s(u, "Image")));
        o.addProperty("company_id", i(st.company, "company_id"));
        if (!o.has("DeviceToken")) o.addProperty("DeviceToken", "");
        return o;
    }

    /** The user's latest sign-in token. */
    String tokenOf(int userId) {
        String token = "";
        for (var e : st.tokens.entrySet()) if (e.getValue() == userId) token = e.getKey();
        return token;
    }

    JsonObject loginData(JsonObject u) {
        JsonObject o = profile(u);
        o.add("SubscriptionDetails", st.planDetails.deepCopy());
        o.addProperty("RemainDaysForPasswordExpire", Json.b(u, "PasswordExpired") ? 0 : 90);
        o.add("FieldNaming", st.company.get("FieldNaming").deepCopy());
        o.add("FieldDisplay", st.company.get("FieldDisplay").deepCopy());
        o.add("RolePermission", u.get("RolePermission").deepCopy());
        return o;
    }

    private JsonObject login(Backend.Call c) {
        String email = s(c.p, "Email");
        String password = s(c.p, "Password");
        if (email.isBlank() || password.isEmpty()) return fail(400, "Email and password are required");
        JsonObject u = userByEmail(email);
        if (u == null || !s(u, "Password").equals(password)) return fail(400, "Invalid email or password");
        String token = UUID.randomUUID().toString();
        st.tokens.put(token, i(u, "UserId"));
        u.addProperty("DeviceToken", s(c.p, "DeviceToken"));
        u.addProperty("DeviceType", i(c.p, "DeviceType"));
        if (Json.b(u, "PasswordExpired")) {
            JsonObject r = fail(109, "Your password has expired. Please reset your password.");
            r.add("Data", loginData(u));
            return r;
        }
        return ok("Login successfully", loginData(u));
    }

    private JsonObject inviteUser(Backend.Call c) {
        String email = s(c.p, "Email");
        if (userByEmail(email) != null) return fail(400, "This email is already registered");
        for (JsonObject inv : st.t("invitations")) {
            if (s(inv, "Email").equalsIgnoreCase(email.trim())) {
                JsonObject d = Json.copy(inv, new JsonObject(), "company_id", "DepartmentId", "UserRoleId");
                d.addProperty("DepartmentName", departmentName(i(inv, "DepartmentId")));
                d.addProperty("UserRole", roleName(i(inv, "UserRoleId")));
                return ok("Invitation verified", d);
            }
        }
        return fail(400, "No invitation found for this email");
    }

    private JsonObject register(Backend.Call c) {
        String email = s(c.p, "Email").trim();
        JsonObject inv = null;
        for (JsonObject o : st.t("invitations")) if (s(o, "Email").equalsIgnoreCase(email)) inv = o;
        if (inv == null) return fail(400, "No invitation found for this email");
        if (userByEmail(email) != null) return fail(400, "This email is already registered");
        if (s(c.p, "UserName").isBlank() || s(c.p, "Password").isEmpty()) return fail(400, "Name and password are required");
        JsonObject u = Json.copy(c.p, new JsonObject(), "UserName", "Email", "PhoneNumber", "Password", "EmployeeId",
                "DeviceToken", "DeviceType");
        u.addProperty("DepartmentId", i(c.p, "DepartmentId"));
        u.addProperty("UserRoleId", i(c.p, "UserRoleId"));
        u.addProperty("UserAccessStatus", 2);
        u.addProperty("Image", "");
        JsonObject perm = new JsonObject();
        for (String k : new String[]{"Project", "Attachments", "Checklist", "Daily Report", "Maintenance Queue", "Notes",
                "Photos", "Project Item", "System Check", "To-Do Items", "Documents", "RFI", "ProjectAccess"}) {
            perm.addProperty(k, 1);
        }
        u.add("RolePermission", perm);
        st.add("users", "UserId", u);
        st.t("invitations").remove(inv);
        JsonObject d = Json.copy(u, new JsonObject(), "Email", "PhoneNumber");
        d.addProperty("UserID", i(u, "UserId"));
        d.addProperty("Username", s(u, "UserName"));
        return ok("Registered successfully. Please log in.", d);
    }

    private JsonObject forgotPassword(Backend.Call c) {
        JsonObject u = userByEmail(s(c.p, "Email"));
        if (u == null) return fail(400, "No account found for this email");
        int token = 100000 + st.newId();
        mail(s(u, "Email"), "Reset your password", "Your reset code is " + token);
        JsonObject d = new JsonObject();
        d.addProperty("ForgotToken", token);
        return ok("A reset link has been sent to your email", d);
    }

    private JsonObject changePassword(Backend.Call c) {
        if (!s(c.user, "Password").equals(s(c.p, "OldPassword"))) return fail(400, "Old password is incorrect");
        String next = s(c.p, "NewPassword");
        if (next.length() < 6) return fail(400, "New password must have at least 6 characters");
        if (next.equals(s(c.p, "OldPassword"))) return fail(400, "New password must differ from the old one");
        c.user.addProperty("Password", next);
        c.user.remove("PasswordExpired");
        return ok("Password changed successfully", profile(c.user));
    }

    private JsonObject editProfile(Backend.Call c) {
        if (s(c.p, "UserName").isBlank()) return fail(400, "Name is required");
        Json.copy(c.p, c.user, "UserName", "PhoneNumber", "EmployeeId");
        if (c.p.has("Image") && !s(c.p, "Image").isEmpty()) c.user.addProperty("Image", s(c.p, "Image"));
        return ok("Profile updated successfully", loginData(c.user));
    }

    private JsonObject deleteUser(Backend.Call c) {
        int id = i(c.p, "UserId");
        if (id == 0) id = uid(c);
        if (id != uid(c) && !isAdmin(c.user)) return fail(400, "You may not delete this user");
        if (!st.remove("users", "UserId", id)) return fail(400, "User not found");
        final int gone = id;
        st.tokens.values().removeIf(v -> v == gone);
        for (JsonObject p : st.t("projects")) removeId(Store.ids(p, "Users"), gone);
        return ok("Account deleted", null);
    }

    private JsonObject support(Backend.Call c) {
        String text = s(c.p, "Description");
        if (text.isBlank()) return fail(400, "Please describe your issue");
        mail("support@cami.test", "Support request from " + s(c.user, "Email"), text);
        JsonObject d = new JsonObject();
        d.addProperty("Description", text);
        d.addProperty("UserId", String.valueOf(uid(c)));
        return ok("Your request has been sent", d);
    }

    void mail(String to, String subject, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("To", to);
        m.addProperty("Subject", subject);
        m.addProperty("Message", message);
        st.outbox.add(m);
    }

    static void removeId(JsonArray a, int id) {
        for (int k = a.size() - 1; k >= 0; k--) if (a.get(k).getAsInt() == id) a.remove(k);
    }

    // ---- projects ----

    boolean member(JsonObject project, JsonObject u) {
        return Json.contains(Store.ids(project, "Users"), i(u, "UserId"));
    }

    List<JsonObject> projectsOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.t("projects")) if (member(p, u)) out.add(p);
        return out;
    }

    List<JsonObject> itemsOf(int projectId) {
        return st.where("items", "ProjectId", projectId);
    }

    JsonObject projectView(JsonObject p, JsonObject u) {
        JsonObject o = Json.copy(p, new JsonObject(), "ProjectId", "ProjectName", "Location", "ContactName",
                "ContactEmail", "PhoneNumber", "StartDate", "EndDate", "MaintenanceStatus", "ReportingStatus",
                "is_m_c_v_servicing");
        int pid = i(p, "ProjectId");
        int total = 0;
        int done = 0;
        for (JsonObject item : itemsOf(pid)) {
            for (JsonObject cl : st.where("checklists", "ProjectEquipmentId", i(item, "ProjectEquipmentId"))) {
                total++;
                if (Work.checklistStatus(st, cl) == 3) done++;
            }
        }
        o.addProperty("No_Of_Parts", itemsOf(pid).size());
        o.addProperty("isSelected", i(u, "SelectedProjectId") == pid ? 1 : 0);
        o.addProperty("TotalChecklist", total);
        o.addProperty("CompletedChecklist", done);
        o.addProperty("CreatedByThisUser", i(p, "CreatedBy") == i(u, "UserId"));
        o.addProperty("ChecklistStatus", i(p, "is_m_c_v_servicing") == 1);
        return o;
    }

    private JsonObject projectList(Backend.Call c) {
        List<JsonObject> mine = projectsOf(c.user);
        if (mine.isEmpty()) return fail(205, "You are not assigned to any project yet.");
        JsonArray a = new JsonArray();
        for (JsonObject p : mine) a.add(projectView(p, c.user));
        return ok("Project list", a);
    }

    private JsonObject projectDetails(Backend.Call c) {
        JsonObject p = st.find("projects", "ProjectId", i(c.p, "ProjectId"));
        if (p == null) return fail(400, "Project not found");
        if (!member(p, c.user)) return fail(205, "You are no longer assigned to this project.");
        c.user.addProperty("SelectedProjectId", i(p, "ProjectId"));
        return ok("Project details", projectView(p, c.user));
    }

    private JsonObject saveProject(Backend.Call c, JsonObject p) {
        if (!isAdmin(c.user)) return fail(400, "You do not have permission to change projects");
        String name = s(c.p, "ProjectName").trim();
        if (name.isEmpty()) return fail(400, "Project name is required");
        for (JsonObject other : st.t("projects")) {
            if (other != p && s(other, "ProjectName").equalsIgnoreCase(name)) return fail(400, "A project with this name already exists");
        }
        boolean isNew = p == null;
        if (isNew) {
            p = new JsonObject();
            p.addProperty("CreatedBy", uid(c));
            JsonArray users = new JsonArray();
            users.add(uid(c));
            p.add("Users", users);
        }
        Json.copy(c.p, p, "Location", "ContactName", "ContactEmail", "PhoneNumber", "StartDate", "EndDate",
                "is_m_c_v_servicing");
        p.addProperty("ProjectName", name);
        p.addProperty("MaintenanceStatus", i(c.p, "maintenance", "MaintenanceStatus"));
        p.addProperty("ReportingStatus", i(c.p, "reporting", "ReportingStatus"));
        if (isNew) st.add("projects", "ProjectId", p);
        JsonArray a = new JsonArray();
        a.add(projectView(p, c.user));
        return ok(isNew ? "Project created successfully" : "Project updated successfully", a);
    }

    private JsonObject companyUserList(Backend.Call c) {
        JsonObject p = st.find("projects", "ProjectId", i(c.p, "ProjectId"));
        if (p == null) return fail(400, "Project not found");
        JsonArray a = new JsonArray();
        for (JsonObject u : st.t("users")) {
            JsonObject o = Json.copy(u, new JsonObject(), "Email", "UserName");
            o.addProperty("UserID", i(u, "UserId"));
            o.addProperty("Image", st.url(s(u, "Image")));
            o.addProperty("isAssign", member(p, u) ? 1 : 0);
            a.add(o);
        }
        return ok("Company users", a);
    }

    private JsonObject assignProjectUsers(Backend.Call c) {
        JsonObject p = st.find("projects", "ProjectId", i(c.p, "ProjectId"));
        if (p == null) return fail(400, "Project not found");
        // The app sends only the newly ticked users (assigned ones are locked): they join the others.
        JsonArray users = Store.ids(p, "Users").deepCopy();
        for (JsonElement e : Json.arr(c.p, "checkedUser")) {
            if (st.find("users", "UserId", e.getAsInt()) == null) return fail(400, "User not found: " + e);
            if (!Json.contains(users, e.getAsInt())) users.add(e.getAsInt());
        }
        p.add("Users", users);
        return ok("Users assigned to the project", null);
    }

    private JsonObject includeMaintenance(Backend.Call c) {
        JsonObject p = st.find("projects", "ProjectId", i(c.p, "ProjectId"));
        if (p == null) return fail(400, "Project not found");
        int status = i(c.p, "MaintenanceStatus");
        if (status == 1 && !Json.b(st.plan, "isMaintenanceQueue")) return fail(400, "Your plan does not include maintenance.");
        p.addProperty("MaintenanceStatus", status);
        return ok(status == 1 ? "Maintenance included" : "Maintenance excluded", null);
    }

    private JsonObject userListByProject(Backend.Call c) {
        JsonObject p = st.find("projects", "ProjectId", i(c.p, "ProjectId"));
        if (p == null) return fail(400, "Project not found");
        JsonArray a = new JsonArray();
        for (JsonObject u : st.t("users")) {
            if (!member(p, u)) continue;
            JsonObject o = Json.copy(u, new JsonObject(), "Email", "PhoneNumber", "UserName", "Image");
            o.addProperty("ProfilePictureURL", st.url(s(u, "Image")));
            o.addProperty("UserRole", roleName(i(u, "UserRoleId")));
            a.add(o);
        }
        return ok("Users", a);
    }

    private JsonObject sendMail(Backend.Call c) {
        String to = s(c.p, "Email");
        if (to.isBlank()) return fail(400, "Please choose at least one recipient");
        JsonObject m = new JsonObject();
        m.addProperty("To", to);
        m.addProperty("Subject", s(c.p, "Subject"));
        m.addProperty("Message", s(c.p, "Message"));
        m.addProperty("ProjectId", i(c.p, "ProjectId"));
        m.addProperty("ProjectEquipmentId", i(c.p, "ProjectEquipmentId"));
        JsonArray files = new JsonArray();
        for (Backend.Part f : c.files) {
            JsonObject fo = new JsonObject();
            fo.addProperty("Name", f.fileName);
            fo.addProperty("Size", f.bytes.length);
            files.add(fo);
        }
        m.add("Attachments", files);
        st.outbox.add(m);
        return ok("Mail sent successfully", null);
    }

    private JsonObject dailyReport(Backend.Call c) {
        JsonObject p = st.find("projects", "ProjectId", i(c.p, "ProjectId"));
        if (p == null) return fail(400, "Project not found");
        if (s(c.p, "Email").isBlank()) return fail(400, "Please choose at least one recipient");
        JsonObject r = new JsonObject();
        r.addProperty("ProjectId", i(p, "ProjectId"));
        r.addProperty("CreateAtDate", Json.stamp());
        r.addProperty("ReportType", "Daily Report");
        JsonArray approvals = new JsonArray();
        int priority = 1;
        for (JsonObject u : st.t("users")) {
            if (member(p, u) && i(u, "UserRoleId") == 2) {
                JsonObject a = new JsonObject();
                a.addProperty("SubAdminID", i(u, "UserId"));
                a.addProperty("SubAdminName", s(u, "UserName"));
                a.addProperty("SubAdminEmail", s(u, "Email"));
                a.addProperty("ApprovalStatus", 0);
                a.addProperty("Priority", priority++);
                approvals.add(a);
            }
        }
        r.add("Approvals", approvals);
        r.addProperty("NeedTotalApproval", approvals.size());
        r.addProperty("CountOfTotalApproval", 0);
        r.addProperty("ReportStatus", approvals.size() == 0 ? 1 : 0);
        st.add("reports", "ReportID", r);
        r.addProperty("DownloadReportPDF", st.url("reports/daily-report-" + i(r, "ReportID") + ".pdf"));
        mail(s(c.p, "Email"), "Daily report " + s(r, "CreateAtDate") + " - " + s(p, "ProjectName"),
                "Attachments included: " + (i(c.p, "IncludeAttachment") == 1));
        return ok("Daily report sent", null);
    }

    private JsonObject approvalList(Backend.Call c) {
        JsonObject r = st.find("reports", "ReportID", i(c.p, "reportId", "ReportID"));
        if (r == null) return fail(400, "Report not found");
        return ok("Approvals", Store.ids(r, "Approvals").deepCopy());
    }

    private JsonObject reminderMail(Backend.Call c) {
        JsonObject u = st.find("users", "UserId", i(c.p, "SubAdminId"));
        if (u == null) return fail(400, "Sub admin not found");
        JsonObject p = st.find("projects", "ProjectId", i(c.p, "projectId", "ProjectId"));
        mail(s(u, "Email"), "Report waiting for your approval", p == null ? "" : s(p, "ProjectName"));
        return ok("Reminder sent", new JsonObject());
    }

    // ---- project documents ----

    JsonObject documentView(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.addProperty("html_url", st.url("documents/" + i(d, "id") + ".html"));
        o.addProperty("pdf_url", st.url("documents/" + i(d, "id") + ".pdf"));
        o.addProperty("copy_url", st.url("documents/" + i(d, "id") + "/copy"));
        if (!o.has("attached_documents")) o.add("attached_documents", new JsonArray());
        return o;
    }

    List<JsonObject> documentsOf(int projectId) {
        return st.where("documents", "project_id", projectId);
    }

    private JsonObject documentDetails(Backend.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject d : documentsOf(i(c.user, "SelectedProjectId"))) a.add(documentView(d));
        return ok("Documents", a);
    }

    private JsonObject documentEdit(Backend.Call c) {
        int id = c.path.contains("/") ? Integer.parseInt(c.path.substring(c.path.indexOf('/') + 1)) : i(c.p, "id");
        JsonObject d = st.find("documents", "id", id);
        if (d == null) return fail(400, "Document not found");
        if (i(c.p, "type") == 2) {
            st.t("documents").remove(d);
            return ok("Document deleted", null);
        }
        String name = s(c.p, "file_name").trim();
        if (name.isEmpty()) return fail(400, "Document name is required");
        d.addProperty("file_name", name);
        return ok("Document renamed", documentView(d));
    }

    // ---- attachments and notes (Flag 1: Id is a ProjectId, Flag 2: Id is a ProjectEquipmentId) ----

    /** Fills ProjectId and ProjectEquipmentId of o from Id and Flag; false when the id is unknown. */
    boolean owner(Backend.Call c, JsonObject o) {
        int id = i(c.p, "Id", "ProjectEquipmentId");
        int flag = c.p.has("Flag") ? i(c.p, "Flag") : 2;
        if (flag == 1) {
            if (st.find("projects", "ProjectId", id) == null) return false;
            o.addProperty("ProjectId", id);
            o.addProperty("ProjectEquipmentId", 0);
        } else {
            JsonObject item = st.find("items", "ProjectEquipmentId", id);
            if (item == null) return false;
            o.addProperty("ProjectId", i(item, "ProjectId"));
            o.addProperty("ProjectEquipmentId", id);
        }
        return true;
    }

    List<JsonObject> ownedBy(String kind, Backend.Call c) {
        int id = i(c.p, "Id", "ProjectEquipmentId");
        int flag = c.p.has("Flag") ? i(c.p, "Flag") : 2;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.t(kind)) {
            if (flag == 1 ? i(o, "ProjectId") == id && i(o, "ProjectEquipmentId") == 0 : i(o, "ProjectEquipmentId") == id) {
                out.add(o);
            }
        }
        return out;
    }

    void addItemNames(JsonObject o, int projectEquipmentId) {
        JsonObject item = st.find("items", "ProjectEquipmentId", projectEquipmentId);
        o.addProperty("EquipmentId", item == null ? 0 : i(item, "EquipmentId"));
        o.addProperty("EquipmentName", item == null ? "" : Work.equipmentName(st, item));
        o.addProperty("EquipmentNameTag", item == null ? "" : s(item, "EquipmentNameTag"));
    }

    JsonObject attachmentView(JsonObject a) {
        JsonObject o = Json.copy(a, new JsonObject(), "AttachmentId", "DocumentName", "DocumentPath", "DocumentType",
                "ProjectEquipmentId", "ProjectId", "Date", "AttachmentType");
        o.addProperty("DocumentCFPath", st.url(s(a, "DocumentPath")));
        o.addProperty("DocumentsCFPath", st.url(s(a, "DocumentPath")));
        addItemNames(o, i(a, "ProjectEquipmentId"));
        return o;
    }

    private JsonObject viewAttachment(Backend.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject at : ownedBy("attachments", c)) a.add(attachmentView(at));
        return ok("Attachments", a);
    }

    private JsonObject addAttachment(Backend.Call c) {
        JsonObject a = new JsonObject();
        if (!owner(c, a)) return fail(400, "Project or project item not found");
        String path = s(c.p, "UploadDocuments");
        if (path.isBlank()) return fail(400, "No document uploaded");
        String name = s(c.p, "DocumentName").trim();
        a.addProperty("DocumentName", name.isEmpty() ? path.substring(path.lastIndexOf('/') + 1) : name);
        a.addProperty("DocumentPath", path);
        a.addProperty("DocumentType", i(c.p, "ImageFlag") == 0 ? 1 : i(c.p, "ImageFlag"));
        a.addProperty("AttachmentType", i(c.p, "ImageFlag"));
        a.addProperty("Date", Json.now());
        a.addProperty("UserId", uid(c));
        st.add("attachments", "AttachmentId", a);
        return ok("Attachment added successfully", attachmentView(a));
    }

    private JsonObject editAttachmentName(Backend.Call c) {
        JsonObject a = st.find("attachments", "AttachmentId", i(c.p, "AttachmentId"));
        if (a == null) return fail(400, "Attachment not found");
        String name = s(c.p, "DocumentName").trim();
        if (name.isEmpty()) return fail(400, "Document name is required");
        for (JsonObject o : st.t("attachments")) {
            if (o != a && i(o, "ProjectId") == i(a, "ProjectId") && i(o, "ProjectEquipmentId") == i(a, "ProjectEquipmentId")
                    && s(o, "DocumentName").equalsIgnoreCase(name)) {
                return fail(400, "A document with this name already exists");
            }
        }
        a.addProperty("DocumentName", name);
        return ok("Document name updated", null);
    }

    private JsonObject editAttachmentImage(Backend.Call c) {
        JsonObject a = st.find("attachments", "AttachmentId", i(c.p, "AttachmentID", "AttachmentId"));
        if (a == null) return fail(400, "Attachment not found");
        if (s(c.p, "DocumentPath").isBlank()) return fail(400, "No image uploaded");
        a.addProperty("DocumentPath", s(c.p, "DocumentPath"));
        a.addProperty("Date", Json.now());
        return ok("Image updated", new com.google.gson.JsonPrimitive(i(a, "AttachmentId")));
    }

    JsonObject albumEntry(int projectId, int projectEquipmentId, int documentType) {
        JsonObject o = new JsonObject();
        JsonObject p = st.find("projects", "ProjectId", projectId);
        o.addProperty("ProjectId", projectId);
        o.addProperty("ProjectName", p == null ? "" : s(p, "ProjectName"));
        o.addProperty("ProjectEquipmentId", projectEquipmentId);
        o.addProperty("DocumentType", documentType);
        addItemNames(o, projectEquipmentId);
        return o;
    }

    List<JsonObject> album(String kind, int projectId, int documentType) {
        Set<Integer> owners = new LinkedHashSet<>();
        owners.add(0); // the project's own row comes first, with or without records (the app reads row 0 as the project)
        for (JsonObject o : st.t(kind)) {
            if (i(o, "ProjectId") == projectId && (documentType == 0 || i(o, "DocumentType") == documentType)) {
                owners.add(i(o, "ProjectEquipmentId"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int pe : owners) out.add(albumEntry(projectId, pe, documentType));
        return out;
    }

    private JsonObject attachmentAlbum(Backend.Call c) {
        return ok("Album", list(album("attachments", i(c.p, "ProjectId"), i(c.p, "DocumentType"))));
    }

    private JsonObject noteAlbum(Backend.Call c) {
        return ok("Album", list(album("notes", i(c.p, "ProjectId"), 0)));
    }

    JsonObject noteView(JsonObject n) {
        JsonObject o = Json.copy(n, new JsonObject(), "NotesId", "Notes", "DateTime", "ProjectEquipmentId");
        o.addProperty("ProjectID", i(n, "ProjectId"));
        JsonObject u = st.find("users", "UserId", i(n, "UserId"));
        o.addProperty("UserID", i(n, "UserId"));
        o.addProperty("UserName", u == null ? "" : s(u, "UserName"));
        o.addProperty("Image", u == null ? "" : s(u, "Image"));
        o.addProperty("ProfilePictureURL", u == null ? "" : st.url(s(u, "Image")));
        o.addProperty("ProfilePictureCFURL", u == null ? "" : st.url(s(u, "Image")));
        addItemNames(o, i(n, "ProjectEquipmentId"));
        return o;
    }

    private JsonObject viewNotes(Backend.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject n : ownedBy("notes", c)) a.add(noteView(n));
        return ok("Notes", a);
    }

    private JsonObject addNotes(Backend.Call c) {
        String text = s(c.p, "Notes").trim();
        if (text.isEmpty()) return fail(400, "Note is empty");
        JsonObject n = new JsonObject();
        if (!owner(c, n)) return fail(400, "Project or project item not found");
        n.addProperty("Notes", text);
        n.addProperty("UserId", uid(c));
        n.addProperty("DateTime", s(c.p, "DateTime").isEmpty() ? Json.now() : s(c.p, "DateTime"));
        st.add("notes", "NotesId", n);
        return ok("Note added successfully", null);
    }

    /** Replays what the app queued while offline; each entry is the body of the matching call. */
    private JsonObject storeOffline(Backend.Call c) {
        String[][] kinds = {{"Notes", "addNotes"}, {"CheckList", "saveCheckList"}, {"AddACheckout", "addCheckOutDetails"},
                {"DeleteNotes", "deleteNotes"}, {"QrcodeScanLog", "QRCode"}};
        int done = 0;
        for (String[] k : kinds) {
            for (JsonElement e : Json.arr(c.p, k[0])) {
                if (!e.isJsonObject()) continue;
                JsonObject body = e.getAsJsonObject();
                if (body.has("request") && body.get("request").isJsonObject()) body = body.getAsJsonObject("request");
                Backend.Call sub = new Backend.Call();
                sub.path = k[1];
                sub.p = body;
                sub.user = c.user;
                routes.get(k[1]).run(sub);
                done++;
            }
        }
        return ok(done + " offline records stored", null);
    }

    private JsonObject syncOffline(Backend.Call c) {
        int pid = i(c.p, "ProjectId");
        if (pid == 0) pid = i(c.user, "SelectedProjectId");
        JsonObject p = st.find("projects", "ProjectId", pid);
        if (p == null) return fail(400, "Project not found");
        if (!member(p, c.user)) return fail(205, "You are no longer assigned to this project.");
        return ok("Offline data", new Work(this).offlineData(c, p));
    }
}
