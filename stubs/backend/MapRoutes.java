package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

// Address picker: neighbourhoods whose name or address holds KeyWord, with Lat/Lng as text, paged.
final class MapRoutes {
    static void register(final Backend b) {
        b.route("Map/SearchNeighborhood", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : b.rows("communities",
                    r -> Backend.matches(p.get("KeyWord"), Backend.text(r, "CommunityName"), Backend.text(r, "Address")))) {
                JsonObject row = new JsonObject();
                row.add("CommunityId", c.get("CommunityId"));
                row.addProperty("CommunityName", Backend.text(c, "CommunityName"));
                row.addProperty("AddressName", Backend.text(c, "Address"));
                row.addProperty("Lat", Backend.text(c, "Lat"));
                row.addProperty("Lng", Backend.text(c, "Lng"));
                rows.add(row);
            }
            return b.page(rows, p);
        });
    }
}
