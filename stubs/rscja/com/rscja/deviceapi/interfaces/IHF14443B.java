// Stand-in for the Chainway (rscja) device SDK (not available): the 14443B card functions of the HF module.
package com.rscja.deviceapi.interfaces;

public interface IHF14443B {
}
