package com.ixrorel.basic.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池：默认池用于一般任务，high/middle/low 三级按任务轻重分开
 */
public class ThreadOffice {

    private static final ExecutorService DEFAULT = Executors.newCachedThreadPool(factory("default"));

    private static volatile ThreadOffice INSTANCE;

    private final ExecutorService high = Executors.newFixedThreadPool(4, factory("high"));
    private final ExecutorService middle = Executors.newFixedThreadPool(2, factory("middle"));
    private final ExecutorService low = Executors.newSingleThreadExecutor(factory("low"));

    public static ExecutorService getDefault() {
        return DEFAULT;
    }

    public static ThreadOffice getInstance() {
        if (INSTANCE == null) {
            synchronized (ThreadOffice.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ThreadOffice();
                }
            }
        }
        return INSTANCE;
    }

    public ExecutorService highLevel() {
        return high;
    }

    public ExecutorService middleLevel() {
        return middle;
    }

    public ExecutorService lowLevel() {
        return low;
    }

    private static ThreadFactory factory(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread thread = new Thread(r, "ThreadOffice-" + name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
