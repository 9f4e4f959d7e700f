/*
 * Holds encoder output behind a long handle. size() reports its length as a long, and byteBuffer()
 * exposes the contents as a list of bytes.
 */
package com.google.draco;

public class DracoEncoderBuffer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoEncoderBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoEncoderBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoEncoderBuffer obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees only while owned, then zeroes the handle, so a second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoEncoderBuffer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DracoEncoderBuffer() {
    this(dracoJNI.new_DracoEncoderBuffer(), true);
  }

  public long size() {
    return dracoJNI.DracoEncoderBuffer_size(swigCPtr, this);
  }

  /**
   * Each call wraps a fresh handle with ownership true. Every returned DracoByteBuffer therefore
   * frees its own handle on delete(), separately from this buffer.
   */
  public DracoByteBuffer byteBuffer() {
    return new DracoByteBuffer(dracoJNI.DracoEncoderBuffer_byteBuffer(swigCPtr, this), true);
  }

}
