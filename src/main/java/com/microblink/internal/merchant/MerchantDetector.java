/*
 * Detects a receipt's merchant by running several kinds of lookups and collecting their answers.
 * The kinds are Google text queries for OCR name candidates, Google address geocoding followed by
 * nearby searches, ABN tax-id lookups, phone lookups through the injected MerchantLookupProcess, a
 * country-specific lookup and a Google place-id details lookup. Each address, tax, phone or
 * candidate lookup first registers its match in the coordinator for its kind, then stores the
 * result it gets, and hasFoundMerchant asks all four coordinators. An AtomicInteger counts lookups
 * in flight: every start notifies observers RUNNING, and a decrement that leaves the count at zero
 * notifies COMPLETED. For that reason each started lookup must decrement once, on success, empty
 * result or exception. Merchants that Google mappers flag for a follow-up phone lookup accumulate
 * in one shared set, which callers read through candidateForPhoneLookup.
 */
package com.microblink.internal.merchant;

import com.microblink.Cancelable;
import com.microblink.ReceiptSdk;
import com.microblink.ScanOptions;
import com.microblink.StringType;
import com.microblink.internal.Location;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.candidate.Candidate;
import com.microblink.internal.candidate.CandidateCalculator;
import com.microblink.internal.candidate.CandidateCalculatorImpl;
import com.microblink.internal.candidate.CandidateParser;
import com.microblink.internal.candidate.CandidateParserImpl;
import com.microblink.internal.candidate.CandidateResult;
import com.microblink.internal.country.CountryLookup;
import com.microblink.internal.country.CountryLookupResultMapper;
import com.microblink.internal.phone.PhoneMatch;
import com.microblink.internal.services.abn.ABNLookupRequest;
import com.microblink.internal.services.abn.ABNRepository;
import com.microblink.internal.services.abn.ABNServiceImpl;
import com.microblink.internal.services.google.GoogleLookupResponse;
import com.microblink.internal.services.google.GoogleNearbySearchRepository;
import com.microblink.internal.services.google.GooglePlacesRepository;
import com.microblink.internal.services.google.GooglePlacesRequest;
import com.microblink.internal.services.google.GooglePlacesServiceImpl;
import com.microblink.internal.services.google.GoogleQueryRepository;
import com.microblink.internal.services.google.GoogleQueryRequest;
import com.microblink.internal.services.google.GoogleServiceUtils;
import com.microblink.internal.services.google.GoogleStoreServiceImpl;
import com.microblink.internal.services.google.LocationResponse;
import com.microblink.internal.services.google.Result;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.merchants.MerchantLookupProcess;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static com.microblink.TypeValueUtils.value;
import static com.microblink.internal.Utility.isNullOrEmpty;

/**
 * A class which helps the client to detect what merchant is used.
 */
public final class MerchantDetector implements Cancelable {

    /**
     * Tag passed to Logger for every exception this class catches and logs.
     */
    private static final String TAG = "MerchantDetector";

    /**
     * Banner id meaning none; MerchantNameHandler returns no merchant for it, and it equals the
     * default bannerId of a new MerchantResult.
     */
    public static final int INVALID_BANNER_ID = -1;
    /**
     * Sent to observers each time a lookup starts, and sent to a new observer while any lookup is
     * pending.
     */
    public static final int DETECTOR_LOOKUP_RUNNING = 0;
    /**
     * Sent when the pending-lookup count drops to zero, and sent to a new observer when nothing is
     * pending.
     */
    public static final int DETECTOR_LOOKUP_COMPLETED = 1;

    /**
     * Lookups started but not yet finished; zero is what isLookupComplete and observeStateChange
     * treat as complete.
     */
    private AtomicInteger calls;

    /**
     * The same validator is given to all four coordinators and is also applied directly to the
     * place-id lookup result.
     */
    private MerchantResultValidator validator;

    /**
     * Results collected from phone number lookups.
     */
    private Map<String, MerchantResult> phoneResultMap = new HashMap<>();

    /**
     * A list to record all observers of this object
     */
    private List<DetectorStateObserver> observers = new ArrayList<>();

    /**
     * A coordinator to combine phone lookup results and select final result.
     */
    private MerchantResultCoordinators<PhoneMatch> phoneCoordinator;

