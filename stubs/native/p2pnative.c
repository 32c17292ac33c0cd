/*
 * Stand-in for the native library "p2pnative" that com.example.cp89.sport11.utils.P2PNative loads
 * (the original library is not available). encrypt/decrypt hand the text on to the app's own
 * com.example.cp89.sport11.encryption.MyAESencrypt.encrypt/decrypt(key, text), with the key taken
 * from the environment variable SPORT11_P2P_KEY, or "sport11-stub-key" when it is not set.
 * The server stand-in undoes `data` with MyAESencrypt.decrypt and the same key.
 */
#include <jni.h>
#include <stdlib.h>

#define AES_CLASS "com.example.cp89.sport11.encryption.MyAESencrypt"

/* Calls MyAESencrypt.<method>(key, text), loading the class through P2PNative's own class loader. */
static jstring call_aes(JNIEnv *env, jobject thiz, const char *method, jstring text) {
    const char *key = getenv("SPORT11_P2P_KEY");
    if (key == NULL || key[0] == '\0') {
        key = "sport11-stub-key";
    }
    jclass self = (*env)->GetObjectClass(env, thiz);
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID getLoader = (*env)->GetMethodID(env, classClass, "getClassLoader", "()Ljava/lang/ClassLoader;");
    jobject loader = (*env)->CallObjectMethod(env, self, getLoader);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jmethodID forName = (*env)->GetStaticMethodID(env, classClass, "forName",
            "(Ljava/lang/String;ZLjava/lang/ClassLoader;)Ljava/lang/Class;");
    jstring className = (*env)->NewStringUTF(env, AES_CLASS);
    jclass aes = (jclass) (*env)->CallStaticObjectMethod(env, classClass, forName, className, JNI_TRUE, loader);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jmethodID m = (*env)->GetStaticMethodID(env, aes, method,
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (m == NULL) {
        return NULL;
    }
    jstring jkey = (*env)->NewStringUTF(env, key);
    return (jstring) (*env)->CallStaticObjectMethod(env, aes, m, jkey, text);
}

JNIEXPORT jstring JNICALL
Java_com_example_cp89_sport11_utils_P2PNative_encrypt(JNIEnv *env, jobject thiz, jstring content) {
    return call_aes(env, thiz, "encrypt", content);
}

JNIEXPORT jstring JNICALL
Java_com_example_cp89_sport11_utils_P2PNative_decrypt(JNIEnv *env, jobject thiz, jstring cipherText) {
    return call_aes(env, thiz, "decrypt", cipherText);
}
