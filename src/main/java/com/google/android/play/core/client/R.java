package com.google.android.play.core.client;

public final class R {

    private R() {
        // no instances of static class
    }

    public static final class style {
        private style() {
            // no instances of static class
        }

        public static final int Theme_PlayCore_Transparent = 2132017981;
    }
}
