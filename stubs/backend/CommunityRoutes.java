package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

// Community page: details for a user, follow, the community's posts and activities paged newest first.
class CommunityRoutes {
    static void register(final Backend b) {
        // Identity of UserId (0 = not following), counts by identity, notices of the "community" board.
        b.route("Community/Details", p -> {
            int id = Backend.num(p, "CommunityId"), user = Backend.num(p, "UserId");
            JsonObject c = b.find("communities", "CommunityId", id);
            if (c == null) {
                return Backend.fail(0, "小区不存在");
            }
            int[] counts = new int[4];
            int identity = 0;
            for (JsonObject f : b.rows("follows", r -> Backend.id(r, "CommunityId") == id)) {
                int t = Backend.id(f, "IdentityType");
                counts[t >= 1 && t <= 3 ? t : 0]++;
                if (Backend.id(f, "UserId") == user) {
                    identity = t;
                }
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"CommunityId", "CommunityName", "CompanyId", "OwnerCommitteeId"}) {
                d.add(k, c.get(k));
            }
            d.addProperty("CommunityPhoto", b.photo(Backend.text(c, "CommunityPhoto")));
            d.addProperty("OwnerCount", counts[1]);
            d.addProperty("TenantCount", counts[2]);
            d.addProperty("VisitorCount", counts[3]);
            d.addProperty("IdentityType", identity);
            JsonArray notices = new JsonArray();
            for (JsonObject n : b.rows("notices", r -> Backend.id(r, "CommunityId") == id && "community".equals(Backend.text(r, "Board")))) {
                notices.add(n);
            }
            d.add("CommunityNotices", notices);
            return Backend.ok("", d);
        });
        // One follow per user and community; a second one answers code 3.
        b.route("Community/Follow", p -> {
            int id = Backend.num(p, "CommunityId"), user = Backend.num(p, "UserId"), type = Backend.num(p, "IdentityType");
            if (b.find("communities", "CommunityId", id) == null || type < 1 || type > 3) {
                return Backend.fail(0, "关注失败");
            }
            if (!b.rows("follows", r -> Backend.id(r, "CommunityId") == id && Backend.id(r, "UserId") == user).isEmpty()) {
                return Backend.fail(3, "您已关注过该小区");
            }
            JsonObject f = new JsonObject();
            f.addProperty("UserId", user);
            f.addProperty("CommunityId", id);
            f.addProperty("IdentityType", type);
            b.table("follows").add(f);
            return Backend.ok("关注成功", null);
        });
        // Post rows as in the posts search, IsClick for UserId.
        b.route("Community/Dynamics", p -> {
            int id = Backend.num(p, "CommunityId"), user = Backend.num(p, "UserId");
            List<JsonObject> rows = Backend.newestFirst(b.rows("posts", r -> Backend.id(r, "CommunityId") == id));
            rows.replaceAll(r -> b.post(r, user));
            return b.page(rows, p);
        });
        b.route("Community/Activities", p -> {
            int id = Backend.num(p, "CommunityId");
            return b.page(Backend.newestFirst(b.rows("activities", r -> Backend.id(r, "CommunityId") == id)), p);
        });
    }
}
