/*
 * Turns raw serial chunks into results for listeners, using two HandlerThreads that share this
 * object as their Handler callback. dispatcher() posts a chunk to the pack thread. There the
 * subclass's assemblyData and analyData build a MessageResult, which is posted to the dispatcher
 * thread and handed to every registered ModelListener. Lost-connection errors go straight to the
 * dispatcher thread. quit() stops the pack thread first, which then queues the dispatcher-thread
 * quit, and quit blocks until both threads have ended.
 */
package com.ixsaria.libs.base.abstrat;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ixsaria.libs.base.MessageBase;
import com.ixsaria.libs.base.MessageError;
import com.ixsaria.libs.base.MessageResult;
import com.ixsaria.libs.base.ModelListener;
import com.ixsaria.libs.utils.LogUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 数据分拣，分发
 *
 */

public abstract class Dispatcher implements Handler.Callback {

    protected static final int BUFFER_SIZE = 1024;
    /**
     * Message codes 0 to 4; each one is posted to only one of the two handlers, so the single
     * handleMessage serves both threads.
     */
    private static final int DATA_DISPOSE = 0;
    private static final int DATA_DISPATCHER = DATA_DISPOSE + 1;
    private static final int LOST_CONNECT = DATA_DISPATCHER + 1;
    private static final int PACK_THREAD_QUIT = LOST_CONNECT + 1;
    private static final int DISPATCHER_THREAD_QUIT = PACK_THREAD_QUIT + 1;

    /**
     * Guards mDataPackHandler, so dispatcher() never posts while packThreadQuit is nulling it;
     * mDispatcherLock does the same for mDataDispatcherHandler.
     */
    private final Object mPackLock = new Object();
    private final Object mDispatcherLock = new Object();
    protected byte[] mBuffer = new byte[BUFFER_SIZE];
    protected int mEffectiveLength;
    private HandlerThread mDataPackThread;
    private HandlerThread mDataDispatcherThread;
    private Handler mDataDispatcherHandler;
    private Handler mDataPackHandler;

    /**
     * Both threads start at construction; getLooper() waits until each looper exists, so the
     * handlers are usable as soon as the constructor returns.
     */
    public Dispatcher() {
        mDataPackThread = new HandlerThread("data pack thread");
        mDataPackThread.start();
        mDataPackHandler = new Handler(mDataPackThread.getLooper(), this);
        mDataDispatcherThread = new HandlerThread("data dispatcher thread");
        mDataDispatcherThread.start();
        mDataDispatcherHandler = new Handler(mDataDispatcherThread.getLooper(), this);
    }

