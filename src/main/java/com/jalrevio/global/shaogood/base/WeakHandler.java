/*
 * Handler that refers to its target only through a weak reference and passes each message,
 * together with the target, to the two-argument dispatchMessage. Once the target has been
 * collected, messages are dropped. Subclasses override dispatchMessage, which does nothing here.
 */
package com.jalrevio.global.shaogood.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 智能handle，解决内存泄露
 java中的弱引用：如果一个对象只具有弱引用，那就类似于可有可无的生活用品。
 弱引用与软引用的区别在于：
 只具有弱引用的对象拥有更短暂的生命周期。在垃圾回收器线程扫描它所管辖的内存区域的过程中，
 一旦发现了只具有弱引用的对象，不管当前内存空间足够与否，都会回收它的内存。
 不过，由于垃圾回收器是一个优先级很低的线程，
 因此不一定会很快发现那些只具有弱引用的对象。
 java中的软引用：如果一个对象只存在软引用，则当内存不足时就会被回收。
*/
//使用泛型
public class WeakHandler<T> extends Handler {
    private WeakReference<T> mTargetRef;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on a thread that has one.
     */
    public WeakHandler(T target) {
        this.mTargetRef = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        // The reference is read again for every message, since the target can be collected between
        // two messages.
        T target = this.mTargetRef.get();
        if (target != null) {
            dispatchMessage(target, msg);
        }
    }

    public void dispatchMessage(T target, Message msg) {
    }
}
