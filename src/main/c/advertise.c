/* The app's native library: Splash_act.GetAdvertiseURL() gives the ad server's base URL, set by the build. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_ma_nameart_nameshadow_fancyname_Splash_1act_GetAdvertiseURL(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, AD_SERVER_URL);
}
