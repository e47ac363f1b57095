/*
 * Carries one mailbox message to be sent for scraping. InboxMessageMapper reads each accessor and
 * turns it into one form field. No setters exist, so the values are fixed once the constructor
 * runs.
 */
package com.microblink.internal.services.mailboxes;

import androidx.annotation.NonNull;

import java.util.Date;

public class InboxMessage {

    /**
     * Sent as the blink_receipt_id field.
     */
    private String id;

    private String sender;

    private String htmlBody;

    /**
     * Sent as the email_id field. This is separate from id.
     */
    private String messageId;

    /**
     * Sent as the email_provider field.
     */
    private String provider;

    /**
     * The mapper splits this into two fields, a date string and a time string.
     */
    private Date date;

    /**
     * The NonNull annotations are not checked here, so nulls can get in. The mapper leaves out the
     * key for any null string.
     */
    public InboxMessage(@NonNull final String id, @NonNull final String sender,
                        @NonNull final String htmlBody, @NonNull final String messageId,
                        @NonNull final String provider, @NonNull final Date date) {
        this.id = id;
        this.sender = sender;
        this.htmlBody = htmlBody;
        this.messageId = messageId;
        this.provider = provider;
        this.date = date;
    }

    /**
     * @return Returns message date
     */
    public Date date() {
        return date;
    }

    /**
     * @return Returns HTML body.
     */
    public String htmlBody() {
        return htmlBody;
    }

    /**
     * @return Returns <i>id</i>.
     */
    public String id() {
        return id;
    }

    /**
     * @return Returns email message id.
     */
    public String messageId() {
        return messageId;
    }

    /**
     * @return Returns email provider name.
     */
    public String provider() {
        return provider;
    }

    /**
     * @return Returns message sender.
     */
    public String sender() {
        return sender;
    }

    @Override
    public String toString() {
        return "InboxMessage{" +
                "id='" + id + '\'' +
                ", sender='" + sender + '\'' +
                ", htmlBody='" + htmlBody + '\'' +
                ", messageId='" + messageId + '\'' +
                ", provider='" + provider + '\'' +
                ", date=" + date +
                '}';
    }
}
