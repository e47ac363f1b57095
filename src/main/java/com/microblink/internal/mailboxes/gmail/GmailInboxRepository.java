/*
 * Entry point for Gmail inbox reading. It turns the last-checked timestamp into a search cutoff
 * and runs each step of the pipeline as a Task on the shared IO executor. The caller reads cached
 * merchants, fetches messages after the cutoff, then hands the chosen messages to readInbox, which
 * scrapes them and converts the output into scan results. The last-checked time is read from and
 * written to GmailInboxServiceImpl.
 */
package com.microblink.internal.mailboxes.gmail;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.gmail.Gmail;
import com.microblink.ScanOptions;
import com.microblink.ScanResults;
import com.microblink.internal.AndroidRepository;
import com.microblink.internal.ExecutorSupplier;
import com.microblink.internal.Logger;
import com.microblink.internal.mailboxes.InboxMerchantsReadCallable;
import com.microblink.internal.services.mailboxes.InboxMerchant;

import java.util.Date;
import java.util.List;

public final class GmailInboxRepository extends AndroidRepository {

    private static final String ANDROID_HTTP_CLIENT = "com.google.api.client.extensions.android.http.AndroidHttp";
    private static final String API_CLIENT_GSON = "com.google.api.client.json.gson.GsonFactory";
    private static final String GMAIL_CLASS_NAME = "com.google.api.services.gmail.Gmail";
    private static final String PLAY_SERVICES_AUTH = "com.google.android.gms.auth.api.signin.GoogleSignIn";
    /**
     * Stamped on every GmailInboxMessage built by the messages callable.
     */
    static final String PROVIDER = "gmail";
    private static final String TAG = "GmailInboxRepository";
    private static final String TASKS_CLASS_NAME = "com.google.android.gms.tasks.Tasks";

    private final GmailInboxService service;

    /**
     * @param context Context for handling Android app functionality
     */
    public GmailInboxRepository(Context context) {
        super(context);
        this.service = new GmailInboxServiceImpl(context);
    }

    /**
     * Based on the last time the inbox was checked, a limit is calculated for email searching.  If the
     * last checked time is within the day limit, parsing considers emails after one day before that time;
     * otherwise it considers emails from the past day limit.
     *
     * @return a date
     */
    public Date limit(int dayLimit) {
        // A value of -1 is treated as "never checked".
        long lastChecked = lastCheckedTime();
        long diff = lastChecked - System.currentTimeMillis();
        // The 1000L keeps this in long arithmetic. For dayLimit 30 the product is 2,592,000,000,
        // which would overflow int (max 2,147,483,647).
        long limitPeriod = (1000L * 60 * 60 * 24 * dayLimit);
        // Because of abs, a stored time more than dayLimit days in the future is also reset.
        // Example with dayLimit 7: checked 10 days ago gives now minus 7 days, while checked 2
        // days ago gives 3 days ago, one day before the last check.
        if (lastChecked == -1 || Math.abs(diff) >= limitPeriod) {
            lastChecked = System.currentTimeMillis() - limitPeriod;
        } else {
            // Steps back one day from the last check to give an overlap with the previous window.
            lastChecked = lastChecked - (1000L * 60 * 60 * 24);
        }
        return new Date(lastChecked);
    }

    public long lastCheckedTime() {
        return service.lastCheckedTime();
    }

    public void lastCheckedTime(long lastCheckedTime) {
        // The write is not awaited. Only success is logged, and a failed write goes unreported to
        // the caller.
        service.lastCheckedTime(lastCheckedTime).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.d(TAG, "Last Time Checked: " + aBoolean);
            }
        });
    }



    public Task<List<InboxMerchant>> merchants() {
        // Reads only the locally cached merchant list, never the remote one. It falls back to
        // InboxService.INBOX_MERCHANTS if the read throws.
        return Tasks.call(ExecutorSupplier.getInstance().io(), new InboxMerchantsReadCallable(context()));
    }

    public Task<GmailInboxMessages> messages(Gmail service, List<InboxMerchant> merchants, Date limit) {
        return Tasks.call(ExecutorSupplier.getInstance().io(), new GmailInboxMessagesCallable(service, merchants, limit));
    }

    public Task<List<ScanResults>> readInbox(GoogleSignInAccount account, ScanOptions options, List<GmailInboxMessage> jobs) {
        // The scrape runs first on the IO executor. Its result then feeds the continuation that
        // builds scan results using the account and options.
        return Tasks.call(ExecutorSupplier.getInstance().io(), new GmailInboxScrapeCallable(options, jobs))
            .continueWith(new GmailInboxScanResultsCallable(options, account));
    }

    public Task<Boolean> removeLastCheckedTime() {
        // Clearing the stored time makes the next limit call use the full dayLimit window,
        // provided lastCheckedTime then reports -1.
        return service.removeLastCheckedTime();
    }

    public void applyToken() {
    }

}
