// Stand-in for the Chainway (rscja) device SDK (not available): the 14443A card functions of the HF module.
package com.rscja.deviceapi.interfaces;

public interface IHF14443A {
}
