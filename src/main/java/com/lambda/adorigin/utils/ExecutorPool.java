package com.lambda.adorigin.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One shared fixed pool for the SDK's blocking work. Its threads are daemons, so an idle pool
 * never keeps the process alive.
 */
public class ExecutorPool {
    private static final int FIXED_POOL_SIZE = 2;

    private static volatile ExecutorService fixedPool;

    private ExecutorPool() {
    }

    public static ExecutorService getFixedPool() {
        if (fixedPool == null) {
            synchronized (ExecutorPool.class) {
                if (fixedPool == null) {
                    final AtomicInteger count = new AtomicInteger();
                    fixedPool = Executors.newFixedThreadPool(FIXED_POOL_SIZE, runnable -> {
                        Thread thread = new Thread(runnable, "adorigin-pool-" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
        }
        return fixedPool;
    }
}
