package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Search tabs: posts search, hot tags, like / unlike (shared), estates search.
class SearchRoutes {
    static void register(final Backend b) {
        // Keyword in the text or a tag; CommunityId 0 = all; newest first; IsClick for UserId.
        b.route("Dynamics/Search", p -> {
            String kw = p.get("Keyword");
            int community = Backend.num(p, "CommunityId"), user = Backend.num(p, "UserId");
            List<JsonObject> rows = Backend.newestFirst(b.rows("posts", r ->
                    (community == 0 || Backend.id(r, "CommunityId") == community) && Backend.matches(kw, words(r))));
            rows.replaceAll(r -> b.post(r, user));
            return b.page(rows, p);
        });
        // Tags by the number of posts using them, most used first.
        b.route("Dynamics/HotTags", p -> {
            Map<String, Integer> uses = new LinkedHashMap<>();
            for (JsonElement r : b.table("posts")) {
                for (JsonElement e : Backend.list(r.getAsJsonObject(), "DynamicsTags")) uses.merge(e.getAsString(), 1, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            uses.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> {
                JsonObject t = new JsonObject();
                t.addProperty("TagName", e.getKey());
                rows.add(t);
            });
            return b.page(rows, p);
        });
        // SupportState 1 = like, anything else = cancel.
        b.route("Dynamics/Support", p -> {
            int id = Backend.num(p, "DynamicsId"), user = Backend.num(p, "UserId");
            if (b.find("posts", "DynamicsId", id) == null) {
                return Backend.fail(0, "动态不存在");
            }
            JsonArray likes = b.table("likes");
            for (int i = likes.size() - 1; i >= 0; i--) {
                JsonObject l = likes.get(i).getAsJsonObject();
                if (Backend.id(l, "DynamicsId") == id && Backend.id(l, "UserId") == user) likes.remove(i);
            }
            if (Backend.num(p, "SupportState") != 1) {
                return Backend.ok("取消点赞", null);
            }
            JsonObject l = new JsonObject();
            l.addProperty("UserId", user);
            l.addProperty("DynamicsId", id);
            likes.add(l);
            return Backend.ok("点赞成功", null);
        });
        // KeyWord in the name or the address.
        b.route("Community/Search", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : b.rows("communities", c -> Backend.matches(p.get("KeyWord"), Backend.text(c, "CommunityName"), Backend.text(c, "Address")))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"CommunityId", "CommunityName", "Address"}) r.add(k, c.get(k));
                r.addProperty("CommunityPhoto", b.photo(Backend.text(c, "CommunityPhoto")));
                rows.add(r);
            }
            return b.page(rows, p);
        });
    }

    /** The post's text and tags, the fields a keyword is looked for in. */
    private static String[] words(JsonObject r) {
        List<String> words = new ArrayList<>();
        words.add(Backend.text(r, "DynamicsContent"));
        for (JsonElement e : Backend.list(r, "DynamicsTags")) words.add(e.getAsString());
        return words.toArray(new String[0]);
    }
}
