/*
 * Pairs a parsed Date with the separate date and time text it may have come from. Setters return
 * this so calls can be chained, for example new DateTime().date(d).time(t). Equality and hashing
 * use only the Date, so the two text parts are ignored when comparing.
 */
package com.microblink;

import java.util.Date;

public final class DateTime {

    private Date dateTime;
    private StringType date;
    private StringType time;

    public DateTime date(StringType date) {
        this.date = date;
        return this;
    }

    public StringType date() {
        return date;
    }

    public DateTime dateTime(Date dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public Date dateTime() {
        return dateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DateTime dateTime1 = (DateTime) o;
        // Two instances whose Date is null are equal even when their date and time text differ.
        return dateTime != null ? dateTime.equals(dateTime1.dateTime) : dateTime1.dateTime == null;
    }

    @Override
    public int hashCode() {
        return dateTime != null ? dateTime.hashCode() : 0;
    }

    public DateTime time(StringType time) {
        this.time = time;
        return this;
    }

    public StringType time() {
        return time;
    }

    @Override
    public String toString() {
        return "DateTime{" +
                "dateTime=" + dateTime +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
