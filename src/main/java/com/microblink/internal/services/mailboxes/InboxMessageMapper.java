/*
 * Flattens a list of messages into an insertion-ordered form-field map. The map starts with a save
 * flag, followed by one group of fields per non-null message, under keys of the form
 * ereceipt[i][field]. The country code given at construction is copied into every group, and both
 * settings stay fixed for the mapper's lifetime.
 */
package com.microblink.internal.services.mailboxes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.EntityMapper;
import com.microblink.internal.DateUtils;
import com.microblink.internal.Utility;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Inbox messages mapper which extracts data to be sent to server.
 */
public final class InboxMessageMapper
        implements EntityMapper<Map<String, String>, List<InboxMessage>> {

    @NonNull
    private String countryCode;

    /**
     * Determines whether to save messages or not.
     */
    private boolean store;

    /**
     * Constructor.
     *
     * @param store       Determines whether to save messages or not.
     * @param countryCode Country code.
     */
    public InboxMessageMapper(final boolean store, @NonNull final String countryCode) {
        this.store = store;
        this.countryCode = countryCode;
    }

    @NonNull
    @Override
    public Map<String, String> transform(@Nullable final List<InboxMessage> messages) {
        // Prepare request data.

        final Map<String, String> request = new LinkedHashMap<>();
        // This entry is always written first. A null or empty list therefore yields a map holding
        // only this one entry.
        request.put("save_ereceipt", Boolean.toString(store));

        if (!Utility.isNullOrEmpty(messages)) {
            for (int i = 0; i < messages.size(); i++) {
                final InboxMessage message = messages.get(i);
                // A null entry is skipped, but its position still uses up an index. For [m0, null,
                // m2], the keys are ereceipt[0] and ereceipt[2], with no ereceipt[1].
                if (message != null) {
                    // Locale.US keeps the index in ASCII digits whatever the device locale is.
                    final String keyRoot = String.format(Locale.US, "ereceipt[%d]", i);

                    // The form field map takes no nulls, so an unset value leaves its key out.
                    putIfSet(request, keyRoot + "[sender]", message.sender());
                    putIfSet(request, keyRoot + "[html_body]", message.htmlBody());
                    putIfSet(request, keyRoot + "[blink_receipt_id]", message.id());
                    putIfSet(request, keyRoot + "[email_id]", message.messageId());
                    putIfSet(request, keyRoot + "[email_provider]", message.provider());
                    // The country code is put without a null check, unlike the message fields
                    // above.
                    request.put(keyRoot + "[country_code]", countryCode);

                    // Transform date to desired date string.

                    final Date date = message.date();

                    if (date != null) {
                        // The pattern gives an abbreviated month, a two-digit day and a four-digit
                        // year. The time below uses a 12-hour clock with an AM/PM marker.
                        final String dateString = DateUtils.dateToString("MMM dd, yyyy", date);

                        // A null or empty result from DateUtils leaves the key out, so the date
                        // and the time can each be missing on their own.
                        if (!Utility.isNullOrEmpty(dateString)) {
                            request.put(keyRoot + "[email_date]", dateString);
                        }

                        final String timeString = DateUtils.dateToString("hh:mm:ss a", date);

                        if (!Utility.isNullOrEmpty(timeString)) {
                            request.put(keyRoot + "[email_time]", timeString);
                        }
                    }
                }
            }
        }

        return request;
    }

    /**
     * Writes the pair only when the value is non-null, so an absent value drops the key instead of
     * sending an empty field.
     */
    private static void putIfSet(@NonNull final Map<String, String> request,
                                 @NonNull final String key,
                                 @Nullable final String value) {
        if (value != null) {
            request.put(key, value);
        }
    }
}
