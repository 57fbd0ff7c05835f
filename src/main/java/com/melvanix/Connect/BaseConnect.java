/*
 * Shared machinery for every reader connection. A subclass receive thread appends raw bytes to
 * receiveBufferManager. prcThread cuts that stream into frames (0xAA header, length, data, 2-byte
 * CRC), checks them, and routes each one. Command replies go into lastProcessFrame, where
 * WaitResponse picks them up. Upload frames go to ProcessUploadMsg, which reports tags, GPI events
 * and scans through myLog and sends acknowledgements. A second path, AddCallBack feeding cbThread
 * and CallBack, moves queued models to the same listener. myLog must be set before frames arrive.
 * Each thread can be started only once per instance.
 */
package com.melvanix.Connect;

import com.melvanix.Enumeration.CallBackEnum;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.CallBackModel;
import com.melvanix.Models.Tag_Model;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_12;
import com.melvanix.Protocol.Frame_0001_1D;
import com.melvanix.RingBufferManager;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 所有接口实现的父类
 */
public abstract class BaseConnect {
    /**
     * 1,048,576 bytes, the same as the ring buffer capacity. Receivers block instead of writing
     * past it.
     */
    public final int MAX_BUFFER_LEN = 1048576;
    public RingBufferManager receiveBufferManager = new RingBufferManager(1048576);
    ExecutorService ThreadPool = Executors.newCachedThreadPool();
    public Boolean Is6B_6C_Start = true;

    /**
     * Read chunk that subclass receive threads fill before copying into the ring buffer.
     */
    public byte[] receiveBuffer = new byte[1024];
    public long ProcessCount =0;

    //互锁
    public Object _LockReceiveBuffer = new Object();

    //上一条收到的数据
    public BaseFrame lastProcessFrame = null;
    /**
     * Guards lastProcessFrame. prcThread sets the frame and notifies, and WaitResponse waits on
     * this lock and consumes the frame.
     */
    public Object _LockLastProcessFrame = new Object();

    //标识是否已经开始接收数据
    protected boolean _IsStartReceive = true;

    //通知回调类
    public IAsynchronousMessage myLog = null;

    /**
     * Refreshed when prcThread starts and on every heartbeat frame it receives.
     */
    public long _LastHeartTime = System.currentTimeMillis();
    //连接的读写器的名字
    public String _ConnectName ="";
    //连接的读写器类型
    public int _ConnectType =-1;

    /**
     * Set false by Listener for connections it accepted as a server.
     */
    boolean _IsReConnect =true;

    //当前报文的字节序
    private  boolean _NetByteOrder = true;

    //是否以485模式运行，如果是之后的所有命令都要加上住485地址。
    public boolean _Is485 =false;
    /**
     * In 485 mode, only frames whose _Serial_Mac equals this byte pass prcThread's check.
     */
    public Byte __485Mac = 0x00;
    //连接对象可以关联一个其他数据
    private Object _Tag = null;
    /**
     * 回调的相关队列操作
     */
    //回调的操作列表
    public Object CallBackQueueLock = new Object();
    /**
     * Guarded by CallBackQueueLock: AddCallBack appends and cbThread removes.
     */
    public Queue<Object> CallBackQueue = new LinkedList<>();

    //当前需要处理的数据
    public Object LastProcessFrameLock = new Object();
    /**
     * Separate from lastProcessFrame. Only CallBack's CommandRec branch sets it.
     */
    public BaseFrame LastProcessFrame = null;

    public Object _6B_6CLock = new Object();

