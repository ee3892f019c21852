package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Post details for a user, the post's comments paged newest first, and writing a comment.
class DynamicRoutes {
    static void register(final Backend b) {
        b.route("Dynamics/Details", p -> {
            int id = Backend.num(p, "DynamicsId"), user = Backend.num(p, "UserId");
            JsonObject post = b.find("posts", "DynamicsId", id);
            if (post == null) {
                return Backend.fail(0, "动态不存在");
            }
            return Backend.ok("", b.post(post, user));
        });
        b.route("Dynamics/Comments", p -> {
            int id = Backend.num(p, "DynamicsId");
            List<JsonObject> rows = b.rows("comments", r -> of(r, id));
            // newest first; comments of the same second by the later id first
            rows.sort((x, y) -> {
                int t = Backend.text(y, "CreateTime").compareTo(Backend.text(x, "CreateTime"));
                return t != 0 ? t : Backend.id(y, "CommentId") - Backend.id(x, "CommentId");
            });
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) {
                JsonObject o = b.author(new JsonObject(), Backend.id(r, "UserId"));
                o.addProperty("CreateTime", Backend.text(r, "CreateTime"));
                o.addProperty("CommentContent", Backend.text(r, "CommentContent"));
                out.add(o);
            }
            return b.page(out, p);
        });
        b.route("Dynamics/AddComment", p -> {
            int id = Backend.num(p, "DynamicsId");
            String text = p.get("CommentContent");
            if (b.find("posts", "DynamicsId", id) == null || text == null || text.trim().isEmpty()) {
                return Backend.fail(0, "评论失败");
            }
            JsonObject r = new JsonObject();
            r.addProperty("CommentId", b.nextId("comments", "CommentId"));
            r.addProperty("DynamicsId", id);
            r.addProperty("UserId", Backend.num(p, "UserId"));
            r.addProperty("CommentContent", text.trim());
            r.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            b.table("comments").add(r);
            return Backend.ok("评论成功", null);
        });
    }

    private static boolean of(JsonObject row, int dynamicsId) {
        return Backend.id(row, "DynamicsId") == dynamicsId;
    }
}
