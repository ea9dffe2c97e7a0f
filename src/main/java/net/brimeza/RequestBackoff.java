/*
 * Throttles outgoing requests based on HTTP-style response codes. onResponse records each result
 * and, on a failure, sets the time before which canRequest refuses. Both methods synchronize on
 * the instance, so failureCount and retryAtMillis change together.
 */
package net.brimeza;

import util.TimeSource;

import java.util.concurrent.TimeUnit;

public final class RequestBackoff{
    public final synchronized boolean canRequest(){
        // With no recorded failures the retry time is ignored, so a reset never needs to clear it.
        if(failureCount != 0){
            clock.systemClock.getClass();
            if(System.currentTimeMillis() <= retryAtMillis){
                return false;
            }
        }
        return true;
    }

    public final synchronized void onResponse(int code){
        // Codes 200 to 299, 401 and 404 clear the failure streak, and every other code extends it.
        if(code >= 200 && code < 300 || code == 401 || code == 404){
            failureCount = 0;
        } else{
            failureCount++;
            long backoffMillis;
            synchronized(this){
                // rate limits and server errors back off exponentially, other failures wait a day
                if(code == 429 || code >= 500 && code < 600){
                    // The base is 2^failureCount milliseconds plus 0 to 999 ms of jitter. On the
                    // third failure this gives 8 to 1007 ms. From the 21st failure, 2^21 =
                    // 2,097,152 ms already exceeds the 30-minute cap of 1,800,000 ms.
                    double backoff = Math.pow(2.0d, (double)failureCount);
                    clock.getClass();
                    backoffMillis = (long) Math.min(backoff + (long)(Math.random() * 1000.0d), MAX_BACKOFF_MS);
                } else{
                    backoffMillis = DAY_DELAY_MS;
                }
            }

            clock.systemClock.getClass();
            retryAtMillis = System.currentTimeMillis() + backoffMillis;
        }
    }

    public static final long MAX_BACKOFF_MS = TimeUnit.MINUTES.toMillis(30);

    public static final long DAY_DELAY_MS = TimeUnit.HOURS.toMillis(24);

    public final TimeSource clock = TimeSource.getInstance();

    public int failureCount;

    public long retryAtMillis;
}
