/*
 * A fixed-capacity circular byte queue. enqueue writes at DataEnd and wraps to index 0 at the
 * array end. dequeue copies from DataStart, then advances it through clear(int). DataCount holds
 * the number of unread bytes, so free() is the capacity minus DataCount. No method is
 * synchronized.
 */
package com.util;

public class ByteQueue {
	/**
	 * Its length is the fixed capacity; only setBuffer replaces it.
	 */
	private byte[] Buffer = null;
	private int DataCount = 0;
	private int DataStart = 0;
	private int DataEnd = 0;
	
	public ByteQueue(int size)
	{
		setBuffer(new byte[size]);
	}

	public void clear()
	{
		DataCount = 0;
		DataStart = 0;
		DataEnd = 0;
	}

	/**
	 * Drops ByteCount bytes from the front by moving DataStart forward, wrapping past the end.
	 * Asking for DataCount or more empties the queue and resets every index to 0.
	 */
	public void clear(int ByteCount)
	{
		int Count = DataCount;
		if (ByteCount >= Count)
		{
			clear();
			return;
		}
		
        int Start = DataStart;
        
        int Length = Buffer.length;
        // Example: capacity 8, start 6, drop 3 gives 9, which is at least 8, so the start becomes
        // 1.
        DataStart = (Start + ByteCount >= Length) ? (Start + ByteCount - Buffer.length) : (Start + ByteCount);
        DataCount = Count - ByteCount;
	}

	public int count()
	{
		return DataCount;
	}

	public void dequeue(byte[] buffer, int offset, int size) throws Exception
	{
		if (size > DataCount)
		{
			throw new Exception(" no data ");
		}
		
        int volid = DataStart;
        // A run ending exactly at the array end takes the split path below with an empty second
        // part.
        if (volid + size < Buffer.length)
        {
            System.arraycopy(Buffer, volid, buffer, offset, size);
            
        }
        else
        {
        	// Example: capacity 8, start 6, size 4 gives 2 bytes from indexes 6–7, then 2 from
        	// indexes 0–1.
        	int EndLoopLenth = (volid + size) - Buffer.length;
        	int FirstDataPart = size - EndLoopLenth;
        	
        	System.arraycopy(Buffer, volid, buffer, offset, FirstDataPart);
        	
        	offset += FirstDataPart;
        	
        	if (EndLoopLenth != 0)
        	{
        		System.arraycopy(Buffer, 0, buffer, offset, EndLoopLenth);
        	}
        }
        
        // Moving DataStart forward reuses clear(int), so the wrap arithmetic lives in one place.
        clear(size);
	}

	public void enqueue(byte[] data) throws Exception
	{
		enqueue(data, 0, data.length);
	}

	public void enqueue(byte[] Data, int offset, int Length) throws Exception
	{
		// Writes larger than the free space are refused before anything is copied, so unread bytes
		// are never overwritten.
		if (free() < Length)
		{
			throw new Exception(" over ");
		}
		
        int endptr = DataEnd;

        if (endptr + Length < Buffer.length)
        {
            System.arraycopy  (Data, offset, Buffer, endptr, Length);
            DataEnd += Length;
            DataCount += Length;
        }
        else
        {
        	// Example: capacity 8, end 7, length 3 stores 1 byte at index 7, resets the end to 0,
        	// stores 2 bytes at indexes 0–1, and leaves the end at 2.
        	int EndLoopLenth = (endptr + Length) - Buffer.length;
        	int FirstDataPart = Length - EndLoopLenth;
        	
            System.arraycopy(Data, offset, Buffer, endptr, FirstDataPart);
            
            DataEnd = 0;
            offset += FirstDataPart;
            DataCount += FirstDataPart;

            if (EndLoopLenth != 0)
            {
                System.arraycopy(Data, offset, Buffer, 0, EndLoopLenth);
            }
            
            DataEnd += EndLoopLenth;
            DataCount += EndLoopLenth;
        }
	}

	public int free()
	{
		return Buffer.length - DataCount;
	}

	
	public byte[] getBuffer() {
		return Buffer;
	}

	/**
	 * Installing a buffer discards any queued data, because all three indexes reset; the
	 * constructor relies on this.
	 */
	public void setBuffer(byte[] buffer) {
		Buffer = buffer;
		
        DataCount = 0;
        DataStart = 0;
        DataEnd = 0;
	}
}
