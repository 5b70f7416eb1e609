/*
 * Filters each log call against one global minimum level and forwards what passes to the installed
 * LogProtocol. Each of the six priorities, v through f, has a plain, a format-string and a
 * Throwable overload. Every overload returns the protocol's result, or 0 when the level filters
 * the call out or no protocol is set. Throwables become text through StringUtil.throwableToString
 * before forwarding. Config sets both logProtocol and logLevel.
 */
package com.ixrorel.basic.log;

import com.ixrorel.basic.utils.StringUtil;

import java.util.Formatter;

/**
 * log的记录方法
 */
public class Log {
    /** 输出全部信息 */
    public static final int  VERBOSE    = 0;
    /** 输出调试信息 */
    public static final int  DEBUG      = 1;
    /** 输出日志信息 */
    public static final int  INFO       = 2;
    /** 输出一般警告信息 */
    public static final int  WARM       = 3;
    /** 输出普通的错误信息 */
    public static final int  ERROR      = 4;
    /** 基本上已经不会执行(运行错误) */
    public static final int  FAILURE    = 5;
    /** 不输出信息 */
    public static final int  NONE       = 6;


    /**
     * Null until Config.setLoger is called, so by default every call returns 0 and nothing is
     * written.
     */
    static LogProtocol logProtocol = null;

    /**
     * Lowest priority that passes. For example, with logLevel WARM (3), d checks 3 <= 1 and
     * returns 0, while e checks 3 <= 4 and forwards. VERBOSE lets every call through, and NONE (6)
     * blocks all of them, since the highest check is against FAILURE (5).
     */
    static int    logLevel = Log.VERBOSE;

    /**
     * 输出一般信息
     */
    public static int v(String tag, String msg) {
        // The level test runs first, so a filtered call never touches logProtocol.
        if (logLevel <= Log.VERBOSE && logProtocol != null) {
            return logProtocol.v(tag, msg);
        }
        return 0;
    }

    /**
     * 输出一般信息
     */
    public static int v(String tag, final String format, final Object... args) {
        if (logLevel <= Log.VERBOSE && logProtocol != null) {
            // A new Formatter is built only once the filter passes, so filtered calls skip
            // formatting cost; a format string that does not match its arguments throws from
            // Formatter.
            return logProtocol.v(tag, new Formatter().format(format, args).toString());
        }
        return 0;
    }

    /**
     * 输出一般异常信息
     */
    public static int v(String tag, Throwable tr) {
        if (logLevel <= Log.VERBOSE && logProtocol != null) {
            // The Throwable is converted to text only after the filter passes.
            return logProtocol.v(tag, StringUtil.throwableToString(tr));
        }
        return 0;
    }


    /**
     * 输出调试信息
     */
    public static int d(String tag, String msg) {
        // DEBUG passes only when logLevel is VERBOSE or DEBUG.
        if (logLevel <= Log.DEBUG && logProtocol != null) {
            return logProtocol.d(tag, msg);
        }
        return 0;
    }

    /**
     * 输出调试信息
     */
    public static int d(String tag, final String format, final Object... args) {
        if (logLevel <= Log.DEBUG && logProtocol != null) {
            return logProtocol.d(tag, new Formatter().format(format, args).toString());
        }
        return 0;
    }

    /**
     * 输出调试异常信息
     */
    public static int d(String tag, Throwable tr) {
        if (logLevel <= Log.DEBUG && logProtocol != null) {
            return logProtocol.d(tag, StringUtil.throwableToString(tr));
        }
        return 0;
    }


    /**
     * 输出普通信息
     */
    public static int i(String tag, String msg) {
        if (logLevel <= Log.INFO && logProtocol != null) {
            return logProtocol.i(tag, msg);
        }
        return 0;
    }

    /**
     * 输出普通信息
     */
    public static int i(String tag, final String format, final Object... args) {
        if (logLevel <= Log.INFO && logProtocol != null) {
            return logProtocol.i(tag, new Formatter().format(format, args).toString());
        }
        return 0;
    }

    /**
     * 输出普通异常信息
     */
    public static int i(String tag, Throwable tr) {
        if (logLevel <= Log.INFO && logProtocol != null) {
            return logProtocol.i(tag, StringUtil.throwableToString(tr));
        }
        return 0;
    }


    /**
     * 输出警告信息
     */
    public static int w(String tag, String msg) {
        if (logLevel <= Log.WARM && logProtocol != null) {
            return logProtocol.w(tag, msg);
        }
        return 0;
    }

    /**
     * 输出警告信息
     */
    public static int w(String tag, final String format, final Object... args) {
        if (logLevel <= Log.WARM && logProtocol != null) {
            return logProtocol.w(tag, new Formatter().format(format, args).toString());
        }
        return 0;
    }

    /**
     * 输出警告异常信息
     */
    public static int w(String tag, Throwable tr) {
        if (logLevel <= Log.WARM && logProtocol != null) {
            return logProtocol.w(tag, StringUtil.throwableToString(tr));
        }
        return 0;
    }



    /**
     * 输出错误信息
     */
    public static int e(String tag, String msg) {
        if (logLevel <= Log.ERROR && logProtocol != null) {
            return logProtocol.e(tag, msg);
        }
        return 0;
    }

    /**
     * 输出错误信息
     */
    public static int e(String tag, final String format, final Object... args) {
        if (logLevel <= Log.ERROR && logProtocol != null) {
            return logProtocol.e(tag, new Formatter().format(format, args).toString());
        }
        return 0;
    }

    /**
     * 输出错误异常信息
     */
    public static int e(String tag, Throwable tr) {
        if (logLevel <= Log.ERROR && logProtocol != null) {
            return logProtocol.e(tag, StringUtil.throwableToString(tr));
        }
        return 0;
    }


    /**
     * 输出错误信息
     */
    public static int f(String tag, String msg) {
        // f is the highest priority checked; only logLevel NONE suppresses it.
        if (logLevel <= Log.FAILURE && logProtocol != null) {
            return logProtocol.f(tag, msg);
        }
        return 0;
    }

    /**
     * 输出错误信息
     */
    public static int f(String tag, final String format, final Object... args) {
        if (logLevel <= Log.FAILURE && logProtocol != null) {
            return logProtocol.f(tag, new Formatter().format(format, args).toString());
        }
        return 0;
    }

    /**
     * 输出错误异常信息
     */
    public static int f(String tag, Throwable tr) {
        if (logLevel <= Log.FAILURE && logProtocol != null) {
            return logProtocol.f(tag, StringUtil.throwableToString(tr));
        }
        return 0;
    }

}
