/*
 * Lazily created singleton that exposes two native string methods, encrypt and decrypt,
 * implemented in the p2pnative library.
 */
package com.example.cp89.sport11.utils;

public class P2PNative {

    static {
        // Runs once, when the class is first initialized and before any instance exists; if the
        // library cannot be loaded, the initialization throws UnsatisfiedLinkError.
        System.loadLibrary("p2pnative");
    }

    private static volatile P2PNative instance;

    public static P2PNative getInstance() {
        if (instance == null) {
            synchronized (P2PNative.class) {
                if (instance == null)
                    instance = new P2PNative();
            }
        }
        return instance;
    }

    private P2PNative() {
    }

    public native String encrypt(String content);

    public native String decrypt(String cipherText);
}