    /**
     * 开启处理线程
     */
    Thread prcThread = new Thread(new Runnable() {

        @Override
        public void run() {

            // The loop runs until _IsStartReceive is cleared. It holds _LockReceiveBuffer only
            // while cutting out one frame and releases it before handling the frame.
            _LastHeartTime = System.currentTimeMillis();
            Thread.currentThread().setPriority(6);
            Thread.currentThread().setName("BaseConnect: StartProcess("+_ConnectName+")");
            MyLog.P("Debug","---处理线程已经启动---");
            while (_IsStartReceive) {

                byte[] rawFrame = null;

                synchronized (_LockReceiveBuffer)
                {
                    try {
                        // At least 8 bytes must be buffered before a header is parsed. Otherwise
                        // the thread waits for the receiver's notify and starts over.
                        if (receiveBufferManager.getDataCount() <= 7) {
                            _LockReceiveBuffer.wait();
                            continue;
                        }

                        // The first byte is only peeked. When it is not 0xAA, exactly one byte is
                        // dropped per pass until the stream lines up on a header again.
                        byte header = (byte)(receiveBufferManager.Index(0)&0xff);

                        //判断包头
                        if ((header&0xff) != 0xAA) {
                            //包头不对 丢掉，读取下一个
                            receiveBufferManager.Clear(1);
                            continue;
                        }
                        // The header is 5 bytes, or 6 in 485 mode, where an address byte is added.
                        // Its last two bytes hold the data length.
                        int frameLen = 0;
                        //表示以485发送，比普通的数据多1个字节，mac,需要对Mac进行判定。
                        if (_Is485) frameLen =  6;
                        else frameLen = 5 ;

                        byte dataLenbyte[] = new byte[frameLen];
                        // Only Clear removes bytes in this loop. The whole frame, header included,
                        // is read again from the start below.
                        receiveBufferManager.ReadBuffer(dataLenbyte,0,frameLen);
                        // Example: with a 5-byte header and a length field of 10, frameAllLen is 5
                        // + 10 + 2 = 17. A length above 1024 is treated as a false header: one
                        // byte is dropped and the search resumes.
                        int datalen = Helper_Protocol.U16BytesToInt(dataLenbyte,dataLenbyte.length -2);
                        //获取到数据域长度
                        if (datalen < 0 || datalen >1024){
                            //长度不对 丢掉，读取下一个
                            receiveBufferManager.Clear(1);
                            MyLog.P("Debug","数据长度错误！");
                            continue;
                        }

                        //总的数据包长度：帧头 + 数据域 + 2字节CRC
                        int frameAllLen =frameLen + datalen +2;

                        // The frame is incomplete, so the thread waits for more data. On waking it
                        // parses the header again from scratch.
                        if (receiveBufferManager.getDataCount() < frameAllLen ) {
                            _LockReceiveBuffer.wait();
                        } else {
                            //读取一个整包
                            rawFrame = new byte[frameAllLen];
                            receiveBufferManager.ReadBuffer(rawFrame, 0, frameAllLen);
                            //删除掉该数据
                            receiveBufferManager.Clear(frameAllLen);
                        }

                    } catch (Exception ex) {
                        MyLog.P("Debug","处理接收到的数据异常："+ex.getMessage());
                    }
                }

                // Frames are handled outside the buffer lock, so the receive thread can keep
                // writing meanwhile.
                if (rawFrame != null && (rawFrame.length >0)) {
                    //获取到一帧数据了
                    BaseFrame frame = new BaseFrame(rawFrame);
                    //毕竟多了一个485的地址
                    if(frame.CheckCRC() && (!_Is485 || (frame._Serial_Mac==__485Mac.byteValue()))) {//获取到一帧数据后进行CRC效验
                        //查看是否是上传数据
                        if(frame._CW._CW_12.equals("0")) {
                            //心跳
                            if(frame._CW._CW_MID==0x12 && frame._CW._CW_8_11.equals("0001")) {
                                // A heartbeat only refreshes the timestamp. It is neither logged
                                // nor offered to WaitResponse.
                                _LastHeartTime = System.currentTimeMillis();
                                continue;
                            }

                            myLog.WriteDebugMsg("Receive："+Helper_String.PrintHexString(frame.GetByteData(_Is485)));
                            //非上传数据，作为上一次执行的指令
                            //如果已经等待了，则唤醒等待线程，若没有，则存为最后一次命令
                            synchronized (_LockLastProcessFrame) {
                                // There is a single slot, so a reply nobody has consumed is
                                // overwritten by the next one.
                                lastProcessFrame = frame;
                                _LockLastProcessFrame.notify();
                            }
                        }
                        else {
                            //处理上传命令
                            try {
                                // Exceptions are printed here so that a bad upload frame cannot
                                // end the processing thread.
                                ProcessUploadMsg(frame);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ProcessCount++;
                        }
                    }
                }
            }
        }
    });


    public void StartProcess() {
        // Thread.start may be called only once, so a second call on the same instance throws
        // IllegalThreadStateException.
        prcThread.start();
    }

    /**
     * Dispatches on the MID and CW bits 8–11. The Tag_Model format argument is 0 for EPC, 1 for 6B
     * and 2 for 6C. When a tag has _IsContinue set to 1, a Frame_0001_1D carrying its serial
     * number is sent before the tag is reported. Unmatched frames are ignored.
     */
    public void ProcessUploadMsg(BaseFrame frame) throws Exception {
        if (frame._CW._CW_MID == 0 && frame._CW._CW_8_11.equals("0010"))  //EPC
        {
            Tag_Model tm = new Tag_Model(frame._Data,0);
            MyLog.P("EPC","接收到：EPC："+tm._EPC);
            tm._ReaderName = _ConnectName;
            if(tm._IsContinue==1) {
                SendSingleFrame(new Frame_0001_1D(tm._SerialNo));
            }
            myLog.OutPutTags(tm);
        } else if (frame._CW._CW_MID == 0x20 && frame._CW._CW_8_11.equals("0010")) //6B标签
        {
            Tag_Model tm = new Tag_Model(frame._Data,1);

            if(tm._IsContinue==1) {
                SendSingleFrame(new Frame_0001_1D(tm._SerialNo));
            }
            tm._ReaderName = _ConnectName;
            myLog.OutPutTags(tm);

        } else if (frame._CW._CW_MID == 0x30 && frame._CW._CW_8_11.equals("0010")) //6C标签
        {
            Tag_Model tm = new Tag_Model(frame._Data,2);
            if(tm._IsContinue == 1) {
                SendSingleFrame(new Frame_0001_1D(tm._SerialNo));
            }
            tm._ReaderName = _ConnectName;
            myLog.OutPutTags(tm);

        } else if (frame._CW._CW_MID == 1 && frame._CW._CW_8_11.equals("0010"))//完成EPC1G2标签操作
        {
            myLog.OutPutTagsOver();


        } else if (frame._CW._CW_MID == 0x21 && frame._CW._CW_8_11.equals("0010"))//完成6B标签操作
        {
            myLog.OutPutTagsOver();


        } else if (frame._CW._CW_MID == 0x31 && frame._CW._CW_8_11.equals("0010")) //完成6C标签操作
        {
            myLog.OutPutTagsOver();


        } else if (frame._CW._CW_MID == 0x12 && frame._CW._CW_8_11.equals("0001"))  //心跳数据
        {
            // The first 4 data bytes become an int that is returned in a Frame_0001_12 reply. This
            // branch only sees heartbeats flagged as uploads, because prcThread absorbs the other
            // kind.
            byte[] tb = new byte[4];
            System.arraycopy(frame._Data,0,tb,0,4);
            int mac = Helper_String.ByteArrayToInt(tb);
            Frame_0001_12 frame0012 = new Frame_0001_12(mac);
            myLog.WriteDebugMsg("Rcv Heartbeats："+Helper_String.ByteToString(frame._Data));
            SendSingleFrame(frame0012);
            myLog.WriteDebugMsg("Send Heartbeats...");

        } else if (frame._CW._CW_MID == 0x00 && frame._CW._CW_8_11.equals("0001"))  //GPI开始
        {
            myLog.WriteDebugMsg((int)frame._Data[0]+"-GPI Start");

            // The third argument is 0 for GPI start and 1 for GPI end. Data bytes 0 and 1 are
            // passed through unchanged.
            myLog.GPIControlMsg(frame._Data[0],frame._Data[1],0);


        } else if (frame._CW._CW_MID == 0x01 && frame._CW._CW_8_11.equals("0001"))  //GPI结束
        {
            myLog.WriteDebugMsg((int)frame._Data[0]+"-GPI End");

            myLog.GPIControlMsg(frame._Data[0],frame._Data[1],1);

        } else if (frame._CW._CW_MID == 0x54 && frame._CW._CW_8_11.equals("0001"))  //条码扫描
        {
            myLog.OutPutScanData(frame._Data);
        }
    }
    public abstract Boolean IsConnected();

    /**
     * 打开连接
     * @return
     */
    public abstract Boolean OpenConnect();

    /**
     * 关闭连接
     */
    public abstract void CloseConnect();

    /**
     * 发送一条消息
     * @param frame
     * @return
     */
    public abstract boolean SendSingleFrame(BaseFrame frame);

    /**
     * 接收数据处理
     */
    public  abstract void StartReceive();

    /**
     * 等待指令的结果返回
     * @param type 期望返回的结果
     */
    public  <T extends BaseFrame> T  WaitResponse(Class<T> type) {

        BaseFrame respBaseFrame = null;
        try {
            // The expected CW comes from the class name split on "_". For
            // com.melvanix.Protocol.Frame_0001_12 this gives cw8_11 "0001" and cwmid 0x12. If the
            // name does not fit this pattern, the values stay "" and -1.
            String clazzname = type.getName();
            //获取期望的CW
            String cw8_11 ="";
            byte cwmid = -1;

            try {
                //获取命令模板的CW
                String type_name_arr[] = clazzname.split("_");
                cw8_11 = type_name_arr[1];
                cwmid = Helper_String.hexStringToBytes(type_name_arr[2])[0];
            } catch (Exception ex) {
                //CW 赋值了-1
            }

            MyLog.P("Debug","类名："+clazzname);

            // Needs an accessible no-argument constructor. If instantiation fails, the outer catch
            // returns null.
            BaseFrame baseExpectFrame = type.newInstance();

            synchronized (_LockLastProcessFrame) {
                //查看是否已经有响应了命令
                if (lastProcessFrame != null) {

                    //判断命令模板参数是否与实际指令相同
                    if (cw8_11.equals(lastProcessFrame._CW._CW_8_11) && cwmid == lastProcessFrame._CW._CW_MID ) {
                        //整包赋值
                        respBaseFrame = lastProcessFrame;
                        lastProcessFrame =null;
                    }else
                    {
                        lastProcessFrame =null;
                    }

                }
                if (respBaseFrame == null) //没有响应命令
                {
                    // Up to three waits of 3 seconds each, so about 9 seconds at most. Each
                    // mismatched frame is dropped and uses up one round. A wake-up with no frame
                    // ends the search at once.
                    for (int i = 0; i < 3; i++) {

                        //每次最多等待3秒
                        _LockLastProcessFrame.wait(3000);
                        //有数据收到
                        if (lastProcessFrame != null) {
                            //判断CW是否相等.
                            if (cw8_11.equals(lastProcessFrame._CW._CW_8_11) && cwmid == lastProcessFrame._CW._CW_MID ) {
                                //整包赋值
                                respBaseFrame = lastProcessFrame;
                                lastProcessFrame =null;
                                break;
                            }
                            else {
                                lastProcessFrame =null;
                            }

                        }else
                        {
                            //如果为空，说明超时了，跳出循环
                            break;
                        }

                    }
                }
            }

            if (respBaseFrame != null) {
                //一切正常
                baseExpectFrame._CW = respBaseFrame._CW ;
                baseExpectFrame._Serial_Mac = respBaseFrame._Serial_Mac;
                baseExpectFrame._Data_Len = respBaseFrame._Data_Len;
                baseExpectFrame._Data = respBaseFrame._Data;
                baseExpectFrame._CRC = respBaseFrame._CRC;

            } else //超时
            {
                baseExpectFrame = null;
            }
            // The cast is unchecked. null means no matching reply arrived in time.
            return (T) baseExpectFrame;

        } catch (Exception e) {
            MyLog.P("Debug","接收单条数据异常："+e.getMessage());
        }
        return null;
    }

    public void WriteDebugMsg(String message)
    {
        System.out.println("读写器 - "+_ConnectName+"："+message);
    }

    /**
     * @param ttp 命令类型
     * @param param 参数
     * 将回调加入队列，由回调线程调用CallBack方法
     */
    public void AddCallBack(CallBackEnum ttp,Object param) {
        CallBackModel cb = new CallBackModel();
        cb._CallBackType = ttp;
        cb._CallBackParam = param;
        synchronized (CallBackQueueLock) {
            // The model is only queued here. cbThread polls the queue and runs CallBack later, on
            // its own thread.
            CallBackQueue.offer(cb);
            CallBackQueueLock.notify();
        }
    }

    /**
     * 回调
     * @param model 回调方法
     */
    public void CallBack(CallBackModel model) {

        // Tag goes to OutPutTags, and TagOver wakes every waiter on _6B_6CLock before reporting
        // the end. CommandRec stores the frame in LastProcessFrame and notifies one waiter. GPIO
        // does nothing.
        if (model._CallBackType == CallBackEnum.Tag) {//EPC回调输出
            Tag_Model tm = (Tag_Model)model._CallBackParam;
            if(tm!=null)
                myLog.OutPutTags(tm);

        } else if (model._CallBackType == CallBackEnum.TagOver) {
            synchronized (_6B_6CLock){
                _6B_6CLock.notifyAll();
            }
            myLog.OutPutTagsOver();

        } else if (model._CallBackType == CallBackEnum.CommandRec) {//其余命令队列
            BaseFrame frame = (BaseFrame)model._CallBackParam;
            if(frame!=null) {
                synchronized (LastProcessFrameLock) {
                    LastProcessFrame = frame;
                    LastProcessFrameLock.notify();
                }
            }
        } else if (model._CallBackType == CallBackEnum.GPIO) {


        }
    }

    /**
     * 开启回调线程
     */
    Thread cbThread = new Thread(new Runnable() {
        @Override
        public void run() {
            WriteDebugMsg("cbThread线程开始");
            Thread.currentThread().setPriority(6);
            // Takes at most one model per pass and runs CallBack while still holding
            // CallBackQueueLock, so AddCallBack blocks until that callback returns.
            while (_IsStartReceive) {
                synchronized (CallBackQueueLock) {
                    try {
                        if(CallBackQueue.size()>0){
                            CallBackModel ttp = (CallBackModel) CallBackQueue.poll();
                            if(ttp !=null) {
                                CallBack(ttp);
                            }
                        }
                    } catch (Exception ex) {
                        WriteDebugMsg("process queue exception："+ex.getMessage());
                    }
                }
            }//end while
            WriteDebugMsg("cbThread线程结束");
        }
    });

    /**
     * 接收回调
     */
    public void ProcessCallBack(){
        // Starts cbThread, which can be started only once per instance.
        cbThread.start();
    }


}
