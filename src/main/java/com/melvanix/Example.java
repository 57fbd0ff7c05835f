/*
 * Console demo that waits for one input token, then opens a TCP connection to a fixed reader with
 * itself as the callback and requests EPC and TID reads on antenna 1 in Inventory mode. A second
 * token stops the reader. Only OutPutTags does anything, printing each tag's EPC and TID; the
 * other callbacks are empty.
 */
package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.Tag_Model;

import java.util.Scanner;

public class Example implements IAsynchronousMessage {

    public static void main(String[] args) {
        // 运行例子
        try {
            Scanner input = new Scanner(System.in);

            // Blocks until the user types a token, so the connection starts only on request.
            input.next();

            String strCon = "192.168.1.116:9090";
            if (RFIDReader.CreateTcpConn(strCon, new Example())) {
                System.out.println("connection success...");
                Tag6C.GetEPC_TID(strCon, eAntennaNo._1.GetNum(), eReadType.Inventory);
            } else {
                System.out.println("connection failure!");
            }

            System.out.println("Reading...");

            // Tags print from callbacks while this waits; the next token ends the read.
            input.next();
            // Reached even when the connection failed, since only the read request sits inside the
            // success branch.
            RFIDReader.Stop(strCon);


        } catch (Exception ex) {
            System.out.println("Exception：" + ex.getMessage());
        }
    }

    @Override
    public void WriteDebugMsg(String msg) {

    }

    @Override
    public void WriteLog(String msg) {

    }

    @Override
    public void PortConnecting(String msg) {

    }

    @Override
    public void PortClosing(String msg) {

    }

    @Override
    public void OutPutTagsOver() {

    }

    @Override
    public void OutPutTags(Tag_Model model) {
        // Called for each reported tag; output goes straight to standard output.
        System.out.println("EPC：" + model._EPC + " TID：" + model._TID);
    }

    @Override
    public void GPIControlMsg(int _gpi01, int _gpi02, int _gpi03) {

    }

    @Override
    public void OutPutScanData(byte[] btData) {

    }

}
