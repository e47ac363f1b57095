package com.microblink.internal.services.mailboxes;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Utility;

import java.util.List;

/**
 * Defines inbox service.
 *
 * @see Inbox
 */
public interface InboxService {


    /**
     * This fixed merchant list is a shared constant of the interface, so any change to it is seen
     * by every user.
     */
    List<InboxMerchant> INBOX_MERCHANTS = Utility.newArrayList(new InboxMerchant[]{
            new InboxMerchant("Instacart", "orders@instacart.com"),
            new InboxMerchant("Walmart", "help@walmart.com"),
            new InboxMerchant("Sam's Club", "transaction@samsclub.com"),
            new InboxMerchant("Peapod", "yourfriends@peapod.com"),
            new InboxMerchant("Jet", "orders@jet.com"),
            new InboxMerchant("Costco", "orderstatus@costco.com"),
            new InboxMerchant("Target", "orders@oe.target.com"),
            new InboxMerchant("Walmart Grocery", "grocery-wmt@walmart.com")
    });

    /**
     * Passes request to <i>Inbox API</i>.
     *
     * @param url      API URL.
     * @param inbox    Inbox.
     * @param listener Listener.
     */
    void inbox(@NonNull final String url,
               @NonNull final Inbox inbox,
               @NonNull final OnCompleteListener<String> listener);

    /**
     * @return List of available <i>Merchants</i>.
     *
     * @see InboxMerchant
     */
    @NonNull
    List<InboxMerchant> merchants();

    /**
     * Gets list of available <i>Merchants</i> asynchronously.
     *
     * @param listener Listener.
     *
     * @see InboxMerchant
     */
    void merchants(@NonNull final OnCompleteListener<List<InboxMerchant>> listener);

    /**
     * Scrapes emails.
     *
     * @param countryCode Country code.
     * @param url         API URL.
     * @param messages    Mine messages.
     * @param store       Determines whether to save messages or not.
     *
     * @return Scraped inbox.
     */
    List<Inbox> scrape(@NonNull final String url,
                       @NonNull final String countryCode,
                       @NonNull final List<InboxMessage> messages,
                       final boolean store);

    /**
     * Scrapes emails.
     *
     * @param countryCode Country code.
     * @param url         API URL.
     * @param messages    Mine messages.
     * @param store       Determines whether to save messages or not.
     * @param listener    Listener.
     */
    void scrape(@NonNull final String url,
                @NonNull final String countryCode,
                @NonNull final List<InboxMessage> messages,
                final boolean store,
                @NonNull final OnCompleteListener<List<Inbox>> listener);
}
