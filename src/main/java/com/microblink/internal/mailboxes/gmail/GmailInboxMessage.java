package com.microblink.internal.mailboxes.gmail;

import java.util.Date;

/**
 * Immutable holder for one fetched message; id is locally generated while messageId is the one
 * from the mail provider.
 */
public final class GmailInboxMessage {
    private String id;
    private String sender;
    private String htmlBody;
    private String messageId;
    private String provider;
    private Date date;

    /**
     * Create a class that acts as a DTO for parsing.
     *
     * @param id the id of the message
     * @param sender the email address of the trusted merchant
     * @param htmlBody the body of the message as captured from Gmail
     * @param messageId id of the message provided by the Inbox provider
     */
    public GmailInboxMessage(String id, String sender, String htmlBody, String messageId, String provider, Date date) {
        this.id = id;
        this.sender = sender;
        this.htmlBody = htmlBody;
        this.messageId = messageId;
        this.provider = provider;
        this.date = date;

    }

    /**
     * Date of message creation
     *
     * @return the creation date of the message
     */
    public Date date() {
        return date;
    }

    /**
     * Body as captured from provider
     *
     * @return message body
     */
    public String htmlBody() {
        return htmlBody;
    }

    /**
     * Identifier of message (unique)
     *
     * @return the identifier of the message
     */
    public String id() {
        return id;
    }

    /**
     * Provider's origin id
     *
     * @return the origin message id
     */
    public String messageId() {
        return messageId;
    }

    /**
     * The provider id, or where we got the email from.
     *
     * @return the provider
     */
    public String provider() {
        return provider;
    }

    /**
     * The sender of the message.  This is an email.
     *
     * @return the email of the sender
     */
    public String sender() {
        return sender;
    }

    @Override
    public String toString() {
        return "GmailInboxMessage{" +
            "id='" + id + '\'' +
            ", sender='" + sender + '\'' +
            ", htmlBody='" + htmlBody + '\'' +
            ", messageId='" + messageId + '\'' +
            ", provider='" + provider + '\'' +
            ", date=" + date + 
            '}';
    }
}
