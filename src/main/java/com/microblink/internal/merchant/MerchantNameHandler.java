package com.microblink.internal.merchant;

import com.microblink.StringType;

import static com.microblink.TypeValueUtils.value;
import static com.microblink.internal.Utility.isNullOrEmpty;

/**
 * Handler used to retrieve merchant based on the detected merchant name.
 */
public final class MerchantNameHandler implements MerchantHandler {

    /**
     * It's used to keep reference to the detected merchant name.
     */
    private StringType merchantName;

    /**
     * It's used to keep reference to the bannerId for detected merchant name.
     */
    private int detectedBannerId;

    /**
     * The banner id may be INVALID_BANNER_ID, in which case merchant() returns null.
     */
    public MerchantNameHandler(StringType merchantName, int bannerId) {
        this.merchantName = merchantName;
        this.detectedBannerId = bannerId;
    }

    /**
     * Returns null when the name is null or empty or the banner id is invalid; otherwise the
     * result is tagged with the CSV source.
     */
    @Override
    public MerchantResult merchant() {
        MerchantResult result;
        String merchant = value(merchantName);

        if (isNullOrEmpty(merchant) || detectedBannerId == MerchantDetector.INVALID_BANNER_ID) {
            return null;
        } else {
            result = new MerchantResult();
            result.bannerId = detectedBannerId;
            result.name = merchant;
            result.setSource(MerchantResult.MERCHANT_CSV);
        }
        return result;
    }
}
