/*
 * Wraps an encoder behind a long handle that writes a DracoMesh or DracoPointCloud into a
 * caller-supplied DracoEncoderBuffer. Speed and per-attribute quantization settings go through
 * dracoJNI on the same handle as the encode calls. Each encode call returns a new DracoStatus
 * created with ownership true.
 */
package com.google.draco;

public class DracoEncoder {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoEncoder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoEncoder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws for a wrapper that does not own its handle. Otherwise it drops ownership, zeroes this
   * wrapper's handle and returns the old value.
   */
  protected static long swigRelease(DracoEncoder obj) {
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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoEncoder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Encoded bytes land in buffer, not in the return value. buffer.byteBuffer() reads them back.
   */
  public DracoStatus EncodeMeshToBuffer(DracoMesh mesh, DracoEncoderBuffer buffer) {
    return new DracoStatus(dracoJNI.DracoEncoder_EncodeMeshToBuffer(swigCPtr, this, DracoMesh.getCPtr(mesh), mesh, DracoEncoderBuffer.getCPtr(buffer), buffer), true);
  }

  public DracoStatus EncodePointCloudToBuffer(DracoPointCloud pointcloud, DracoEncoderBuffer buffer) {
    return new DracoStatus(dracoJNI.DracoEncoder_EncodePointCloudToBuffer(swigCPtr, this, DracoPointCloud.getCPtr(pointcloud), pointcloud, DracoEncoderBuffer.getCPtr(buffer), buffer), true);
  }

  public void SetSpeedOptions(int encoding_speed, int decoding_speed) {
    dracoJNI.DracoEncoder_SetSpeedOptions(swigCPtr, this, encoding_speed, decoding_speed);
  }

  /**
   * The attribute kind crosses as the int from swigValue(), not as its ordinal. bits is forwarded
   * unchanged.
   */
  public void SetAttributeQuantization(DracoGeometryAttribute.Type type, int bits) {
    dracoJNI.DracoEncoder_SetAttributeQuantization(swigCPtr, this, type.swigValue(), bits);
  }

  public DracoEncoder() {
    this(dracoJNI.new_DracoEncoder(), true);
  }

}
