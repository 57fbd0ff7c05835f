package com.garmetra.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * Holds a single static Context; setContext must be called before addReceiver or
 * unregisterReceiver.
 */
public class ContextStorage {

	private static Context mContext;

	/*
	 * 등록된 BroadcastReceiver 저장용 ArrayList
	 */
	private static ArrayList<BroadcastReceiver> mReceiver = new ArrayList<BroadcastReceiver>();

	public static void setContext(Context context) {
		mContext = context;
	}

	public static Context getContext() {
		return mContext;
	}

	/*
	 * BroadcastReceiver 를 목록에 저장하고 등록함.
	 * 하단의 해제 함수인 unregisterReceiver()와 함께 사용.
	 */
	public static void addReceiver(BroadcastReceiver CallReceiver, IntentFilter CallReceiverFilter){
		mReceiver.add(CallReceiver);
		mContext.registerReceiver(CallReceiver, CallReceiverFilter);
	}
	
	/*	
	 * 저장된 BroadcastReceiver 전체 해제 함수.
	 */
	public static void unregisterReceiver(){
		// Unregisters in insertion order, then empties the list so a receiver is never released
		// twice.
		for(int i=0; i<mReceiver.size(); i++){
			System.out.println("["+i+"] unregisterReceiver");
			mContext.unregisterReceiver(mReceiver.get(i));
		}
		mReceiver.clear();
	}

}
