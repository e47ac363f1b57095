package com.microblink;

/**
 * Takes camera frame results in place of the normal dispatching while it is set on the view.
 */
/*package*/ interface Interceptor {

    void onIntercept(CameraFrameResult result);

    /**
     * Stops whatever interception work is still in progress.
     */
    void cancel();
}
