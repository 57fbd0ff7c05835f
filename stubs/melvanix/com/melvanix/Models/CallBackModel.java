// Stand-in for the vendor SDK's com.melvanix.Models.CallBackModel: one queued callback (its kind and its data).
package com.melvanix.Models;

import com.melvanix.Enumeration.CallBackEnum;

public class CallBackModel {
    public CallBackEnum _CallBackType;
    public Object _CallBackParam;
}
