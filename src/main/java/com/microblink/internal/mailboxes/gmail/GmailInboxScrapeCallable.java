/*
 * Scrapes each Gmail message into an Inbox through the InboxService, one service call per message.
 * The service is given a fresh UUID, the country code from the scan options and a one-element list
 * holding the mapped message. The first parsed inbox is kept, or an empty Inbox if none came back.
 * The message's HTML body is then attached so later steps can keep the raw email. An exception
 * stops the loop and is logged, and the inboxes collected so far are returned.
 */
package com.microblink.internal.mailboxes.gmail;

import com.microblink.ScanOptions;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.mailboxes.Inbox;
import com.microblink.internal.services.mailboxes.InboxService;
import com.microblink.internal.services.mailboxes.InboxServiceImpl;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

final class GmailInboxScrapeCallable implements Callable<List<Inbox>> {

    private static final String TAG =
            GmailInboxScrapeCallable.class.getSimpleName();

    private ScanOptions options;

    private List<GmailInboxMessage> messages;

    private InboxService service;

    GmailInboxScrapeCallable(final ScanOptions options,
                             final List<GmailInboxMessage> messages) {

        this.options = options;

        this.messages = messages;

        service = new InboxServiceImpl();
    }

    @Override
    public List<Inbox> call() {

        final List<Inbox> scrapes = Utility.<Inbox>newArrayList();

        try {

            // Null or empty messages yield an empty list.
            if (!Utility.isNullOrEmpty(messages)) {

                final GmailInboxMessageMapper mapper =
                        new GmailInboxMessageMapper();

                for (final GmailInboxMessage m : messages) {

                    // The trailing true is passed unchanged to the service for every message.
                    final List<Inbox> scraped =
                            service.scrape(UUID.randomUUID()
                                                    .toString(),
                                    options.countryCode(),
                                    Utility.newArrayList(
                                            mapper.transform(m)),
                                    true);

                    // Any inboxes after the first in the scrape response are dropped.
                    Inbox model = Utility.getFirst(scraped,
                            null);

                    if (model == null) {
                        // The placeholder keeps one entry per message, so the HTML is still
                        // carried forward when scraping finds nothing.
                        model = new Inbox();
                    }

                    model.html(m.htmlBody());

                    scrapes.add(model);

                }
            }

        } catch (final Exception e) {

            //something went wrong
            Logger.e(TAG, e.toString());

        }

        // May be shorter than the message list if an exception broke the loop.
        return scrapes;
    }
}
