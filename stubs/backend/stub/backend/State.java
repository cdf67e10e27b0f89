/*
 * The backend stand-in's in-memory state: the seed data, and the profiles, accounts, baskets, orders,
 * payments and codes that the requests create and change.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.backend.BackendStandIn.num;
import static stub.backend.BackendStandIn.phoneKey;
import static stub.backend.BackendStandIn.s;

final class State {

    static final String BASKET = "In basket";
    static final String PENDING = "Pending";
    static final String COMPLETED = "Completed";
    static final String CANCELLED = "Cancelled";

    final JsonObject seed;
    final Map<String, Long> accessKeys = new HashMap<>();
    /** One-time codes by recipient key: [code, expiry in epoch milliseconds]. */
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, Profile> profiles = new LinkedHashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<Long, Basket> baskets = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Map<Long, AutoRenewal> autoRenewals = new HashMap<>();
    /** Push player ids and inbox messages by the mobile number's key. */
    final Map<String, String> pushPlayers = new HashMap<>();
    final Map<String, List<Map<String, Object>>> inbox = new HashMap<>();
    private long nextId = 10000;

    State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("subscribers")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account(num(o, "AccountId", 0), num(o, "CustomerId", 0));
            a.name = s(o, "AccountName");
            a.serial = s(o, "SerialNumber");
            a.password = s(o, "password");
            a.iptv = o.has("iptv") && o.get("iptv").getAsBoolean();
            a.freeIptv = o.get("freeIptv").getAsBoolean();
            a.location = s(o, "Location");
            a.expiry = LocalDate.now().plusDays(num(o, "expiresInDays", 0));
            a.packages = ids(o.getAsJsonArray("packages"));
            a.customer = o.getAsJsonObject("customer");
            for (JsonElement r : o.getAsJsonArray("receivers")) {
                JsonObject ro = r.getAsJsonObject();
                a.receivers.add(new Receiver(id(), s(ro, "title"), s(ro, "smartcard"), ids(ro.getAsJsonArray("packages"))));
            }
            accounts.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("profiles")) {
            JsonObject dto = e.getAsJsonObject().deepCopy();
            Profile p = new Profile(s(dto, "ProfileId"), dto);
            for (JsonElement id : (JsonArray) dto.remove("accounts")) {
                accounts.get(id.getAsLong()).profileId = p.id;
            }
            for (JsonElement c : (JsonArray) dto.remove("cards")) {
                p.cards.add(new Card(id(), s(c.getAsJsonObject(), "CardNumber"), s(c.getAsJsonObject(), "CardBrand")));
            }
            profiles.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            notify(s(e.getAsJsonObject(), "mobile"), s(e.getAsJsonObject(), "title"), s(e.getAsJsonObject(), "message"));
        }
        // The profiles' earlier orders, each for one smart card of its account; the amount is the sum of its lines.
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Account a = accounts.get(num(o, "AccountId", 0));
            Order order = new Order(id(), s(o, "ProfileId"), s(o, "Title"), a.id, a.name, s(o, "SmartCard"));
            order.tracking = s(o, "TrackingOrderId");
            order.status = s(o, "Status");
            for (JsonElement l : o.getAsJsonArray("lines")) {
                JsonArray line = l.getAsJsonArray();
                order.lines.add(new String[] {line.get(0).getAsString(), line.get(1).getAsString(), BackendStandIn.money(line.get(2).getAsDouble())});
                order.amount += line.get(2).getAsDouble();
            }
            orders.put(order.id, order);
        }
    }

    long id() {
        return nextId++;
    }

    Profile profileByMobile(String mobile) {
        String key = phoneKey(mobile);
        for (Profile p : profiles.values()) {
            if (!key.isEmpty() && key.equals(phoneKey(s(p.dto, "MobileNumber")))) {
                return p;
            }
        }
        return null;
    }

    List<Account> accountsOf(String profileId) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (profileId.equals(a.profileId)) {
                list.add(a);
            }
        }
        return list;
    }

    /** The IPTV accounts that were bought under a satellite account. */
    List<Account> iptvChildren(Account parent) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.parentId != null && a.parentId == parent.id && parent.profileId != null && parent.profileId.equals(a.profileId)) {
                list.add(a);
            }
        }
        return list;
    }

    Account iptvLogin(String username) {
        for (Account a : accounts.values()) {
            if (a.iptv && a.serial.equalsIgnoreCase(username.trim())) {
                return a;
            }
        }
        return null;
    }

    JsonArray catalog(boolean iptv) {
        return seed.getAsJsonArray(iptv ? "streamingPackages" : "packages");
    }

    /** The seed object of the array whose idKey field equals id, or null. */
    JsonObject find(String array, String idKey, long id) {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            if (num(e.getAsJsonObject(), idKey, -1) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every caza of the seed's mouhafazat, with its mouhafaza id added. */
    List<JsonObject> cazas() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : seed.getAsJsonArray("mouhafazat")) {
            for (JsonElement c : m.getAsJsonObject().getAsJsonArray("cazas")) {
                JsonObject caza = c.getAsJsonObject().deepCopy();
                caza.add("mouhafazaId", m.getAsJsonObject().get("id"));
                list.add(caza);
            }
        }
        return list;
    }

    void notify(String mobile, String title, String message) {
        inbox.computeIfAbsent(phoneKey(mobile), k -> new ArrayList<>())
                .add(0, BackendStandIn.m("id", id(), "title", title, "message", message));
    }

    static List<Long> ids(JsonArray array) {
        List<Long> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsLong());
        }
        return list;
    }

    static final class Profile {
        final String id;
        /** The profile as the app's ProfileDTO. */
        final JsonObject dto;
        final Set<String> tokens = new HashSet<>();
        final List<Card> cards = new ArrayList<>();
        final List<Map<String, Object>> supportRequests = new ArrayList<>();
        Basket basket;

        Profile(String id, JsonObject dto) {
            this.id = id;
            this.dto = dto;
        }

        String mobile() {
            return s(dto, "MobileNumber");
        }
    }

    static final class Card {
        final long id;
        final String number;
        final String brand;

        Card(long id, String number, String brand) {
            this.id = id;
            this.number = number;
            this.brand = brand;
        }
    }

    /** A subscription: a satellite smart card with its TVs, or an IPTV login (serial is then the username). */
    static final class Account {
        final long id;
        final long customerId;
        final List<Receiver> receivers = new ArrayList<>();
        String profileId;
        String name;
        String serial;
        String password;
        String location = "";
        String description = "";
        boolean iptv;
        boolean freeIptv;
        Long parentId;
        LocalDate expiry;
        List<Long> packages = new ArrayList<>();
        JsonObject customer = new JsonObject();

        Account(long id, long customerId) {
            this.id = id;
            this.customerId = customerId;
        }

        boolean active() {
            return !expiry.isBefore(LocalDate.now());
        }
    }

    /** An additional TV of a satellite account. */
    static final class Receiver {
        final long id;
        final String smartcard;
        String title;
        List<Long> packages;

        Receiver(long id, String title, String smartcard, List<Long> packages) {
            this.id = id;
            this.title = title;
            this.smartcard = smartcard;
            this.packages = packages;
        }
    }

    static final class Basket {
        final long id;
        final String profileId;
        final List<Order> orders = new ArrayList<>();
        String address;

        Basket(long id, String profileId) {
            this.id = id;
            this.profileId = profileId;
        }
    }

    /** An order; its lines are {kind, name, value} with kind main, tv or iptv. */
    static final class Order {
        final long id;
        final String profileId;
        final String title;
        final long accountId;
        final String accountName;
        final String serial;
        final List<String[]> lines = new ArrayList<>();
        final LocalDate date = LocalDate.now();
        String tracking;
        String newExpiry = "";
        double amount;
        String status = BASKET;
        Runnable onPaid;

        Order(long id, String profileId, String title, long accountId, String accountName, String serial) {
            this.id = id;
            this.profileId = profileId;
            this.title = title;
            this.accountId = accountId;
            this.accountName = accountName;
            this.serial = serial;
        }
    }

    /** A payment page opened for a checkout (orders of a basket) or for an auto-renewal's card. */
    static final class Payment {
        final String ref;
        final Profile profile;
        final List<Order> orders = new ArrayList<>();
        final String amount;
        AutoRenewal autoRenewal;

        Payment(String ref, Profile profile, String amount) {
            this.ref = ref;
            this.profile = profile;
            this.amount = amount;
        }
    }

    static final class AutoRenewal {
        final long id;
        final Account account;
        final Pricing.Selection selection;
        Long cardId;
        boolean active;

        AutoRenewal(long id, Account account, Pricing.Selection selection) {
            this.id = id;
            this.account = account;
            this.selection = selection;
        }
    }
}
