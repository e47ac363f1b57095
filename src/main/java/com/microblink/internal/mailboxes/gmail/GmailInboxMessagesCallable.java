/*
 * Searches the signed-in Gmail account for messages from each merchant's address newer than a
 * cutoff. call builds one query per merchant. execute lists matching message ids page by page,
 * fetches each full message, and takes its Date header and first HTML body. Every built message is
 * appended to the shared allMessages field. call then wraps allMessages in GmailInboxMessages, so
 * the output mixes all merchants in fetch order.
 */
package com.microblink.internal.mailboxes.gmail;

import android.text.TextUtils;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.util.Base64;
import com.google.api.services.gmail.Gmail;
import com.google.api.services.gmail.model.ListMessagesResponse;
import com.google.api.services.gmail.model.Message;
import com.google.api.services.gmail.model.MessagePart;
import com.google.api.services.gmail.model.MessagePartBody;
import com.google.api.services.gmail.model.MessagePartHeader;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.mailboxes.InboxMerchant;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Collects the Gmail messages sent by the given merchants after the given date.
 */
final class GmailInboxMessagesCallable implements Callable<GmailInboxMessages> {

    /**
     * Caps pagination per merchant. Depths 0 through 9 are fetched, so at most 10 result pages are
     * read for each sender.
     */
    private static final int MAX_DEPTH = 10;
    /**
     * The Gmail API alias for the authenticated user.
     */
    private static final String ME = "me";
    private static final String TAG = "GmailInboxMessagesCallable";

    /**
     * Accumulates across all merchants and all recursive pages. The result objects hold this same
     * list instance.
     */
    private List<GmailInboxMessage> allMessages = Utility.newArrayList(new GmailInboxMessage[0]);
    private Gmail service;
    private List<InboxMerchant> merchants;
    private Date after;

    GmailInboxMessagesCallable(Gmail service, List<InboxMerchant> merchants, Date after) {
        this.service = service;
        this.merchants = merchants;
        this.after = after;
    }

