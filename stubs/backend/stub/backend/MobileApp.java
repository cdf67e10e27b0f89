/*
 * The backend stand-in's MobileAppApi operations: JSON POSTs to CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/<Op>,
 * each answered in the app's BaseResponse envelope (Code, Message, Success) from the stored state. Also the
 * payment page that a Checkout redirect URL points at, which stands for the billing service.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

import stub.backend.BackendStandIn.Fail;
import stub.backend.BackendStandIn.Reply;
import stub.backend.BackendStandIn.Request;
import stub.backend.Pricing.Quote;
import stub.backend.Pricing.Selection;
import stub.backend.State.Account;
import stub.backend.State.AutoRenewal;
import stub.backend.State.Basket;
import stub.backend.State.Card;
import stub.backend.State.Order;
import stub.backend.State.Payment;
import stub.backend.State.Profile;
import stub.backend.State.Receiver;

import static stub.backend.BackendStandIn.REST;
import static stub.backend.BackendStandIn.day;
import static stub.backend.BackendStandIn.done;
import static stub.backend.BackendStandIn.flag;
import static stub.backend.BackendStandIn.m;
import static stub.backend.BackendStandIn.money;
import static stub.backend.BackendStandIn.num;
import static stub.backend.BackendStandIn.ok;
import static stub.backend.BackendStandIn.phoneKey;
import static stub.backend.BackendStandIn.s;
import static stub.backend.BackendStandIn.text;
import static stub.backend.Pricing.array;
import static stub.backend.State.BASKET;
import static stub.backend.State.CANCELLED;
import static stub.backend.State.COMPLETED;
import static stub.backend.State.PENDING;

final class MobileApp {

    private static final long ACCESS_KEY_LIFETIME = 24 * 3600_000L;
    /** As long as the app's verification screen waits before it offers to resend. */
    private static final long CODE_LIFETIME = 180_000L;
    private static final String SAVED_CARD = "**** **** **** 1111";

    private final BackendStandIn host;
    private final State st;
    private final Random random = new Random();

    MobileApp(BackendStandIn host) {
        this.host = host;
        this.st = host.state;
        op("GetAccessKey", this::getAccessKey);
        op("ProfileSendOTP", this::sendOtp);
        op("ProfileVerifyOTP", this::verifyOtp);
        op("ProfileValidate", this::validateProfile);
        op("ProfileCreate", this::createProfile);
        op("ProfileGETInfo", b -> ok("Profile", profile(b).dto));
        op("ProfileUpdate", this::updateProfile);
        op("ProfileDelete", this::deleteProfile);
        op("ProfileLogout", this::logout);
        op("ProfileGETAccounts", this::accounts);
        op("ProfileGETAccountsSummary", this::accountsSummary);
        op("AccountAdd", this::addAccount);
        op("AccountDelete", this::deleteAccount);
        op("AccountGETInfo", this::accountInfo);
        op("AccountEditInfo", this::editAccount);
        op("AccountGETCustomerInfo", this::customerInfo);
        op("AccountUPDATECustomerInfo", this::updateCustomerInfo);
        op("AccountGETPackages", this::accountPackages);
        op("AccountRenew", this::renew);
        op("CalculatorGet", this::calculator);
        op("AccountAddAdditional", this::additionalTvs);
        op("AddSlave", this::addSlave);
        op("ManageAutoRenewal", this::autoRenewal);
        op("ManageAccountAutoRenewTokens", this::autoRenewalTokens);
        op("GetBasketInfo", this::basketInfo);
        op("CancelOrderFromBasket", this::cancelBasketOrder);
        op("GETCurrencies", b -> ok("Currencies", st.seed.get("currencies")));
        op("GETPaymentMethods", b -> ok("PaymentMethodsList", st.seed.get("paymentMethods")));
        op("Checkout", this::checkout);
        op("GETCitiesForScooter", this::scooterCities);
        op("SaveProfileScooterAddress", this::saveScooterAddress);
        op("GETCities", this::cities);
        op("GetCreditCardsInfo", b -> ok("CardsList", cards(profile(b), -1)));
        op("CancelCreditCard", this::cancelCard);
        op("ProfileGetPendingOrders", b -> ok("OrderList", orders(profile(b), PENDING)));
        op("ProfileGetCompletedOrders", b -> ok("OrderList", orders(profile(b), COMPLETED)));
        op("OrderGetDetails", this::orderDetails);
        op("OrderCancel", this::cancelOrder);
        op("GetSubjects", b -> ok("SubjectsList", st.seed.get("subjects")));
        op("RequestSupport", this::requestSupport);
        op("IPTVAccountGETPackages", this::iptvPackages);
        op("IPTVAccountNew", this::newIptvAccount);
        op("IPTVAccountAdd", this::addIptvAccount);
        op("IPTVForgetPassword", this::forgotIptvPassword);
        op("SendOSNRegVerificationCode", this::sendOsnCode);
        op("SubmitOSNRegVerificationCode", this::submitOsnCode);
        host.routes.put("GET Payment/Pay.aspx", this::paymentPage);
        host.routes.put("GET ResponsePayment.aspx", r -> Reply.html(r.param("message")));
    }

    /** Registers an operation; every one but GetAccessKey needs an access key that is known and not expired. */
    private void op(String name, Function<JsonObject, Object> handler) {
        host.routes.put("POST " + REST + name, request -> {
            JsonObject body = request.json();
            Long expiry = st.accessKeys.get(text(body, "AccessKey"));
            if (!name.equals("GetAccessKey") && (expiry == null || expiry < System.currentTimeMillis())) {
                throw new Fail(13, "Access key expired", 401);
            }
            return handler.apply(body);
        });
    }

    // Access, sign-in and profiles

    private Object getAccessKey(JsonObject b) {
        String key = UUID.randomUUID().toString();
        st.accessKeys.put(key, System.currentTimeMillis() + ACCESS_KEY_LIFETIME);
        return ok("AccessKey", key, "AccessToken", UUID.randomUUID().toString());
    }

    /** Code 0: a code was sent to the profile's number; code 1: no profile has the number, so the app registers. */
    private Object sendOtp(JsonObject b) {
        String mobile = text(b, "Mobile");
        if (phoneKey(mobile).length() < 7) {
            throw new Fail(2, "Enter a valid mobile number");
        }
        if (st.profileByMobile(mobile) == null) {
            return m("Code", 1, "Message", "No profile uses this number yet", "Success", true);
        }
        String code = newCode(phoneKey(mobile), 4);
        host.send(mobile, code, (s(b, "Message") == null ? "Your OTP is" : s(b, "Message")) + " " + code);
        return done("We sent a code by SMS to " + mobile);
    }

    private Object verifyOtp(JsonObject b) {
        String mobile = text(b, "Username");
        checkCode(phoneKey(mobile), text(b, "OTP"));
        Profile p = st.profileByMobile(mobile);
        if (p == null) {
            throw new Fail(1, "No profile uses this number");
        }
        return ok("TokenId", newToken(p), "ProfileId", p.id);
    }

    private Object validateProfile(JsonObject b) {
        if (!profile(b).tokens.contains(text(b, "TokenId"))) {
            throw new Fail(3, "Your session has ended: sign in again", 401);
        }
        return ok();
    }

    private Object createProfile(JsonObject b) {
        JsonObject dto = profileDto(b);
        String mobile = text(dto, "MobileNumber").isEmpty() ? text(dto, "Username") : text(dto, "MobileNumber");
        if (phoneKey(mobile).length() < 7) {
            throw new Fail(2, "Enter a valid mobile number");
        }
        if (text(dto, "Firstname").isEmpty() || text(dto, "Lastname").isEmpty()) {
            throw new Fail(2, "Enter your first and last name");
        }
        if (st.profileByMobile(mobile) != null) {
            throw new Fail(2, "A profile already uses this mobile number");
        }
        Profile p = new Profile(String.valueOf(st.id()), new JsonObject());
        for (String key : new String[] {"Firstname", "Lastname", "Email"}) {
            p.dto.addProperty(key, "");
        }
        merge(p.dto, dto);
        p.dto.addProperty("ProfileId", p.id);
        p.dto.addProperty("Username", mobile);
        p.dto.addProperty("MobileNumber", mobile);
        st.profiles.put(p.id, p);
        return ok("ProfileId", p.id, "TokenId", newToken(p));
    }

    private Object updateProfile(JsonObject b) {
        JsonObject dto = profileDto(b);
        Profile p = profile(dto);
        Profile other = st.profileByMobile(text(dto, "MobileNumber"));
        if (other != null && other != p) {
            throw new Fail(2, "Another profile uses this mobile number");
        }
        merge(p.dto, dto);
        return done("Your profile was saved");
    }

    private Object deleteProfile(JsonObject b) {
        Profile p = profile(b);
        for (Account a : st.accountsOf(p.id)) {
            a.profileId = null;
        }
        st.profiles.remove(p.id);
        return done("Your profile was deleted");
    }

    private Object logout(JsonObject b) {
        profile(b).tokens.clear();
        return ok();
    }

    // Accounts

    private Object accounts(JsonObject b) {
        Profile p = profile(b);
        List<Object> list = new ArrayList<>();
        for (Account a : st.accountsOf(p.id)) {
            list.add(m("ProfileId", p.id, "AccountId", a.id, "CustomerId", a.customerId, "AccountName", a.name,
                    "SerialNumber", a.serial, "Location", a.location));
        }
        return ok("Accounts", list);
    }

    private Object accountsSummary(JsonObject b) {
        List<Object> list = new ArrayList<>();
        for (Account a : st.accountsOf(profile(b).id)) {
            boolean freeIptvLeft = !a.iptv && a.freeIptv && st.iptvChildren(a).isEmpty();
            list.add(m("AccountId", a.id, "ReceiverName", a.name, "SmartCardNumber", a.serial, "NumberOfTVs", a.receivers.size() + 1,
                    "ExpiryDate", day(a.expiry), "FreeIPTV", a.freeIptv, "NewIPTV", freeIptvLeft, "_IsIPTV", a.iptv,
                    "IPTVDisplayMessage", freeIptvLeft ? "A free IPTV account comes with this subscription" : null,
                    "ActivePackges", a.active() ? packageNames(a.iptv, a.packages) : List.of()));
        }
        return ok("AccountsSummaryList", list);
    }

    /** Links an existing subscription by its smart card; verification is needed when its customer's mobile isn't the profile's. */
    private Object addAccount(JsonObject b) {
        Profile p = profile(b);
        Account a = null;
        for (Account candidate : st.accounts.values()) {
            if (!candidate.iptv && candidate.serial.equals(text(b, "SerialNumber"))) {
                a = candidate;
            }
        }
        if (a == null) {
            throw new Fail(2, "No subscription has this smart card number");
        }
        link(p, a, b);
        boolean verify = !phoneKey(s(a.customer, "PhoneMobile")).equals(phoneKey(p.mobile()));
        return ok("AccountId", a.id, "IsVerificationNeeded", verify);
    }

    private Object deleteAccount(JsonObject b) {
        account(profile(b), s(b, "AccountId")).profileId = null;
        return done("The account was removed from your profile");
    }

    private Object accountInfo(JsonObject b) {
        Account a = account(profile(b), s(b, "AccountId"));
        List<Object> packages = new ArrayList<>();
        for (JsonElement e : st.catalog(a.iptv)) {
            JsonObject pkg = e.getAsJsonObject();
            if (a.packages.contains(num(pkg, "id", 0))) {
                packages.add(m("PackageId", num(pkg, "id", 0), "PackageName", s(pkg, "title"), "PackageDescription", s(pkg, "description"),
                        "ExpiryDate", day(a.expiry), "RenewalDays", String.valueOf(Math.max(0, a.expiry.toEpochDay() - LocalDate.now().toEpochDay())),
                        "IsChecked", true, "IsEnabled", a.active(), "Notes", a.active() ? "Active" : "Expired", "IsOTE", false, "IsRadio", flag(pkg, "radio")));
            }
        }
        List<Object> tvs = new ArrayList<>();
        for (Receiver r : a.receivers) {
            tvs.add(m("ReceiverId", r.id, "Title", r.title, "AdditionalData", List.of("Smart card " + r.smartcard, String.join(", ", packageNames(false, r.packages)))));
        }
        List<Object> iptvTvs = new ArrayList<>();
        for (Account child : st.iptvChildren(a)) {
            iptvTvs.add(m("ReceiverId", child.id, "Title", child.name, "AdditionalData", List.of("Username " + child.serial, "Expires on " + day(child.expiry))));
        }
        return ok("AccountsDetails", m("Id", a.id, "Title", a.name, "SubTitle", (a.iptv ? "Username " : "Smart card ") + a.serial,
                "LocationTitle", "Location", "LocationValue", a.location, "LocationDescriptionTitle", "Description", "LocationDescriptionValue", a.description,
                "ActivePackagTitle", (a.active() ? "Active until " : "Expired on ") + day(a.expiry),
                "AssociatedTitle", "TVs", "AssociatedValue", String.valueOf(a.receivers.size() + 1),
                "AssociatedIPTVTitle", "IPTV accounts", "AssociatedIPTVValue", String.valueOf(iptvTvs.size()),
                "PackagesList", packages, "IconId", a.iptv ? 2 : 1, "TVList", tvs, "IPTVTvList", iptvTvs));
    }

    private Object editAccount(JsonObject b) {
        Account a = account(profile(b), s(b, "AccountId"));
        if (text(b, "AccountName").isEmpty()) {
            throw new Fail(2, "Enter a name for the account");
        }
        a.name = text(b, "AccountName");
        a.location = text(b, "Location");
        a.description = text(b, "LocationDescription");
        for (JsonElement e : array(b, "AdditionalReceiversList")) {
            for (Receiver r : a.receivers) {
                if (r.id == num(e.getAsJsonObject(), "ReceiverId", -1) && !text(e.getAsJsonObject(), "Title").isEmpty()) {
                    r.title = text(e.getAsJsonObject(), "Title");
                }
            }
        }
        return done("The account was saved");
    }

    private Object customerInfo(JsonObject b) {
        Profile p = profile(b);
        JsonObject info = account(p, s(b, "AccountId")).customer.deepCopy();
        info.addProperty("ProfileAddress", s(p.dto, "Address"));
        return ok("CustomerInfo", info);
    }

    private Object updateCustomerInfo(JsonObject b) {
        Account a = account(profile(b), s(b, "AccountId"));
        JsonObject info = b.getAsJsonObject("CustomerInfo");
        if (info == null || text(info, "FirstName").isEmpty() || phoneKey(s(info, "PhoneMobile")).length() < 7) {
            throw new Fail(2, "Enter the customer's name and mobile number");
        }
        info.remove("ProfileAddress");
        merge(a.customer, info);
        return done("The customer's details were saved");
    }

    // Renewal, calculator, additional TVs and auto-renewal

    private Object accountPackages(JsonObject b) {
        Account a = account(profile(b), s(b, "AccountId"));
        Quote q = accountQuote(a, Pricing.read(b, Pricing.current(st, a)));
        return titled(q, a.name, "Number of TVs", "Choose the duration", "Additional TVs", String.valueOf(a.receivers.size() + 1));
    }

    /** Puts a renewal order for the account into the profile's open basket, in place of an earlier one. */
    private Object renew(JsonObject b) {
        Profile p = profile(b);
        Account a = account(p, s(b, "AccountId"));
        Quote q = accountQuote(a, Pricing.read(b, Pricing.current(st, a)));
        if (q.lines.isEmpty()) {
            throw new Fail(2, "Choose at least one package to renew");
        }
        Basket basket = openBasket(p);
        for (Order earlier : new ArrayList<>(basket.orders)) {
            if (earlier.accountId == a.id && BASKET.equals(earlier.status)) {
                earlier.status = CANCELLED;
                basket.orders.remove(earlier);
            }
        }
        Order o = order(p, "Renewal of " + a.name, a.id, a.name, a.serial, q);
        o.onPaid = Pricing.renewal(st, a, q);
        basket.orders.add(o);
        return ok("BasketId", String.valueOf(basket.id));
    }

    private Object calculator(JsonObject b) {
        boolean iptv = flag(b, "IsIptv");
        int count = iptv ? 1 : (int) Math.max(1, Math.min(4, num(b, "NumberOfTvs", 1)));
        Selection sel = Pricing.read(b, Pricing.empty(st));
        List<Receiver> tvs = newTvs(count - 1, 2);
        for (Receiver r : tvs) {
            sel.tvs.putIfAbsent(r.id, new LinkedHashSet<>(sel.main));
        }
        Quote q = Pricing.quote(st, st.catalog(iptv), sel, null, tvs, List.of());
        Map<String, Object> reply = titled(q, "Number of TVs", "Choose your packages", "Choose the duration", "Packages of the other TVs", "");
        reply.put("NumberOfTvs", count);
        reply.put("ListNumberOfTvs", iptv ? List.of(1) : List.of(1, 2, 3, 4));
        reply.put("ListPackages", q.fields.get("ListRenewables"));
        return reply;
    }

    /** Prices new TVs for an account, one month of the chosen packages each (the account's packages by default). */
    private Object additionalTvs(JsonObject b) {
        Account a = account(profile(b), s(b, "AccountId"));
        int count = (int) Math.max(1, Math.min(3, num(b, "NumberOfTvs", Math.max(1, array(b, "ListAdditionalReceivers").size()))));
        Quote q = newTvsQuote(a, b, count);
        Map<String, Object> reply = titled(q, "Additional TVs", "Number of TVs to add", "Packages of each new TV", "Total", a.name);
        List<String> headers = new ArrayList<>(List.of("New TV"));
        for (JsonElement e : st.catalog(false)) {
            headers.add(s(e.getAsJsonObject(), "title"));
        }
        reply.put("ColumnHeaders", headers);
        reply.put("SmartCardNbr", a.serial);
        reply.put("ListNumberOfTvs", List.of(1, 2, 3));
        reply.put("NumberOfTvsSelected", String.valueOf(count));
        return reply;
    }

    /** Orders the new TVs; the order waits for the installers as pending. */
    private Object addSlave(JsonObject b) {
        Profile p = profile(b);
        Account a = account(p, s(b, "AccountId"));
        int count = array(b, "ListAdditionalReceivers").size();
        Quote q = newTvsQuote(a, b, count);
        if (count == 0 || q.lines.isEmpty()) {
            throw new Fail(2, "Choose the packages of the new TVs");
        }
        String tvs = count + (count == 1 ? " additional TV" : " additional TVs");
        Order o = order(p, tvs + " for " + a.name, a.id, a.name, a.serial, q);
        o.status = PENDING;
        st.notify(p.mobile(), "Additional TVs", "Order " + o.id + " for " + tvs + " is waiting for installation");
        return done("We received your order for " + tvs + ": our team will call you to install them");
    }

    private Object autoRenewal(JsonObject b) {
        Profile p = profile(b);
        Account a = account(p, s(b, "AccountId"));
        AutoRenewal plan = planOf(a);
        Quote q = accountQuote(a, Pricing.read(b, plan != null ? plan.selection : Pricing.current(st, a)));
        Map<String, Object> reply = titled(q, a.name, "Choose the duration", "Additional TVs", "Total",
                plan != null ? "Auto renewal is on" : "Auto renewal is off");
        reply.put("ListCreditCards", cards(p, num(b, "CardId", plan != null ? plan.cardId : -1)));
        return reply;
    }

    /** Saves an auto-renewal plan: with a saved card it is on at once, without one the payment page registers a card. */
    private Object autoRenewalTokens(JsonObject b) {
        Profile p = profile(b);
        Account a = account(p, s(b, "AccountId"));
        JsonObject currency = currency(text(b, "Currency"));
        Quote q = accountQuote(a, Pricing.read(b, Pricing.current(st, a)));
        if (q.lines.isEmpty()) {
            st.autoRenewals.values().removeIf(plan -> plan.account == a);
            return done("Auto renewal is off for " + a.name, "IsRedirect", false);
        }
        AutoRenewal plan = new AutoRenewal(st.id(), a, q.selection);
        st.autoRenewals.put(plan.id, plan);
        String amount = money(q.total * currency.get("rate").getAsDouble(), s(currency, "CurrencyCode"));
        if (b.has("CardId") && !b.get("CardId").isJsonNull()) {
            Card card = card(p, num(b, "CardId", -1));
            activate(plan, card);
            return done("Auto renewal is on: card " + card.number + " will pay " + amount + " on " + day(a.expiry),
                    "AutoRenewId", plan.id, "IsRedirect", false);
        }
        Payment payment = payment(p, amount);
        payment.autoRenewal = plan;
        return ok("AutoRenewId", plan.id, "IsRedirect", true, "RedirectURL", paymentUrl(payment));
    }

    // Basket, checkout and payment

    private Object basketInfo(JsonObject b) {
        Basket basket = basket(profile(b), s(b, "BasketId"));
        List<Object> list = new ArrayList<>();
        for (Order o : basket.orders) {
            if (BASKET.equals(o.status)) {
                List<Object> info = lines(o, null);
                if (!o.newExpiry.isEmpty()) {
                    info.add(m("Title", "New expiry date", "Value", o.newExpiry));
                }
                info.add(m("Title", "Price Label", "Value", "Total"));
                info.add(m("Title", "Price", "Value", money(o.amount)));
                info.add(m("Title", "Tax Label", "Value", "All taxes included"));
                list.add(m("OrderId", o.id, "AccountId", o.accountId, "Amount", o.amount, "AccountName", o.accountName,
                        "SerialNumber", o.serial, "OrderInfoList", info));
            }
        }
        return ok("BasketId", String.valueOf(basket.id), "OrdersList", list);
    }

    private Object cancelBasketOrder(JsonObject b) {
        Basket basket = basket(profile(b), s(b, "BasketId"));
        for (Order o : basket.orders) {
            if (o.id == num(b, "OrderId", -1) && BASKET.equals(o.status)) {
                o.status = CANCELLED;
                basket.orders.remove(o);
                return done("The order was removed from your basket");
            }
        }
        throw new Fail(2, "This order is not in your basket");
    }

    /** Card payments go through the payment page; cash on delivery places the orders as pending. */
    private Object checkout(JsonObject b) {
        Profile p = profile(b);
        Basket basket = basket(p, s(b, "BasketId"));
        List<Order> due = new ArrayList<>();
        double total = 0;
        for (Order o : basket.orders) {
            if (BASKET.equals(o.status)) {
                due.add(o);
                total += o.amount;
            }
        }
        if (due.isEmpty()) {
            throw new Fail(2, "Your basket is empty");
        }
        JsonObject currency = currency(text(b, "CurrencyCode"));
        JsonObject method = st.find("paymentMethods", "PaymentMethodId", num(b, "PaymentMethodId", -1));
        if (method == null) {
            throw new Fail(2, "Choose a payment method");
        }
        String amount = money(total * currency.get("rate").getAsDouble(), s(currency, "CurrencyCode"));
        if (flag(method, "redirect")) {
            Payment payment = payment(p, amount);
            payment.orders.addAll(due);
            return ok("IsRedirect", true, "RedirectURL", paymentUrl(payment), "OrderReference", payment.ref);
        }
        // Cash collection checks out first; the address where the agent collects follows (SaveProfileScooterAddress).
        if (basket.address == null && !flag(method, "collection")) {
            throw new Fail(2, "Choose where we deliver your order first");
        }
        for (Order o : due) {
            o.status = PENDING;
        }
        p.basket = null;
        String where = basket.address == null ? "the address you choose" : basket.address;
        st.notify(p.mobile(), "Order placed", "Our agent will collect " + amount + " at " + where);
        return done("Your order is placed: our agent will collect " + amount + " at " + where, "IsRedirect", false,
                "OrderReference", "B" + basket.id);
    }

    /** The billing service's page: unpaid, unless a test called payNextCheckout(); then it redirects to ResponsePayment.aspx. */
    private Object paymentPage(Request r) {
        Payment payment = st.payments.get(r.param("ref"));
        boolean paid = payment != null && host.takePayment();
        String message;
        if (payment == null) {
            message = "This payment is unknown or already done";
        } else if (!paid) {
            message = "The payment was not completed: nothing was charged and your order is still unpaid";
        } else {
            st.payments.remove(payment.ref);
            pay(payment);
            message = "Payment of " + payment.amount + " accepted, reference " + payment.ref;
        }
        return Reply.redirect(host.baseUrl + "ResponsePayment.aspx?resultIndicator=" + (paid ? "SUCCESS" : "FAILED")
                + "&sessionVersion=1&message=" + URLEncoder.encode(message, StandardCharsets.UTF_8));
    }

    private void pay(Payment payment) {
        Profile p = payment.profile;
        Card card = null;
        for (Card c : p.cards) {
            card = SAVED_CARD.equals(c.number) ? c : card;
        }
        if (card == null) {
            card = new Card(st.id(), SAVED_CARD, "VISA");
            p.cards.add(card);
        }
        for (Order o : payment.orders) {
            if (BASKET.equals(o.status)) {
                o.status = COMPLETED;
                if (o.onPaid != null) {
                    o.onPaid.run();
                }
            }
        }
        if (p.basket != null && p.basket.orders.stream().noneMatch(o -> BASKET.equals(o.status))) {
            p.basket = null;
        }
        if (payment.autoRenewal != null) {
            activate(payment.autoRenewal, card);
        }
        st.notify(p.mobile(), "Payment accepted", "We received " + payment.amount + ", reference " + payment.ref);
    }

    private Object scooterCities(JsonObject b) {
        profile(b);
        List<Object> list = new ArrayList<>();
        for (JsonObject caza : st.cazas()) {
            if (flag(caza, "scooter")) {
                list.add(cazaDto(caza));
            }
        }
        return ok("CazaList", list);
    }

    private Object saveScooterAddress(JsonObject b) {
        Basket basket = basket(profile(b), s(b, "BasketId"));
        JsonObject caza = null;
        String city = "";
        for (JsonObject c : st.cazas()) {
            caza = num(c, "id", 0) == num(b, "DistrictId", -1) ? c : caza;
            for (JsonElement e : c.getAsJsonArray("cities")) {
                if (num(e.getAsJsonObject(), "id", 0) == num(b, "CityId", -1)) {
                    caza = c;
                    city = s(e.getAsJsonObject(), "name") + ", ";
                }
            }
        }
        if (caza == null || !flag(caza, "scooter")) {
            throw new Fail(2, "We don't deliver to this area yet");
        }
        basket.address = city + s(caza, "name") + (text(b, "Comments").isEmpty() ? "" : " (" + text(b, "Comments") + ")");
        return done("We will deliver to " + basket.address);
    }

    private Object cities(JsonObject b) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("mouhafazat")) {
            JsonObject mouhafaza = e.getAsJsonObject();
            List<Object> cazas = new ArrayList<>();
            for (JsonElement c : mouhafaza.getAsJsonArray("cazas")) {
                cazas.add(cazaDto(c.getAsJsonObject()));
            }
            list.add(m("MouhafazaId", num(mouhafaza, "id", 0), "MouhafazaName", s(mouhafaza, "name"), "ListCaza", cazas));
        }
        return ok("Locations", list);
    }

    private Object cancelCard(JsonObject b) {
        Profile p = profile(b);
        Card card = card(p, num(b, "CardId", -1));
        p.cards.remove(card);
        st.autoRenewals.values().removeIf(plan -> Long.valueOf(card.id).equals(plan.cardId));
        return done("The card was removed");
    }

    // Orders

    private Object orderDetails(JsonObject b) {
        Order o = order(profile(b), s(b, "SalesOrderId"), s(b, "TrackingOrderId"));
        return ok("IsCancelAllowed", PENDING.equals(o.status), "OrderInfo", orderDto(o),
                "OrderSets", List.of(m("SmartCard", o.serial, "MainPackages", lines(o, "main"), "AdditionalList", lines(o, "tv"), "IPTVList", lines(o, "iptv"))),
                "PhoneNumber", s(st.seed, "supportPhone"), "PriceLabel", "Total", "PriceValue", money(o.amount), "TaxeLabel", "All taxes included");
    }

    private Object cancelOrder(JsonObject b) {
        Order o = order(profile(b), s(b, "SalesOrderId"), s(b, "TrackingOrderId"));
        if (!PENDING.equals(o.status)) {
            throw new Fail(2, "Only a pending order can be cancelled");
        }
        o.status = CANCELLED;
        return done("Your order was cancelled");
    }

    private List<Object> orders(Profile p, String status) {
        List<Object> list = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (p.id.equals(o.profileId) && status.equals(o.status)) {
                list.add(0, orderDto(o));
            }
        }
        return list;
    }

    private Map<String, Object> orderDto(Order o) {
        List<Object> info = new ArrayList<>(List.of(m("Title", "Order", "Value", o.tracking != null ? o.tracking : String.valueOf(o.id)),
                m("Title", "Date", "Value", day(o.date)), m("Title", "Amount", "Value", money(o.amount)), m("Title", "Status", "Value", o.status)));
        if (!o.accountName.isEmpty()) {
            info.add(2, m("Title", "Account", "Value", o.accountName));
        }
        return m("Title", o.title, "SalesOrderId", o.tracking == null ? o.id : null, "TrackingOrderId", o.tracking, "InfoList", info);
    }

    /** An order's lines of one kind (all with kind null) as {Title, Value}. */
    private static List<Object> lines(Order o, String kind) {
        List<Object> list = new ArrayList<>();
        for (String[] line : o.lines) {
            if (kind == null || kind.equals(line[0])) {
                list.add(m("Title", line[1], "Value", line[2]));
            }
        }
        return list;
    }

    // Support and the OSN offer

    private Object requestSupport(JsonObject b) {
        Profile p = profile(b);
        JsonObject subject = st.find("subjects", "SubjectId", num(b, "SubjectId", -1));
        if (subject == null || text(b, "Comments").isEmpty()) {
            throw new Fail(2, "Choose a subject and tell us how we can help");
        }
        if (num(b, "AccountId", 0) != 0) {
            account(p, s(b, "AccountId"));
        }
        long id = st.id();
        p.supportRequests.add(m("Id", id, "Subject", s(subject, "Title"), "Comments", text(b, "Comments"), "AccountId", num(b, "AccountId", 0)));
        String mobile = text(b, "MobileNumber").isEmpty() ? p.mobile() : text(b, "MobileNumber");
        return done("We received your request " + id + " about " + s(subject, "Title") + ": we will call you on " + mobile);
    }

    private Object sendOsnCode(JsonObject b) {
        Profile p = profile(b);
        String email = text(b, "Email");
        String smartcard = text(b, "Smartcard");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return ok("IsValid", false, "ValidationMessage", "Enter a valid e-mail address");
        }
        boolean own = false;
        for (Account a : st.accountsOf(p.id)) {
            own |= !a.iptv && (a.serial.equals(smartcard) || a.receivers.stream().anyMatch(r -> r.smartcard.equals(smartcard)));
        }
        if (!own) {
            return ok("IsValid", false, "ValidationMessage", "This smart card is not in your profile");
        }
        String code = newCode(osnKey(email, smartcard), 6);
        host.send(email, code, "Your verification code is " + code);
        return ok("IsValid", true, "ValidationMessage", "We sent a verification code to " + email);
    }

    private Object submitOsnCode(JsonObject b) {
        profile(b);
        checkCode(osnKey(text(b, "Email"), text(b, "Smartcard")), text(b, "VerificationCode"));
        return ok("ValidationMessage", "Smart card " + text(b, "Smartcard") + " is registered for the offer with " + text(b, "Email"));
    }

    // IPTV accounts

    private Object iptvPackages(JsonObject b) {
        Profile p = profile(b);
        Account parent = parent(p, b);
        return titled(Pricing.iptvQuote(st, b, parent), "New IPTV account", "Receivers", "Choose the duration", "Options",
                parent == null ? "" : "Linked to " + parent.name);
    }

    /** Puts a new IPTV account's order into the basket; the account exists once it is paid. */
    private Object newIptvAccount(JsonObject b) {
        Profile p = profile(b);
        Account parent = parent(p, b);
        String username = text(b, "Username");
        String password = s(b, "Password");
        if (username.length() < 4 || password == null || password.length() < 6) {
            throw new Fail(2, "Choose a username of at least 4 characters and a password of at least 6");
        }
        boolean taken = st.iptvLogin(username) != null;
        for (Order o : st.orders.values()) {
            taken |= o.accountId == 0 && o.serial.equalsIgnoreCase(username) && (BASKET.equals(o.status) || PENDING.equals(o.status));
        }
        if (taken) {
            throw new Fail(2, "This username is taken");
        }
        Quote q = Pricing.iptvQuote(st, b, parent);
        if (q.selection.main.isEmpty()) {
            throw new Fail(2, "Choose at least one package");
        }
        String name = text(b, "AccountName").isEmpty() ? username : text(b, "AccountName");
        Basket basket = openBasket(p);
        Order o = order(p, "New IPTV account " + username, 0, name, username, q);
        o.onPaid = () -> {
            Account a = new Account(st.id(), st.id());
            a.iptv = true;
            a.serial = username;
            a.password = password;
            a.name = name;
            a.profileId = p.id;
            a.parentId = parent == null ? null : parent.id;
            a.expiry = q.newExpiry;
            a.packages = new ArrayList<>(q.selection.main);
            a.customer = customerOf(p);
            st.accounts.put(a.id, a);
        };
        basket.orders.add(o);
        return ok("BasketId", String.valueOf(basket.id), "OrderId", String.valueOf(o.id), "Title", o.title);
    }

    private Object addIptvAccount(JsonObject b) {
        Profile p = profile(b);
        Account a = st.iptvLogin(text(b, "Username"));
        if (a == null || !a.password.equals(s(b, "Password"))) {
            throw new Fail(2, "Wrong username or password");
        }
        link(p, a, b);
        return done(null, "AccountId", a.id);
    }

    private Object forgotIptvPassword(JsonObject b) {
        profile(b);
        Account a = st.iptvLogin(text(b, "Username"));
        if (a == null) {
            throw new Fail(2, "No IPTV account has this username");
        }
        a.password = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        host.send(s(a.customer, "PhoneMobile"), a.password, "Your new IPTV password is " + a.password);
        return done("We sent a new password by SMS to the account's mobile number");
    }

    // Helpers

    private Profile profile(JsonObject b) {
        Profile p = st.profiles.get(text(b, "ProfileId"));
        if (p == null) {
            throw new Fail(1, "No profile has this id");
        }
        return p;
    }

    private Account account(Profile p, String id) {
        Account a = id == null || id.isBlank() ? null : st.accounts.get(Long.parseLong(id.trim()));
        if (a == null || !p.id.equals(a.profileId)) {
            throw new Fail(2, "This account is not in your profile");
        }
        return a;
    }

    private Account parent(Profile p, JsonObject b) {
        return num(b, "ParentAccountID", 0) > 0 ? account(p, s(b, "ParentAccountID")) : null;
    }

    private void link(Profile p, Account a, JsonObject b) {
        if (p.id.equals(a.profileId)) {
            throw new Fail(2, "This account is already in your profile");
        }
        if (a.profileId != null) {
            throw new Fail(2, "This account is in another profile");
        }
        a.profileId = p.id;
        a.name = text(b, "AccountName").isEmpty() ? a.name : text(b, "AccountName");
        a.location = text(b, "Location").isEmpty() ? a.location : text(b, "Location");
    }

    private Basket basket(Profile p, String id) {
        Basket basket = id == null || id.isBlank() ? null : st.baskets.get(Long.parseLong(id.trim()));
        if (basket == null || !p.id.equals(basket.profileId)) {
            throw new Fail(2, "This basket is not yours");
        }
        return basket;
    }

    private Basket openBasket(Profile p) {
        if (p.basket == null) {
            p.basket = new Basket(st.id(), p.id);
            st.baskets.put(p.basket.id, p.basket);
        }
        return p.basket;
    }

    private Order order(Profile p, String title, long accountId, String accountName, String serial, Quote q) {
        Order o = new Order(st.id(), p.id, title, accountId, accountName, serial);
        o.lines.addAll(q.lines);
        o.amount = q.total;
        o.newExpiry = day(q.newExpiry);
        st.orders.put(o.id, o);
        return o;
    }

    private Order order(Profile p, String salesOrderId, String trackingOrderId) {
        for (Order o : st.orders.values()) {
            boolean match = o.tracking == null ? String.valueOf(o.id).equals(salesOrderId) : o.tracking.equals(trackingOrderId);
            if (match && p.id.equals(o.profileId)) {
                return o;
            }
        }
        throw new Fail(2, "No such order");
    }

    private Payment payment(Profile p, String amount) {
        Payment payment = new Payment(UUID.randomUUID().toString().substring(0, 8).toUpperCase(), p, amount);
        st.payments.put(payment.ref, payment);
        return payment;
    }

    private String paymentUrl(Payment payment) {
        return host.baseUrl + "Payment/Pay.aspx?ref=" + payment.ref;
    }

    private AutoRenewal planOf(Account a) {
        for (AutoRenewal plan : st.autoRenewals.values()) {
            if (plan.account == a && plan.active) {
                return plan;
            }
        }
        return null;
    }

    private void activate(AutoRenewal plan, Card card) {
        st.autoRenewals.values().removeIf(other -> other.account == plan.account && other != plan);
        plan.cardId = card.id;
        plan.active = true;
    }

    private Card card(Profile p, long id) {
        for (Card c : p.cards) {
            if (c.id == id) {
                return c;
            }
        }
        throw new Fail(2, "This card is not saved in your profile");
    }

    /** The profile's cards; the selected one is the given id, or with -1 every card that pays an auto-renewal. */
    private List<Object> cards(Profile p, long selected) {
        List<Object> list = new ArrayList<>();
        for (Card c : p.cards) {
            boolean inUse = st.autoRenewals.values().stream().anyMatch(plan -> plan.active && Long.valueOf(c.id).equals(plan.cardId));
            list.add(m("CardId", c.id, "CardNumber", c.number, "CardBrand", c.brand, "IsSelected", selected >= 0 ? c.id == selected : inUse));
        }
        return list;
    }

    private JsonObject currency(String code) {
        for (JsonElement e : st.seed.getAsJsonArray("currencies")) {
            if (s(e.getAsJsonObject(), "CurrencyCode").equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(2, "Choose a currency");
    }

    private Quote accountQuote(Account a, Selection sel) {
        return Pricing.quote(st, st.catalog(a.iptv), sel, a, a.receivers, st.iptvChildren(a));
    }

    private Quote newTvsQuote(Account a, JsonObject b, int count) {
        List<Receiver> tvs = newTvs(count, a.receivers.size() + 2);
        Selection defaults = Pricing.empty(st);
        for (Receiver r : tvs) {
            defaults.tvs.put(r.id, new LinkedHashSet<>(a.packages));
        }
        Selection sel = Pricing.read(b, defaults);
        sel.main.clear();
        return Pricing.quote(st, st.catalog(false), sel, a, tvs, List.of());
    }

    /** TVs that don't exist yet, numbered from 1, titled from "TV firstNumber". */
    private static List<Receiver> newTvs(int count, int firstNumber) {
        List<Receiver> tvs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            tvs.add(new Receiver(i + 1, "TV " + (firstNumber + i), "", Collections.emptyList()));
        }
        return tvs;
    }

    private static Map<String, Object> titled(Quote q, String title1, String title2, String title3, String title4, String subTitle1) {
        Map<String, Object> reply = ok("Title1", title1, "Title2", title2, "Title3", title3, "Title4", title4, "SubTitle1", subTitle1);
        reply.putAll(q.fields);
        return reply;
    }

    private List<String> packageNames(boolean iptv, List<Long> ids) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : st.catalog(iptv)) {
            if (ids.contains(num(e.getAsJsonObject(), "id", 0))) {
                names.add(s(e.getAsJsonObject(), "title"));
            }
        }
        return names;
    }

    private static Map<String, Object> cazaDto(JsonObject caza) {
        List<Object> cities = new ArrayList<>();
        for (JsonElement e : caza.getAsJsonArray("cities")) {
            cities.add(m("CityId", num(e.getAsJsonObject(), "id", 0), "CazaID", num(caza, "id", 0), "CityName", s(e.getAsJsonObject(), "name")));
        }
        return m("CazaId", num(caza, "id", 0), "CazaName", s(caza, "name"), "ListCity", cities);
    }

    private static JsonObject customerOf(Profile p) {
        JsonObject c = new JsonObject();
        c.addProperty("FirstName", s(p.dto, "Firstname"));
        c.addProperty("LastName", s(p.dto, "Lastname"));
        c.addProperty("PhoneMobile", p.mobile());
        c.addProperty("Email", s(p.dto, "Email"));
        c.addProperty("Address1", s(p.dto, "Address"));
        return c;
    }

    private static JsonObject profileDto(JsonObject b) {
        JsonObject dto = b.getAsJsonObject("Profile");
        if (dto == null) {
            throw new Fail(2, "The profile is missing");
        }
        return dto;
    }

    /** Copies the given fields over the stored ones; Longitude is kept under the app's key Longtitude. */
    private static void merge(JsonObject stored, JsonObject update) {
        for (Map.Entry<String, JsonElement> e : update.entrySet()) {
            if (!e.getKey().equals("ProfileId") && !e.getValue().isJsonNull()) {
                stored.add(e.getKey().equals("Longitude") ? "Longtitude" : e.getKey(), e.getValue());
            }
        }
    }

    private String newToken(Profile p) {
        String token = UUID.randomUUID().toString();
        p.tokens.add(token);
        return token;
    }

    private String newCode(String key, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        st.codes.put(key, new String[] {code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME)});
        return code;
    }

    /** Code 3 for a wrong code, 7 for an expired one, as the app's verification screen expects. */
    private void checkCode(String key, String given) {
        String[] code = st.codes.get(key);
        if (code == null || !code[0].equals(given)) {
            throw new Fail(3, "The code is wrong");
        }
        if (Long.parseLong(code[1]) < System.currentTimeMillis()) {
            throw new Fail(7, "The code has expired: ask for a new one");
        }
        st.codes.remove(key);
    }

    private static String osnKey(String email, String smartcard) {
        return "osn " + email.toLowerCase() + " " + smartcard;
    }
}
