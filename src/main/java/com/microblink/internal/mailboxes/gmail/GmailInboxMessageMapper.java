/*
 * Copies every field of a Gmail message DTO into an InboxMessage, in the same order: id, sender,
 * body, provider message id, provider and date.
 */
package com.microblink.internal.mailboxes.gmail;

import com.microblink.EntityMapper;
import com.microblink.internal.services.mailboxes.InboxMessage;

public class GmailInboxMessageMapper implements EntityMapper<InboxMessage, GmailInboxMessage> {
    @Override
    public InboxMessage transform(GmailInboxMessage obj) {
        return new InboxMessage(
            obj.id(),
            obj.sender(),
            obj.htmlBody(),
            obj.messageId(),
            obj.provider(),
            obj.date()
        );
    }
}
