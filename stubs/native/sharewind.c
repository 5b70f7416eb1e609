/* Stands in for the Weibo SDK's native libsharewind (visitor sign-in data): it gathers nothing, so the SDK's
 * visitor sign-in sends an empty request and fails as when offline. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_weibo_ssosdk_WeiboSsoSdk_riseWind(JNIEnv *env, jobject self, jstring a, jstring b,
        jstring c, jstring d, jstring e, jstring f, jstring g, jstring h, jstring i, jstring j, jint k, jint l) {
    return (*env)->NewStringUTF(env, "");
}
