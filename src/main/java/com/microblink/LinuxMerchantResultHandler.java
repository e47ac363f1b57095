/*
 * Wraps a MerchantResult and returns it through MerchantHandler only when its name and its
 * merchant source are both non-empty. Otherwise merchant() returns null, including when the
 * wrapped result itself is null.
 */
package com.microblink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.Utility;
import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

final class LinuxMerchantResultHandler implements MerchantHandler {

    private MerchantResult merchantResult;

    LinuxMerchantResultHandler(@NonNull final MerchantResult merchantResult) {
        this.merchantResult = merchantResult;
    }

    @Nullable
    @Override
    public MerchantResult merchant() {
        if (merchantResult != null &&
                !Utility.isNullOrEmpty(merchantResult.name) && !Utility.isNullOrEmpty(merchantResult.merchantSource())) {
            return merchantResult;
        }

        return null;
    }
}
