/*
 * Runs as a Task continuation that prefers a freshly fetched remote merchant list over the
 * previous task's result. When the remote call returns null or an empty list, the continuation
 * passes the upstream result through instead. Any exception falls back to
 * InboxService.INBOX_MERCHANTS.
 */
package com.microblink.internal.mailboxes;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.mailboxes.InboxMerchant;
import com.microblink.internal.services.mailboxes.InboxService;
import com.microblink.internal.services.mailboxes.InboxServiceImpl;

import java.util.List;

public final class InboxMerchantsRemoteCallable implements Continuation<List<InboxMerchant>, List<InboxMerchant>> {

    private static final String TAG = "InboxMerchantsRemoteCallable";

    private InboxService service;

    public InboxMerchantsRemoteCallable() {
        this.service = new InboxServiceImpl();
    }

    @Override
    public List<InboxMerchant> then(Task<List<InboxMerchant>> task) {
        try {
            // The remote fetch runs first and synchronously on the continuation's thread. The
            // upstream task is consulted only if this call yields nothing.
            List<InboxMerchant> merchants = service.merchants();
            if (Utility.isNullOrEmpty(merchants)) {
                // getResult throws if the upstream task failed or was cancelled. That exception is
                // caught below, and the constant is returned instead.
                return task.getResult();
            } else {
                return merchants;
            }
        } catch (Exception ex) {
            Logger.e(TAG, ex.toString());
        }
        return InboxService.INBOX_MERCHANTS;
    }
}