    public void quit() {
        // Placed at the front of the queue, so chunks still waiting on the pack thread are not
        // assembled.
        Message msg = mDataPackHandler.obtainMessage(PACK_THREAD_QUIT);
        mDataPackHandler.sendMessageAtFrontOfQueue(msg);
        try {
            mDataPackThread.join();
            mDataDispatcherThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mDataPackThread = null;
        mDataDispatcherThread = null;
    }

    /**
     * Runs on the pack thread. Once the handler is nulled under mPackLock, later dispatcher()
     * calls drop their data. The dispatcher quit is sent from here, so it is queued only after the
     * pack thread has stopped taking chunks.
     */
    private void packThreadQuit() {
        synchronized (mPackLock) {
            if (mDataPackHandler != null) {
                LogUtils.e("javen", "DataPackThread.quit");
                mDataPackThread.quit();
                mDataPackHandler = null;
            }
        }
        Message msg = mDataDispatcherHandler.obtainMessage(DISPATCHER_THREAD_QUIT);
        mDataDispatcherHandler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * Runs on the dispatcher thread. It clears the listeners so nothing is called back after
     * shutdown, and it nulls the handler under mDispatcherLock so onLostConnect stops posting.
     */
    private void dispatcherThreadQuit() {
        synchronized (mDispatcherLock) {
            if (mDataDispatcherThread != null) {
                LogUtils.e("javen", "DataDispatcherThread.quit");
                mDataDispatcherThread.quit();
                mListeners.clear();
            }
            mDataDispatcherHandler = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case DATA_DISPOSE:
                // arg1 holds the number of valid bytes, which can be fewer than the array length;
                // for example, 10 bytes read into a 128-byte array give leng = 10.
                int leng = msg.arg1;
                MessageBase messageBase = assemblyData((byte[]) msg.obj, leng);
                // A null from either abstract step ends the work on this chunk, and nothing
                // reaches the listeners.
                if (messageBase != null) {
                    MessageResult message = analyData(messageBase);
                    if (message != null) {
                        synchronized (mDispatcherLock) {
                            mDataDispatcherHandler.obtainMessage(DATA_DISPATCHER, message).sendToTarget();
                        }
                    }
                }
                break;
            case DATA_DISPATCHER:
                onDispatcher((MessageResult) msg.obj);
                break;
            case LOST_CONNECT:
                MessageError e = (MessageError) msg.obj;
                if (e != null) {
                    onLostConnectDispatcher(e);
                }
                break;
            case PACK_THREAD_QUIT:
                packThreadQuit();
                break;
            case DISPATCHER_THREAD_QUIT:
                dispatcherThreadQuit();
                break;
        }
        // Every code returns true, so the Handler treats each message as fully handled.
        return true;
    }

    /**
     * Although the set is synchronized, callers still lock on it explicitly so that reading the
     * size and copying the contents happen as one step.
     */
    private final Set<ModelListener> mListeners = Collections.synchronizedSet(new HashSet<ModelListener>(4));

    /**
     * 数据包完
     *
     * @param buffer
     * @param length
     */
    public abstract MessageBase assemblyData(byte[] buffer, int length);

    /**
     * 数据成型,已经知道命令行，但尚未解析内容
     *
     * @param mMessageBase
     */
    public abstract MessageResult analyData(MessageBase mMessageBase);

    /**
     * Can be called from the reader or the writer thread. Once dispatcherThreadQuit has nulled the
     * handler, errors are silently dropped.
     */
    protected void onLostConnect(Exception e, boolean wasFatal) {
        synchronized (mDispatcherLock) {
            if (mDataDispatcherHandler != null) {
                MessageError messageError = new MessageError(e, wasFatal);
                Message msg = mDataDispatcherHandler.obtainMessage(LOST_CONNECT, messageError);
                msg.sendToTarget();
            }
        }
    }

    /**
     * Copies the listeners under the set lock and then calls them outside it, so a listener may
     * register or unregister during its callback. Listeners receive only the wrapped exception.
     */
    private void onLostConnectDispatcher(MessageError e) {
        int i, size;
        ModelListener[] listeners;
        synchronized (mListeners) {
            size = mListeners.size();
            listeners = new ModelListener[size];
            mListeners.toArray(listeners);
        }
        if (size > 0) {
            Exception exception = e.getE();
            for (i = 0; i < size; i++) {
                listeners[i].onLostConnect(exception);
            }
        }
    }

    /**
     * 分发数据
     *
     * @param buffer
     * @param length
     */
    protected void dispatcher(byte[] buffer, int length) {
        // The array is posted by reference and read later on the pack thread, so callers must not
        // refill it; Stage allocates a fresh one for each read. The length goes into both arg1 and
        // arg2, but only arg1 is read.
        synchronized (mPackLock) {
            if (mDataPackHandler != null) {
                mDataPackHandler.obtainMessage(DATA_DISPOSE, length, length, buffer).sendToTarget();
            }
        }
    }

    /**
     * Uses the same snapshot approach as onLostConnectDispatcher and delivers each result to every
     * listener on the dispatcher thread.
     */
    private void onDispatcher(MessageResult message) {
        int i, size;
        ModelListener[] listeners;
        synchronized (mListeners) {
            size = mListeners.size();
            listeners = new ModelListener[size];
            mListeners.toArray(listeners);
        }
        if (size > 0) {
            for (i = 0; i < size; i++) {
                listeners[i].onReceice(message);
            }
        }
    }

    /**
     * Returns false when the listener is already registered.
     */
    public boolean register(ModelListener listener) {
        synchronized (mListeners) {
            return mListeners.add(listener);
        }
    }

    public boolean unregister(ModelListener listener) {
        synchronized (mListeners) {
            return mListeners.remove(listener);
        }
    }


}
