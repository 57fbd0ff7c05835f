// Stand-in for the UHF module SDK's holder com.daltavel.structures.RW_Params: the native library (absent here) fills it.
package com.daltavel.structures;

public class RW_Params {
}
