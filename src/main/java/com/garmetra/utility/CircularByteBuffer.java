package com.garmetra.utility;

import java.io.EOFException;
import java.nio.BufferOverflowException;

/**
 * A circular byte buffer allowing one producer and one consumer thread.
 */
public class CircularByteBuffer {

	/**
	 * One slot per byte of capacity; length distinguishes full from empty because nextPut equals
	 * nextGet in both cases.
	 */
	private final byte[] buf;
	private final int size;

	// next free byte
	private int nextPut;  

	// next byte to get
	private int nextGet;

	// number of bytes stored in the buffer
	private int length;

	/** 
	 * Create a buffer with the specified capacity.
	 * 
	 * @param size Capacity of the buffer.
	 */
	public CircularByteBuffer(int size) {
		this.size = size;
		this.buf = new byte[size];
	}

	/**
	 * The maximum capacity of the buffer.
	 * 
	 * @return Capacity of the buffer.
	 */
	public int size() {
		return this.size;
	}

	/**
	 * The number of bytes currently stored in the buffer.
	 * 
	 * @return The number of bytes in the buffer.
	 */
	public int length() {
		return this.length;
	}

	/**
	 * Reset the buffer.  This put the buffer in its initial 
	 * state after which the buffer can be reused. The buffer
	 * length will be reset and byte not yet accessed will be lost.
	 */
	public void clear() {
		this.length = 0;
		this.nextGet = this.nextPut = 0;
	}

	/**
	 * Get a single byte from the buffer.  The byte is consumed
	 * by the operation.
	 * 
	 * @throws EOFException if the buffer is empty
	 * @return The byte consumed from the buffer.
	 */
	public synchronized byte get() throws EOFException {
		if (this.length == 0)
			throw new EOFException();

		// Both indices wrap to 0 on reaching size, so they always stay in 0..size-1.
		this.length--;
		byte ret = this.buf[this.nextGet++];
		if (this.nextGet >= this.size)
			this.nextGet = 0;
		return ret;
	}

	/**
	 * Add a byte to the buffer.
	 * 
	 * @param b Byte to add to the buffer.
	 * @throws BufferOverflowException If buffer was full.
	 */
	public synchronized void put(byte b) throws BufferOverflowException {
		if (this.length == this.size)
			throw new BufferOverflowException();
		this.length++;
		this.buf[this.nextPut++] = b;
		if (this.nextPut >= this.size)
			this.nextPut = 0;
	}
}
