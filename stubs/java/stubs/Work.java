// Stands in for the app's REST backend (api/ApiInterface.kt): project items, system checks, checklists, maintenance, RFIs, to-dos.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.Json.fail;
import static stubs.Json.i;
import static stubs.Json.list;
import static stubs.Json.ok;
import static stubs.Json.s;

class Work {
    private final Api api;
    private final Store st;

    Work(Api api) {
        this.api = api;
        this.st = api.st;
    }

    void register() {
        api.on("getAllEquipments", c -> ok("Equipments", list(st.t("equipments"))));
        api.on("getAllSystemChecks", c -> ok("System checks", list(checksOf(i(c.user, "SelectedProjectId")))));
        api.on("getSystemChecks", this::systemChecks);
        api.on("addSystemCheck", this::addSystemCheck);
        api.on("editSystemCheck", this::editSystemCheck);
        api.on("deleteSystemCheck", this::deleteSystemCheck);
        api.on("getEquipmentList", this::equipmentList);
        api.on("getSystemCheckEquipmentList", this::equipmentList);
        api.on("addEquipment", this::addEquipment);
        api.on("editEquipment", this::editEquipment);
        api.on("deleteEquipment", this::deleteEquipment);
        api.on("downloadQRCode", this::downloadQr);
        api.on("QRCode", this::qrCode);
        api.on("getAllCheckoutCategory", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject k : st.t("checkoutCategories")) a.add(Json.copy(k, new JsonObject(), "id", "title"));
            return ok("Categories", a);
        });
        api.on("createManualCheckList", this::createChecklist);
        api.on("CheckList", this::checklists);
        api.on("checkListDetails", c -> {
            JsonObject cl = st.find("checklists", "CheckListId", i(c.p, "CheckListId"));
            return cl == null ? fail(400, "Checklist not found") : ok("Checklist details", details(cl));
        });
        api.on("saveCheckList", this::saveChecklist);
        api.on("deleteCheckList", c -> {
            int id = i(c.p, "CheckListId");
            st.remove("checklistDetails", "CheckListID", id);
            return st.remove("checklists", "CheckListId", id) ? ok("Checklist deleted", null) : fail(400, "Checklist not found");
        });
        api.on("addCheckOutDetails", this::addCheckoutDetail);
        api.on("editCheckOutDetails", c -> {
            JsonObject d = st.find("checklistDetails", "CheckListDetailsId", i(c.p, "CheckListDetailsId"));
            if (d == null) return fail(400, "Checklist line not found");
            if (s(c.p, "CheckOutDetails").isBlank()) return fail(400, "Checklist text is required");
            d.addProperty("Details", s(c.p, "CheckOutDetails").trim());
            return ok("Checklist line updated", null);
        });
        api.on("deleteCheckOutDetails", c -> st.remove("checklistDetails", "CheckListDetailsId", i(c.p, "CheckListDetailsId"))
                ? ok("Checklist line deleted", null) : fail(400, "Checklist line not found"));
        api.on("getChecklistAttachment", this::checklistAttachments);
        api.on("addChecklistAttachment", this::addChecklistAttachment);
        api.on("deleteChecklistAttachment", c -> st.remove("checklistAttachments", "CheckListAttachmentId",
                i(c.p, "CheckListAttachmentId")) ? ok("Attachment deleted", null) : fail(400, "Attachment not found"));
        api.on("projectEquipmentChecklistPhotos", this::checklistPhotos);
        api.on("addToMaintenanceQueue", this::addToQueue);
        api.on("editMaintenanceRange", this::editRange);
        api.on("deleteMaintenanceRange", this::deleteRange);
        api.on("maintenanceType", c -> ok("Maintenance types", list(st.t("maintenanceTypes"))));
        api.on("addMaintenanceItem", c -> saveMaintenanceItem(c, null));
        api.on("editMaintenanceItem", c -> {
            JsonObject m = st.find("maintenanceItems", "MaintenanceItemId", i(c.p, "MaintenanceItemId"));
            return m == null ? fail(400, "Maintenance item not found") : saveMaintenanceItem(c, m);
        });
        api.on("deleteMaintenanceItem", c -> {
            int id = i(c.p, "MaintenanceItemId", "MaintenanceId");
            st.remove("maintenances", "MaintenanceItemId", id);
            return st.remove("maintenanceItems", "MaintenanceItemId", id) ? ok("Maintenance item deleted", null)
                    : fail(400, "Maintenance item not found");
        });
        api.on("viewMaintenanceItem", this::viewMaintenanceItems);
        api.on("applyforSimilar", this::applyForSimilar);
        api.on("getListForAssignMaintenance", c -> {
            JsonObject r = st.find("ranges", "MaintenanceRangeID", i(c.p, "MaintenanceRangeID"));
            return r == null ? fail(400, "Maintenance range not found") : assignList(r, i(c.p, "Flag"), i(c.p, "ProjectId"));
        });
        api.on("assignMaintenance", c -> {
            JsonObject r = st.find("ranges", "MaintenanceRangeID", i(c.p, "MaintenanceRangeID"));
            if (r == null) return fail(400, "Maintenance range not found");
            assign(r, c);
            JsonObject item = st.find("items", "ProjectEquipmentId", i(r, "ProjectEquipmentId"));
            if (item != null) item.addProperty("AssignMaintenanceStatus", Store.ids(r, "AssignedUsers").size() > 0 ? 1 : 0);
            return ok("Maintenance assigned", null);
        });
        api.on("todaysMaintenanceList", this::todaysMaintenance);
        api.on("maintenanceList", this::maintenanceList);
        api.on("savemaintenanceList", this::saveMaintenanceList);
        api.on("maintenanceQueue", c -> ok("Maintenance queue", list(queue(c))));
        api.on("maintenanceQueueV1", this::queueV1);
        api.on("powerUpDownMaintenanceStatus", c -> rangeStatus(c, "PowerUpDown"));
        api.on("defectiveMaintenanceStatus", c -> rangeStatus(c, "Defective"));
        api.on("saveDefectiveMaintenance", this::saveDefective);
        api.on("ViewMaintenanceNotes", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject n : st.where("maintenanceNotes", "MaintenanceId", i(c.p, "MaintenanceId"))) a.add(api.noteView(n));
            return ok("Notes", a);
        });
        api.on("AddMaintenanceNotes", this::addMaintenanceNote);
        api.on("viewMaintenanceAttachmentList", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : st.where("maintenanceAttachments", "MaintenanceItemID", i(c.p, "MaintenanceId", "MaintenanceItemID"))) {
                a.add(maintenanceAttachmentView(m));
            }
            return ok("Attachments", a);
        });
        api.on("addMaintenanceAttachment", this::addMaintenanceAttachment);
        api.on("deleteMaintenanceAttachmentList", c -> st.remove("maintenanceAttachments", "MaintenanceAttachmentID",
                i(c.p, "MaintenanceAttachmentID")) ? ok("Attachment deleted", null) : fail(400, "Attachment not found"));
        for (String kind : new String[]{"rfis", "todos"}) {
            boolean rfi = kind.equals("rfis");
            String idKey = rfi ? "rfi_item_id" : "todo_item_id";
            api.on(rfi ? "getRFIItemList" : "getTodoItemList", c -> taskList(kind, c));
            api.on(rfi ? "storeRFIItem" : "storeTodoItem", c -> saveTask(kind, c, null));
            api.on(rfi ? "updateRFIItem" : "updateTodoItem", c -> {
                JsonObject t = st.find(kind, "Id", i(c.p, idKey));
                return t == null ? fail(400, "Item not found") : saveTask(kind, c, t);
            });
            api.on(rfi ? "deleteRFIItem" : "deleteTodoItem", c -> st.remove(kind, "Id", i(c.p, idKey))
                    ? ok("Item deleted", null) : fail(400, "Item not found"));
            api.on(rfi ? "getListForAssignRFI" : "getListForAssignToDo", c -> {
                JsonObject t = st.find(kind, "Id", i(c.p, idKey));
                return t == null ? fail(400, "Item not found") : assignList(t, i(c.p, "Flag"), i(t, "ProjectID"));
            });
            api.on(rfi ? "assignRFIItem" : "assignTodoItem", c -> {
                JsonObject t = st.find(kind, "Id", i(c.p, idKey));
                if (t == null) return fail(400, "Item not found");
                assign(t, c);
                return ok("Item assigned", null);
            });
        }
        api.on("getComment", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : st.where("rfiComments", "RfiId", i(c.p, "rfi_id"))) a.add(commentView(m));
            return ok("Comments", a);
        });
        api.on("addRFIComment", this::addComment);
    }

    // ---- items and system checks ----

    static String equipmentName(Store st, JsonObject item) {
        JsonObject e = st.find("equipments", "EquipmentId", i(item, "EquipmentId"));
        return e == null ? "" : s(e, "EquipmentName");
    }

    List<JsonObject> checksOf(int projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : st.t("systemChecks")) {
            if (i(sc, "ProjectId") == 0 || i(sc, "ProjectId") == projectId) out.add(Json.copy(sc, new JsonObject(), "SystemCheckId", "SystemCheck"));
        }
        return out;
    }

    private JsonObject systemChecks(Backend.Call c) {
        int pid = i(c.p, "ProjectId");
        if (st.find("projects", "ProjectId", pid) == null) return fail(400, "Project not found");
        JsonArray a = new JsonArray();
        for (JsonObject sc : st.t("systemChecks")) {
            if (i(sc, "ProjectId") != 0 && i(sc, "ProjectId") != pid) continue;
            a.add(systemCheckView(sc, pid));
        }
        return ok("System checks", a);
    }

    JsonObject systemCheckView(JsonObject sc, int pid) {
        JsonObject o = Json.copy(sc, new JsonObject(), "SystemCheckId", "SystemCheck");
        int items = 0;
        int total = 0;
        int done = 0;
        for (JsonObject item : api.itemsOf(pid)) {
            if (i(item, "SystemCheckId") != i(sc, "SystemCheckId")) continue;
            items++;
            for (JsonObject cl : st.where("checklists", "ProjectEquipmentId", i(item, "ProjectEquipmentId"))) {
                total++;
                if (checklistStatus(st, cl) == 3) done++;
            }
        }
        o.addProperty("TotalEquipments", items);
        o.addProperty("TotalCheckList", total);
        o.addProperty("CompletedCheckList", done);
        o.addProperty("CustomSystemCheck", i(sc, "ProjectId") != 0);
        return o;
    }

    private JsonObject checkName(Backend.Call c, int pid, JsonObject self) {
        String name = s(c.p, "SystemCheck").trim();
        if (name.isEmpty()) return fail(400, "System check name is required");
        for (JsonObject sc : st.t("systemChecks")) {
            if (sc != self && (i(sc, "ProjectId") == 0 || i(sc, "ProjectId") == pid) && s(sc, "SystemCheck").equalsIgnoreCase(name)) {
                return fail(400, "This system check already exists");
            }
        }
        return null;
    }

    private JsonObject addSystemCheck(Backend.Call c) {
        int pid = i(c.p, "ProjectId");
        if (st.find("projects", "ProjectId", pid) == null) return fail(400, "Project not found");
        JsonObject bad = checkName(c, pid, null);
        if (bad != null) return bad;
        JsonObject sc = new JsonObject();
        sc.addProperty("SystemCheck", s(c.p, "SystemCheck").trim());
        sc.addProperty("ProjectId", pid);
        st.add("systemChecks", "SystemCheckId", sc);
        return ok("System check added", Json.copy(sc, new JsonObject(), "SystemCheckId", "SystemCheck"));
    }

    private JsonObject editSystemCheck(Backend.Call c) {
        JsonObject sc = st.find("systemChecks", "SystemCheckId", i(c.p, "SystemCheckId"));
        if (sc == null) return fail(400, "System check not found");
        if (i(sc, "ProjectId") == 0) return fail(400, "Standard system checks cannot be renamed");
        JsonObject bad = checkName(c, i(sc, "ProjectId"), sc);
        if (bad != null) return bad;
        sc.addProperty("SystemCheck", s(c.p, "SystemCheck").trim());
        return ok("System check updated", null);
    }

    private JsonObject deleteSystemCheck(Backend.Call c) {
        JsonObject sc = st.find("systemChecks", "SystemCheckId", i(c.p, "SystemCheckId"));
        if (sc == null) return fail(400, "System check not found");
        if (i(sc, "ProjectId") == 0) return fail(400, "Standard system checks cannot be deleted");
        for (JsonObject item : st.where("items", "SystemCheckId", i(sc, "SystemCheckId"))) {
            if (i(item, "ProjectId") == i(sc, "ProjectId")) return fail(400, "Remove the project items of this system check first");
        }
        st.t("systemChecks").remove(sc);
        return ok("System check deleted", null);
    }

    JsonObject itemView(JsonObject item) {
        JsonObject o = Json.copy(item, new JsonObject(), "ProjectEquipmentId", "ProjectId", "EquipmentId", "Tag",
                "EquipmentNameTag", "Manufacturer", "Model", "SerialNumber", "AddedDate", "SystemCheckId",
                "MaintenanceRangeID", "isMaintenance", "StartDate", "EndDate", "AssignMaintenanceStatus", "is_defective");
        for (String k : new String[]{"MaintenanceRangeID", "isMaintenance", "AssignMaintenanceStatus", "is_defective"}) {
            if (!o.has(k)) o.addProperty(k, 0);
        }
        o.addProperty("EquipmentName", equipmentName(st, item));
        JsonObject p = st.find("projects", "ProjectId", i(item, "ProjectId"));
        o.addProperty("ProjectName", p == null ? "" : s(p, "ProjectName"));
        JsonObject sc = st.find("systemChecks", "SystemCheckId", i(item, "SystemCheckId"));
        o.addProperty("SystemCheck", sc == null ? "" : s(sc, "SystemCheck"));
        int total = 0;
        int done = 0;
        for (JsonObject cl : st.where("checklists", "ProjectEquipmentId", i(item, "ProjectEquipmentId"))) {
            total++;
            if (checklistStatus(st, cl) == 3) done++;
        }
        o.addProperty("TotalChecklist", total);
        o.addProperty("CompletedChecklist", done);
        o.addProperty("isDefective", i(item, "is_defective"));
        return o;
    }

    private JsonObject equipmentList(Backend.Call c) {
        int pid = i(c.p, "ProjectId");
        int check = i(c.p, "SystemCheckId");
        // getSystemCheckEquipmentList names only the check: its items in every project
        boolean all = !c.p.has("ProjectId") && check != 0;
        if (!all && st.find("projects", "ProjectId", pid) == null) return fail(400, "Project not found");
        JsonArray a = new JsonArray();
        for (JsonObject item : all ? st.t("items") : api.itemsOf(pid)) if (check == 0 || i(item, "SystemCheckId") == check) a.add(itemView(item));
        return ok("Project items", a);
    }

    private JsonObject addEquipment(Backend.Call c) {
        int pid = i(c.p, "ProjectId");
        if (st.find("projects", "ProjectId", pid) == null) return fail(400, "Project not found");
        if (st.find("systemChecks", "SystemCheckId", i(c.p, "SystemCheckId")) == null) return fail(400, "System check not found");
        JsonArray ids = Json.arr(c.p, "EquipmentId");
        if (ids.size() == 0) return fail(400, "Please choose at least one item");
        int remain = i(st.plan, "remainAssets");
        if (remain < ids.size()) return fail(400, "Your plan has no project items left. Please upgrade your plan.");
        JsonArray a = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject eq = st.find("equipments", "EquipmentId", e.getAsInt());
            if (eq == null) return fail(400, "Item type not found: " + e);
        }
        for (JsonElement e : ids) {
            JsonObject item = new JsonObject();
            item.addProperty("ProjectId", pid);
            item.addProperty("EquipmentId", e.getAsInt());
            Json.copy(c.p, item, "SystemCheckId", "Manufacturer", "Model", "SerialNumber");
            item.addProperty("AddedDate", Json.now());
            st.add("items", "ProjectEquipmentId", item);
            String prefix = s(c.p, "PrefixText").trim();
            item.addProperty("Tag", (prefix.isEmpty() ? "ITEM" : prefix) + "-" + i(item, "ProjectEquipmentId"));
            item.addProperty("EquipmentNameTag", equipmentName(st, item));
            a.add(itemView(item));
        }
        st.plan.addProperty("remainAssets", remain - ids.size());
        return ok("Project items added", a);
    }

    private JsonObject editEquipment(Backend.Call c) {
        JsonObject item = st.find("items", "ProjectEquipmentId", i(c.p, "ProjectEquipmentId"));
        if (item == null) return fail(400, "Project item not found");
        if (c.p.has("SystemCheckId") && st.find("systemChecks", "SystemCheckId", i(c.p, "SystemCheckId")) == null) {
            return fail(400, "System check not found");
        }
        Json.copy(c.p, item, "SystemCheckId", "EquipmentNameTag", "Manufacturer", "Model", "SerialNumber");
        return ok("Project item updated", null);
    }

    private JsonObject deleteEquipment(Backend.Call c) {
        int id = i(c.p, "ProjectEquipmentId");
        if (!st.remove("items", "ProjectEquipmentId", id)) return fail(400, "Project item not found");
        for (JsonObject cl : st.where("checklists", "ProjectEquipmentId", id)) st.remove("checklistDetails", "CheckListID", i(cl, "CheckListId"));
        st.remove("checklists", "ProjectEquipmentId", id);
        st.remove("attachments", "ProjectEquipmentId", id);
        st.remove("notes", "ProjectEquipmentId", id);
        st.remove("ranges", "ProjectEquipmentId", id);
        return ok("Project item deleted", null);
    }

    private JsonObject downloadQr(Backend.Call c) {
        JsonObject item = st.find("items", "ProjectEquipmentId", i(c.p, "ProjectEquipmentId"));
        JsonObject d = new JsonObject();
        if (item != null) {
            d.addProperty("PDFCFFile", st.url("qrcodes/" + s(item, "Tag") + ".pdf"));
            return ok("QR code", d);
        }
        JsonObject p = st.find("projects", "ProjectId", i(c.p, "ProjectId"));
        if (p == null) return fail(400, "Project item not found");
        d.addProperty("PDFCFFile", st.url("qrcodes/project-" + i(p, "ProjectId") + ".pdf"));
        return ok("QR codes", d);
    }

    private JsonObject qrCode(Backend.Call c) {
        String tag = s(c.p, "EquipmentTag", "Tag").trim();
        int pid = i(c.p, "ProjectId");
        for (JsonObject item : st.t("items")) {
            if (!s(item, "Tag").equalsIgnoreCase(tag)) continue;
            if (pid != 0 && i(item, "ProjectId") != pid) return fail(400, "This item belongs to another project");
            JsonObject log = new JsonObject();
            log.addProperty("ProjectEquipmentId", i(item, "ProjectEquipmentId"));
            log.addProperty("UserId", Api.uid(c));
            log.addProperty("ScannedAt", Json.now());
            log.addProperty("FullAddress", s(c.p, "FullAddress"));
            st.t("scanLog").add(log);
            return ok("Project item found", itemView(item));
        }
        return fail(400, "No project item found for this QR code");
    }

    // ---- checklists ----

    static int checklistStatus(Store st, JsonObject cl) {
        List<JsonObject> lines = st.where("checklistDetails", "CheckListID", i(cl, "CheckListId"));
        int checked = 0;
        for (JsonObject d : lines) if (i(d, "Checked") == 1) checked++;
        if (checked == 0) return 1;
        return checked == lines.size() ? 3 : 2;
    }

    JsonObject checklistView(JsonObject cl) {
        JsonObject o = Json.copy(cl, new JsonObject(), "CheckListId", "CreatedBy", "CreatedDate", "CheckoutCategoryId",
                "AssignedBy");
        List<JsonObject> lines = st.where("checklistDetails", "CheckListID", i(cl, "CheckListId"));
        int checked = 0;
        for (JsonObject d : lines) if (i(d, "Checked") == 1) checked++;
        o.addProperty("UserID", i(cl, "CreatedBy"));
        o.addProperty("TotalCount", lines.size());
        o.addProperty("Completed", checked);
        o.addProperty("CheckListStatus", checklistStatus(st, cl));
        o.addProperty("CompletedChecklist", checked);
        JsonObject k = st.find("checkoutCategories", "id", i(cl, "CheckoutCategoryId"));
        o.addProperty("CheckoutCategoryTitle", k == null ? "" : s(k, "title"));
        JsonObject item = st.find("items", "ProjectEquipmentId", i(cl, "ProjectEquipmentId"));
        if (item != null) {
            JsonObject d = Json.copy(item, new JsonObject(), "ProjectEquipmentId", "EquipmentNameTag", "AddedDate");
            d.addProperty("EquipmentName", equipmentName(st, item));
            d.addProperty("EquipmentTag", s(item, "Tag"));
            d.addProperty("ProjectID", i(item, "ProjectId"));
            JsonObject p = st.find("projects", "ProjectId", i(item, "ProjectId"));
            d.addProperty("ProjectName", p == null ? "" : s(p, "ProjectName"));
            o.add("Details", d);
        }
        return o;
    }

    JsonArray details(JsonObject cl) {
        JsonArray a = new JsonArray();
        for (JsonObject d : st.where("checklistDetails", "CheckListID", i(cl, "CheckListId"))) a.add(d.deepCopy());
        return a;
    }

    private JsonObject createChecklist(Backend.Call c) {
        JsonObject item = st.find("items", "ProjectEquipmentId", i(c.p, "ProjectEquipmentId"));
        if (item == null) return fail(400, "Project item not found");
        JsonObject k = st.find("checkoutCategories", "id", i(c.p, "CheckoutCategoryId"));
        if (k == null) return fail(400, "Checklist category not found");
        JsonObject cl = new JsonObject();
        cl.addProperty("ProjectEquipmentId", i(item, "ProjectEquipmentId"));
        cl.addProperty("CheckoutCategoryId", i(k, "id"));
        cl.addProperty("CreatedBy", Api.uid(c));
        cl.addProperty("AssignedBy", s(c.user, "UserName"));
        cl.addProperty("CreatedDate", Json.now());
        st.add("checklists", "CheckListId", cl);
        int n = 1;
        for (JsonElement line : Json.arr(k, "Details")) addLine(cl, line.getAsString(), n++, new JsonObject());
        JsonObject v = checklistView(cl);
        v.addProperty("projectEquipmentId", i(item, "ProjectEquipmentId"));
        return ok("Checklist created", v);
    }

    JsonObject addLine(JsonObject cl, String text, int detailsId, JsonObject from) {
        JsonObject d = new JsonObject();
        d.addProperty("CheckListID", i(cl, "CheckListId"));
        d.addProperty("Details", text);
        d.addProperty("DetailsId", detailsId);
        d.addProperty("Checked", i(from, "isChecked"));
        d.addProperty("Required", i(from, "isRequired"));
        d.addProperty("InputTypeStatus", i(from, "InputTypeStatus"));
        d.addProperty("InputType", s(from, "InputType"));
        d.addProperty("CheckoutDetailImage", s(from, "CheckoutDetailImage"));
        d.addProperty("display_type", i(from, "display_type"));
        d.addProperty("CheckedBy", "");
        d.addProperty("CheckedAt", "");
        d.add("CheckListDetailsHistory", new JsonArray());
        return st.add("checklistDetails", "CheckListDetailsId", d);
    }

    private JsonObject checklists(Backend.Call c) {
        int pe = i(c.p, "ProjectEquipmentId");
        if (st.find("items", "ProjectEquipmentId", pe) == null) return fail(400, "Project item not found");
        JsonArray a = new JsonArray();
        for (JsonObject cl : st.where("checklists", "ProjectEquipmentId", pe)) a.add(checklistView(cl));
        return ok("Checklists", a);
    }

    private JsonObject saveChecklist(Backend.Call c) {
        JsonObject last = null;
        for (JsonElement e : Json.arr(c.p, "CheckListDetails")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject d = st.find("checklistDetails", "CheckListDetailsId", i(in, "CheckListDetailsId"));
            if (d == null) return fail(400, "Checklist line not found");
            int checked = i(in, "isChecked");
            if (checked != i(d, "Checked")) {
                String by = s(in, "CheckedBy").isEmpty() ? s(c.user, "UserName") : s(in, "CheckedBy");
                String at = s(in, "CheckedAt").isEmpty() ? Json.now() : s(in, "CheckedAt");
                d.addProperty("CheckedBy", checked == 1 ? by : "");
                d.addProperty("CheckedAt", checked == 1 ? at : "");
                Store.ids(d, "CheckListDetailsHistory").add((checked == 1 ? "Checked by " : "Unchecked by ") + by + " at " + at);
            }
            d.addProperty("Checked", checked);
            if (in.has("InputTypeStatus")) d.addProperty("InputTypeStatus", i(in, "InputTypeStatus"));
            if (in.has("InputType")) d.addProperty("InputType", s(in, "InputType"));
            last = d;
        }
        if (last == null) return fail(400, "Nothing to save");
        return ok("Checklist saved", details(st.find("checklists", "CheckListId", i(last, "CheckListID"))));
    }

    private JsonObject addCheckoutDetail(Backend.Call c) {
        JsonObject cl = st.find("checklists", "CheckListId", i(c.p, "CheckListId"));
        if (cl == null) return fail(400, "Checklist not found");
        String text = s(c.p, "CheckOutDetails").trim();
        if (text.isEmpty()) return fail(400, "Checklist text is required");
        JsonObject d = addLine(cl, text, 0, c.p);
        d.addProperty("apiRandomId", s(c.p, "ApiRandomId"));
        JsonArray a = new JsonArray();
        a.add(d.deepCopy());
        return ok("Checklist line added", a);
    }

    JsonObject checklistAttachmentView(JsonObject m) {
        JsonObject o = Json.copy(m, new JsonObject(), "CheckListAttachmentId", "CheckListAttachmentName", "AddedDate",
                "CheckListDetailsId");
        o.addProperty("DocumentsCFPath", st.url(s(m, "DocumentsPath")));
        return o;
    }

    private JsonObject checklistAttachments(Backend.Call c) {
        int detail = i(c.p, "CheckListDetailsId");
        JsonArray a = new JsonArray();
        for (JsonObject m : st.where("checklistAttachments", "CheckListId", i(c.p, "CheckListId"))) {
            if (detail == 0 || i(m, "CheckListDetailsId") == detail) a.add(checklistAttachmentView(m));
        }
        return ok("Checklist attachments", a);
    }

    private JsonObject addChecklistAttachment(Backend.Call c) {
        if (st.find("checklists", "CheckListId", i(c.p, "CheckListId")) == null) return fail(400, "Checklist not found");
        String path = s(c.p, "CheckListAttachment");
        if (path.isBlank()) return fail(400, "No document uploaded");
        JsonObject m = Json.copy(c.p, new JsonObject(), "CheckListId", "CheckListDetailsId", "PartDetailsId", "ImageFlag");
        String name = s(c.p, "DocumentName").trim();
        m.addProperty("CheckListAttachmentName", name.isEmpty() ? path.substring(path.lastIndexOf('/') + 1) : name);
        m.addProperty("DocumentsPath", path);
        m.addProperty("AddedDate", Json.now());
        st.add("checklistAttachments", "CheckListAttachmentId", m);
        return ok("Attachment added", checklistAttachmentView(m));
    }

    List<JsonObject> checklistPhotos(int projectId, int pe) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.t("checklistAttachments")) {
            JsonObject cl = st.find("checklists", "CheckListId", i(m, "CheckListId"));
            JsonObject item = cl == null ? null : st.find("items", "ProjectEquipmentId", i(cl, "ProjectEquipmentId"));
            if (item == null || (pe != 0 ? i(item, "ProjectEquipmentId") != pe : i(item, "ProjectId") != projectId)) continue;
            JsonObject line = st.find("checklistDetails", "CheckListDetailsId", i(m, "CheckListDetailsId"));
            JsonObject k = st.find("checkoutCategories", "id", i(cl, "CheckoutCategoryId"));
            JsonObject o = new JsonObject();
            o.addProperty("ProjectEquipmentId", i(item, "ProjectEquipmentId"));
            o.addProperty("CategoryName", k == null ? "" : s(k, "title"));
            o.addProperty("CheckListAttachmentAddedDate", s(m, "AddedDate"));
            o.addProperty("CheckListAttachmentId", i(m, "CheckListAttachmentId"));
            o.addProperty("CheckListAttachmentName", s(m, "CheckListAttachmentName"));
            o.addProperty("CheckListDetailsName", line == null ? "" : s(line, "Details"));
            o.addProperty("ChecklistAddedDate", s(cl, "CreatedDate"));
            o.addProperty("DocumentsPath", s(m, "DocumentsPath"));
            o.addProperty("DocumentsCFPath", st.url(s(m, "DocumentsPath")));
            out.add(o);
        }
        return out;
    }

    private JsonObject checklistPhotos(Backend.Call c) {
        return ok("Checklist photos", list(checklistPhotos(i(c.p, "ProjectId"), i(c.p, "ProjectEquipmentId"))));
    }

    // ---- maintenance ----

    JsonObject rangeItemView(JsonObject r) {
        JsonObject item = st.find("items", "ProjectEquipmentId", i(r, "ProjectEquipmentId"));
        return item == null ? new JsonObject() : itemView(item);
    }

    private JsonObject addToQueue(Backend.Call c) {
        JsonObject item = st.find("items", "ProjectEquipmentId", i(c.p, "ProjectEquipmentId"));
        if (item == null) return fail(400, "Project item not found");
        if (!Json.b(st.plan, "isMaintenanceQueue")) return fail(400, "Your plan does not include the maintenance queue.");
        if (s(c.p, "StartDate").isBlank() || s(c.p, "EndDate").isBlank()) return fail(400, "Start and end dates are required");
        JsonObject r = Json.copy(c.p, new JsonObject(), "ProjectEquipmentId", "StartDate", "EndDate");
        r.addProperty("ProjectId", i(item, "ProjectId"));
        st.add("ranges", "MaintenanceRangeID", r);
        item.addProperty("MaintenanceRangeID", i(r, "MaintenanceRangeID"));
        item.addProperty("isMaintenance", 1);
        Json.copy(c.p, item, "StartDate", "EndDate");
        return ok("Added to the maintenance queue", itemView(item));
    }

    private JsonObject editRange(Backend.Call c) {
        JsonObject r = st.find("ranges", "MaintenanceRangeID", i(c.p, "MaintenanceRangeID"));
        if (r == null) return fail(400, "Maintenance range not found");
        Json.copy(c.p, r, "StartDate", "EndDate");
        JsonObject item = st.find("items", "ProjectEquipmentId", i(r, "ProjectEquipmentId"));
        if (item != null) Json.copy(c.p, item, "StartDate", "EndDate");
        return ok("Maintenance range updated", rangeItemView(r));
    }

    private JsonObject deleteRange(Backend.Call c) {
        int id = i(c.p, "MaintenanceRangeID");
        JsonObject r = st.find("ranges", "MaintenanceRangeID", id);
        if (r == null) return fail(400, "Maintenance range not found");
        st.t("ranges").remove(r);
        st.remove("maintenanceItems", "MaintenanceRangeID", id);
        st.remove("maintenances", "MaintenanceRangeID", id);
        JsonObject item = st.find("items", "ProjectEquipmentId", i(r, "ProjectEquipmentId"));
        if (item != null) {
            item.addProperty("isMaintenance", 0);
            item.addProperty("MaintenanceRangeID", 0);
            item.addProperty("AssignMaintenanceStatus", 0);
        }
        return ok("Removed from the maintenance queue", rangeItemView(r));
    }

    String frequency(int id) {
        JsonObject f = st.find("frequencies", "FrequencyId", id);
        return f == null ? "" : s(f, "Type");
    }

    private JsonObject saveMaintenanceItem(Backend.Call c, JsonObject m) {
        String title = s(c.p, "Title").trim();
        if (title.isEmpty()) return fail(400, "Title is required");
        if (st.find("maintenanceTypes", "MaintenanceTypeId", i(c.p, "MaintenanceTypeId")) == null) return fail(400, "Maintenance type not found");
        boolean isNew = m == null;
        if (isNew) {
            JsonObject r = st.find("ranges", "MaintenanceRangeID", i(c.p, "MaintenanceRangeID"));
            if (r == null) return fail(400, "Maintenance range not found");
            m = new JsonObject();
            m.addProperty("MaintenanceRangeID", i(r, "MaintenanceRangeID"));
            m.addProperty("ProjectEquipmentId", i(r, "ProjectEquipmentId"));
            m.addProperty("ApplyForSimilarStatus", 0);
            m.addProperty("MaintenanceCreatedUserId", Api.uid(c));
            m.addProperty("Offset", s(c.p, "Offset"));
        }
        m.addProperty("Title", title);
        Json.copy(c.p, m, "FrequencyId", "Qty", "MaintenanceTypeId", "is_key_task");
        if (isNew) {
            st.add("maintenanceItems", "MaintenanceItemId", m);
            JsonObject task = new JsonObject();
            task.addProperty("MaintenanceItemId", i(m, "MaintenanceItemId"));
            task.addProperty("MaintenanceRangeID", i(m, "MaintenanceRangeID"));
            task.addProperty("MaintenanceStatus", 1);
            task.addProperty("isChecked", 0);
            task.addProperty("CreatedBy", Api.uid(c));
            task.addProperty("CreatedDate", Json.now());
            st.add("maintenances", "MaintenanceId", task);
        }
        JsonObject d = new JsonObject();
        d.addProperty("FrequencyType", frequency(i(m, "FrequencyId")));
        d.addProperty("isRequired", i(m, "is_key_task"));
        d.addProperty("MaintenanceItemId", i(m, "MaintenanceItemId"));
        d.addProperty("Title", title);
        return ok(isNew ? "Maintenance item added" : "Maintenance item updated", d);
    }

    private JsonObject viewMaintenanceItems(Backend.Call c) {
        int rid = i(c.p, "MaintenanceRangeID");
        if (st.find("ranges", "MaintenanceRangeID", rid) == null) return fail(400, "Maintenance range not found");
        JsonArray a = new JsonArray();
        for (JsonObject m : st.where("maintenanceItems", "MaintenanceRangeID", rid)) {
            JsonObject o = Json.copy(m, new JsonObject(), "ApplyForSimilarStatus", "FrequencyId", "ProjectEquipmentId",
                    "MaintenanceItemId", "Qty", "Title", "MaintenanceTypeId", "MaintenanceCreatedUserId", "is_key_task");
            o.addProperty("FrequencyType", frequency(i(m, "FrequencyId")));
            o.addProperty("isRequired", i(m, "is_key_task"));
            JsonObject t = st.find("maintenanceTypes", "MaintenanceTypeId", i(m, "MaintenanceTypeId"));
            o.addProperty("MaintenanceType", t == null ? "" : s(t, "MaintenanceType"));
            int pending = 0;
            for (JsonObject task : st.where("maintenances", "MaintenanceItemId", i(m, "MaintenanceItemId"))) {
                if (i(task, "MaintenanceStatus") != 3) pending++;
            }
            o.addProperty("PendingMaintenanceCount", pending);
            o.addProperty("MaintenaceStatus", pending == 0 ? 3 : 1);
            a.add(o);
        }
        return ok("Maintenance items", a);
    }

    private JsonObject applyForSimilar(Backend.Call c) {
        for (JsonElement e : Json.arr(c.p, "MaintenanceSimilarStatusDetails")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject m = st.find("maintenanceItems", "MaintenanceItemId", i(in, "MaintenanceItemId"));
            if (m == null) return fail(400, "Maintenance item not found");
            m.addProperty("ApplyForSimilarStatus", i(in, "Status"));
        }
        return ok("Saved", null);
    }

    JsonObject taskView(JsonObject task) {
        JsonObject m = st.find("maintenanceItems", "MaintenanceItemId", i(task, "MaintenanceItemId"));
        JsonObject o = Json.copy(task, new JsonObject(), "MaintenanceId", "MaintenanceStatus", "CreatedBy", "isChecked",
                "CreatedDate", "MaintenanceRangeID");
        o.addProperty("MaintenanceID", i(task, "MaintenanceId"));
        o.addProperty("Title", m == null ? "" : s(m, "Title"));
        o.addProperty("isRequired", m == null ? 0 : i(m, "is_key_task"));
        o.addProperty("ProjectEquipmentId", m == null ? 0 : i(m, "ProjectEquipmentId"));
        return o;
    }

    private JsonObject todaysMaintenance(Backend.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject task : st.t("maintenances")) {
            if (i(task, "MaintenanceStatus") == 3) continue;
            JsonObject r = st.find("ranges", "MaintenanceRangeID", i(task, "MaintenanceRangeID"));
            JsonObject p = r == null ? null : st.find("projects", "ProjectId", i(r, "ProjectId"));
            if (p == null || !api.member(p, c.user)) continue;
            JsonArray assigned = Store.ids(r, "AssignedUsers");
            if (assigned.size() > 0 && !Json.contains(assigned, Api.uid(c)) && !Api.isAdmin(c.user)) continue;
            JsonObject item = st.find("items", "ProjectEquipmentId", i(r, "ProjectEquipmentId"));
            JsonObject m = st.find("maintenanceItems", "MaintenanceItemId", i(task, "MaintenanceItemId"));
            JsonObject o = Json.copy(task, new JsonObject(), "MaintenanceId", "MaintenanceStatus", "CreatedDate", "MaintenanceRangeID");
            Json.copy(r, o, "ProjectId");
            // the range's dates as the maintenance list parses them, with a time
            for (String k : new String[] {"StartDate", "EndDate"}) o.addProperty(k, s(r, k) + " 00:00:00");
            o.addProperty("AddedDate", item == null ? "" : s(item, "AddedDate"));
            o.addProperty("Location", s(p, "Location"));
            o.addProperty("PartName", m == null ? "" : s(m, "Title"));
            o.addProperty("ProjectName", s(p, "ProjectName"));
            o.addProperty("Tag", item == null ? "" : s(item, "Tag"));
            o.addProperty("EquipmentNameTag", item == null ? "" : s(item, "EquipmentNameTag"));
            o.addProperty("UserId", Api.uid(c));
            o.addProperty("AssignMaintenanceStatus", assigned.size() > 0 ? 1 : 0);
            a.add(o);
        }
        return ok("Today's maintenance", a);
    }

    private JsonObject maintenanceList(Backend.Call c) {
        int rid = i(c.p, "MaintenanceRangeID");
        JsonArray a = new JsonArray();
        if (rid != 0) {
            for (JsonObject task : st.where("maintenances", "MaintenanceRangeID", rid)) a.add(taskView(task));
        } else {
            JsonObject task = st.find("maintenances", "MaintenanceId", i(c.p, "MaintenanceId"));
            if (task == null) return fail(400, "Maintenance not found");
            a.add(taskView(task));
        }
        return ok("Maintenance list", a);
    }

    private JsonObject saveMaintenanceList(Backend.Call c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : Json.arr(c.p, "MaintenanceDetails")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject task = st.find("maintenances", "MaintenanceId", i(in, "MaintenanceID", "MaintenanceId"));
            if (task == null) return fail(400, "Maintenance not found");
            int checked = i(in, "isChecked");
            task.addProperty("isChecked", checked);
            task.addProperty("MaintenanceStatus", checked == 1 ? 3 : 1);
            if (checked == 1) task.addProperty("CompletedBy", Api.uid(c));
            a.add(taskView(task));
        }
        return ok("Maintenance saved", a);
    }

    List<JsonObject> queue(Backend.Call c) {
        int itemId = i(c.p, "MaintenanceItemId");
        int rid = i(c.p, "MaintenanceRangeId", "MaintenanceRangeID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : st.t("maintenances")) {
            if (itemId != 0 ? i(task, "MaintenanceItemId") == itemId : i(task, "MaintenanceRangeID") == rid) out.add(taskView(task));
        }
        return out;
    }

    private JsonObject queueV1(Backend.Call c) {
        JsonObject d = new JsonObject();
        JsonObject item = st.find("items", "ProjectEquipmentId", i(c.p, "ProjectEquipmentId"));
        JsonObject m = st.find("maintenanceItems", "MaintenanceItemId", i(c.p, "MaintenanceItemId"));
        JsonObject detail = new JsonObject();
        if (item != null) {
            detail.addProperty("EquipmentName", equipmentName(st, item));
            detail.addProperty("EquipmentNameTag", s(item, "EquipmentNameTag"));
            detail.addProperty("ProjectID", i(item, "ProjectId"));
            JsonObject p = st.find("projects", "ProjectId", i(item, "ProjectId"));
            detail.addProperty("projectName", p == null ? "" : s(p, "ProjectName"));
        }
        detail.addProperty("FrequencyType", m == null ? "" : frequency(i(m, "FrequencyId")));
        detail.addProperty("FrequencyValue", m == null ? 0 : i(m, "Qty"));
        d.add("ItemDetail", detail);
        d.add("MaintenceData", list(queue(c)));
        return ok("Maintenance queue", d);
    }

    private JsonObject rangeStatus(Backend.Call c, String kind) {
        JsonObject r = st.find("ranges", "MaintenanceRangeID", i(c.p, "RangeId"));
        if (r == null) return fail(400, "Maintenance range not found");
        JsonObject d = new JsonObject();
        d.addProperty("RangeId", i(r, "MaintenanceRangeID"));
        JsonObject saved = r.has(kind) ? r.getAsJsonObject(kind).deepCopy() : new JsonObject();
        if (kind.equals("Defective")) {
            d.addProperty("DefectiveStatus", i(saved, "ISDefective"));
            d.add("DefectiveStatusDetails", saved);
            d.add("DefectiveReason", list(st.t("defectiveReasons")));
        } else {
            saved.addProperty("PowerUpOrDownReason", s(saved, "DefectiveReason"));
            saved.addProperty("PowerUpOrDownReasonNote", s(saved, "DefectiveReasonNotes"));
            saved.addProperty("PowerUpOrDownLocation", s(saved, "DefectiveLocation"));
            saved.addProperty("latitude", s(saved, "PowerUpOrDownLatitude"));
            saved.addProperty("longitude", s(saved, "PowerUpOrDownLongitude"));
            saved.addProperty("scan_tag", s(saved, "PowerUpOrDownQrCodeTag"));
            saved.addProperty("project_equipment_id", i(r, "ProjectEquipmentId"));
            d.add("PowerUpDownDetails", saved);
            d.add("PowerUpDownReason", list(st.t("powerReasons")));
        }
        return ok("Status", d);
    }

    private JsonObject saveDefective(Backend.Call c) {
        JsonObject r = st.find("ranges", "MaintenanceRangeID", i(c.p, "RangeId"));
        if (r == null) return fail(400, "Maintenance range not found");
        JsonObject saved = c.p.deepCopy();
        saved.addProperty("UserID", Api.uid(c));
        saved.addProperty("updated_at", Json.now());
        boolean power = !s(c.p, "DefectiveReason").equals("Defective");
        r.add(power ? "PowerUpDown" : "Defective", saved);
        JsonObject item = st.find("items", "ProjectEquipmentId", i(r, "ProjectEquipmentId"));
        if (item != null && !power) item.addProperty("is_defective", i(c.p, "ISDefective"));
        return ok("Saved", null);
    }

    private JsonObject addMaintenanceNote(Backend.Call c) {
        JsonObject task = st.find("maintenances", "MaintenanceId", i(c.p, "MaintenanceId"));
        if (task == null) return fail(400, "Maintenance not found");
        String text = s(c.p, "Notes").trim();
        if (text.isEmpty()) return fail(400, "Note is empty");
        JsonObject n = new JsonObject();
        n.addProperty("MaintenanceId", i(task, "MaintenanceId"));
        n.addProperty("Notes", text);
        n.addProperty("UserId", Api.uid(c));
        n.addProperty("DateTime", Json.now());
        JsonObject m = st.find("maintenanceItems", "MaintenanceItemId", i(task, "MaintenanceItemId"));
        n.addProperty("ProjectEquipmentId", m == null ? 0 : i(m, "ProjectEquipmentId"));
        st.add("maintenanceNotes", "NotesId", n);
        return ok("Note added", null);
    }

    JsonObject maintenanceAttachmentView(JsonObject m) {
        JsonObject o = Json.copy(m, new JsonObject(), "AddedDate", "ImageName", "MaintenanceAttachmentID", "MaintenanceItemID",
                "DocumentType");
        o.addProperty("ImagePath", st.url(s(m, "ImagePath")));
        return o;
    }

    private JsonObject addMaintenanceAttachment(Backend.Call c) {
        int id = i(c.p, "MaintenanceId");
        if (st.find("maintenances", "MaintenanceId", id) == null) return fail(400, "Maintenance not found");
        String path = s(c.p, "MaintenanceAttachment");
        if (path.isBlank()) return fail(400, "No document uploaded");
        JsonObject m = new JsonObject();
        m.addProperty("MaintenanceItemID", id);
        m.addProperty("ImagePath", path);
        String name = s(c.p, "MaintenanceAttachmentName").trim();
        m.addProperty("ImageName", name.isEmpty() ? path.substring(path.lastIndexOf('/') + 1) : name);
        m.addProperty("DocumentType", path.toLowerCase().endsWith(".pdf") ? 2 : 1);
        m.addProperty("AddedDate", Json.now());
        st.add("maintenanceAttachments", "MaintenanceAttachmentID", m);
        return ok("Attachment added", maintenanceAttachmentView(m));
    }

    // ---- assignment (Flag 1: users, 2: departments) ----

    private JsonObject assignList(JsonObject target, int flag, int projectId) {
        JsonObject p = st.find("projects", "ProjectId", projectId);
        JsonArray a = new JsonArray();
        if (flag == 2) {
            for (JsonObject d : st.t("departments")) {
                int count = 0;
                for (JsonObject u : st.t("users")) if (i(u, "DepartmentId") == i(d, "DepartmentId") && (p == null || api.member(p, u))) count++;
                JsonObject o = new JsonObject();
                o.addProperty("Id", i(d, "DepartmentId"));
                o.addProperty("Name", s(d, "DepartmentName"));
                o.addProperty("Email", "");
                o.addProperty("Admin", false);
                o.addProperty("UserCount", count);
                o.addProperty("Checked", Json.contains(Store.ids(target, "AssignedDepartments"), i(d, "DepartmentId")) ? 1 : 0);
                a.add(o);
            }
        } else {
            for (JsonObject u : st.t("users")) {
                if (p != null && !api.member(p, u)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Id", i(u, "UserId"));
                o.addProperty("Name", s(u, "UserName"));
                o.addProperty("Email", s(u, "Email"));
                o.addProperty("Admin", Api.isAdmin(u));
                o.addProperty("UserCount", 0);
                o.addProperty("Checked", Json.contains(Store.ids(target, "AssignedUsers"), i(u, "UserId")) ? 1 : 0);
                a.add(o);
            }
        }
        return ok("Assign list", a);
    }

    private void assign(JsonObject target, Backend.Call c) {
        boolean dept = i(c.p, "Flag") == 2;
        JsonArray ids = new JsonArray();
        for (JsonElement e : Json.arr(c.p, "assign_id")) ids.add(e.getAsInt());
        target.add(dept ? "AssignedDepartments" : "AssignedUsers", ids);
        if (dept) {
            JsonArray users = new JsonArray();
            for (JsonObject u : st.t("users")) if (Json.contains(ids, i(u, "DepartmentId"))) users.add(i(u, "UserId"));
            target.add("AssignedUsers", users);
        }
        // the admin picked in the list comes in its own field (isAdmin)
        if (i(c.p, "isAdmin") != 0) Store.ids(target, "AssignedUsers").add(i(c.p, "isAdmin"));
    }

    // ---- RFIs and to-dos (Flag / RFIType 1: project, 2: project item) ----

    JsonObject taskItemView(String kind, JsonObject t) {
        JsonObject o = Json.copy(t, new JsonObject(), "Id", "ProjectID", "ProjectEquipmentId", "created_at", "CreatedByUser",
                "CreatedRole", "is_completed");
        JsonObject item = st.find("items", "ProjectEquipmentId", i(t, "ProjectEquipmentId"));
        o.addProperty("ProjectEquipmentName", item == null ? "" : equipmentName(st, item));
        o.addProperty("ProjectEquipmentNameTag", item == null ? "" : s(item, "EquipmentNameTag"));
        o.addProperty("StatusText", i(t, "is_completed") == 1 ? "Completed" : "Pending");
        JsonObject by = st.find("users", "UserId", i(t, "CreatedByUser"));
        JsonObject done = st.find("users", "UserId", i(t, "CompletedBy"));
        if (kind.equals("rfis")) {
            if (i(t, "ProjectEquipmentId") == 0) o.add("ProjectEquipmentId", com.google.gson.JsonNull.INSTANCE);
            o.addProperty("RFI_Details", s(t, "Details"));
            o.addProperty("AssignUserCount", Store.ids(t, "AssignedUsers").size());
            o.addProperty("CreatedByUserName", by == null ? "" : s(by, "UserName"));
            o.addProperty("CompleteByUserName", done == null ? "" : s(done, "UserName"));
            o.add("Attachments", Store.ids(t, "Attachments").deepCopy());
            JsonArray at = Store.ids(t, "Attachments");
            if (at.size() > 0) {
                JsonObject first = at.get(0).getAsJsonObject();
                o.addProperty("RFI_attachment_id", i(first, "AttachmentId"));
                o.addProperty("RFI_attachment_type", i(first, "AttachmentType"));
                o.addProperty("RFI_Document_Path", s(first, "DocumentPath"));
            }
        } else {
            o.addProperty("Details", s(t, "Details"));
        }
        return o;
    }

    private JsonObject taskList(String kind, Backend.Call c) {
        int id = i(c.p, "Id");
        int flag = i(c.p, "Flag");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.t(kind)) {
            if (flag == 1 ? i(t, "ProjectID") == id : i(t, "ProjectEquipmentId") == id) out.add(0, taskItemView(kind, t));
        }
        return ok("Items", list(out));
    }

    /** Attachments named by the app: newAttachments are uploaded paths, oldAttachments ids of existing ones. */
    JsonArray attachments(Backend.Call c, JsonArray current) {
        JsonArray a = new JsonArray();
        for (JsonElement e : Json.arr(c.p, "oldAttachments")) {
            JsonObject ref = e.getAsJsonObject();
            int id = i(ref, "id");
            JsonObject keep = null;
            for (JsonElement old : current) if (i(old.getAsJsonObject(), "AttachmentId") == id) keep = old.getAsJsonObject();
            JsonObject at = st.find("attachments", "AttachmentId", id);
            if (keep == null && at != null) keep = attachment(id, 1, s(at, "DocumentPath"), s(at, "DocumentName"));
            if (keep != null) a.add(keep);
        }
        for (JsonElement e : Json.arr(c.p, "newAttachments")) {
            String path = e.getAsString();
            a.add(attachment(st.newId(), 0, path, path.substring(path.lastIndexOf('/') + 1)));
        }
        if (c.p.has("DocumentPath") && !s(c.p, "DocumentPath").isBlank()) {
            String path = s(c.p, "DocumentPath");
            a.add(attachment(st.newId(), 0, path, path.substring(path.lastIndexOf('/') + 1)));
        }
        if (c.p.has("rfi_attachment_id")) {
            JsonObject at = st.find("attachments", "AttachmentId", i(c.p, "rfi_attachment_id"));
            if (at != null) a.add(attachment(i(at, "AttachmentId"), 1, s(at, "DocumentPath"), s(at, "DocumentName")));
        }
        return a;
    }

    JsonObject attachment(int id, int type, String path, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("AttachmentId", id);
        o.addProperty("AttachmentType", type);
        o.addProperty("DocumentPath", path); // the file's key: the RFI screens put their file host in front
        o.addProperty("DocumentName", name);
        o.addProperty("DocumentExtension", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        return o;
    }

    private JsonObject saveTask(String kind, Backend.Call c, JsonObject t) {
        boolean rfi = kind.equals("rfis");
        String text = s(c.p, rfi ? "rfi_details" : "details").trim();
        boolean isNew = t == null;
        if (isNew) {
            t = new JsonObject();
            int flag = rfi ? i(c.p, "RFIType") : i(c.p, "Flag");
            int id = i(c.p, "Id");
            if (flag == 1) {
                if (st.find("projects", "ProjectId", id) == null) return fail(400, "Project not found");
                t.addProperty("ProjectID", id);
                t.addProperty("ProjectEquipmentId", 0);
            } else {
                JsonObject item = st.find("items", "ProjectEquipmentId", id);
                if (item == null) return fail(400, "Project item not found");
                t.addProperty("ProjectID", i(item, "ProjectId"));
                t.addProperty("ProjectEquipmentId", id);
            }
            if (text.isEmpty()) return fail(400, "Details are required");
            t.addProperty("CreatedByUser", Api.uid(c));
            t.addProperty("CreatedRole", i(c.user, "UserRoleId"));
            t.addProperty("created_at", Json.stamp());
            t.addProperty("is_completed", 0);
        }
        if (c.p.has(rfi ? "rfi_details" : "details")) {
            if (text.isEmpty()) return fail(400, "Details are required");
            t.addProperty("Details", text);
        }
        if (c.p.has("is_completed")) {
            t.addProperty("is_completed", i(c.p, "is_completed"));
            t.addProperty("CompletedBy", i(c.p, "is_completed") == 1 ? Api.uid(c) : 0);
        }
        if (rfi && (isNew || c.p.has("oldAttachments") || c.p.has("newAttachments") || c.p.has("rfi_attachment_type"))) {
            t.add("Attachments", i(c.p, "rfi_attachment_type") == 3 && !c.p.has("newAttachments")
                    ? new JsonArray() : attachments(c, Store.ids(t, "Attachments")));
        }
        if (isNew) st.add(kind, "Id", t);
        return ok(isNew ? "Item added" : "Item updated", taskItemView(kind, t));
    }

    JsonObject commentView(JsonObject m) {
        JsonObject o = Json.copy(m, new JsonObject(), "Id", "CreatedAt", "UpdatedAt", "CreatedBy", "CreatedByRole", "RFIComment");
        JsonObject u = st.find("users", "UserId", i(m, "CreatedBy"));
        o.addProperty("UserName", u == null ? "" : s(u, "UserName"));
        o.addProperty("Profile", u == null ? "" : s(u, "Image"));
        o.add("Attachments", Store.ids(m, "Attachments").deepCopy());
        return o;
    }

    private JsonObject addComment(Backend.Call c) {
        JsonObject rfi = st.find("rfis", "Id", i(c.p, "rfi_id"));
        if (rfi == null) return fail(400, "RFI not found");
        String text = s(c.p, "rfi_comment").trim();
        JsonArray at = attachments(c, new JsonArray());
        if (text.isEmpty() && at.size() == 0) return fail(400, "Comment is empty");
        JsonObject m = new JsonObject();
        m.addProperty("RfiId", i(rfi, "Id"));
        m.addProperty("RFIComment", text);
        m.addProperty("CreatedBy", Api.uid(c));
        m.addProperty("CreatedByRole", i(c.user, "UserRoleId"));
        m.addProperty("CreatedAt", Json.stamp());
        m.addProperty("UpdatedAt", Json.stamp());
        m.add("Attachments", at);
        st.add("rfiComments", "Id", m);
        return ok("Comment added", commentView(m));
    }

    // ---- offline data ----

    JsonObject offlineData(Backend.Call c, JsonObject p) {
        int pid = i(p, "ProjectId");
        JsonObject d = new JsonObject();
        JsonArray projects = new JsonArray();
        for (JsonObject o : api.projectsOf(c.user)) projects.add(api.projectView(o, c.user));
        d.add("project_list", projects);
        JsonArray checks = new JsonArray();
        for (JsonObject sc : st.t("systemChecks")) {
            if (i(sc, "ProjectId") == 0 || i(sc, "ProjectId") == pid) checks.add(systemCheckView(sc, pid));
        }
        d.add("project_system_checks", checks);
        JsonArray items = new JsonArray();
        JsonArray lists = new JsonArray();
        JsonArray lines = new JsonArray();
        JsonArray clAttachments = new JsonArray();
        JsonArray equipments = new JsonArray();
        for (JsonObject item : api.itemsOf(pid)) {
            items.add(itemView(item));
            JsonObject eq = st.find("equipments", "EquipmentId", i(item, "EquipmentId"));
            if (eq != null && !equipments.contains(eq)) equipments.add(eq);
            for (JsonObject cl : st.where("checklists", "ProjectEquipmentId", i(item, "ProjectEquipmentId"))) {
                lists.add(checklistView(cl));
                lines.addAll(details(cl));
                for (JsonObject m : st.where("checklistAttachments", "CheckListId", i(cl, "CheckListId"))) {
                    clAttachments.add(checklistAttachmentView(m));
                }
            }
        }
        d.add("project_item_list", items);
        d.add("project_item_check_list", lists);
        d.add("project_item_checklist_detail", lines);
        JsonArray notes = new JsonArray();
        for (JsonObject n : st.where("notes", "ProjectId", pid)) notes.add(api.noteView(n));
        d.add("project_and_item_notes", notes);
        JsonArray albums = new JsonArray();
        for (int type = 1; type <= 2; type++) for (JsonObject a : api.album("attachments", pid, type)) albums.add(a);
        // note albums travel in the same list as type 3, the type the app's offline note album reads
        for (JsonObject a : api.album("notes", pid, 0)) { a.addProperty("DocumentType", 3); albums.add(a); }
        d.add("project_attachment_albums", albums);
        JsonArray attachments = new JsonArray();
        for (JsonObject a : st.where("attachments", "ProjectId", pid)) attachments.add(api.attachmentView(a));
        d.add("project_attachments", attachments);
        d.add("checklist_attachments", clAttachments);
        d.add("plan_details", st.plan.deepCopy());
        d.add("project_equipments", equipments);
        d.add("project_item_checklist_detail_images", list(checklistPhotos(pid, 0)));
        JsonArray docs = new JsonArray();
        for (JsonObject doc : api.documentsOf(pid)) docs.add(api.documentView(doc));
        d.add("project_document_list", docs);
        return d;
    }
}
