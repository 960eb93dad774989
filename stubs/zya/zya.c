/*
 * Stand-in for the missing native library libzya, which StaticSettings loads.
 * getUrl() and getKey() return the environment variables ZYA_URL and ZYA_KEY
 * (the API server's address, ending in "/Api/", and the project bind key).
 */
#include <jni.h>
#include <stdlib.h>

static jstring env_string(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL Java_com_garbevan_horsebrowser_util_StaticSettings_getUrl(JNIEnv *env, jclass cls) {
    return env_string(env, "ZYA_URL");
}

JNIEXPORT jstring JNICALL Java_com_garbevan_horsebrowser_util_StaticSettings_getKey(JNIEnv *env, jclass cls) {
    return env_string(env, "ZYA_KEY");
}
