// Stand-in for the Silion UHF module SDK (not available): the byte link to a reader.
package com.communication.inf;

public interface Communication {
    void Comm_Write(byte[] data, int offset, int len) throws CommunicationException;

    int Comm_Read(byte[] data, int offset, int len) throws CommunicationException;

    void Comm_Clear();
}
