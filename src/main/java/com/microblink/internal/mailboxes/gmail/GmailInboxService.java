package com.microblink.internal.mailboxes.gmail;

import com.google.android.gms.tasks.Task;

/**
 * Defines Gmail specific shared preferences requests.
 */
interface GmailInboxService {

    /**
     * Default value returned when no last checked time is stored
     */
    int LAST_TIME_CHECKED_DEFAULT = -1;

    /**
     * Fetch {@link java.lang.System#currentTimeMillis() } of when the emails
     * were checked the last time.
     *
     * If the emails are fetched for the first time a value of -1 is generated
     *
     * @return {@link java.lang.System#currentTimeMillis() } of the last time
     * the emails were checked.
     */
    long lastCheckedTime();

    /**
     * The emails were checked so cache the time
     *
     * @param currentTimeMillis {@link java.lang.System#currentTimeMillis() }
     *
     * @return a task resolving to true if the command was processed
     * successfully otherwise false
     */
    Task<Boolean> lastCheckedTime(long currentTimeMillis);

    /**
     * Removes the value set for {@link
     * com.microblink.internal.mailboxes.gmail.GmailInboxService#lastCheckedTime(long)}
     * this value will be reset to {@link
     * com.microblink.internal.mailboxes.gmail.GmailInboxService#LAST_TIME_CHECKED_DEFAULT})
     *
     * @return a task that resolves to true if the operation was successful
     * otherwise false
     */
    Task<Boolean> removeLastCheckedTime();

}
