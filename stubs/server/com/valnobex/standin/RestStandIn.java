/*
 * Stand-in for the app's own REST server (stubs/): that server can't be had, so this small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) serves every endpoint the app's Retrofit interfaces (data/<area>/api) declare, keeps
 * real state in memory (StandInData) and computes each answer from what it was sent. Mail the real server would
 * send (sign-up, PIN-reset and change-e-mail links) goes to outbox() and is printed; the links are the deep links
 * LoginActivity handles. In-process: RestStandIn.start(0); from the command line: RestStandIn [port].
 */
package com.valnobex.standin;

import static com.valnobex.standin.StandInData.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class RestStandIn {

    /** A mail the real server would send. link is the deep link it carries (null for mail to support). */
    public record Mail(String to, String subject, String link) {}

    private static final String LOGIN_LINK = "https://app.valnobex.example/login";
    private static final String SUPPORT_ADDRESS = "support@valnobex.example";
    private static final String VERSION = "1.0-standin";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final Pattern TOTAL = Pattern.compile("TOTAL\\W{0,6}(\\d{1,7}(?:\\.\\d{1,2})?)", Pattern.CASE_INSENSITIVE);
    private static final Pattern DATE = Pattern.compile("DATE\\W{0,4}(\\d{4}-\\d{2}-\\d{2})", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHOP = Pattern.compile("SHOP[ \\t]*[:=][ \\t]*([^\\r\\n]{1,60})", Pattern.CASE_INSENSITIVE);

    private final HttpServer http;
    private final String root;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final StandInData data = new StandInData();
    private final List<Mail> outbox = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();

    private RestStandIn(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static RestStandIn start(int port) throws IOException {
        return new RestStandIn(port);
    }

    /** The base URL the app's Retrofit uses, e.g. http://127.0.0.1:PORT/api/. */
    public String baseUrl() {
        return root + "api/";
    }

    public synchronized List<Mail> outbox() {
        return List.copyOf(outbox);
    }

    /** Puts a message in a customer's inbox, as the real server's campaigns would; returns its id. */
    public synchronized long sendMessage(String email, String title, String body, String ctaUrl, String ctaTitle,
            boolean plainType) {
        Message message = new Message();
        message.id = data.nextId();
        message.date = LocalDateTime.now();
        message.title = message.titleSummary = title;
        message.body = body;
        message.bodySummary = body.replaceAll("<[^>]*>", "");
        message.ctaUrl = ctaUrl;
        message.ctaTitle = ctaTitle;
        message.plainType = plainType;
        byEmail(email).messages.add(message);
        return message.id;
    }

    /** Takes a message out of a customer's inbox, as the real server's campaigns may. */
    public synchronized void deleteMessage(String email, long messageId) {
        byEmail(email).messages.removeIf(m -> m.id == messageId);
    }

    /** Whether the customer has followed the message's call to action. */
    public synchronized boolean ctaClicked(String email, long messageId) {
        return byEmail(email).messages.stream().anyMatch(m -> m.id == messageId && m.ctaClicked);
    }

    /** The last location the customer's app sent (latitude, longitude), or null if none came. */
    public synchronized Double[] location(String email) {
        Customer customer = byEmail(email);
        return customer.latitude == null ? null : new Double[] {customer.latitude, customer.longitude};
    }

    /**
     * An order confirmation e-mail forwarded to a customer's dedicated address, as the real server's mail intake gets
     * it: read like a paper receipt ("TOTAL 12.34", optional "DATE 2024-05-01" and "SHOP: name"), it becomes a pending
     * online purchase whose e-mail the app opens at its emailUrl. Returns the purchase id.
     */
    public synchronized long receiveOrderConfirmation(String dedicatedEmail, String mail) {
        Customer customer = data.customers.values().stream().filter(c -> c.dedicatedEmail().equalsIgnoreCase(dedicatedEmail))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("No customer has the address " + dedicatedEmail));
        Matcher total = TOTAL.matcher(mail);
        Matcher date = DATE.matcher(mail);
        Matcher shop = SHOP.matcher(mail);
        if (!total.find()) throw new IllegalArgumentException("The order confirmation has no total");
        LocalDateTime now = LocalDateTime.now();
        BigDecimal gross = new BigDecimal(total.group(1)).setScale(2, RoundingMode.HALF_UP);
        Purchase purchase = purchase(customer, shop.find() ? shop.group(1).trim() : "Online order", "PENDING", "ONLINE",
                "Order confirmation", gross, gross.multiply(BASE_RATE).movePointLeft(2).setScale(2, RoundingMode.HALF_UP),
                date.find() ? day(date.group(1)) : now, now.plusDays(GRACE_DAYS));
        purchase.confirmationMail = mail;
        purchase.mailKey = token();
        return purchase.id;
    }

    /** Publishes an offer active from today for a month, as the real server's merchants would; returns its id. */
    public synchronized long publishOffer(String name, String brand, String type, String category) {
        data.offer(name, brand, type, category, "3", "4", 0, 30, name + " from " + brand + ".");
        return data.offers.size();
    }

    /** How many times the shop link of an offer was followed. */
    public synchronized int offerClicks(long offerId) {
        return data.offers.get(offerId).clicks;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RestStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("REST stand-in for the app's server: " + server.baseUrl());
    }

    // Routes: paths as the app's Retrofit interfaces declare them, relative to baseUrl()

    private void routes() {
        for (String service : SERVICES) {
            api("GET", service + "/health", false, c -> json("version", VERSION, "gitBranch", "stand-in", "gitCommit", service));
        }
        api("POST", "customer/client", false, this::checkVersion);

        api("POST", "auth/signup", false, this::signUp);
        api("POST", "auth/signup/{signupToken}", false, this::confirmSignUp);
        api("POST", "auth/signin", false, this::signIn);
        api("PATCH", "auth/email", true, this::setNewEmail);
        api("POST", "auth/email/{editEmailToken}", false, this::confirmNewEmail);
        api("POST", "auth/logout", false, c -> {
            data.sessions.remove(c.token);
            return null;
        });
        api("POST", "auth/pin", false, this::setupPin);
        api("PATCH", "auth/pin", false, this::resetPin);
        api("PUT", "auth/pin", true, this::updatePin);
        api("GET", "auth/offers/url", true, this::myOffersLink);

        api("GET", "customer/reasons", true, c -> DELETION_REASONS.entrySet().stream()
                .map(e -> json("key", e.getKey(), "value", e.getValue())).toList());
        api("POST", "customer/customer/{customerId}", true, this::deleteAccount);
        api("GET", "customer/current", true, this::currentCustomer);
        act("POST", "customer/communication/preference", c -> {
            c.customer.emailPreference = c.flag("email");
            c.customer.pushPreference = c.flag("push");
        });
        act("POST", "customer/lottery", c -> c.customer.lottery = c.flag("lottery"));
        act("POST", "customer/location", c -> {
            c.customer.latitude = c.decimal("latitude").doubleValue();
            c.customer.longitude = c.decimal("longitude").doubleValue();
        });
        act("POST", "notification/contact", c -> mail(SUPPORT_ADDRESS, "Contact from " + c.text("email")
                + " (customer " + c.text("customerId") + "): " + c.required("message"), null));

        String inbox = "notification/inbox/customer/{customerId}/";
        api("GET", inbox + "messages", true, c -> page(inboxOf(c.own(0)), c, 20, this::messageSummary));
        api("GET", inbox + "message/info", true, this::inboxInfo);
        api("GET", inbox + "message/{messageId}", true, c -> messageDetails(message(c)));
        act("POST", inbox + "message/{messageId}", c -> message(c).read = true);
        act("POST", inbox + "message/{messageId}/cta", c -> {
            Message message = message(c);
            message.ctaClicked = true;
            message.read = true;
        });
        act("POST", inbox + "notified", c -> c.own(0).messages.forEach(m -> m.notified = true));

        api("GET", "search/offers", false, this::searchOffers);
        api("GET", "merchant/offers/{offerId}/details", false, this::offerDetails);
        api("GET", "merchant/offer/customer/{customerId}", true, c -> page(
                c.own(0).myOffers.stream().map(data.offers::get).toList(), c, 50, o -> myOffer(c.customer, o)));
        api("GET", "merchant/offer/customer/{customerId}/summary", true,
                c -> json("myOffersCount", c.own(0).myOffers.size()));
        act("POST", "merchant/clicks/offer/{offerId}", c -> offer(c.id(0), false).clicks++);
        act("POST", "merchant/offer/{offerId}/customer/{customerId}", c -> c.own(1).myOffers.add(offer(c.id(0), true).id));
        act("POST", "merchant/customer/{customerId}/offer/{offerId}", c -> c.own(0).favourites.add(offer(c.id(1), true).id));

        api("POST", "bill", true, this::addBill);
        api("GET", "bill", true, c -> c.customer.bills.stream().map(b -> bill(c.customer, b)).toList());
        act("DELETE", "bill/{billId}", c -> c.customer.bills.remove(find(c.customer.bills, b -> b.id == c.id(0), "bill")));
        api("POST", "bill/{billid}/payment", true, this::pay);
        api("GET", "bill/payments", true, c -> c.customer.payments.stream()
                .sorted(Comparator.comparing((Payment p) -> p.created).thenComparingLong(p -> p.id).reversed())
                .map(this::payment).toList());
        api("GET", "bill/payments/{paymentId}", true, c -> payment(find(c.customer.payments, p -> p.id == c.id(0), "payment")));

        api("GET", "wallet/summary", true, this::walletSummary);
        api("GET", "purchase/messages/custom/wallet", true, this::walletMessages);
        api("GET", "purchase/messages/hints", true, c -> Arrays.stream(PURCHASE_HINTS)
                .map(h -> json("key", h[0], "title", h[1], "text", h[2])).toList());
        api("GET", "purchase/purchases", true, this::purchases);
        api("GET", "purchase/purchases/{purchaseId}", true, c -> {
            refresh(c.customer);
            return purchaseDetails(find(c.customer.purchases, p -> p.id == c.id(0), "purchase"));
        });
        api("GET", "purchase/receipt/{receiptId}", true, this::purchaseForReceipt);
        api("PATCH", "purchase/bonus", true, this::addPromoCode);

        api("POST", "receipt", true, this::addReceipt);
        act("POST", "receipt/{receiptId}", c -> {
            Receipt receipt = receipt(c);
            receipt.status = receipt.status.equals("INIT") ? "NEW" : receipt.status;
        });
        api("GET", "receipt/{receiptId}", true, this::getReceipt);
        on("PUT", "upload/{receiptId}/{photo}", false, c -> {
            Receipt receipt = upload(c);
            if (!receipt.status.equals("INIT")) throw fail(409, "The receipt is already confirmed");
            receipt.photos.put(Integer.parseInt(c.param(1)), c.raw);
            return null;
        });
        on("GET", "mail/{purchaseId}", false, c -> new Html(data.customers.values().stream()
                .flatMap(customer -> customer.purchases.stream())
                .filter(p -> p.id == c.id(0) && p.mailKey != null && p.mailKey.equals(c.query.get("key")))
                .findFirst().orElseThrow(() -> fail(404, "No such e-mail")).confirmationMail));
        on("GET", "upload/{receiptId}/{photo}", false, c -> {
            byte[] photo = upload(c).photos.get(Integer.parseInt(c.param(1)));
            if (photo == null) throw fail(404, "Nothing uploaded");
            return photo;
        });
    }

    // Auth, PIN and version

    private Object checkVersion(Call c) {
        String client = c.required("client").toLowerCase(Locale.ROOT);
        if (!KNOWN_VERSIONS.getOrDefault(client, List.of()).contains(c.required("version"))) {
            throw fail(404, "Unknown version " + c.text("version") + " of " + client);
        }
        return null;
    }

    private Object signUp(Call c) {
        String email = c.required("email");
        String key = email.toLowerCase(Locale.ROOT);
        if (BLOCKED_ADDRESSES.contains(key)) throw fail(406, "This address is blocked");
        LocalDateTime now = LocalDateTime.now();
        List<LocalDateTime> recent = data.signupRequests.computeIfAbsent(key, k -> new ArrayList<>());
        recent.removeIf(t -> t.isBefore(now.minusMinutes(SIGNUP_WINDOW_MINUTES)));
        if (recent.size() >= MAX_SIGNUPS_PER_WINDOW) {
            throw fail(429, "Too many sign-up requests for this address, try again later");
        }
        recent.add(now);
        Customer customer = byEmail(email);
        if (customer == null) {
            customer = new Customer(data.nextId(), email);
            data.customers.put(customer.id, customer);
            welcome(customer);
        }
        String token = token();
        data.signupTokens.put(token, customer.id);
        mail(customer.email, "Confirm your e-mail address", LOGIN_LINK + "?signupToken=" + token);
        return null;
    }

    private Object confirmSignUp(Call c) {
        Customer customer = consume(data.signupTokens, c.param(0), "sign-up");
        if (customer.status.equals("NEW")) {
            customer.status = "CONFIRMED";
        }
        String pinToken = "";
        if (customer.pin == null) {
            pinToken = token();
            data.pinTokens.put(pinToken, customer.id);
        }
        return json("authToken", session(customer), "pinToken", pinToken, "customerId", String.valueOf(customer.id),
                "customerStatus", customer.status);
    }

    private Object signIn(Call c) {
        Customer customer = byEmail(c.required("username"));
        String pin = c.required("pin");
        if (customer == null || customer.pin == null) throw fail(403, "Wrong e-mail or passcode");
        if (customer.locked) {
            throw fail(423, "The account is locked after " + MAX_WRONG_PINS + " wrong passcodes; reset the passcode");
        }
        if (!customer.pin.equals(pin)) {
            if (++customer.failedPins >= MAX_WRONG_PINS) {
                customer.locked = true;
                throw fail(423, "The account is locked after " + MAX_WRONG_PINS + " wrong passcodes; reset the passcode");
            }
            throw fail(403, "Wrong passcode; attempts left: " + (MAX_WRONG_PINS - customer.failedPins));
        }
        customer.failedPins = 0;
        if (customer.status.equals("PIN_SET")) {
            customer.status = "CONFIGURED";
        }
        return json("authToken", session(customer), "customerId", String.valueOf(customer.id));
    }

    private Object setNewEmail(Call c) {
        String email = c.required("email");
        ensureUsable(email, c.customer);
        String token = token();
        data.emailTokens.put(token, new Object[] {c.customer.id, email});
        mail(email, "Confirm your new e-mail address", LOGIN_LINK + "?editEmailToken=" + token);
        return null;
    }

    private Object confirmNewEmail(Call c) {
        Object[] change = data.emailTokens.remove(c.param(0));
        Customer customer = change == null ? null : data.customers.get((Long) change[0]);
        if (customer == null) throw fail(404, "Unknown or used e-mail change token");
        ensureUsable((String) change[1], customer);
        customer.email = (String) change[1];
        return json("customerId", String.valueOf(customer.id), "username", customer.email);
    }

    /** An address that is blocked or already belongs to a customer (this one too) is locked. */
    private void ensureUsable(String email, Customer self) {
        Customer owner = byEmail(email);
        if (owner == self) throw fail(423, "This is already your e-mail address");
        if (BLOCKED_ADDRESSES.contains(email.toLowerCase(Locale.ROOT)) || (owner != null && owner != self)) {
            throw fail(423, "This address can't be used");
        }
    }

    private Object setupPin(Call c) {
        String pin = c.required("pin");
        Customer customer = consume(data.pinTokens, c.required("pinToken"), "PIN");
        customer.pin = pin;
        customer.failedPins = 0;
        customer.locked = false;
        if (!customer.status.equals("CONFIGURED")) {
            customer.status = "PIN_SET";
        }
        return null;
    }

    private Object resetPin(Call c) {
        Customer customer = byEmail(c.required("email"));
        if (customer != null) {
            String token = token();
            data.pinTokens.put(token, customer.id);
            mail(customer.email, "Reset your passcode", LOGIN_LINK + "?pinToken=" + token);
        }
        return null;
    }

    private Object updatePin(Call c) {
        String oldPin = c.required("oldPin");
        String newPin = c.required("newPin");
        if (!oldPin.equals(c.customer.pin)) throw fail(400, "The old passcode is wrong");
        c.customer.pin = newPin;
        return null;
    }

    // Customer and inbox

    private Object currentCustomer(Call c) {
        Customer customer = c.customer;
        return json("id", customer.id,
                "communicationPreference", json("email", customer.emailPreference, "push", customer.pushPreference),
                "betaTestPreference", null,
                "valnobexCustomerEmail", customer.dedicatedEmail(),
                "lotteryConsentResponse", json("lottery", customer.lottery));
    }

    private Object deleteAccount(Call c) {
        Customer customer = c.own(0);
        if (!DELETION_REASONS.containsKey(c.required("reason"))) throw fail(400, "Unknown reason " + c.text("reason"));
        data.customers.remove(customer.id);
        for (Map<String, Long> tokens : List.of(data.sessions, data.signupTokens, data.pinTokens)) {
            tokens.values().removeIf(id -> id == customer.id);
        }
        data.emailTokens.values().removeIf(change -> (Long) change[0] == customer.id);
        data.receipts.values().removeIf(r -> r.customerId == customer.id);
        return null;
    }

    private void welcome(Customer customer) {
        Message message = new Message();
        message.id = data.nextId();
        message.date = LocalDateTime.now();
        message.title = "Welcome to Valnobex";
        message.titleSummary = "Welcome!";
        message.body = "<p>Thank you for joining. Send us your receipts to earn units, then pay your bills with them.</p>"
                + "<p>Forward order confirmations to " + customer.dedicatedEmail() + ".</p>";
        message.bodySummary = "Send us your receipts to earn units.";
        message.ctaUrl = "ACTION_ADD_RECEIPT";
        message.ctaTitle = "Add a receipt";
        message.plainType = true;
        customer.messages.add(message);
    }

    private List<Message> inboxOf(Customer customer) {
        return customer.messages.stream()
                .sorted(Comparator.comparing((Message m) -> m.date).thenComparingLong(m -> m.id).reversed()).toList();
    }

    private Message message(Call c) {
        Customer customer = c.own(0);
        long id = c.id(1);
        return find(customer.messages, m -> m.id == id, "message");
    }

    private Object inboxInfo(Call c) {
        List<Message> unread = c.own(0).messages.stream().filter(m -> !m.read).toList();
        return json("unreadCount", unread.size(),
                "notify", unread.stream().anyMatch(m -> !m.notified),
                "notificationBody", unread.isEmpty() ? ""
                        : "You have " + unread.size() + " unread message" + (unread.size() == 1 ? "" : "s"));
    }

    private Map<String, Object> messageSummary(Message m) {
        return json("id", m.id, "messageDate", iso(m.date), "title", m.title, "titleSummary", m.titleSummary,
                "bodySummary", m.bodySummary, "read", m.read);
    }

    private Object messageDetails(Message m) {
        Map<String, Object> details = messageSummary(m);
        details.putAll(json("body", m.body, "imageUrl", m.imageUrl, "CTAUrl", m.ctaUrl, "CTATitle", m.ctaTitle,
                "plainType", m.plainType));
        return details;
    }

    // Offers

    /** An offer that exists (and, if asked, is active today), else 404. */
    private Offer offer(long id, boolean active) {
        Offer offer = data.offers.get(id);
        if (offer == null || (active && !offer.activeOn(LocalDate.now()))) {
            throw fail(404, "The offer does not exist or is not active");
        }
        return offer;
    }

    private Object searchOffers(Call c) {
        String text = Objects.requireNonNullElse(c.query.get("searchText"), "").trim().toLowerCase(Locale.ROOT);
        String type = c.query.get("type");
        LocalDateTime from = c.time("dateFrom", false);
        LocalDateTime to = c.time("dateTo", true);
        Set<String> categories = split(c.query.get("categoryIds"));
        LocalDate today = LocalDate.now();
        List<Offer> found = data.offers.values().stream()
                .filter(o -> o.activeOn(today))
                .filter(o -> (o.name + " " + o.brand + " " + o.merchant + " " + o.category).toLowerCase(Locale.ROOT)
                        .contains(text))
                .filter(o -> type == null || o.type.equalsIgnoreCase(type))
                .filter(o -> from == null || !o.activeTo.isBefore(from.toLocalDate()))
                .filter(o -> to == null || !o.activeFrom.isAfter(to.toLocalDate()))
                .filter(o -> categories.isEmpty() || categories.contains(String.valueOf(o.categoryId)))
                .toList();
        Map<String, Object> page = page(found, c, 50, this::offerItem);
        return json("offers", page.get("collection"), "totalPages", page.get("pageCount"));
    }

    private Map<String, Object> brand(Offer o) {
        return json("name", o.brand, "id", o.brandId, "logoUrl", null);
    }

    private Object offerItem(Offer o) {
        return json("id", o.id, "name", o.name, "brand", brand(o), "merchant", json("id", o.brandId, "name", o.merchant),
                "categories", List.of(json("id", o.categoryId, "name", o.category)), "subcategories", List.of(),
                "periodFrom", iso(o.activeFrom.atStartOfDay()), "periodTo", iso(o.activeTo.atTime(23, 59, 59)),
                "customerPercentageProfit", o.profit, "customerPercentageProfitSum", o.profitSum, "type", o.type);
    }

    private Object offerDetails(Call c) {
        Offer o = offer(c.id(0), true);
        long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), o.activeTo);
        return json("offerDetails", json("id", o.id, "brandName", o.brand, "offerName", o.name,
                "categories", List.of(o.category), "logoUrl", null, "customerPercentageProfit", o.profit,
                "customerPercentageProfitSum", o.profitSum, "gracePeriod", o.gracePeriod, "description", o.description,
                "status", "ACTIVE", "ecommerceCampaignUrl", o.campaignUrl, "type", o.type,
                "specialOffer", o.type.equals("OFFLINE"), "specialBrand", o.type.equals("ONLINE"),
                "offerExpires", daysLeft, "offerExpiresMessage", daysLeft == 0 ? "Ends today" : "Ends in " + daysLeft + " days",
                "activeFrom", iso(o.activeFrom.atStartOfDay()), "activeTo", iso(o.activeTo.atTime(23, 59, 59)),
                "myOffer", c.customer != null && c.customer.myOffers.contains(o.id)),
                "specialOfferDetails", null);
    }

    private Object myOffer(Customer customer, Offer o) {
        boolean active = o.activeOn(LocalDate.now());
        return json("id", o.id, "name", o.name, "brand", brand(o), "status", active ? "ACTIVE" : "EXPIRED",
                "statusMessage", (active ? "Valid until " : "Ended on ") + o.activeTo.format(DAY),
                "customerPercentageProfit", o.profit, "customerPercentageProfitSum", o.profitSum, "type", o.type,
                "used", customer.purchases.stream().anyMatch(p -> Objects.equals(p.offerId, o.id)));
    }

    private Object myOffersLink(Call c) {
        Customer customer = c.customer;
        List<Offer> saved = customer.favourites.stream().map(data.offers::get).toList();
        return json("url", "https://app.valnobex.example/saved-offers?customerId=" + customer.id + "&offers="
                        + saved.stream().map(o -> String.valueOf(o.id)).collect(Collectors.joining(",")),
                "message", saved.isEmpty() ? "You have no saved offers yet."
                        : "Your saved offers: " + saved.stream().map(o -> o.brand + " (" + o.name + ")")
                                .collect(Collectors.joining(", ")));
    }

    // Bills and payments

    private Object addBill(Call c) {
        String name = c.text("name");
        String number = c.text("utilityAccountNumber");
        String iban = c.text("iban") == null ? null : c.text("iban").replace(" ", "").toUpperCase(Locale.ROOT);
        String sortCode = iban == null ? c.text("sortCode") : null;
        String account = iban == null ? c.text("bankAccount") : null;
        List<Object> errors = new ArrayList<>();
        check(errors, "name", name, name != null && !name.isBlank());
        check(errors, "utilityAccountNumber", number, number != null && !number.isBlank());
        if (iban != null) {
            check(errors, "iban", iban, validIban(iban));
        } else {
            check(errors, "sortCode", sortCode, sortCode != null && sortCode.matches("\\d{6}"));
            check(errors, "bankAccount", account, account != null && account.matches("\\d{8}"));
        }
        if (!errors.isEmpty()) {
            throw new HttpError(400, json("status", 400, "errorName", "VALIDATION_ERROR", "errors", errors));
        }
        if (c.customer.bills.stream().anyMatch(b -> b.utilityAccountNumber.equalsIgnoreCase(number.trim())
                && Objects.equals(b.iban, iban) && Objects.equals(b.sortCode, sortCode)
                && Objects.equals(b.bankAccount, account))) {
            throw new HttpError(409, json("status", 409, "errorName", "DUPLICATED_BILL", "errors", List.of()));
        }
        Bill bill = new Bill();
        bill.id = data.nextId();
        bill.name = name.trim();
        bill.utilityAccountNumber = number.trim();
        bill.iban = iban;
        bill.sortCode = sortCode;
        bill.bankAccount = account;
        bill.status = "ACCEPTED";
        bill.created = LocalDateTime.now();
        c.customer.bills.add(bill);
        return bill(c.customer, bill);
    }

    private static void check(List<Object> errors, String field, String value, boolean valid) {
        if (!valid) {
            errors.add(json("field", field, "errorName", "INVALID", "errors", String.valueOf(value)));
        }
    }

    /** ISO 13616: country, check digits, then the account; mod 97 of the rearranged number must be 1. */
    private static boolean validIban(String iban) {
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        for (char ch : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            digits.append(Character.getNumericValue(ch));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private Object bill(Customer customer, Bill b) {
        BigDecimal paid = customer.payments.stream().filter(p -> p.billId == b.id).map(p -> p.amount)
                .reduce(BigDecimal::add).orElse(null);
        return json("id", b.id, "name", b.name, "utilityAccountNumber", b.utilityAccountNumber,
                "iban", Objects.requireNonNullElse(b.iban, ""), "sortCode", Objects.requireNonNullElse(b.sortCode, ""),
                "bankAccount", Objects.requireNonNullElse(b.bankAccount, ""), "status", b.status, "created", iso(b.created),
                "amount", paid);
    }

    private Object pay(Call c) {
        long billId = c.id(0);
        Bill bill = find(c.customer.bills, b -> b.id == billId, "bill");
        BigDecimal amount = c.decimal("amount");
        if (!"GBP".equals(Objects.requireNonNullElse(c.text("currency"), "GBP"))) {
            throw fail(400, "Only GBP payments are possible");
        }
        if (!bill.status.equals("ACCEPTED")) throw fail(400, "The bill is not accepted yet");
        if (amount.compareTo(MINIMUM_PAYMENT) < 0) throw fail(400, "The smallest payment is £" + MINIMUM_PAYMENT);
        if (amount.compareTo(wallet(c.customer).available) > 0) throw fail(409, "Not enough funds");
        Payment payment = new Payment();
        payment.id = data.nextId();
        payment.billId = bill.id;
        payment.name = bill.name;
        payment.bankAccount = bill.iban != null ? bill.iban : bill.bankAccount;
        payment.sortCode = Objects.requireNonNullElse(bill.sortCode, "");
        payment.utilityAccountNumber = bill.utilityAccountNumber;
        payment.status = "PENDING";
        payment.amount = amount.setScale(2, RoundingMode.HALF_UP);
        payment.created = LocalDateTime.now();
        payment.updatedAt = payment.created;
        c.customer.payments.add(payment);
        return null;
    }

    private Object payment(Payment p) {
        return json("id", p.id, "name", p.name, "bankAccount", p.bankAccount, "sortCode", p.sortCode,
                "utilityAccountNumber", p.utilityAccountNumber, "status", p.status, "amount", p.amount,
                "updatedAt", iso(p.updatedAt), "created", iso(p.created), "paymentProcessedDate", null);
    }

    // Wallet and purchases

    private record Wallet(BigDecimal available, BigDecimal awaiting, BigDecimal spent) {}

    /** Pending purchases whose grace date has passed become available. */
    private static void refresh(Customer customer) {
        LocalDateTime now = LocalDateTime.now();
        for (Purchase p : customer.purchases) {
            if (p.status.equals("PENDING") && !now.isBefore(p.graceDate)) {
                p.status = "AVAILABLE";
            }
        }
    }

    private static Wallet wallet(Customer customer) {
        refresh(customer);
        Function<String, BigDecimal> units = status -> customer.purchases.stream().filter(p -> p.status.equals(status))
                .map(p -> p.profitValue).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        BigDecimal spent = customer.payments.stream().filter(p -> !p.status.startsWith("REJECTED")).map(p -> p.amount)
                .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        return new Wallet(units.apply("AVAILABLE").subtract(spent), units.apply("PENDING"), spent);
    }

    private Object walletSummary(Call c) {
        Wallet wallet = wallet(c.customer);
        return json("availableAmount", wallet.available, "awaitingAmount", wallet.awaiting, "spentAmount", wallet.spent,
                "paymentMade", !c.customer.payments.isEmpty(), "basic", null, "premium", null);
    }

    private Object walletMessages(Call c) {
        Customer customer = c.customer;
        Wallet wallet = wallet(customer);
        List<Object> messages = new ArrayList<>();
        if (customer.purchases.stream().noneMatch(p -> p.receiptId != null)) {
            messages.add(walletMessage("Add your first receipt", "Scan a paper receipt or forward an order confirmation to "
                    + customer.dedicatedEmail() + " to earn units.", "ACTION_ADD_RECEIPT", "Add a receipt"));
        }
        if (wallet.available.compareTo(MINIMUM_PAYMENT) >= 0) {
            messages.add(customer.bills.isEmpty()
                    ? walletMessage("Pay a bill with your units", "You have £" + wallet.available
                            + " available. Add a biller to pay a bill with it.", "ACTION_ADD_BILLER", "Add a biller")
                    : walletMessage("Your units are ready", "You have £" + wallet.available
                            + " available to pay your bills.", "ACTION_BILLS", "Pay a bill"));
        }
        if (wallet.awaiting.signum() > 0) {
            messages.add(walletMessage("Units on the way", "£" + wallet.awaiting
                    + " will become available when the pending period ends.", "ACTION_TRANSACTION", "See transactions"));
        }
        if (customer.myOffers.isEmpty()) {
            messages.add(walletMessage("Earn more with offers", "Add offers to My offers before you shop to earn their rate.",
                    "ACTION_SHOPPING", "Browse offers"));
        }
        if (customer.usedPromoCodes.isEmpty()) {
            messages.add(walletMessage("Have a promo code?", "Enter it to get bonus units.", "ACTION_PROMO_CODES",
                    "Add a promo code"));
        }
        return messages;
    }

    private static Object walletMessage(String title, String text, String link, String linkTitle) {
        return json("title", title, "text", text, "link", link, "linkTitle", linkTitle);
    }

    private Object purchases(Call c) {
        refresh(c.customer);
        LocalDateTime from = c.time("dateFrom", false);
        LocalDateTime to = c.time("dateTo", true);
        BigDecimal min = c.amount("totalFrom");
        BigDecimal max = c.amount("totalTo");
        Set<String> sources = split(c.query.get("sources"));
        Comparator<Purchase> order = switch (Objects.requireNonNullElse(c.query.get("order"), "purchaseDate")) {
            case "purchaseDate" -> Comparator.comparing(p -> p.purchaseDate);
            case "created" -> Comparator.comparing(p -> p.created);
            case "grossValue" -> Comparator.comparing(p -> p.grossValue);
            case "profitValue" -> Comparator.comparing(p -> p.profitValue);
            case "name" -> Comparator.comparing(p -> p.name);
            default -> throw fail(400, "Unknown order " + c.query.get("order"));
        };
        order = order.thenComparingLong(p -> p.id);
        String sort = Objects.requireNonNullElse(c.query.get("sort"), "DESC");
        if (!sort.equalsIgnoreCase("ASC") && !sort.equalsIgnoreCase("DESC")) throw fail(400, "sort is ASC or DESC");
        order = sort.equalsIgnoreCase("DESC") ? order.reversed() : order;
        List<Purchase> found = c.customer.purchases.stream()
                .filter(p -> from == null || !p.purchaseDate.isBefore(from))
                .filter(p -> to == null || !p.purchaseDate.isAfter(to))
                .filter(p -> min == null || p.grossValue.compareTo(min) >= 0)
                .filter(p -> max == null || p.grossValue.compareTo(max) <= 0)
                .filter(p -> sources.isEmpty() || sources.contains(p.source))
                .sorted(order).toList();
        return page(found, c, 10, this::transaction);
    }

    /** A purchase whose date was refused (too old or in the future) is listed as rejected. */
    private Map<String, Object> transaction(Purchase p) {
        String status = p.status.equals("OUTDATED") || p.status.equals("FUTURE_DATE") ? "REJECTED" : p.status;
        return json("id", p.id, "name", p.name, "status", status, "source", p.source, "grossValue", p.grossValue,
                "profitValue", p.profitValue, "eligibleTotal", p.grossValue, "created", iso(p.created),
                "purchaseDate", iso(p.purchaseDate), "complaint", false, "receiptId", p.receiptId);
    }

    private Object purchaseDetails(Purchase p) {
        Map<String, Object> details = transaction(p);
        boolean pending = p.status.equals("PENDING");
        details.putAll(json("status", p.status, "confirmationId", null,
                "graceDate", pending ? iso(p.graceDate) : null,
                "graceDateMessage", pending ? "Your units become available on " + p.graceDate.format(DAY) : null,
                "graceHeaderMessage", null, "graceMessage", null,
                "emailUrl", p.mailKey == null ? null : root + "mail/" + p.id + "?key=" + p.mailKey, "sourceMessage", p.sourceMessage));
        return details;
    }

    private Object purchaseForReceipt(Call c) {
        Receipt receipt = receipt(c);
        refresh(c.customer);
        if (receipt.purchaseId != null) {
            long id = receipt.purchaseId;
            return json("status", find(c.customer.purchases, p -> p.id == id, "purchase").status);
        }
        return json("status", receipt.status.equals("INIT") || receipt.status.equals("NEW") ? "UNKNOWN" : "REJECTED");
    }

    private Object addPromoCode(Call c) {
        String code = c.required("bonusCode").toUpperCase(Locale.ROOT);
        BigDecimal bonus = PROMO_CODES.get(code);
        if (bonus == null) throw fail(404, "Unknown promo code");
        if (!c.customer.usedPromoCodes.add(code)) throw fail(409, "The promo code is already used");
        LocalDateTime now = LocalDateTime.now();
        purchase(c.customer, "Promo code " + code, "AVAILABLE", "BONUS", "Promo code", bonus, bonus, now, now);
        return null;
    }

    private Purchase purchase(Customer customer, String name, String status, String source, String sourceMessage,
                              BigDecimal gross, BigDecimal profit, LocalDateTime purchaseDate, LocalDateTime graceDate) {
        Purchase purchase = new Purchase();
        purchase.id = data.nextId();
        purchase.name = name;
        purchase.status = status;
        purchase.source = source;
        purchase.sourceMessage = sourceMessage;
        purchase.grossValue = gross;
        purchase.profitValue = profit;
        purchase.created = LocalDateTime.now();
        purchase.purchaseDate = purchaseDate;
        purchase.graceDate = graceDate;
        customer.purchases.add(purchase);
        return purchase;
    }

    // Receipts: created with photo names, photos PUT to the upload URLs, confirmed, then processed

    private Object addReceipt(Call c) {
        JsonElement photos = c.body().get("photos");
        if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().isEmpty()) {
            throw fail(400, "photos is required");
        }
        Receipt receipt = new Receipt();
        receipt.id = data.nextId();
        receipt.customerId = c.customer.id;
        receipt.uploadKey = token();
        receipt.created = LocalDateTime.now();
        List<Object> uploads = new ArrayList<>();
        for (JsonElement photo : (JsonArray) photos) {
            JsonElement name = photo.isJsonObject() ? photo.getAsJsonObject().get("name") : null;
            if (name == null || name.isJsonNull()) throw fail(400, "Every photo needs a name");
            receipt.photoNames.add(name.getAsString());
            uploads.add(json("name", name.getAsString(), "uploadUrl", photoUrl(receipt, uploads.size()),
                    "contentType", "image/jpeg"));
        }
        data.receipts.put(receipt.id, receipt);
        return json("id", String.valueOf(receipt.id), "photos", uploads);
    }

    private String photoUrl(Receipt receipt, int index) {
        return root + "upload/" + receipt.id + "/" + index + "?key=" + receipt.uploadKey;
    }

    private Receipt receipt(Call c) {
        Receipt receipt = data.receipts.get(c.id(0));
        if (receipt == null || receipt.customerId != c.customer.id) throw fail(404, "No such receipt");
        return receipt;
    }

    private Receipt upload(Call c) {
        Receipt receipt = data.receipts.get(c.id(0));
        if (receipt == null || !receipt.uploadKey.equals(c.query.get("key"))) throw fail(403, "Invalid upload URL");
        if (c.id(1) < 0 || c.id(1) >= receipt.photoNames.size()) throw fail(404, "No such photo");
        return receipt;
    }

    /** The first poll after confirmation still sees NEW; the next one finds the receipt processed. */
    private Object getReceipt(Call c) {
        Receipt receipt = receipt(c);
        if (receipt.status.equals("NEW") && ++receipt.pollsSinceConfirm > 1) {
            process(c.customer, receipt);
        }
        List<Object> photos = new ArrayList<>();
        receipt.photos.keySet().forEach(i -> photos.add(json("name", receipt.photoNames.get(i), "url", photoUrl(receipt, i))));
        return json("id", String.valueOf(receipt.id), "created", iso(receipt.created), "status", receipt.status,
                "photos", photos, "rejectionReason", receipt.rejectionReason);
    }

    /**
     * Reads what the uploaded photos carry as text: "TOTAL 12.34" (required), "DATE 2024-05-01" and "SHOP: name"
     * (optional). The same photos twice are a duplicate. A shop matching the brand of one of the customer's offers
     * earns that offer's rate, otherwise the base rate.
     */
    private void process(Customer customer, Receipt receipt) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        receipt.photos.values().forEach(all::writeBytes);
        byte[] bytes = all.toByteArray();
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String fingerprint = fingerprint(bytes);
        Matcher total = TOTAL.matcher(text);
        Matcher date = DATE.matcher(text);
        Matcher shop = SHOP.matcher(text);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime purchaseDate = date.find() ? day(date.group(1)) : now;
        String rejection = bytes.length == 0 ? "RECEIPT_NOT_RECOGNIZED"
                : data.receiptFingerprints.contains(fingerprint) ? "DUPLICATE_MB"
                : !total.find() ? "TOTAL_NOT_RECOGNIZED"
                : purchaseDate == null ? "PURCHASE_DATE_NOT_RECOGNIZED" : null;
        if (rejection != null) {
            receipt.status = rejection.equals("DUPLICATE_MB") ? "DUPLICATED" : "REJECTED";
            receipt.rejectionReason = rejection;
            return;
        }
        LocalDate day = purchaseDate.toLocalDate();
        String name = shop.find() ? shop.group(1).trim() : "Paper receipt";
        Offer offer = customer.myOffers.stream().map(data.offers::get)
                .filter(o -> o.activeOn(day) && name.toLowerCase(Locale.ROOT).contains(o.brand.toLowerCase(Locale.ROOT)))
                .findFirst().orElse(null);
        BigDecimal gross = new BigDecimal(total.group(1)).setScale(2, RoundingMode.HALF_UP);
        Purchase purchase = purchase(customer, name, day.isAfter(now.toLocalDate()) ? "FUTURE_DATE"
                        : day.isBefore(now.toLocalDate().minusDays(OUTDATED_DAYS)) ? "OUTDATED" : "PENDING",
                "OFFLINE", "Paper receipt", gross,
                gross.multiply(offer == null ? BASE_RATE : offer.profit).movePointLeft(2).setScale(2, RoundingMode.HALF_UP),
                purchaseDate, now.plusDays(offer == null ? GRACE_DAYS : offer.gracePeriod));
        purchase.receiptId = receipt.id;
        purchase.offerId = offer == null ? null : offer.id;
        data.receiptFingerprints.add(fingerprint);
        receipt.purchaseId = purchase.id;
        receipt.status = "PROCESSED";
    }

    private static LocalDateTime day(String day) {
        try {
            return LocalDate.parse(day).atStartOfDay();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String fingerprint(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // State helpers

    private Customer byEmail(String email) {
        return data.customers.values().stream().filter(c -> c.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private Customer consume(Map<String, Long> tokens, String token, String what) {
        Customer customer = data.customers.get(tokens.remove(token));
        if (customer == null) throw fail(404, "Unknown or used " + what + " token");
        return customer;
    }

    private String session(Customer customer) {
        String token = token();
        data.sessions.put(token, customer.id);
        return token;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void mail(String to, String subject, String link) {
        Mail mail = new Mail(to, subject, link);
        outbox.add(mail);
        System.out.println("[REST stand-in] mail to " + to + ": " + subject + (link == null ? "" : " " + link));
    }

    private static <T> T find(List<T> items, Predicate<T> match, String what) {
        return items.stream().filter(match).findFirst().orElseThrow(() -> fail(404, "No such " + what));
    }

    private static <T> Map<String, Object> page(List<T> items, Call c, int defaultSize, Function<T, Object> view) {
        int page = c.number("page", 0);
        int size = c.number("pageSize", defaultSize);
        if (page < 0 || size <= 0) throw fail(400, "page must be at least 0 and pageSize more than 0");
        List<Object> collection = items.stream().skip((long) page * size).limit(size).map(view).toList();
        return json("count", items.size(), "page", page, "pageCount", (items.size() + size - 1) / size,
                "collection", collection);
    }

    private static Set<String> split(String list) {
        Set<String> values = new HashSet<>();
        if (list != null) {
            Arrays.stream(list.split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(values::add);
        }
        return values;
    }

    private static String iso(LocalDateTime time) {
        return time == null ? null : time.format(ISO);
    }

    private static Map<String, Object> json(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    // HTTP plumbing

    private interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, Pattern path, boolean authenticated, Handler handler) {}

    /** A page answered as HTML. */
    private record Html(String text) {}

    /** A call of an authenticated customer that answers with no body. */
    private void act(String method, String path, Consumer<Call> action) {
        api(method, path, true, c -> {
            action.accept(c);
            return null;
        });
    }

    private void api(String method, String path, boolean authenticated, Handler handler) {
        on(method, "api/" + path, authenticated, handler);
    }

    private void on(String method, String path, boolean authenticated, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), authenticated, handler));
    }

    private static final class HttpError extends RuntimeException {
        final int code;
        final Object body;

        HttpError(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private static final Map<Integer, String> REASONS = Map.of(400, "Bad Request", 401, "Unauthorized", 403, "Forbidden",
            404, "Not Found", 406, "Not Acceptable", 409, "Conflict", 423, "Locked", 429, "Too Many Requests");

    /** An error answer in the form of the app's ApiErrorResponseBody {status, error, message}. */
    private static HttpError fail(int code, String message) {
        return new HttpError(code, json("status", code, "error", REASONS.getOrDefault(code, "Error"), "message", message));
    }

    /** One request: path parameters, query, body and the customer its authToken header belongs to. */
    private static final class Call {
        final List<String> params;
        final Map<String, String> query;
        final byte[] raw;
        final String token;
        Customer customer;
        private JsonObject body;

        Call(List<String> params, Map<String, String> query, byte[] raw, String token) {
            this.params = params;
            this.query = query;
            this.raw = raw;
            this.token = token;
        }

        String param(int i) {
            return params.get(i);
        }

        long id(int i) {
            try {
                return Long.parseLong(params.get(i));
            } catch (NumberFormatException e) {
                throw fail(404, "No such item " + params.get(i));
            }
        }

        /** The customer named in the path must be the signed-in one. */
        Customer own(int i) {
            if (!params.get(i).equals(String.valueOf(customer.id))) {
                throw fail(403, "Customer " + params.get(i) + " is not the signed-in customer");
            }
            return customer;
        }

        JsonObject body() {
            if (body == null) {
                try {
                    body = raw.length == 0 ? new JsonObject()
                            : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw fail(400, "The body is not a JSON object");
                }
            }
            return body;
        }

        String text(String name) {
            JsonElement value = body().get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        String required(String name) {
            String value = text(name);
            if (value == null || value.isBlank()) throw fail(400, name + " is required");
            return value.trim();
        }

        BigDecimal decimal(String name) {
            return parse(name, required(name), BigDecimal::new, "a number");
        }

        boolean flag(String name) {
            JsonElement value = body().get(name);
            if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
                throw fail(400, name + " must be true or false");
            }
            return value.getAsBoolean();
        }

        int number(String name, int fallback) {
            return Objects.requireNonNullElse(parse(name, query.get(name), Integer::valueOf, "a whole number"), fallback);
        }

        BigDecimal amount(String name) {
            return parse(name, query.get(name), BigDecimal::new, "a number");
        }

        /** A query date as the app sends it (yyyy-MM-dd'T'HH:mm:ss); a bare day covers the whole day. */
        LocalDateTime time(String name, boolean endOfDay) {
            return parse(name, query.get(name), v -> v.length() >= 19 ? LocalDateTime.parse(v.substring(0, 19), ISO)
                    : endOfDay ? LocalDate.parse(v).atTime(23, 59, 59) : LocalDate.parse(v).atStartOfDay(), "a date");
        }

        private static <T> T parse(String name, String value, Function<String, T> parser, String expected) {
            try {
                return value == null ? null : parser.apply(value);
            } catch (RuntimeException e) {
                throw fail(400, name + " must be " + expected);
            }
        }
    }

    /**
     * Requests are handled one at a time; an answer of null is 200 with an empty body (as the app's Retrofit expects of
     * its calls that return nothing), bytes are a photo, Html a page, anything else JSON.
     */
    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object result;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                result = dispatch(exchange, raw);
            }
        } catch (HttpError e) {
            code = e.code;
            result = e.body;
        } catch (RuntimeException e) {
            code = 500;
            result = json("status", 500, "error", "Internal Server Error", "message", String.valueOf(e));
        }
        byte[] out = result instanceof byte[] bytes ? bytes
                : result instanceof Html html ? html.text().getBytes(StandardCharsets.UTF_8)
                : result == null ? null : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "image/jpeg"
                : result instanceof Html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out == null ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out == null ? new byte[0] : out);
        }
    }

    private Object dispatch(HttpExchange exchange, byte[] raw) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(method) || !matcher.matches()) {
                continue;
            }
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= matcher.groupCount(); i++) {
                params.add(matcher.group(i));
            }
            String token = exchange.getRequestHeaders().getFirst("authToken");
            Call call = new Call(params, query(exchange.getRequestURI().getRawQuery()), raw, token);
            call.customer = token == null ? null : data.customers.get(data.sessions.get(token));
            if (route.authenticated && call.customer == null) throw fail(401, "Sign in first");
            return route.handler.handle(call);
        }
        throw fail(404, "No endpoint " + method + " /" + path);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = (pair.contains("=") ? pair : pair + "=").split("=", 2);
            try {
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw fail(400, "Malformed query " + pair);
            }
        }
        return query;
    }
}