    /**
     * A coordinator to combine address lookup results and select final result.
     */
    private MerchantResultCoordinators<AddressMatch> addressCoordinator;

    /**
     * A coordinator to combine tax id match result and select the final result.
     */
    private MerchantResultCoordinators<TaxMatch> taxMatchCoordinator;

    /**
     * Holds OCR name candidates and the Google text-query result for each; both candidate paths,
     * detectMerchant with a CandidateResult and storeMerchantCandidate, write here.
     */
    private MerchantResultCoordinators<Candidate> candidateCoordinator;

    /**
     * Filled by the candidate and address lookups from each mapper's candidateForPhoneLookup list;
     * being a HashSet, entries that are equal by MerchantResult.equals are kept once.
     */
    private Set<MerchantResult> candidateForPhoneLookupSet;

    /**
     * Process for looking up store.
     */
    private MerchantLookupProcess storeLookupProcess;

    /**
     * Receives each parsed candidate in storeMerchantCandidate together with a callback that
     * queries Google for it; exposed through ocrMerchantCandidateResultHandler.
     */
    private CandidateCalculatorImpl merchantCandidateCalculator;

    /**
     * Turns the raw merchant candidate string into the Candidate list that storeMerchantCandidate
     * walks.
     */
    private CandidateParser candidateParser;

    /**
     * Set only by detectMerchantFromLinux and stays null until that call receives a non-empty
     * name.
     */
    private MerchantResult apiMerchant;

    /**
     * Every coordinator is built with the same validator, so results from all sources are judged
     * by one rule.
     */
    public MerchantDetector(MerchantLookupProcess storeLookupProcess, MerchantResultValidator validator) {
        this.calls = new AtomicInteger(0);
        this.validator = validator;
        this.phoneCoordinator = new MerchantResultCoordinators<>(validator);
        this.addressCoordinator = new MerchantResultCoordinators<>(validator);
        this.taxMatchCoordinator = new MerchantResultCoordinators<>(validator);
        this.candidateCoordinator = new MerchantResultCoordinators<>(validator);
        this.candidateForPhoneLookupSet = new HashSet<>();
        this.storeLookupProcess = storeLookupProcess;
        this.merchantCandidateCalculator = new CandidateCalculatorImpl(3);
        this.candidateParser = new CandidateParserImpl();
    }

    /**
     * Notifies COMPLETED only when the count reads zero after the decrement: going from 2 to 1
     * sends nothing, going from 1 to 0 notifies each observer once.
     */
    private void decrementCallCount() {
        calls.decrementAndGet();
        if (calls.get() == 0 && !isNullOrEmpty(observers)) {
            // Iterates a copy, so an observer that unsubscribes while notified is safe.
            for (DetectorStateObserver observer : new ArrayList<>(observers)) {
                observer.onStateChange(DETECTOR_LOOKUP_COMPLETED);
            }
        }
    }

    /**
     * Every start notifies RUNNING, even when lookups are already running, so an observer can
     * receive RUNNING several times in a row.
     */
    private void incrementCallCount() {
        calls.incrementAndGet();

        if (!isNullOrEmpty(observers)) {
            for (DetectorStateObserver observer : new ArrayList<>(observers)) {
                observer.onStateChange(DETECTOR_LOOKUP_RUNNING);
            }
        }
    }