    /**
     * Searches the MIME tree depth-first and returns the first text/html part with non-empty data,
     * decoded from Base64. Multipart containers are descended in order. Returns null if nothing is
     * found or anything throws.
     */
    private String body(MessagePart messagePart) {
        try {
            if (messagePart != null) {
                List<MessagePart> parts = messagePart.getParts();
                // An HTML part with a missing or empty body ends this branch with null instead of
                // looking at its children. The caller's loop then tries the next sibling.
                if ("text/html".equalsIgnoreCase(messagePart.getMimeType())) {
                    MessagePartBody body = messagePart.getBody();
                    if (body != null) {
                        String bodyData = body.getData();
                        if (!Utility.isNullOrEmpty(bodyData)) {
                            return new String(Base64.decodeBase64(bodyData));
                        }
                    }
                } else if (parts != null && !Utility.isNullOrEmpty(parts)) {
                    for (MessagePart part : parts) {
                        String partData = body(part);
                        if (!Utility.isNullOrEmpty(partData)) {
                            return partData;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, ex.toString());
        }

        return null;
    }

    /**
     * Fetches one page for the query, then recurses with the page token and depth + 1. A page with
     * no messages stops pagination even if a token was returned.
     */
    private void execute(String sender, String query, String pageToken, int depth) throws IOException {
        // Example: with MAX_DEPTH 10, the call at depth 10 returns at once. It does no request, so
        // pages beyond the tenth are silently skipped.
        if (depth >= MAX_DEPTH) {
            Logger.w(TAG, "Max recursion reached");
            return;
        }

        // The listing request returns only ids, so each message is fetched again below to get its
        // headers and payload.
        Gmail.Users.Messages.List request = service.users().messages().list(ME).setQ(query);
        if (!Utility.isNullOrEmpty(pageToken)) {
            request.setPageToken(pageToken);
        }

        // An IOException here on the first page propagates to call. On later pages it is caught by
        // the handler around the recursive call.
        ListMessagesResponse response = request.execute();
        if (response != null) {
            List<Message> messages = response.getMessages();
            String nextPageToken = response.getNextPageToken();
            if (messages ==  null || Utility.isNullOrEmpty(messages)) {
                Logger.w(TAG, "No messages found from this sender.");
            } else {
                for (Message msg : messages) {
                    try {
                        String msgId = msg.getId();
                        // One extra request per message. A failure here, including an auth
                        // exception, is caught per message, so only that message is skipped.
                        Message messageWithBody = service.users().messages().get(ME, msgId).execute();
                        MessagePart messagePart = messageWithBody.getPayload();
                        if (messagePart != null) {
                            Date msgDate = null;
                            List<MessagePartHeader> headers = messagePart.getHeaders();
                            if (!Utility.isNullOrEmpty(headers)) {
                                for (MessagePartHeader header: headers) {
                                    String headerName = header.getName();

                                    /**
                                     * There are three different formats for 'Date' header:
                                     *   1. Sun, 27 Jan 2019 16:08:08 -0500
                                     *   2. Fri, 25 Jan 2019 14:41:52 -0800 (PST)
                                     *   3. Thu, 31 Jan 2019 13:50:54 +0000 (UTC)
                                     *
                                     * This has to be dynamically parsed for consistency.
                                     */
                                    if ("Date".equalsIgnoreCase(headerName)) {
                                        // Each Date header found is parsed. If several exist, the
                                        // last one that parses wins, and a failed parse keeps
                                        // whatever value msgDate already had.
                                        try {
                                            SimpleDateFormat sdf;
                                            if (headerName.contains("(")) {
                                                sdf = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z (zzz)", Locale.US);
                                            } else {
                                                sdf = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.US);
                                            }
                                            // A value matching neither pattern throws and is
                                            // logged. The message is still kept, with a null date
                                            // if no earlier header parsed.
                                            msgDate = sdf.parse(header.getValue());
                                        } catch (Exception ex) {
                                            Logger.e(TAG, ex.toString());
                                        }
                                    }
                                }
                            }

                            String messageBody = body(messagePart);
                            // The id is a fresh random UUID on every read, so the same Gmail
                            // message fetched twice gets two different ids. msgId keeps the stable
                            // Gmail id. A missing body is stored as an empty string instead of
                            // null.
                            GmailInboxMessage gmailMessage = new GmailInboxMessage(
                                UUID.randomUUID().toString(),
                                sender,
                                Utility.isNullOrEmpty(messageBody) ? "" : messageBody,
                                msgId,
                                GmailInboxRepository.PROVIDER,
                                msgDate
                            );
                            allMessages.add(gmailMessage);
                        }
                    } catch (Exception ignored) {
                        Logger.e(TAG, ignored.toString());
                    }
                }

                // The next page is fetched even when a message on this page failed to load or had
                // no payload; a failing page keeps the messages already read.
                try {
                    if (!Utility.isNullOrEmpty(nextPageToken)) {
                        execute(sender, query, nextPageToken, depth + 1);
                    } else {
                        Logger.d(TAG, "All Messages Done!");
                    }
                } catch (Exception ignored) {
                    Logger.e(TAG, ignored.toString());
                }
            }
        } else {
            Logger.w(TAG, "No response found from this sender.");
        }
    }

    @Override
    public GmailInboxMessages call() {
        try {
            // M and d are not zero-padded. For example, month 3, day 7 is written as year/3/7,
            // which is the slash form Gmail's after: search operator accepts.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d", Locale.US);
            if (!Utility.isNullOrEmpty(merchants)) {
                for (InboxMerchant merchant : merchants) {
                    String sender = merchant.email();
                    String query = TextUtils.join(" ", Utility.newArrayList(
                        String.format(Locale.US, "from:%s", sender),
                        String.format(Locale.US, "after:%s", simpleDateFormat.format(after))
                    ));
                    // Each merchant starts its own pagination at depth 0 with no page token, so
                    // the page cap applies per merchant.
                    execute(sender, query, null, 0);
                }
                return new GmailInboxMessages(allMessages);
            }
        } catch (UserRecoverableAuthIOException recoverable) {
            Logger.e(TAG, service.toString());
            return new GmailInboxMessages(allMessages, recoverable);
        } catch (Exception ex) {
            // Any other failure is logged, and the loop stops at the failing merchant. The
            // messages already collected are then dropped in favour of the empty result below.
            Logger.e(TAG, service.toString());
        }

        // Also the result when the merchant list is null or empty.
        return new GmailInboxMessages(Utility.newArrayList(new GmailInboxMessage[0]));
    }
}
