package com.microblink.debug;

/**
 * Hooks through which the camera code reports state for debugging; by default they do nothing.
 */
public final class CameraDebugCallbacks {

    /**
     * Torch state reports of the camera2 code.
     */
    public interface TorchStateCallback {

        void onTorchSupported(boolean supported);

        void onCamera2TorchStateUpdated(Integer flashState);
    }

    /**
     * One stateless instance serves every caller.
     */
    private static final TorchStateCallback NO_OP = new TorchStateCallback() {
        @Override
        public void onTorchSupported(boolean supported) {
        }

        @Override
        public void onCamera2TorchStateUpdated(Integer flashState) {
        }
    };

    private CameraDebugCallbacks() {
    }

    public static TorchStateCallback getTorchStateCallback() {
        // Always returns the shared no-op, so callers can report torch state without null checks.
        return NO_OP;
    }
}
