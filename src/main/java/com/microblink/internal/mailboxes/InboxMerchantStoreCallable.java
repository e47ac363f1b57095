package com.microblink.internal.mailboxes;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.mailboxes.InboxMerchant;
import com.microblink.internal.services.mailboxes.InboxService;

import java.util.List;

/**
 * A Continuation Task is useful when a task may get results in one source (like a remote one)
 * and you still want to cache it locally for faster reading. Example:
 *
 * results
 *   .continueWith(new InboxMerchantStoreCallable(context))
 *   .addOnSuccessListener(new OnSuccessListener<List<InboxMerchant>>() {
 *      @Override
 *      public void onSuccess(List<InboxMerchant> results) {
 *        // this list is stored locally
 *      }
 *   })
 */
public final class InboxMerchantStoreCallable implements Continuation<List<InboxMerchant>, List<InboxMerchant>> {

    private static final String TAG = "InboxMerchantStoreCallable";

    private InboxMerchantService service;

    public InboxMerchantStoreCallable(Context context) {
        this.service = new InboxMerchantServiceImpl(context);
    }

    @Override
    public List<InboxMerchant> then(Task<List<InboxMerchant>> task) {
        try {
            // getResult throws if the previous task failed; the catch below turns that into the
            // fallback list.
            List<InboxMerchant> merchants = task.getResult();
            if (!Utility.isNullOrEmpty(merchants)) {
                // The boolean from apply is ignored, so a failed write still returns the fresh
                // list.
                service.apply(merchants);
                return merchants;
            }
        } catch (Exception ex) {
            Logger.e(TAG, ex.toString());
        }

        return InboxService.INBOX_MERCHANTS;
    }
}
