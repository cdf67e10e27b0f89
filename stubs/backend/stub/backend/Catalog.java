/*
 * The backend stand-in's AppContentApi (push/inbox, push/set_user_push, logout, packages_text, promos,
 * settings, news: bare JSON, no envelope) and CatalogApi (GETs with query strings) operations, from the
 * seed data and the stored state.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stub.backend.BackendStandIn.Request;
import stub.backend.BackendStandIn.Route;

import static stub.backend.BackendStandIn.m;
import static stub.backend.BackendStandIn.num;
import static stub.backend.BackendStandIn.phoneKey;
import static stub.backend.BackendStandIn.s;

final class Catalog {

    private final BackendStandIn host;
    private final State st;

    Catalog(BackendStandIn host) {
        this.host = host;
        this.st = host.state;
        route("POST push/inbox", this::inbox);
        route("POST push/set_user_push", r -> {
            st.pushPlayers.put(phoneKey(r.param("mobile_number")), r.param("player_id"));
            return m();
        });
        route("POST logout", r -> {
            st.pushPlayers.remove(phoneKey(r.param("mobile_number")));
            return m();
        });
        route("GET packages_text", r -> m("text", s(st.seed, "packagesText")));
        route("POST promos", r -> st.seed.get("promos"));
        route("GET settings", r -> st.seed.get("settings"));
        route("POST news", r -> newestFirst(st.seed.getAsJsonArray("news")));
        route("GET Package/GetPackages", r -> packages(false));
        route("GET StreamingPackage/GetPackages", r -> packages(true));
        route("GET Distributors/GetDistributors", this::distributors);
        route("GET Distributors/GetCazas", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject caza : st.cazas()) {
                list.add(m("id", num(caza, "id", 0), "title", s(caza, "name"), "mouhafazaId", num(caza, "mouhafazaId", 0)));
            }
            return list;
        });
        route("GET Distributors/GetDistributorsLocation", r -> st.seed.get("areas"));
        route("GET Audio/GetAudios", r -> st.seed.get("audios"));
        route("GET Category/GetCategories", r -> st.seed.get("categories"));
        route("GET Channels_line_up/GetChannels", r -> channels(r, false));
        route("GET Channels_line_up/GetCvPlusChannels", r -> channels(r, true));
        route("GET AboutUs/getAbout", r -> st.seed.get("about"));
        route("GET Special_offers/ScheduleDateRequest", this::scheduleInstallation);
    }

    private void route(String key, Route route) {
        host.routes.put(key, route);
    }

    /** The number's own messages (orders, payments), newest first, then the messages for everyone. */
    private Object inbox(Request r) {
        List<Object> list = new ArrayList<>(st.inbox.getOrDefault(phoneKey(r.param("mobile_number")), List.of()));
        JsonArray common = st.seed.getAsJsonArray("inbox");
        for (int i = 0; i < common.size(); i++) {
            JsonObject item = common.get(i).getAsJsonObject().deepCopy();
            item.addProperty("id", i + 1);
            list.add(item);
        }
        return list;
    }

    /** The packages with their channels (those of the seed's channels that list the package). */
    private Object packages(boolean streaming) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : st.catalog(streaming)) {
            JsonObject pkg = e.getAsJsonObject().deepCopy();
            List<Object> channels = new ArrayList<>();
            for (JsonElement c : st.seed.getAsJsonArray("channels")) {
                JsonObject channel = c.getAsJsonObject();
                if (State.ids(channel.getAsJsonArray("packages")).contains(num(pkg, "id", 0))) {
                    channels.add(m("priority", channels.size() + 1, "title", s(channel, "title"), "image", image(channel)));
                }
            }
            pkg.add("Channels", BackendStandIn.GSON.toJsonTree(channels));
            pkg.addProperty("nbChannels", String.valueOf(channels.size()));
            list.add(pkg);
        }
        return list;
    }

    /** Channels of a package, category and audio language; an empty or 0 filter takes all. */
    private Object channels(Request r, boolean plusOnly) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("channels")) {
            JsonObject channel = e.getAsJsonObject();
            boolean inPackage = any(r.param("packageId")) || State.ids(channel.getAsJsonArray("packages")).contains(Long.valueOf(r.param("packageId").trim()));
            if (inPackage && (!plusOnly || channel.get("plus").getAsBoolean()) && matches(r.param("categoryId"), channel, "categoryId")
                    && matches(r.param("audioId"), channel, "audioId")) {
                JsonObject category = st.find("categories", "id", num(channel, "categoryId", 0));
                list.add(m("id", num(channel, "id", 0), "title", s(channel, "title"), "image", image(channel), "categoryName", s(category, "title")));
            }
        }
        return list;
    }

    /** Distributors of a caza and area, nearest first when the app sends its position. */
    private Object distributors(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("distributors")) {
            JsonObject d = e.getAsJsonObject();
            if (matches(r.param("cazaid"), d, "cazaId") && matches(r.param("areaid"), d, "areaId")) {
                Map<String, Object> item = m("id", num(d, "id", 0), "title", s(d, "title"), "image", s(d, "image"), "address", s(d, "address"),
                        "Phone", d.get("Phone"), "latitude", d.get("latitude").getAsDouble(), "longitude", d.get("longitude").getAsDouble(),
                        "workinghours", s(d, "workinghours"), "cazaId", num(d, "cazaId", 0));
                try {
                    item.put("distance", distanceKm(Double.parseDouble(r.param("latitude")), Double.parseDouble(r.param("longtitude")),
                            d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble()));
                    item.put("unit", "km");
                } catch (NumberFormatException unknownPosition) {
                    // without the app's position the distributors keep the seed's order
                }
                list.add(item);
            }
        }
        list.sort(Comparator.comparingDouble(item -> (Double) item.getOrDefault("distance", 0.0)));
        return list;
    }

    /** An installation request: a pending order with a tracking id in the profile's orders. */
    private Object scheduleInstallation(Request r) {
        if (r.param("name").isBlank() || phoneKey(r.param("mobile")).length() < 7) {
            return m("code", 1, "message", "Enter your name and a valid mobile number");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(r.param("preferredDate"), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        } catch (DateTimeParseException e) {
            return m("code", 1, "message", "Choose the date of the visit");
        }
        if (date.isBefore(LocalDate.now())) {
            return m("code", 1, "message", "Choose a date from today on");
        }
        State.Profile p = st.profiles.get(r.param("profileId"));
        State.Order o = new State.Order(st.id(), p == null ? null : p.id, "Installation request", 0,
                (r.param("name") + " " + r.param("lastName")).trim(), "");
        o.tracking = "INS-" + o.id;
        o.status = State.PENDING;
        o.lines.add(new String[] {"main", "Installation of " + r.param("numberOfTvs") + " TVs at " + r.param("address"),
                r.param("preferredDate") + " " + r.param("fromTime") + "-" + r.param("tillTime")});
        st.orders.put(o.id, o);
        return m("code", 0, "message", "Thank you " + r.param("name") + ": we will visit you on " + r.param("preferredDate") + " between "
                + r.param("fromTime") + " and " + r.param("tillTime") + ". Your request number is " + o.tracking);
    }

    private String image(JsonObject channel) {
        return host.baseUrl + "images/channel-" + num(channel, "id", 0) + ".png";
    }

    private static List<JsonElement> newestFirst(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort(Comparator.comparingLong((JsonElement e) -> num(e.getAsJsonObject(), "news_datetime", 0)).reversed());
        return list;
    }

    private static boolean any(String filter) {
        return filter.isBlank() || filter.equals("0") || filter.equals("-1");
    }

    private static boolean matches(String filter, JsonObject o, String key) {
        return any(filter) || filter.trim().equals(String.valueOf(num(o, key, -1)));
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }
}
