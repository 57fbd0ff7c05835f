/*
 * Lazily creates one shared ThreadPoolExecutor and submits Runnables to it, swallowing any
 * exception from creation or submission.
 */
package com.melvanix.Helper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Helper_ThreadPool {
	private static int _ProduceTaskMaxNumber = 80;

	private static int _ProduceTaskSleepTime = 20;

	public static ThreadPoolExecutor threadPool;

	public static Boolean ThreadPool_Init() {
		Boolean bResult = false;
		try {
			if (threadPool == null) {
				// Core size 20, maximum 80, extra idle threads end after 3 seconds; with 20 busy
				// threads up to 3 tasks queue, then extra threads start, and once 80 run the
				// oldest queued task is silently dropped.
				threadPool = new ThreadPoolExecutor(_ProduceTaskSleepTime, _ProduceTaskMaxNumber, 3, TimeUnit.SECONDS,
						new ArrayBlockingQueue<Runnable>(3), new ThreadPoolExecutor.DiscardOldestPolicy());
			}
			bResult = true;
		} catch (Exception ex) {
			bResult = false;
		}
		return bResult;
	}

	public static void ThreadPool_StartSingle(Runnable runnable) {
		try {
			if (threadPool == null) {
				if (ThreadPool_Init()) {
					threadPool.execute(runnable);
				}
			} else {
				threadPool.execute(runnable);
			}

		} catch (Exception ex) {

		}
	}
}
