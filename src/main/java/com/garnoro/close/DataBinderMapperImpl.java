/*
 * Subclass of g_2 whose no-argument constructor passes the fixed value 16 to its superclass
 * constructor.
 */
package com.garnoro.close;

import android.util.SparseIntArray;

import androidx.camera.core.impl.utils.executor.g_2;

public class DataBinderMapperImpl extends g_2 {
  public DataBinderMapperImpl() {
    super(16);
  }


  static {
    new SparseIntArray(0);
  }
}
