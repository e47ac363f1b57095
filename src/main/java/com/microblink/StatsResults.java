package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Times an interval with System.nanoTime: start() and end() each record a timestamp, and
 * duration() turns their difference into milliseconds. Only the two timestamps are parcelled; the
 * time unit is re-set to nanoseconds by its field initializer when an instance is rebuilt.
 */
public class StatsResults implements Parcelable {
    private long start;
    private long end;

    /**
     * Not parcelled; the initializer also runs for the Parcel constructor, so rebuilt instances
     * use nanoseconds too.
     */
    private TimeUnit timeUnit = TimeUnit.NANOSECONDS;

    protected StatsResults( Parcel in ) {
        start = in.readLong();
        end = in.readLong();
    }

    public StatsResults() {}

    public static StatsResults create() {
        return new StatsResults();
    }

    public void start() {
        // nanoTime values are only meaningful relative to each other, which is how duration() uses
        // them.
        start = System.nanoTime();
    }

    public void end() {
        end = System.nanoTime();
    }

    public long duration() {
        // Example: start 1,000,000 and end 3,500,000 give 2,500,000 ns, which toMillis truncates
        // to 2 ms. A zero or negative difference, such as when end() has not run since start(),
        // returns 0.
        long diff = end - start;

        return diff > 0 ? timeUnit.toMillis( diff ) : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Start before end, the order the Parcel constructor reads them.
        dest.writeLong( start );
        dest.writeLong( end );
    }

    public static final Creator<StatsResults> CREATOR = new Creator<StatsResults>() {
        @Override
        public StatsResults createFromParcel( Parcel in ) {
            return new StatsResults( in );
        }

        @Override
        public StatsResults[] newArray( int size ) {
            return new StatsResults[size];
        }
    };

    @Override
    public String toString() {
        return "StatsResults{" +
                "start=" + start +
                ", end=" + end +
                ", timeUnit=" + timeUnit +
                ", duration=" + duration() +
                '}';
    }
}
