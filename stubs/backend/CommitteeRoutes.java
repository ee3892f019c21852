package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// Committee and property pages: a community's committee / company with score and notices; suggestions paged.
final class CommitteeRoutes {
    static void register(final Backend b) {
        b.route("Committee/Details", p -> details(b, p, "committee", "committees",
                "OwnerCommitteeId", "OwnerCommitteeName", "OwnerCommitteePhotos"));
        b.route("Committee/Suggests", p -> suggests(b, p, "committee"));
        b.route("Property/Details", p -> details(b, p, "property", "companies",
                "CompanyId", "CompanyName", "CompanyPhoto"));
        b.route("Property/Suggests", p -> suggests(b, p, "property"));
    }

    /** The community's row of table; without one: empty name and photo, ids 0, not settled, "0.0". */
    private static JsonObject details(Backend b, Map<String, String> p, String board, String table,
                                      String id, String name, String photo) {
        int cid = Backend.num(p, "CommunityId");
        List<JsonObject> found = b.rows(table, r -> Backend.id(r, "CommunityId") == cid);
        JsonObject row = found.isEmpty() ? new JsonObject() : found.get(0);
        int tid = Backend.id(row, id);
        JsonObject d = new JsonObject();
        d.addProperty(id, tid);
        d.addProperty(name, Backend.text(row, name));
        d.addProperty(photo, b.photo(Backend.text(row, photo)));
        d.addProperty("IsAuthen", row.has("IsAuthen") && row.get("IsAuthen").getAsBoolean());
        d.addProperty("CommunityId", found.isEmpty() ? 0 : cid);
        double sum = 0;
        List<JsonObject> ratings = b.rows("ratings", r -> tid != 0 && board.equals(Backend.text(r, "Board"))
                && Backend.id(r, "TargetId") == tid);
        for (JsonObject r : ratings) {
            sum += r.get("Score").getAsDouble();
        }
        d.addProperty("CompositeScore", String.format(Locale.US, "%.1f", ratings.isEmpty() ? 0 : sum / ratings.size()));
        JsonArray notices = new JsonArray();
        for (JsonObject r : b.rows("notices", x -> Backend.id(x, "CommunityId") == cid && board.equals(Backend.text(x, "Board")))) {
            JsonObject o = new JsonObject();
            o.addProperty("CommunityNoticeName", Backend.text(r, "CommunityNoticeName"));
            o.addProperty("NoticeContent", Backend.text(r, "NoticeContent"));
            notices.add(o);
        }
        d.add("CommunityNotices", notices);
        return Backend.ok("获取成功", d);
    }

    /** The board's suggestions in the community, newest first, with the author's name. */
    private static JsonObject suggests(Backend b, Map<String, String> p, String board) {
        int cid = Backend.num(p, "CommunityId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : Backend.newestFirst(b.rows("suggestions",
                x -> Backend.id(x, "CommunityId") == cid && board.equals(Backend.text(x, "Board"))))) {
            JsonObject o = new JsonObject(), user = b.find("users", "UserId", Backend.id(r, "UserId"));
            o.addProperty("SuggestId", Backend.id(r, "SuggestId"));
            o.addProperty("SuggestContent", Backend.text(r, "SuggestContent"));
            o.addProperty("UserName", user == null ? "" : Backend.text(user, "UserName"));
            o.addProperty("CreateTime", Backend.text(r, "CreateTime"));
            records.add(o);
        }
        return b.page(records, p);
    }
}
