package com.microblink.internal.mailboxes.gmail;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.microblink.internal.Utility;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class GmailInboxMessages {
    private List<GmailInboxMessage> messages;
    private UserRecoverableAuthIOException recoverable;

    GmailInboxMessages(List<GmailInboxMessage> messages,
    UserRecoverableAuthIOException recoverable) {
        this.messages = Utility.newArrayList(new GmailInboxMessage[0]);
        // The empty list assigned just above is overwritten, so messages may be null if null is
        // passed in.
        this.messages = messages;
        this.recoverable = recoverable;
    }
    GmailInboxMessages(List<GmailInboxMessage> messages) {
        this(messages, null);
    }

    /**
     * All messages as they come from the Inbox service
     *
     * @return a list of messages
     */
    public List<GmailInboxMessage> messages() {
        return messages;
    }
    /**
     * Filters all messages to only include the past 24 hours.
     *
     * @return a list of messages from the last 24 hours
     */
    public List<GmailInboxMessage> messagesInPastDay() {
        List<GmailInboxMessage> filteredMessages = Utility.newArrayList(new GmailInboxMessage[0]);
        if (!Utility.isNullOrEmpty(this.messages)) {
            for (GmailInboxMessage message : this.messages) {
                Date date = message.date();
                boolean isInPastDay = date == null ? false :
                    Math.abs(System.currentTimeMillis() - date.getTime()) < (1000 * 60 * 60 * 24);
                if (isInPastDay) {
                    filteredMessages.add(message);
                }
            }
        }
        return filteredMessages;
    }
    /**
     * The auth error, or permission needed before reading inbox messages.
     *
     * @return either that error or permission
     */
    public UserRecoverableAuthIOException recoverable() {
        return recoverable;
    }
    /**
     * Sorts the messages by oldest-to-newest
     *
     * @return sorted messages by date
     */
    public List<GmailInboxMessage> sortedMessages() {
        Collections.sort(this.messages, new Comparator<GmailInboxMessage>() {
            @Override
            public int compare(GmailInboxMessage left, GmailInboxMessage right) {
                Date leftDate = left.date();
                Date rightDate = right.date();
                if (leftDate == null) {
                    return rightDate == null ? 0 : 1;
                }
                return rightDate == null ? -1 : leftDate.compareTo(rightDate);
            }
        });

        return this.messages;
    }

    @Override
    public String toString() {
        return "GmailInboxMessages{" +
            "messages=" + messages +
            ", recoverable=" + recoverable +
            '}';
    }
}
