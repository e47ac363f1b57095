/*
 * Wraps the cached merchant read in a Callable so it can run on a background executor, for example
 * through Tasks.call. Any exception from the read is logged and replaced by
 * InboxService.INBOX_MERCHANTS.
 */
package com.microblink.internal.mailboxes;

import android.content.Context;

import com.microblink.internal.Logger;
import com.microblink.internal.services.mailboxes.InboxMerchant;
import com.microblink.internal.services.mailboxes.InboxService;

import java.util.List;
import java.util.concurrent.Callable;

public class InboxMerchantsReadCallable implements Callable<List<InboxMerchant>> {

    private static final String TAG = "InboxMerchantsReadCallable";

    private InboxMerchantService service;

    public InboxMerchantsReadCallable(Context context) {
        this.service = new InboxMerchantServiceImpl(context);
    }

    @Override
    public List<InboxMerchant> call() {
        try {
            return service.merchants();
        } catch (Exception ex) {
            Logger.e(TAG, ex.toString());
        }
        // Reached only when reading throws. An empty or missing cache instead yields the empty
        // list from the service, not this constant.
        return InboxService.INBOX_MERCHANTS;
    }

}
