/*
 * Stores and clears the last Gmail check time as a long in a private SharedPreferences file. Reads
 * are synchronous and fall back to -1. Writes and removals run inside Tasks.call and resolve to
 * the boolean that commit() returns. Any exception is logged and turned into -1 or false rather
 * than a failed task.
 */
package com.microblink.internal.mailboxes.gmail;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.internal.Logger;

import java.util.concurrent.Callable;

final class GmailInboxServiceImpl implements GmailInboxService {

    private static final String TAG =
            GmailInboxServiceImpl.class.getSimpleName();

    /**
     * The preferences file name; MODE_PRIVATE limits access to this app.
     */
    private static final String SHARED_PREFERENCES =
            "com.microblink.INBOX_GMAIL";

    private static final String LAST_TIME_CHECKED = "LAST_TIME_CHECKED";

    private Context context;

    GmailInboxServiceImpl(final Context context) {

        // The application context is kept so the service does not hold a shorter-lived Activity.
        this.context = context.getApplicationContext();

    }

    private SharedPreferences sharedPreferences(final Context context) {

        return context.getSharedPreferences(
                SHARED_PREFERENCES, Context.MODE_PRIVATE);

    }

    @Override
    public long lastCheckedTime() {
        // Starts at -1, the same as LAST_TIME_CHECKED_DEFAULT, so a read error looks like a first
        // check.
        long lastCheckedTime = -1;

        try {

            lastCheckedTime = sharedPreferences(context)
                    .getLong(LAST_TIME_CHECKED,
                            LAST_TIME_CHECKED_DEFAULT);

        } catch (final Exception e) {

            //something went wrong
            Logger.e(TAG, e.toString());

        }

        return lastCheckedTime;
    }

    @Override
    public Task<Boolean> lastCheckedTime(final long lastCheckedTime) {

        return Tasks.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {

                boolean successful = false;

                try {

                    // commit() writes synchronously and reports success; its false result becomes
                    // the task value rather than an exception.
                    successful = sharedPreferences(context)
                            .edit()
                            .putLong(LAST_TIME_CHECKED,
                                    lastCheckedTime)
                            .commit();

                } catch (final Exception e) {

                    //something went wrong
                    Logger.e(TAG, e.toString());

                }

                return successful;
            }
        });

    }

    @Override
    public Task<Boolean> removeLastCheckedTime() {

        return Tasks.call(new Callable<Boolean>() {

            @Override
            public Boolean call() {

                boolean successful = false;

                try {

                    // After removal, lastCheckedTime() returns the default -1 again.
                    successful = sharedPreferences(context)
                            .edit()
                            .remove(LAST_TIME_CHECKED)
                            .commit();

                } catch (final Exception e) {

                    Logger.e(TAG, e.toString());

                }

                return successful;
            }
        });

    }
}
