/*
 * Wraps a decoder behind a long handle that turns an encoded DracoByteBuffer into a DracoMesh or
 * DracoPointCloud the caller already created. Each decode call passes the handles of the decoder,
 * the input and the output to dracoJNI. It wraps the returned value in a new DracoStatus, passing
 * true as the ownership flag.
 */
package com.google.draco;

public class DracoDecoder {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoDecoder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoDecoder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoDecoder obj) {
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
   * Frees only when owned, then zeroes the handle, so repeated calls and the call from finalize()
   * are harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoDecoder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Results go into outMesh rather than a returned object. A null input or output reaches dracoJNI
   * as handle 0 through getCPtr.
   */
  public DracoStatus decodeMesh(DracoByteBuffer inBuffer, DracoMesh outMesh) {
    return new DracoStatus(dracoJNI.DracoDecoder_decodeMesh(swigCPtr, this, DracoByteBuffer.getCPtr(inBuffer), inBuffer, DracoMesh.getCPtr(outMesh), outMesh), true);
  }

  public DracoStatus decodePointCloud(DracoByteBuffer inBuffer, DracoPointCloud outPointCloud) {
    return new DracoStatus(dracoJNI.DracoDecoder_decodePointCloud(swigCPtr, this, DracoByteBuffer.getCPtr(inBuffer), inBuffer, DracoPointCloud.getCPtr(outPointCloud), outPointCloud), true);
  }

  public DracoDecoder() {
    this(dracoJNI.new_DracoDecoder(), true);
  }

}
