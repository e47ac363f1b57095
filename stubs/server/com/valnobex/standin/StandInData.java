// Stand-in (stubs/): the in-memory state of the REST stand-in (RestStandIn), and the data it starts with.
package com.valnobex.standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;

/**
 * The in-memory state of the REST stand-in (see RestStandIn) and the data it starts with: offers, promo codes,
 * purchase hints, deletion reasons and the addresses it refuses. Everything a customer does is kept here.
 */
final class StandInData {

    static final class Customer {
        final long id;
        String email;
        /** NEW (signed up) → CONFIRMED (link opened) → PIN_SET → CONFIGURED (first sign-in). */
        String status = "NEW";
        String pin;
        int failedPins;
        boolean locked, lottery, emailPreference = true, pushPreference = true;
        Double latitude, longitude;
        final Set<Long> myOffers = new LinkedHashSet<>();
        final Set<Long> favourites = new LinkedHashSet<>();
        final Set<String> usedPromoCodes = new HashSet<>();
        final List<Purchase> purchases = new ArrayList<>();
        final List<Bill> bills = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();

        Customer(long id, String email) {
            this.id = id;
            this.email = email;
        }

        String dedicatedEmail() {
            return "c" + id + "@receipts.valnobex.example";
        }
    }

    static final class Purchase {
        long id;
        String name, sourceMessage;
        /** PENDING, AVAILABLE, OUTDATED or FUTURE_DATE. */
        String status;
        /** OFFLINE (paper receipt), ONLINE or BONUS (promo code). */
        String source;
        BigDecimal grossValue, profitValue;
        LocalDateTime created, purchaseDate, graceDate;
        Long receiptId, offerId;
        /** The order confirmation forwarded for an ONLINE purchase, and the key of the link that shows it. */
        String confirmationMail, mailKey;
    }

    static final class Bill {
        long id;
        String name, utilityAccountNumber, iban, sortCode, bankAccount, status;
        LocalDateTime created;
    }

    static final class Payment {
        long id, billId;
        String name, bankAccount, sortCode, utilityAccountNumber, status;
        BigDecimal amount;
        LocalDateTime created, updatedAt;
    }

    static final class Receipt {
        long id, customerId;
        /** INIT (created) → NEW (confirmed) → PROCESSED, REJECTED or DUPLICATED. */
        String status = "INIT";
        String rejectionReason, uploadKey;
        LocalDateTime created;
        final List<String> photoNames = new ArrayList<>();
        final Map<Integer, byte[]> photos = new LinkedHashMap<>();
        int pollsSinceConfirm;
        Long purchaseId;
    }

    static final class Message {
        long id;
        LocalDateTime date;
        String title, titleSummary, body, bodySummary, imageUrl, ctaUrl, ctaTitle;
        boolean plainType, read, notified, ctaClicked;
    }

    static final class Offer {
        long id, brandId, categoryId;
        String name, brand, merchant, category, description, campaignUrl;
        /** ONLINE or OFFLINE. */
        String type;
        BigDecimal profit, profitSum;
        int gracePeriod, clicks;
        LocalDate activeFrom, activeTo;

        boolean activeOn(LocalDate day) {
            return !day.isBefore(activeFrom) && !day.isAfter(activeTo);
        }
    }

    /** Percent of a receipt's total that becomes units when no offer of the customer applies. */
    static final BigDecimal BASE_RATE = new BigDecimal("2");
    static final int GRACE_DAYS = 14;
    static final int OUTDATED_DAYS = 30;
    static final int MAX_WRONG_PINS = 3;
    static final int MAX_SIGNUPS_PER_WINDOW = 3;
    static final int SIGNUP_WINDOW_MINUTES = 10;
    static final BigDecimal MINIMUM_PAYMENT = new BigDecimal("5");

