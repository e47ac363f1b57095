/*
 * Saves a merchant list and reads the saved list back; apply reports whether the save succeeded.
 */
package com.microblink.internal.mailboxes;

import com.microblink.internal.services.mailboxes.InboxMerchant;

import java.util.List;

interface InboxMerchantService {

    boolean apply(List<InboxMerchant> inboxMerchants);

    List<InboxMerchant> merchants();
}
