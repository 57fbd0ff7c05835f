/*
 * Builds framed command packets for a device. Each public method picks an opcode and parameter
 * bytes and passes them to RCPCommand. RCPCommand allocates the frame and writes the header,
 * message type, opcode, big-endian length, parameters and end marker. It then appends a two-byte
 * CRC computed by CRCCalculator over the bytes before it. The frame lives in one instance field
 * between the build and CRC steps, so those steps must run in that order within the same call.
 */
package com.garmetra.sdevice;

import com.garmetra.utility.CRCCalculator;

public class AsDeviceCommandBuilder {

    /**
     * Replaced with a new array on every RCPCommand call, and the caller receives this same array.
     */
    private byte[] RCPCmdPacket;

    public byte[] RCPCommand(byte cmd, byte[] params) {
        // The length of params is read here, so params must not be null; use the three-argument
        // form for commands without parameters.
        return RCPCommand(cmd, params, params.length);
    }

    public byte[] RCPCommand(byte cmd, byte[] params, int paramLength) {
        // There are 8 extra bytes: five before the parameters (header, type, opcode, two length
        // bytes), the end marker and two CRC bytes. For example, paramLength 1 gives a 9-byte
        // frame with the marker at index 6 and the CRC at 7 and 8.
        RCPCmdPacket = new byte[8 + paramLength];
        UserCommandBuild(cmd, params, paramLength);
        AppendCRC();
        return RCPCmdPacket;
    }

    private void UserCommandBuild(byte cmd, byte[] params, int paramLength) {
        // header
        RCPCmdPacket[0] = (byte) 0xBB;

        // message type
        RCPCmdPacket[1] = (byte) 0x00;

        // command opCode
        RCPCmdPacket[2] = cmd;

        // payload length
        RCPCmdPacket[3] = (byte) ((paramLength >>> 8) & 0xFF);
        // The length is big-endian: paramLength 300 (0x012C) writes 0x01 and then 0x2C.
        RCPCmdPacket[4] = (byte) (paramLength & 0xFF);

        // parameter
        if (params != null)
        {
            // Only paramLength bytes are copied, so params may be longer than what is sent.
            System.arraycopy(params, 0, RCPCmdPacket, 5, paramLength);
        }

        // ender
        RCPCmdPacket[paramLength + 5] = (byte) 0x7E;
    }

    private void AppendCRC() {
        // calculate CRC
        int crc = CRCCalculator.Cal_CRC16(RCPCmdPacket, RCPCmdPacket.length - 2);
        // fill CRC
        RCPCmdPacket[RCPCmdPacket.length - 2] = (byte) ((crc >>> 8) & 0xFF);
        RCPCmdPacket[RCPCmdPacket.length - 1] = (byte) (crc & 0xFF);
    }

    public byte[] ReaderInformationCmd(byte majorSubOpCode) {
        return RCPCommand((byte) 0x03,
                new byte[]{majorSubOpCode}, 1);
    }

    public byte[] RegionCmd() {
        return RCPCommand((byte) 0x06, null, 0);
    }

    public byte[] RegionCmd(byte c) {
        return RCPCommand((byte) 0x07,
                new byte[]{c}, 1);
    }

    public byte[] StartAutoRead(int timeout) {
        return RCPCommand((byte) 0x27,
                new byte[]{0x02, (byte) ((timeout >>> 8) & 0xFF), (byte) (timeout & 0xFF)}, 3);
    }

    public byte[] StopAutoRead() {
        return RCPCommand((byte) 0x28, null, 0);
    }

    public byte[] StartAutoRead2(byte totaltime, byte interval, int timeout) {
        return RCPCommand((byte) 0x36,
                new byte[]{0x02, totaltime, interval, (byte) ((timeout >>> 8) & 0xFF), (byte) (timeout & 0xFF)}, 5);
    }

    public byte[] StopAutoRead2() {
        // The one-byte array is passed with length 0, so nothing is copied and the frame has an
        // empty parameter section.
        return RCPCommand((byte) 0x37, new byte[]{0x00}, 0);
    }

    public byte[] Loopback() {
        byte[] clearBuffer = new byte[20];

        for (int nCount = 0; nCount < 20; nCount++) {
            clearBuffer[nCount] = (byte) 0xAA;
        }
        return RCPCommand((byte) 0xAC, clearBuffer, 20);
    }

    public byte[] AudioTone(int duration) {
        // Only the low byte of duration is sent, so 300 becomes 44 (0x2C).
        return RCPCommand((byte) 0xAE, new byte[]{(byte) 0xFF,
                (byte) (duration & 0xFF)}, 2);
    }

    public byte[] Fer() {
        return RCPCommand((byte) 0xAD, null, 0);
    }
}
