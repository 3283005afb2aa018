/* The native half of ACEApp: logs the launch referrer, then tells the app to move on. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_lanvibex_ace_ACEApp_ace(JNIEnv *env, jobject app, jstring refers) {
    const char *text = (*env)->GetStringUTFChars(env, refers, NULL);
    char line[512];
    snprintf(line, sizeof line, "referrer: \"%s\"", text);
    (*env)->ReleaseStringUTFChars(env, refers, text);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "ace"), (*env)->NewStringUTF(env, line));

    jmethodID post = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, app), "postUpdateMessage", "()V");
    (*env)->CallVoidMethod(env, app, post);
}
