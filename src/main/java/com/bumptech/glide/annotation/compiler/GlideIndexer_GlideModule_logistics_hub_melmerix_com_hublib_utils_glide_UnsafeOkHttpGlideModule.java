/*
 * Declares an empty public class with no fields or methods.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideModule_logistics_hub_melmerix_com_hublib_utils_glide_UnsafeOkHttpGlideModule {
}
