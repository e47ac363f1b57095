/*
 * Times nested sections in milliseconds through a shared static stack. Each end pairs with the
 * latest start and returns -1 when no start remains.
 */
package com.microblink.util;

import java.util.Stack;

public class Profiler {

    private static Stack<Long> times = new Stack<Long>();

    public static void start() {
        times.push( System.currentTimeMillis() );
    }

    public static long end() {
        if ( !times.isEmpty() ) {
            long time = times.pop();
            return (System.currentTimeMillis() - time);
        } else {
            return -1;
        }
    }

}
