// Stand-in for the UHF module SDK's holder com.daltavel.structures.Parameters: the native library (absent here) fills it.
package com.daltavel.structures;

public class Parameters {
}
