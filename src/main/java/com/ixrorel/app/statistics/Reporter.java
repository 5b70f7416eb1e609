/*
 * Routes statistics events to a single Statistician and buffers them until it exists. event()
 * either queues a CacheBean while no Statistician is set or submits a ReporterTask to the default
 * ThreadOffice executor. Starter.initialize() creates the Statistician once, and init() then
 * drains the queue into the same executor. The check in event() and the drain in init() both hold
 * the Reporter's lock, so an event buffered during startup is added before the drain takes that
 * lock.
 */
package com.ixrorel.app.statistics;

import android.content.Context;

import com.ixrorel.basic.log.Action;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.statistics.Statistician;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Reporter implements Action {

    private static Reporter reporter = null;
    private Statistician statistician;
    private final List<CacheBean> cacheBeans = new ArrayList<>();

    public static Reporter getInstance() {
        if (reporter == null) {
            synchronized (Reporter.class) {
                if (reporter == null) {
                    reporter = new Reporter();
                }
            }
        }
        return reporter;
    }

    private Reporter() {
        // Sets the static host before init() constructs any Statistician.
        Statistician.HOST = "log.stats.example";
    }

    private void init(Context context) {

        // This is assigned before the drain, so later events skip the buffer and may reach the
        // executor ahead of replayed ones.
        statistician = new Statistician(context);

        try {
            synchronized (this) {
                Iterator<CacheBean> iterator = cacheBeans.iterator();
                while (iterator.hasNext()) {
                    CacheBean bean = iterator.next();
                    ThreadOffice.getDefault()
                            .submit(new ReporterTask<>(bean.getLevel(), bean.getAction(), bean.getMsg()));
                    iterator.remove();
                }
            }
        } catch (Throwable tr) {

        }

    }

    public void commitNow() {
        if (statistician != null) {
            statistician.commitNow();
        }
    }

    @Override
    public <T> void event(int level, String action, T msg) {
        synchronized (this) {
            if (statistician == null) {
                try {
                    cacheBeans.add(new CacheBean(level, action, msg));
                } catch (Exception e) {
                }
                return;
            }
        }
        // The task is submitted outside the lock, and it reads statistician only when it runs.
        ThreadOffice.getDefault().submit(new ReporterTask<>(level, action, msg));
    }

    private class ReporterTask<T> implements Runnable {

        private final int level;
        private final String action;
        private final T params;

        ReporterTask(int level, String action, T params) {
            this.level = level;
            this.action = action;
            this.params = params;
        }

        @Override
        public void run() {
            if (statistician != null) {
                statistician.event(level, new LogBean(action, "create", params));
            }
        }

    }

    public static class Starter {
        private final Context context;

        public Starter(Context context) {
            this.context = context;
        }

        public void initialize() {
            // Only the first call creates a Statistician; later calls return here.
            if (Reporter.getInstance().statistician != null) {
                return;
            }
            Reporter.getInstance().init(context);
        }

    }

}
