package com.nordalio.api;

import java.util.Arrays;

/**

Class to represent an Electronic Product Code (EPC).

The underlying representation of the Epc is a byte array.

*/
public class UgiEpc
{
    /** Maximum number of bytes for radio EPC. */
    public static final int MAX_EPC_LENGTH = 27;
          
    /** Create a {@link UgiEpc} object from a byte array.
        @param bytes the identifier (requires at most {@link #MAX_EPC_LENGTH} bytes). */
    public UgiEpc(byte[] bytes)
    {
        // A null array or one longer than 27 bytes is rejected. An empty array is accepted.
        if (bytes == null || bytes.length > MAX_EPC_LENGTH) {
            throw new IllegalArgumentException
                (String.format("Must pass in a byte array with <= %d bytes.", MAX_EPC_LENGTH));
        }
        // The caller's array is copied so later changes to it cannot change this EPC or its hash
        // code.
        _rawEpc = Util.copyByteArray(bytes);
    }

    /** Create a {@link UgiEpc} object from a string.
        @param str the string representation. */
    public UgiEpc(String str)
    {
        // No length check is done here, unlike the byte-array constructor.
        _rawEpc = Util.stringToByteArray(str);
    }


    //Overrides for base Object class methods
    /** Override Object.hashCode. Allows the object to be used in
        hash-based collections such as HashSet and HashMap
        @return the hashCode of underlying raw bytes. */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(_rawEpc);
    }

    /** Override Object.equals. Allows the object
        to be equivalently the same as another {@link UgiEpc} object.
        <b>NOTE:</b> Even if byte data is equal this is also a "type check."
        @param other the other object to compare to.
        @return true if other is a {@link UgiEpc} with equal raw bytes. */
    @Override
    public boolean equals(final Object other)
    {
        // Equality is by byte content, consistent with hashCode above, so two EPCs with equal
        // bytes are interchangeable as map keys.
        return ((other instanceof UgiEpc) &&
                Arrays.equals(_rawEpc, ((UgiEpc) other)._rawEpc));
    }

    /** Override Object.toString.
        @return the string form of the raw bytes. */
    @Override
    public String toString()
    {
        return Util.byteArrayToString(toBytes());
    }
    
    /** Convert object back to the raw byte representation it was constructed from.
        @return the raw bytes in a copied array. */
    public byte[] toBytes()
    {
        // A copy is returned so callers cannot mutate the internal bytes.
        return Util.copyByteArray(_rawEpc);
    }

    /** @return the tag URI for this EPC, computed by native code. */
    public String toTagURI()
    {
        return Jni.UtilEpcToTagUri(toBytes());
    }
    
    /** @return a string, if and only if this is an unprogrammed U Grok It EPC. The
        string is the manufacturer string. */
    public String getManufacturerNameIfUnprogrammed()
    {
        return Jni.UtilEpcGetManufacturerNameIfUnprogrammed(toBytes());
    }

    /** @return true if and only if this is an unprogrammed U Grok It EPC. */
    public boolean isUnprogrammedEpc()
    {
        // A non-null manufacturer name is the only signal that the EPC is unprogrammed.
        return (getManufacturerNameIfUnprogrammed() != null);
    }

    /** Calls the underlying native-code method to construct a new unprogrammed U Grok It
        EPC. */
    public UgiEpc()
    {
        // The native bytes go through the public constructor, so the length and null check applies
        // to them too.
        this(Jni.UtilGetNewNordaLioEpc());
    }

    /** Calls the underlying native-code method to determine if the EPC is a
        U Grok It EPC.

        @return whether the EPC is a  U Grok It EPC.
    */
    boolean isNordaLioEpc() { 
        return Jni.UtilIsNordaLioEpc(toBytes());
    }

    //Raw EPC bytes.
    private final byte[] _rawEpc;
}
