// Stand-in for the Chainway (rscja) device SDK (not available): the 15693 card functions of the HF module.
package com.rscja.deviceapi.interfaces;

public interface IHF15693 {
}