    /**
     * Used by cancel; after it runs, no earlier observer hears state changes unless it subscribes
     * again.
     */
    private void removeAllObservers() {
        try {
            if (!isNullOrEmpty(observers)) {
                observers.clear();
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    public MerchantResultCoordinators<AddressMatch> addressCoordinator() {
        return addressCoordinator;
    }

    public MerchantResult apiMerchant() {
        return apiMerchant;
    }

    /**
     * Cancels the phone coordinator and the store lookup process and drops all observers; the
     * other coordinators and the call count are left as they are, and any exception is logged, not
     * thrown.
     */
    @Override
    public void cancel() {
        try {
            phoneCoordinator.cancel();
            storeLookupProcess.cancel();
            removeAllObservers();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * Returns the field itself, so lookups still running keep adding to the set the caller holds.
     */
    public Set<MerchantResult> candidateForPhoneLookup() {
        return candidateForPhoneLookupSet;
    }

    /**
     * Synchronous: for each accepted candidate with a name, queries Google with the name, a space
     * and the formatted location, and stores the mapped result under that candidate. If the
     * coordinator then has a result it is returned; otherwise the first acceptedIfNoMatch
     * candidate becomes a name-only MerchantResult with no source; otherwise null.
     */
    public MerchantResult detectMerchant(CandidateResult candidateResult,
                                         String city,
                                         String state, String zip,
                                         String country,
                                         List<String> rawResults) {

        // One repository serves every candidate query in the loop below.
        GoogleQueryRepository repository = new GoogleQueryRepository(new GoogleStoreServiceImpl());

        List<Candidate> accepted = candidateResult.acceptedCandidates();
        String candidateLocation = ServiceUtils.formatLocation(city, state, zip, country);
        for (final Candidate candidate : accepted) {
            if (!isNullOrEmpty(candidate.name())) {
                // Registered before its query, so the candidate is tracked even when Google
                // returns nothing or the mapper yields null.
                candidateCoordinator.put(candidate);
                String query = candidate.name() + " " + candidateLocation;
                GoogleQueryRequest req = new GoogleQueryRequest()
                        .query(query)
                        .apiKey(ReceiptSdk.googleApiKey());
                GoogleLookupResponse googleResult = repository.executeQuery(req);
                if (googleResult != null) {
                    MerchantDetectionMapper<GoogleLookupResponse> mapper = new GoogleCandidateResultMapper(rawResults, query);
                    MerchantDetection result = mapper.transform(googleResult);
                    if (result != null) {
                        if (!isNullOrEmpty(result.candidateForPhoneLookup)) {
                            candidateForPhoneLookupSet.addAll(result.candidateForPhoneLookup);
                        }
                        candidateCoordinator.put(candidate, result.merchantResult);
                    }
                }
            }
        }

        // Checked only after every query has run, so the coordinator chooses among all the
        // candidates' results.
        if (candidateCoordinator.hasResult()) {
            return candidateCoordinator.foundMerchant();
        }

        List<Candidate> acceptedIfNoMatch = candidateResult.acceptedIfNoMatch();
        if (!isNullOrEmpty(acceptedIfNoMatch)) {
            // Only the first fallback candidate is tried; if it is null or has no name the method
            // returns null without looking at later ones.
            Candidate candidate = acceptedIfNoMatch.get(0);
            if (candidate != null && !isNullOrEmpty(candidate.name())) {
                MerchantResult result = new MerchantResult();
                result.name = candidate.name();
                return result;
            }
        }

        return null;
    }

    /**
     * Country-specific lookup done entirely by CountryLookupResultMapper; returns its merchant
     * result, or null when the mapper produces no detection.
     */
    public MerchantResult detectMerchant(String countryCode,
                                         String taxId,
                                         String phoneNumber,
                                         String streetAddress,
                                         ArrayList<ArrayList<String>> csv) {

        CountryLookupResultMapper mapper = new CountryLookupResultMapper();
        CountryLookup countryLookup = new CountryLookup()
                                         .countryCode(countryCode)
                                         .taxId(taxId)
                                         .phoneNumber(phoneNumber)
                                         .streetAddress(streetAddress)
                                         .csv(csv);
        MerchantDetection result = mapper.transform(countryLookup);
        return result != null ? result.merchantResult : null;
    }

    /**
     * Sends the non-empty Google place ids of all given merchants in one details request and
     * returns the merchant only if the validator accepts it. Returns null when no merchant has a
     * place id; the collection itself is iterated without a null check.
     */
    public MerchantResult detectMerchant(Collection<MerchantResult> candidate, String lang) {

        GooglePlacesResultMapper mapper = new GooglePlacesResultMapper(lang);
        GooglePlacesRepository repository = new GooglePlacesRepository(new GooglePlacesServiceImpl(), mapper);

        List<String> placesId = new ArrayList<>();
        for (MerchantResult result : candidate) {
            if (!isNullOrEmpty(result.googlePlaceId)) {
                placesId.add(result.googlePlaceId);
            }
        }

        if (!isNullOrEmpty(placesId)) {
            GooglePlacesRequest googlePlacesRequest = new GooglePlacesRequest()
                    .apiKey(ReceiptSdk.googleApiKey())
                    .placesId(placesId);
            MerchantDetection result = repository.executeLookupByPlaceId(googlePlacesRequest);
            if (result != null && validator.valid(result.merchantResult)) {
                return result.merchantResult;
            }
        }
        return null;
    }

    /**
     * Geocodes the street, city, state and zip through Google, then runs nearby searches around
     * the place found and stores the outcome in addressCoordinator. The count rises once at entry
     * and falls once: in the async nearby callback, at the end of the geocode callback, or in the
     * catch.
     */
    public void detectMerchant(final ScanOptions scanOptions, AddressMatch address, final List<String> rawResult, boolean async) {
        try {
            incrementCallCount();
            final AddressMatch finalAddress = address;
            AddressSearchRequest addressRequest = new AddressSearchRequest()
                    .apiKey(ReceiptSdk.googleApiKey())
                    .street(address.street())
                    .city(address.city())
                    .state(address.state())
                    .zip(address.zip());
            GoogleQueryRepository repository = new GoogleQueryRepository(new GoogleStoreServiceImpl());
            repository.lookupStoreByAddress(addressRequest, addressResult -> {
                String storeName = null;
                String storeAddress = null;
                Location location = null;

                // Only the first geocode result is used; an empty list leaves location null and
                // falls to the empty-result branch.
                if (!isNullOrEmpty(addressResult.results())) {
                    Result firstResult = addressResult.results().get(0);
                    LocationResponse locationResult = firstResult.geometry().location();

                    storeAddress = firstResult.formattedAddress();
                    storeName = firstResult.name();
                    location = new Location().latitude(locationResult.lat()).longitude(locationResult.lng());
                }

                // The nearby search needs all three of location, store name and formatted address;
                // missing any one records an empty result instead.
                if (location != null && !isNullOrEmpty(storeName) && !isNullOrEmpty(storeAddress)) {
                    AddressMatch addressMatch = finalAddress;
                    GoogleAddressResultMapper mapper = new GoogleAddressResultMapper(
                            storeName,
                            storeAddress,
                            GoogleServiceUtils.concatAddress(addressMatch.street(), addressMatch.city(), addressMatch.state()),
                            rawResult);

                    GoogleNearbySearchRepository nearbySearchRepository = new GoogleNearbySearchRepository(mapper);

                    // Registers the address before any result exists, so the coordinator knows of
                    // it while the search runs.
                    addressCoordinator.put(addressMatch);

                    final int RADIUS = 50;

                    StoreLookupRequest requestParent = new StoreLookupRequest()
                            .apiKey(ReceiptSdk.googleApiKey())
                            .address(storeAddress)
                            .name(storeName)
                            .location(location)
                            .radius(RADIUS);

                    // Three variants of one search: the parent with radius 50, and two copies
                    // ranked by distance with radius 0, one of type store and one of type
                    // restaurant.
                    StoreLookupRequest[] lookupRequests = new StoreLookupRequest[3];
                    lookupRequests[0] = requestParent;
                    lookupRequests[1] = new StoreLookupRequest(requestParent)
                            .rank("distance")
                            .type("store")
                            .radius(0);
                    lookupRequests[2] = new StoreLookupRequest(requestParent)
                            .rank("distance")
                            .type("restaurant").radius(0);

                    // The async branch returns so the decrement at the end of this callback is
                    // skipped; the enqueue callback does the single decrement, also when its
                    // detection is null.
                    if (async) {
                        nearbySearchRepository.enqueue(detection -> {
                            // A null async detection still decrements, so completion is
                            // reported.
                            if (detection != null) {
                                if (!isNullOrEmpty(detection.candidateForPhoneLookup)) {
                                    candidateForPhoneLookupSet.addAll(detection.candidateForPhoneLookup);
                                }
                                addressCoordinator.put(finalAddress, detection.merchantResult);
                            }
                            decrementCallCount();
                        }, lookupRequests);
                        return;
                    } else {
                        MerchantDetection detection = nearbySearchRepository.execute(lookupRequests);
                        if (detection != null) {
                            if (!isNullOrEmpty(detection.candidateForPhoneLookup)) {
                                candidateForPhoneLookupSet.addAll(detection.candidateForPhoneLookup);
                            }
                            addressCoordinator.put(finalAddress, detection.merchantResult);
                        }
                    }
                } else {
                    // Geocoding gave no usable place, so an empty MerchantResult is stored for the
                    // address and the coordinator still holds an answer for it.
                    AddressMatch addressMatch = finalAddress;
                    addressCoordinator.put(addressMatch, new MerchantResult());
                }

                decrementCallCount();
            });
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            decrementCallCount();
        }
    }

    /**
     * ABN lookup for the tax id via ABNRepository; the TaxMatch is registered first, then its
     * mapped result is stored, with a null detection stored as a null result.
     */
    public void detectMerchant(final ScanOptions scanOptions, TaxMatch taxId, List<String> rawResults, boolean async) {

        try {
            MerchantResultCoordinators<TaxMatch> coordinator = taxMatchCoordinator;
            TaxMatch finalCandidate = taxId;
            coordinator.put(finalCandidate);

            ABNLookupRequest abnLookupRequest = new ABNLookupRequest(taxId.taxId(), "YOUR_ABN_LOOKUP_GUID");

            ABNResultMapper mapper = new ABNResultMapper(rawResults);
            ABNRepository abnRepository = new ABNRepository(new ABNServiceImpl(), mapper);

            // Counted only after the request and repository are built; the async callback or the
            // sync path below decrements once.
            incrementCallCount();
            if (async) {
                abnRepository.lookupService(abnLookupRequest, detection -> {
                    MerchantResult result = null;
                    if(detection != null) {
                        result = detection.merchantResult;
                    }
                    taxMatchCoordinator.put(finalCandidate, result);
                    decrementCallCount();
                });
                return;
            }

            // On the sync path the decrement, and any COMPLETED notice, happens before the result
            // is stored in taxMatchCoordinator.
            MerchantDetection detection = abnRepository.executeLookupService(abnLookupRequest);
            decrementCallCount();

            MerchantResult result = detection != null ? detection.merchantResult : null;
            taxMatchCoordinator.put(finalCandidate, result);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            decrementCallCount();
        }
    }

    /**
     * Phone lookup through the injected MerchantLookupProcess: the returned per-phone map is
     * merged into phoneResultMap and the merchant is stored under the PhoneMatch, which is
     * registered before the call.
     */
    public void detectMerchant(ScanOptions scanOptions, PhoneMatch candidate,
                               ArrayList<String> rawResult,
                               String city,
                               String state, boolean async) {
        try {
            StoreLookupRequest request = new StoreLookupRequest()
                    .phoneNumber(candidate.phoneNumber())
                    .city(city)
                    .state(state)
                    .rawResults(rawResult);

            phoneCoordinator.put(candidate);

            incrementCallCount();
            if (async) {
                // The callback merges the returned map, stores the merchant under the candidate
                // and decrements once.
                storeLookupProcess.execute(request, (lookupRequest, merchantResult, phoneLookupMap) -> {
                    phoneResultMap.putAll(phoneLookupMap);
                    phoneCoordinator.put(candidate, merchantResult);
                    decrementCallCount();
                });
            } else {
                MerchantResult phoneResult;
                MerchantDetection detection = storeLookupProcess.execute(request);
                // A null sync detection is stored as an empty MerchantResult rather than null, so
                // the phone candidate always gets an answer.
                phoneResult = (detection != null) ? detection.merchantResult : new MerchantResult();

                if (detection != null && !isNullOrEmpty(detection.phoneLookupMap)) {
                    phoneResultMap.putAll(detection.phoneLookupMap);
                }
                phoneCoordinator.put(candidate, phoneResult);
                decrementCallCount();
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            decrementCallCount();
        }
    }

    /**
     * Replaces apiMerchant only when name is non-empty; otherwise any earlier apiMerchant stays.
     * The address, upper-cased with Locale.US, becomes the source, for example "main st" becomes
     * "MAIN ST"; an empty address gives a null source.
     */
    public void detectMerchantFromLinux(String name, String address, String countryCode, String street) {
        if (!isNullOrEmpty(name)) {
            this.apiMerchant = new MerchantResult();
            this.apiMerchant.name = name;
            this.apiMerchant.setSource(isNullOrEmpty(address) ? null : address.toUpperCase(Locale.US));
            this.apiMerchant.country = countryCode;
            this.apiMerchant.street = street;
        }
    }

    /**
     * True when any of the four coordinators has a result; apiMerchant is not consulted.
     */
    public boolean hasFoundMerchant() {
        return phoneCoordinator.hasResult()
                || addressCoordinator.hasResult() || taxMatchCoordinator.hasResult()
                || candidateCoordinator.hasResult();
    }

    public boolean isLookupComplete() {
        return calls.get() == 0;
    }

    /**
     * Reports the current state to the new observer at once, so it does not wait for the next
     * change; an observer added twice is notified twice for each change.
     */
    public void observeStateChange(DetectorStateObserver observer) {
        observers.add(observer);

        int state = DETECTOR_LOOKUP_COMPLETED;
        if (calls.get() != 0) {
            state = DETECTOR_LOOKUP_RUNNING;
        }
        observer.onStateChange(state);
    }

    public CandidateCalculator ocrMerchantCandidateResultHandler() {
        return merchantCandidateCalculator;
    }

    public MerchantResultCoordinators<PhoneMatch> phoneCoordinator() {
        return phoneCoordinator;
    }

    /**
     * Returns the live map; each phone lookup merges into it, and a later lookup overwrites an
     * entry with the same key.
     */
    public Map<String, MerchantResult> phoneResults() {
        return phoneResultMap;
    }

    /**
     * Parses the raw candidate string and gives each candidate to the calculator with a callback
     * that runs a synchronous Google text query and stores the mapped result in
     * candidateCoordinator. The count covers the parse-and-update loop only; the callback itself
     * never changes it.
     */
    public void storeMerchantCandidate(String merchantCandidate, StringType city, StringType state, StringType zip,
                                       String countryCode, final List<String> rawResults) {

        try {
            incrementCallCount();
            List<Candidate> parsed = candidateParser.parse(merchantCandidate);

            for (Candidate value : parsed) {
                merchantCandidateCalculator.update(value, candidate -> {

                    GoogleQueryRepository repository = new GoogleQueryRepository(new GoogleStoreServiceImpl());

                    // value() unwraps each StringType; the query is the candidate name, a space,
                    // then the formatted city, state, zip and country.
                    String candidateLocation = ServiceUtils.formatLocation(value(city), value(state), value(zip), countryCode);
                    String query = candidate.name() + " " + candidateLocation;

                    GoogleCandidateResultMapper googleCandidateResult = new GoogleCandidateResultMapper(rawResults, query);

                    GoogleQueryRequest req = new GoogleQueryRequest()
                            .query(query)
                            .apiKey(ReceiptSdk.googleApiKey());
                    GoogleLookupResponse googleResult = repository.executeQuery(req);
                    if (googleResult != null) {
                        MerchantDetection result = googleCandidateResult.transform(googleResult);
                        if (result != null) {
                            if (!isNullOrEmpty(result.candidateForPhoneLookup)) {
                                candidateForPhoneLookupSet.addAll(result.candidateForPhoneLookup);
                            }
                            MerchantResult merchantResult = result.merchantResult;
                            // The candidate is stored only together with its result; unlike
                            // detectMerchant with a CandidateResult, it is not registered on its
                            // own first.
                            candidateCoordinator.put(candidate, merchantResult);
                        }
                    }
                });
            }
            
            // Skipped when parsing or an update throws; the catch decrements in that case.
            decrementCallCount();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            decrementCallCount();
        }
    }

    public MerchantResultCoordinators<TaxMatch> taxResultCoordinator() {
        return taxMatchCoordinator;
    }

    /**
     * Removes one occurrence of the observer; an observer that was never added is ignored.
     */
    public void unObserve(DetectorStateObserver observer) {
        observers.remove(observer);
    }


    /**
     * Receives DETECTOR_LOOKUP_RUNNING or DETECTOR_LOOKUP_COMPLETED, synchronously on whichever
     * thread changed the count.
     */
    public interface DetectorStateObserver {
        void onStateChange(@State int state);
    }

    /**
     * Source-retention marker for state values; it names no allowed values and is dropped at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }
}
