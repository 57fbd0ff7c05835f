/*
 * Holds seven integer parameters for an authentication request and renders them as one hex string.
 * toString writes each parameter as a single hex byte in constructor order, adds a fixed "000000"
 * tail, and puts the literal prefix "11," in front. The Parcelable members write and read the same
 * seven ints in the same order, so the model can be passed between Android components.
 */
package com.melvanix.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvanix.Helper.Helper_String;

public class G2V2AuthenticateModel implements Parcelable {
    public G2V2AuthenticateModel() {
    }

    public G2V2AuthenticateModel(int authMethod, int customData, int keyId, int profile, int offset, int blockCount, int protMode) {
        _AuthMethod = authMethod;
        _CustomData = customData;
        _KeyID = keyId;
        _Profile = profile;
        _Offset = offset;
        _BlockCount = blockCount;
        _ProtMode = protMode;
    }

    public int _AuthMethod;

    public int _CustomData;

    public int _KeyID;

    public int _Profile;

    public int _Offset;

    public int _BlockCount;

    public int _ProtMode;

    @Override
    public String toString()
    {
        // Each value is masked to its low 8 bits before printing, so only 0–255 is kept intact;
        // for example, 0x1FF prints the same as 0xFF.
        String methodParams = Helper_String.PrintHexString((byte)(_AuthMethod & 0xFF)) + Helper_String.PrintHexString((byte)(_CustomData & 0xFF))
                + Helper_String.PrintHexString((byte)(_KeyID & 0xFF)) + Helper_String.PrintHexString((byte)(_Profile & 0xFF))
                + Helper_String.PrintHexString((byte)(_Offset&0xFF)) + Helper_String.PrintHexString((byte)(_BlockCount&0xFF))
                + Helper_String.PrintHexString((byte)(_ProtMode & 0xFF)) + "000000";
        return "11," + methodParams;
    }


    @Override
    public int describeContents() {
        // Zero reports that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in createFromParcel exactly. Reordering
        // either side swaps values on the receiving end.
        dest.writeInt(this._AuthMethod);
        dest.writeInt(this._CustomData);
        dest.writeInt(this._KeyID);
        dest.writeInt(this._Profile);
        dest.writeInt(this._Offset);
        dest.writeInt(this._BlockCount);
        dest.writeInt(this._ProtMode);
    }

    public static final Creator<G2V2AuthenticateModel> CREATOR = new Creator<G2V2AuthenticateModel>() {
        @Override
        public G2V2AuthenticateModel createFromParcel(Parcel source) {
            G2V2AuthenticateModel model = new G2V2AuthenticateModel();
            model._AuthMethod = source.readInt();
            model._CustomData = source.readInt();
            model._KeyID = source.readInt();
            model._Profile = source.readInt();
            model._Offset = source.readInt();
            model._BlockCount = source.readInt();
            model._ProtMode = source.readInt();
            return model;
        }

        @Override
        public G2V2AuthenticateModel[] newArray(int size) {
            return new G2V2AuthenticateModel[size];
        }
    };
}
