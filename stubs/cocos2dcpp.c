/* Stand-in for the game's native library: hands each result from InApps to android.util.Log. */
#include <jni.h>

static void logResult(JNIEnv *env, const char *tag, jstring message)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, tag), message);
}

JNIEXPORT void JNICALL Java_com_lorsarix_extensions_InApps_nativeResultDetails(JNIEnv *env, jclass cls, jstring message)
{
	logResult(env, "nativeResultDetails", message);
}

JNIEXPORT void JNICALL Java_com_lorsarix_extensions_InApps_nativeResultPurchase(JNIEnv *env, jclass cls, jstring message)
{
	logResult(env, "nativeResultPurchase", message);
}
