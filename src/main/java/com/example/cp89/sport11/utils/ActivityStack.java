/*
 * Keeps a process-wide stack of live Activity instances behind a lazily created singleton. push
 * first evicts any older instance of the same class and then appends, so entries added through
 * push hold at most one instance per class. remove drops a single instance, and finishActivity
 * removes and finishes every instance of a given class. The stack is static and shared by all
 * callers, and none of the methods lock it.
 */
package com.example.cp89.sport11.utils;

import android.app.Activity;

import java.util.ListIterator;
import java.util.Stack;

public class ActivityStack {

    private static volatile ActivityStack instance;

    private static Stack<Activity> activities;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    // The stack is created only by the call that creates the instance, inside the
                    // lock.
                    activities = new Stack<>();
                }
            }
        }
        return instance;
    }


    public void push(Activity activity) {
        if (activities == null)
            activities = new Stack<>();
        try {
            ListIterator<Activity> it = activities.listIterator();
            while (it.hasNext()) {
                Activity current = it.next();
                // Matching uses the exact runtime class, so a subclass instance is left alone;
                // pushing a second instance of one screen removes the first.
                if (current.getClass().equals(activity.getClass())) {
                    it.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appended after the scan, so the newest instance is always the last element.
        activities.add(activity);
    }
    public void remove(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public void finishActivity(Class<?> cls) {
        try {
            ListIterator<Activity> it = activities.listIterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                if (activity.getClass().equals(cls)) {
                    // Removing through the iterator keeps the scan valid; removing from the stack
                    // directly would make the next call to next() throw
                    // ConcurrentModificationException.
                    it.remove();
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
