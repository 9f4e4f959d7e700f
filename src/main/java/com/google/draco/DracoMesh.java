/*
 * Extends DracoPointCloud with triangle faces. Faces are added as three vertex indices each and
 * read back either as a new DracoVectorForLong or into a caller's array.
 */
package com.google.draco;

public class DracoMesh extends DracoPointCloud {
  /**
   * This field is separate from the parent's private handle. The parent receives the value from
   * DracoMesh_SWIGUpcast, while the face methods use this one.
   */
  private transient long swigCPtr;

  protected DracoMesh(long cPtr, boolean cMemoryOwn) {
    super(dracoJNI.DracoMesh_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoMesh obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoMesh obj) {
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
   * swigCMemOwn is inherited and is cleared before super.delete() runs. As a result only
   * delete_DracoMesh frees anything, and the parent just zeroes its own handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoMesh(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public DracoMesh() {
    this(dracoJNI.new_DracoMesh(), true);
  }

  public void addFaceIndices(long i0, long i1, long i2) {
    dracoJNI.DracoMesh_addFaceIndices(swigCPtr, this, i0, i1, i2);
  }

  public int getNumFaces() {
    return dracoJNI.DracoMesh_getNumFaces(swigCPtr, this);
  }

  public DracoVectorForLong getFace(long face_index) {
    return new DracoVectorForLong(dracoJNI.DracoMesh_getFace(swigCPtr, this, face_index), true);
  }

  /**
   * Writes the face into tarray instead of allocating a wrapper for each call.
   */
  public void getFaceSFCT(long face_index, long[] tarray) {
    dracoJNI.DracoMesh_getFaceSFCT(swigCPtr, this, face_index, tarray);
  }

}
