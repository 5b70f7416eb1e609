/* Stands in for Tencent Mars xlog's native appender (libmarsxlog) behind the app's FileLog and
 * Report2File: plain text lines appended to <dir>/<prefix>.xlog, no compression or encryption. */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

typedef struct { FILE *file; int level; int console; } Appender;
static Appender file_log = { NULL, 0, 0 }, report = { NULL, 0, 0 };

/* the log dir with its parents, as xlog makes it */
static void make_dirs(const char *d) {
    char p[4096];
    snprintf(p, sizeof p, "%s", d);
    for (char *s = p + 1; *s; s++) {
        if (*s == '/') {
            *s = 0;
            mkdir(p, 0700);
            *s = '/';
        }
    }
    mkdir(p, 0700);
}

static void app_open(Appender *a, JNIEnv *env, jstring dir, jstring prefix) {
    const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
    const char *p = (*env)->GetStringUTFChars(env, prefix, NULL);
    char path[4096];
    make_dirs(d);
    snprintf(path, sizeof path, "%s/%s.xlog", d, p);
    if (a->file) fclose(a->file);
    a->file = fopen(path, "a");
    (*env)->ReleaseStringUTFChars(env, dir, d);
    (*env)->ReleaseStringUTFChars(env, prefix, p);
}

static void app_write(Appender *a, JNIEnv *env, const char *head, jstring msg) {
    const char *m = msg ? (*env)->GetStringUTFChars(env, msg, NULL) : "";
    if (a->file) fprintf(a->file, "%ld %s%s\n", (long) time(NULL), head, m);
    if (a->console) printf("%s%s\n", head, m);
    if (msg) (*env)->ReleaseStringUTFChars(env, msg, m);
}

static void app_close(Appender *a) {
    if (a->file) fclose(a->file);
    a->file = NULL;
}

JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_FileLog_appenderOpen(JNIEnv *env, jobject self,
        jint level, jint mode, jstring cache, jstring dir, jstring prefix, jint days, jstring key) {
    file_log.level = level;
    app_open(&file_log, env, dir, prefix);
}
JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_FileLog_appenderClose(JNIEnv *env, jobject self) {
    app_close(&file_log);
}
JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_FileLog_appenderFlush(JNIEnv *env, jobject self, jboolean sync) {
    if (file_log.file) fflush(file_log.file);
}
JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_FileLog_setLogLevel(JNIEnv *env, jobject self, jint level) {
    file_log.level = level;
}
JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_FileLog_setConsoleLogOpen(JNIEnv *env, jobject self, jboolean open) {
    file_log.console = open;
}
JNIEXPORT jint JNICALL Java_com_ixrorel_statistics_log_FileLog_logWrite(JNIEnv *env, jobject self,
        jint level, jstring tag, jstring msg) {
    if (level < file_log.level) return 0;
    const char *t = tag ? (*env)->GetStringUTFChars(env, tag, NULL) : "";
    char head[512];
    snprintf(head, sizeof head, "%d %s: ", level, t);
    if (tag) (*env)->ReleaseStringUTFChars(env, tag, t);
    app_write(&file_log, env, head, msg);
    return 1;
}

JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_Report2File_appenderOpen(JNIEnv *env, jobject self,
        jstring cache, jstring dir, jstring prefix, jint days, jstring key) {
    app_open(&report, env, dir, prefix);
}
JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_Report2File_appenderClose(JNIEnv *env, jobject self) {
    app_close(&report);
}
JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_Report2File_appenderFlush(JNIEnv *env, jobject self, jboolean sync) {
    if (report.file) fflush(report.file);
}
JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_Report2File_setConsoleLogOpen(JNIEnv *env, jobject self, jboolean open) {
    report.console = open;
}
JNIEXPORT void JNICALL Java_com_ixrorel_statistics_log_Report2File_logWrite(JNIEnv *env, jobject self, jstring msg) {
    app_write(&report, env, "", msg);
}