    static final Map<String, List<String>> KNOWN_VERSIONS = Map.of("android", List.of("2.2.2"));
    static final Set<String> BLOCKED_ADDRESSES = Set.of("blocked@valnobex.example", "abuse@valnobex.example");
    static final Map<String, BigDecimal> PROMO_CODES = Map.of(
            "WELCOME10", new BigDecimal("10.00"),
            "BONUS5GBP", new BigDecimal("5.00"),
            "VALNOBEX25", new BigDecimal("25.00"));
    static final Map<String, String> DELETION_REASONS = orderedMap(
            "NOT_USEFUL", "The app is not useful for me",
            "TOO_FEW_OFFERS", "There are too few offers",
            "PRIVACY", "I am worried about my privacy",
            "OTHER", "Other reason");
    static final List<String> SERVICES = List.of("auth", "bill", "complaint", "config", "customer", "employee",
            "fraud", "integration", "merchant", "notification", "order", "purchase", "receipt", "recovery",
            "scheduler", "search", "statistics", "wallet");
    static final String[][] PURCHASE_HINTS = {
            {"ELIGIBLE_TOTAL", "Eligible total", "Only the products covered by an offer count towards the eligible total."},
            {"BASE_UNITS", "Base units", "Every accepted receipt earns " + BASE_RATE + "% of its total as base units."},
            {"PENDING_UNITS", "Pending units", "Units stay pending for " + GRACE_DAYS + " days after the purchase, in case it is returned."},
            {"AVAILABLE_UNITS", "Available units", "Available units can be used to pay your bills (at least £" + MINIMUM_PAYMENT + ")."},
            {"MAKE_BASE_UNITS_AVAILABLE", "When do base units become available?", "Base units become available when the pending period ends."},
            {"PREMIUM_UNITS", "Premium units", "Purchases covered by one of your offers earn the offer's rate."},
            {"MAKE_PREMIUM_UNITS_AVAILABLE", "When do premium units become available?", "Premium units become available when the offer's grace period ends."},
            {"SEND_CONFIRMATION", "Send an order confirmation", "Forward the order confirmation e-mail to your dedicated address."},
            {"IN_STORE_RECEIPT", "In-store receipt", "Scan the whole paper receipt, with the shop name, date and total visible."},
            {"MY_OFFERS", "My offers", "Add offers to My offers before you shop to earn their rate."},
    };

    final Map<Long, Customer> customers = new LinkedHashMap<>();
    final Map<String, Long> sessions = new LinkedHashMap<>();
    final Map<String, Long> signupTokens = new LinkedHashMap<>();
    final Map<String, Long> pinTokens = new LinkedHashMap<>();
    /** editEmailToken → {customer id, new address}. */
    final Map<String, Object[]> emailTokens = new LinkedHashMap<>();
    final Map<String, List<LocalDateTime>> signupRequests = new LinkedHashMap<>();
    final Map<Long, Receipt> receipts = new LinkedHashMap<>();
    final Set<String> receiptFingerprints = new HashSet<>();
    final Map<Long, Offer> offers = new LinkedHashMap<>();
    private long nextId = 1000;

    StandInData() {
        offer("Groceries cashback", "FreshMart", "OFFLINE", "Groceries", "5", "7", -30, 60,
                "Earn units on your weekly shop at any FreshMart store.");
        offer("Coffee rewards", "BeanHouse", "OFFLINE", "Food & drink", "8", "10", -30, 60,
                "Every coffee and pastry at BeanHouse counts.");
        offer("Fashion online", "StyleLane", "ONLINE", "Fashion", "6", "8", -10, 90,
                "Shop the new season online at StyleLane.");
        offer("Electronics deals", "VoltShop", "ONLINE", "Electronics", "3", "5", -5, 45,
                "Phones, laptops and accessories from VoltShop.");
        offer("Home and garden", "GreenYard", "OFFLINE", "Home", "4", "6", -20, 120,
                "Plants, tools and furniture in GreenYard stores.");
        offer("Travel bookings", "FlyAway", "ONLINE", "Travel", "2.5", "4.5", -60, 180,
                "Book flights and hotels through FlyAway.");
        offer("Winter sale", "SnowPeak", "OFFLINE", "Fashion", "10", "12", -120, -1,
                "Winter clothing at SnowPeak stores.");
    }

    long nextId() {
        return ++nextId;
    }

    void offer(String name, String brand, String type, String category, String profit, String profitSum,
                       int fromDays, int toDays, String description) {
        Offer offer = new Offer();
        offer.id = offers.size() + 1;
        offer.name = name;
        offer.brand = brand;
        offer.brandId = 100 + offer.id;
        offer.merchant = brand + " Ltd";
        offer.type = type;
        offer.category = category;
        offer.categoryId = offers.values().stream().filter(o -> o.category.equals(category))
                .mapToLong(o -> o.categoryId).findFirst().orElse(offers.size() + 1);
        offer.profit = new BigDecimal(profit);
        offer.profitSum = new BigDecimal(profitSum);
        offer.gracePeriod = GRACE_DAYS;
        offer.description = description;
        offer.campaignUrl = type.equals("ONLINE") ? "https://" + brand.toLowerCase() + ".shop.example/" : null;
        offer.activeFrom = LocalDate.now().plusDays(fromDays);
        offer.activeTo = LocalDate.now().plusDays(toDays);
        offers.put(offer.id, offer);
    }

    private static Map<String, String> orderedMap(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
