/*
 * The backend stand-in's price engine: turns a request's package selections, duration, TVs and IPTV
 * choices into the lists, renewal lines, totals and new expiry date that the app's renewal, auto-renewal,
 * calculator and IPTV screens show, from the seed catalog's prices.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.backend.BackendStandIn.day;
import static stub.backend.BackendStandIn.flag;
import static stub.backend.BackendStandIn.m;
import static stub.backend.BackendStandIn.money;
import static stub.backend.BackendStandIn.num;
import static stub.backend.BackendStandIn.s;
import static stub.backend.BackendStandIn.text;

final class Pricing {

    private Pricing() {
    }

    /** Chosen duration, main packages, packages per additional TV and per IPTV username. */
    static final class Selection {
        long durationId;
        final Set<Long> main = new LinkedHashSet<>();
        final Map<Long, Set<Long>> tvs = new LinkedHashMap<>();
        final Map<String, Set<Long>> iptv = new LinkedHashMap<>();
    }

    static final class Quote {
        final Map<String, Object> fields = new LinkedHashMap<>();
        final List<String[]> lines = new ArrayList<>();
        final Selection selection;
        JsonObject duration;
        double total;
        LocalDate newExpiry;

        Quote(Selection selection) {
            this.selection = selection;
        }

        void line(String kind, String name, double price) {
            lines.add(new String[] {kind, name, money(price)});
            total += price;
        }
    }

    /** What an account renews when the request chooses nothing: its current packages, for the first duration. */
    static Selection current(State st, State.Account a) {
        Selection sel = empty(st);
        sel.main.addAll(a.packages);
        for (State.Receiver r : a.receivers) {
            sel.tvs.put(r.id, new LinkedHashSet<>(r.packages));
        }
        for (State.Account child : st.iptvChildren(a)) {
            sel.iptv.put(child.serial, new LinkedHashSet<>(child.packages));
        }
        return sel;
    }

    /** Nothing chosen, for the first duration. */
    static Selection empty(State st) {
        Selection sel = new Selection();
        sel.durationId = num(st.seed.getAsJsonArray("durations").get(0).getAsJsonObject(), "DurationId", 1);
        return sel;
    }

    /** The request's selection; a list that the request leaves empty keeps the given defaults. */
    static Selection read(JsonObject body, Selection defaults) {
        Selection sel = new Selection();
        sel.durationId = num(body, "DurationId", defaults.durationId);
        JsonArray renewables = array(body, "ListRenewables");
        sel.main.addAll(renewables.size() == 0 ? defaults.main : checked(renewables, "IsChecked", "PackageId"));
        sel.tvs.putAll(defaults.tvs);
        JsonArray tvs = array(body, "ListAdditionalReceivers");
        for (int i = 0; i < tvs.size(); i++) {
            JsonObject tv = tvs.get(i).getAsJsonObject();
            sel.tvs.put(num(tv, "AdditionalReceiversId", i + 1), checked(array(tv, "Packages"), "IsChecked", "PackageId"));
        }
        sel.iptv.putAll(defaults.iptv);
        for (JsonElement e : array(body, "ListIPTVAccounts")) {
            JsonObject account = e.getAsJsonObject();
            sel.iptv.put(text(account, "Username"), checked(array(account, "Packages"), "IsChecked", "PackageId"));
        }
        return sel;
    }

    /**
     * Prices a selection for a satellite or IPTV account (or, with account null, for the calculator):
     * main packages from the catalog, each TV's packages at the seed's receiverShare of the price, the
     * IPTV accounts' packages from the streaming catalog. The new expiry runs from the later of today and
     * the current expiry.
     */
    static Quote quote(State st, JsonArray catalog, Selection sel, State.Account account, List<State.Receiver> tvs, List<State.Account> iptvs) {
        Quote q = new Quote(sel);
        q.duration = duration(st, sel.durationId);
        double share = st.seed.get("receiverShare").getAsDouble();
        LocalDate expiry = account == null ? null : account.expiry;
        List<Long> active = account == null ? Collections.emptyList() : account.packages;
        List<Object> renewables = new ArrayList<>();
        for (JsonElement e : catalog) {
            JsonObject p = e.getAsJsonObject();
            long id = num(p, "id", 0);
            boolean checked = sel.main.contains(id);
            double price = price(p, q.duration);
            if (checked) {
                q.line("main", s(p, "title"), price);
            }
            Map<String, Object> item = packageItem(p, active.contains(id) ? expiry : null, checked, price, q.duration);
            item.put("PackageDescription", s(p, "description"));
            item.put("IsOTE", false);
            item.put("RenewablesSelected", m("IsChecked", checked, "PackageId", id));
            renewables.add(item);
        }
        List<Object> receivers = new ArrayList<>();
        for (State.Receiver r : tvs) {
            Set<Long> chosen = sel.tvs.getOrDefault(r.id, Collections.emptySet());
            List<Object> packages = new ArrayList<>();
            for (JsonElement e : catalog) {
                JsonObject p = e.getAsJsonObject();
                long id = num(p, "id", 0);
                double price = price(p, q.duration) * share;
                if (chosen.contains(id)) {
                    q.line("tv", r.title + ": " + s(p, "title"), price);
                }
                Map<String, Object> item = packageItem(p, r.packages.contains(id) ? expiry : null, chosen.contains(id), price, q.duration);
                item.put("AccountId", account == null ? "" : String.valueOf(account.id));
                packages.add(item);
            }
            receivers.add(m("AdditionalReceiversId", r.id, "IsMultiSelect", true, "Description", r.title, "Packages", packages));
        }
        List<Object> iptvAccounts = new ArrayList<>();
        for (State.Account child : iptvs) {
            Set<Long> chosen = sel.iptv.getOrDefault(child.serial, Collections.emptySet());
            List<Object> packages = new ArrayList<>();
            for (JsonElement e : st.catalog(true)) {
                JsonObject p = e.getAsJsonObject();
                long id = num(p, "id", 0);
                double price = price(p, q.duration);
                if (chosen.contains(id)) {
                    q.line("iptv", child.serial + ": " + s(p, "title"), price);
                }
                Map<String, Object> item = packageItem(p, child.packages.contains(id) ? child.expiry : null, chosen.contains(id), price, q.duration);
                item.put("AccountId", String.valueOf(child.id));
                packages.add(item);
            }
            iptvAccounts.add(m("Username", child.serial, "Packages", packages));
        }
        LocalDate from = expiry == null || expiry.isBefore(LocalDate.now()) ? LocalDate.now() : expiry;
        q.newExpiry = from.plusDays(num(q.duration, "days", 30));
        q.fields.put("ListRenewables", renewables);
        q.fields.put("ListDuration", durations(st, q.duration));
        q.fields.put("ColumnHeaders", List.of("Package", "Expiry date", "Days left"));
        q.fields.put("ListAdditionalReceivers", receivers);
        q.fields.put("IPTVTitle", "IPTV accounts");
        q.fields.put("ListIPTVAccounts", iptvAccounts);
        totals(q);
        return q;
    }

    /**
     * Prices a new IPTV account: streaming packages, monthly options and one-off receivers. A parent
     * account with a free IPTV offer that it has not used yet gets the main streaming package free.
     */
    static Quote iptvQuote(State st, JsonObject body, State.Account parent) {
        Selection sel = empty(st);
        sel.durationId = num(body, "DurationId", sel.durationId);
        sel.main.addAll(checked(array(body, "ListRenewables"), "IsChecked", "PackageId"));
        Quote q = new Quote(sel);
        q.duration = duration(st, sel.durationId);
        boolean free = parent != null && parent.freeIptv && st.iptvChildren(parent).isEmpty();
        List<Object> renewables = new ArrayList<>();
        for (JsonElement e : st.catalog(true)) {
            JsonObject p = e.getAsJsonObject();
            long id = num(p, "id", 0);
            boolean radio = flag(p, "radio");
            double price = free && radio ? 0 : price(p, q.duration);
            if (sel.main.contains(id)) {
                q.line("iptv", s(p, "title") + (free && radio ? " (free with " + parent.name + ")" : ""), price);
            }
            renewables.add(m("PackageId", id, "PackageName", s(p, "title"), "ExpiryDate", "", "RenewalDays", "", "AccountId", "",
                    "IsChecked", sel.main.contains(id), "IsEnabled", true, "IsOTE", false, "IsRadio", radio));
        }
        double months = num(q.duration, "days", 30) / 30.0;
        Set<Long> optionIds = checked(array(body, "ListOfOptions"), "Ischecked", "OptionId");
        List<Object> options = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("iptvOptions")) {
            JsonObject o = e.getAsJsonObject();
            double price = Math.round(o.get("monthly").getAsDouble() * months * 100) / 100.0;
            boolean checked = optionIds.contains(num(o, "OptionId", 0));
            if (checked) {
                q.line("iptv", s(o, "OptionName"), price);
            }
            options.add(m("OptionId", num(o, "OptionId", 0), "OptionName", s(o, "OptionName"), "AccountId", "", "Price", money(price), "Ischecked", checked));
        }
        Set<Long> receiverIds = checked(array(body, "ListOfReceivers"), "Ischecked", "ReceiverId");
        List<Object> receivers = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("iptvReceivers")) {
            JsonObject r = e.getAsJsonObject();
            double price = r.get("price").getAsDouble();
            boolean checked = receiverIds.contains(num(r, "ReceiverId", 0));
            if (checked) {
                q.line("iptv", s(r, "ReceiverName"), price);
            }
            receivers.add(m("ReceiverId", num(r, "ReceiverId", 0), "ReceiverName", s(r, "ReceiverName"), "Description", s(r, "Description"),
                    "Price", money(price), "Ischecked", checked));
        }
        q.newExpiry = LocalDate.now().plusDays(num(q.duration, "days", 30));
        q.fields.put("ListRenewables", renewables);
        q.fields.put("ListOfOptions", options);
        q.fields.put("ListOfRecievers", receivers);
        q.fields.put("ListDuration", durations(st, q.duration));
        q.fields.put("DurationId", num(q.duration, "DurationId", 1));
        q.fields.put("ColumnHeaders", List.of("Package", "Price"));
        q.fields.put("ListAdditionalReceivers", List.of());
        totals(q);
        return q;
    }

    /** What a paid renewal does: the account, its TVs and its IPTV accounts get the chosen packages and dates. */
    static Runnable renewal(State st, State.Account a, Quote q) {
        return () -> {
            long days = num(q.duration, "days", 30);
            if (!q.selection.main.isEmpty()) {
                a.packages = new ArrayList<>(q.selection.main);
                a.expiry = q.newExpiry;
            }
            for (State.Receiver r : a.receivers) {
                if (q.selection.tvs.containsKey(r.id)) {
                    r.packages = new ArrayList<>(q.selection.tvs.get(r.id));
                }
            }
            for (State.Account child : st.iptvChildren(a)) {
                Set<Long> chosen = q.selection.iptv.get(child.serial);
                if (chosen != null && !chosen.isEmpty()) {
                    child.packages = new ArrayList<>(chosen);
                    child.expiry = (child.active() ? child.expiry : LocalDate.now()).plusDays(days);
                }
            }
        };
    }

    static double price(JsonObject pkg, JsonObject duration) {
        return Double.parseDouble(s(pkg, s(duration, "priceKey")));
    }

    static JsonObject duration(State st, long id) {
        JsonObject d = st.find("durations", "DurationId", id);
        return d != null ? d : st.seed.getAsJsonArray("durations").get(0).getAsJsonObject();
    }

    private static Map<String, Object> packageItem(JsonObject p, LocalDate expiry, boolean checked, double price, JsonObject duration) {
        return m("PackageId", num(p, "id", 0), "PackageName", s(p, "title"), "ExpiryDate", day(expiry),
                "RenewalDays", expiry == null ? "" : String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), expiry))),
                "IsChecked", checked, "IsEnabled", true, "IsRadio", flag(p, "radio"), "Notes", money(price) + " for " + s(duration, "Value"));
    }

    private static List<Object> durations(State st, JsonObject chosen) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("durations")) {
            JsonObject d = e.getAsJsonObject();
            list.add(m("DurationId", num(d, "DurationId", 0), "Value", s(d, "Value"), "Name", s(d, "days"), "SubTitle", "DAYS",
                    "IsChecked", d == chosen, "IsEnabled", true));
        }
        return list;
    }

    private static void totals(Quote q) {
        List<Object> renewals = new ArrayList<>();
        for (String[] line : q.lines) {
            renewals.add(m("Name", line[1], "Value", line[2]));
        }
        q.fields.put("NewExpiryTitle", "New expiry date");
        q.fields.put("NewExpiryValue", day(q.newExpiry));
        q.fields.put("ListOfRenewals", renewals);
        q.fields.put("TotalPriceTitle", "Total");
        q.fields.put("TotalPriceValue", money(q.total));
        q.fields.put("TotalPriceSubTitle", "All taxes included");
    }

    private static Set<Long> checked(JsonArray items, String checkKey, String idKey) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement e : items) {
            if (flag(e.getAsJsonObject(), checkKey)) {
                ids.add(num(e.getAsJsonObject(), idKey, 0));
            }
        }
        return ids;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
