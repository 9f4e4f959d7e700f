/*
 * Stores points and their per-point attributes (positions, normals, texture coordinates, colors,
 * batch ids and generic values) behind a long handle, with every read and write going through
 * dracoJNI. Each add* method takes a point count and a flat container of values and returns an
 * int. Readers name an attribute by an int attribute_id plus a point index. Most readers come in
 * three shapes: a new owning vector wrapper per call, a single float component, or an SFCT form
 * that fills a caller-supplied array. DracoMesh extends this class and passes it an upcast handle.
 */
package com.google.draco;

public class DracoPointCloud {
  /**
   * DracoMesh keeps its own handle in a separate private field. Code outside this class reads this
   * one through getCPtr.
   */
  private transient long swigCPtr;
  /**
   * Protected so that DracoMesh can clear it before calling super.delete(), which keeps the memory
   * from being freed twice.
   */
  protected transient boolean swigCMemOwn;

  protected DracoPointCloud(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoPointCloud obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws RuntimeException for a non-owning wrapper. Otherwise it gives up ownership, zeroes this
   * wrapper's handle and returns the old value.
   */
  protected static long swigRelease(DracoPointCloud obj) {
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
   * Frees only while owned, then zeroes the handle, so later calls, including the one from
   * finalize(), do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoPointCloud(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DracoPointCloud() {
    this(dracoJNI.new_DracoPointCloud(), true);
  }

  /**
   * The count goes straight to dracoJNI as a long. No range check happens on the Java side.
   */
  public void setNumberOfPoints(long num_points) {
    dracoJNI.DracoPointCloud_setNumberOfPoints(swigCPtr, this, num_points);
  }

  public long getNumberOfPoints() {
    return dracoJNI.DracoPointCloud_getNumberOfPoints(swigCPtr, this);
  }

  /**
   * The returned count can size the arrays passed to the SFCT readers below.
   */
  public int getNumberOfComponents(int attribute_id) {
    return dracoJNI.DracoPointCloud_getNumberOfComponents(swigCPtr, this, attribute_id);
  }

  /**
   * The vector crosses as its handle together with the object itself. A null vector becomes handle
   * 0 through getCPtr.
   */
  public int addPositions(long num_points, DracoVectorForFloat vector) {
    return dracoJNI.DracoPointCloud_addPositions(swigCPtr, this, num_points, DracoVectorForFloat.getCPtr(vector), vector);
  }

  /**
   * Allocates a new DracoVectorForFloat that owns its handle on every call. When reading many
   * points, getPositionSFCT avoids one wrapper per point.
   */
  public DracoVectorForFloat getPosition(int attribute_id, int point_index) {
    return new DracoVectorForFloat(dracoJNI.DracoPointCloud_getPosition__SWIG_0(swigCPtr, this, attribute_id, point_index), true);
  }

  /**
   * Reads a single component, so no container is allocated.
   */
  public float getPosition(int attribute_id, int point_index, int component_index) {
    return dracoJNI.DracoPointCloud_getPosition__SWIG_1(swigCPtr, this, attribute_id, point_index, component_index);
  }

  /**
   * tarray is owned by the caller and filled by dracoJNI. Its length is not checked here.
   */
  public void getPositionSFCT(int attribute_id, int point_index, float[] tarray) {
    dracoJNI.DracoPointCloud_getPositionSFCT(swigCPtr, this, attribute_id, point_index, tarray);
  }

  /**
   * Follows the same pattern as addPositions: a point count plus a flat float vector, passed by
   * handle.
   */
  public int addNormals(long num_points, DracoVectorForFloat vector) {
    return dracoJNI.DracoPointCloud_addNormals(swigCPtr, this, num_points, DracoVectorForFloat.getCPtr(vector), vector);
  }

  /**
   * Returns a new owning wrapper on each call, like getPosition.
   */
  public DracoVectorForFloat getNormal(int attribute_id, int point_index) {
    return new DracoVectorForFloat(dracoJNI.DracoPointCloud_getNormal__SWIG_0(swigCPtr, this, attribute_id, point_index), true);
  }

  public float getNormal(int attribute_id, int point_index, int component_index) {
    return dracoJNI.DracoPointCloud_getNormal__SWIG_1(swigCPtr, this, attribute_id, point_index, component_index);
  }

  public void getNormalSFCT(int attribute_id, int point_index, float[] tarray) {
    dracoJNI.DracoPointCloud_getNormalSFCT(swigCPtr, this, attribute_id, point_index, tarray);
  }

  /**
   * Follows the same pattern as addPositions, for texture coordinates.
   */
  public int addTexCoordinates(long num_points, DracoVectorForFloat vector) {
    return dracoJNI.DracoPointCloud_addTexCoordinates(swigCPtr, this, num_points, DracoVectorForFloat.getCPtr(vector), vector);
  }

  public DracoVectorForFloat getTexCoord(int attribute_id, int point_index) {
    return new DracoVectorForFloat(dracoJNI.DracoPointCloud_getTexCoord__SWIG_0(swigCPtr, this, attribute_id, point_index), true);
  }

  public float getTexCoord(int attribute_id, int point_index, int component_index) {
    return dracoJNI.DracoPointCloud_getTexCoord__SWIG_1(swigCPtr, this, attribute_id, point_index, component_index);
  }

  public void getTexCoordSFCT(int attribute_id, int point_index, float[] tarray) {
    dracoJNI.DracoPointCloud_getTexCoordSFCT(swigCPtr, this, attribute_id, point_index, tarray);
  }

  /**
   * Follows the same pattern as addPositions, for colors.
   */
  public int addColors(long num_points, DracoVectorForFloat vector) {
    return dracoJNI.DracoPointCloud_addColors(swigCPtr, this, num_points, DracoVectorForFloat.getCPtr(vector), vector);
  }

  public DracoVectorForFloat getColor(int attribute_id, int point_index) {
    return new DracoVectorForFloat(dracoJNI.DracoPointCloud_getColor__SWIG_0(swigCPtr, this, attribute_id, point_index), true);
  }

  public float getColor(int attribute_id, int point_index, int component_index) {
    return dracoJNI.DracoPointCloud_getColor__SWIG_1(swigCPtr, this, attribute_id, point_index, component_index);
  }

  public void getColorSFCT(int attribute_id, int point_index, float[] tarray) {
    dracoJNI.DracoPointCloud_getColorSFCT(swigCPtr, this, attribute_id, point_index, tarray);
  }

  /**
   * Takes integer values rather than floats. The matching reader returns one int directly and has
   * no vector or SFCT form.
   */
  public int addBatchIds(long num_points, DracoVectorForInteger vector) {
    return dracoJNI.DracoPointCloud_addBatchIds(swigCPtr, this, num_points, DracoVectorForInteger.getCPtr(vector), vector);
  }

  public int getBatchId(int attribute_id, int point_index) {
    return dracoJNI.DracoPointCloud_getBatchId(swigCPtr, this, attribute_id, point_index);
  }

  /**
   * The overloads differ only in container element type. Java picks one by the static type of the
   * argument, and each maps to its own dracoJNI entry.
   */
  public int addGenericAttributeValues(long num_points, DracoByteBuffer buffer) {
    return dracoJNI.DracoPointCloud_addGenericAttributeValues__SWIG_0(swigCPtr, this, num_points, DracoByteBuffer.getCPtr(buffer), buffer);
  }

  public int addGenericAttributeValues(long num_points, DracoVectorForShort vector) {
    return dracoJNI.DracoPointCloud_addGenericAttributeValues__SWIG_1(swigCPtr, this, num_points, DracoVectorForShort.getCPtr(vector), vector);
  }

  public int addGenericAttributeValues(long num_points, DracoVectorForInteger vector) {
    return dracoJNI.DracoPointCloud_addGenericAttributeValues__SWIG_2(swigCPtr, this, num_points, DracoVectorForInteger.getCPtr(vector), vector);
  }

  public int addGenericAttributeValues(long num_points, DracoVectorForLong vector) {
    return dracoJNI.DracoPointCloud_addGenericAttributeValues__SWIG_3(swigCPtr, this, num_points, DracoVectorForLong.getCPtr(vector), vector);
  }

  public int addGenericAttributeValues(long num_points, DracoVectorForFloat vector) {
    return dracoJNI.DracoPointCloud_addGenericAttributeValues__SWIG_4(swigCPtr, this, num_points, DracoVectorForFloat.getCPtr(vector), vector);
  }

  public int addGenericAttributeValues(long num_points, DracoVectorForDouble vector) {
    return dracoJNI.DracoPointCloud_addGenericAttributeValues__SWIG_5(swigCPtr, this, num_points, DracoVectorForDouble.getCPtr(vector), vector);
  }

  /**
   * Fills the caller's container with one point's values instead of returning a new wrapper, so
   * ownership of buffer stays with the caller.
   */
  public void getGenericAttributeValues(int att_id, int point_index, DracoByteBuffer buffer) {
    dracoJNI.DracoPointCloud_getGenericAttributeValues__SWIG_0(swigCPtr, this, att_id, point_index, DracoByteBuffer.getCPtr(buffer), buffer);
  }

  public void getGenericAttributeValues(int att_id, int point_index, DracoVectorForShort vector) {
    dracoJNI.DracoPointCloud_getGenericAttributeValues__SWIG_1(swigCPtr, this, att_id, point_index, DracoVectorForShort.getCPtr(vector), vector);
  }

  public void getGenericAttributeValues(int att_id, int point_index, DracoVectorForInteger vector) {
    dracoJNI.DracoPointCloud_getGenericAttributeValues__SWIG_2(swigCPtr, this, att_id, point_index, DracoVectorForInteger.getCPtr(vector), vector);
  }

  public void getGenericAttributeValues(int att_id, int point_index, DracoVectorForLong vector) {
    dracoJNI.DracoPointCloud_getGenericAttributeValues__SWIG_3(swigCPtr, this, att_id, point_index, DracoVectorForLong.getCPtr(vector), vector);
  }

  public void getGenericAttributeValues(int att_id, int point_index, DracoVectorForFloat vector) {
    dracoJNI.DracoPointCloud_getGenericAttributeValues__SWIG_4(swigCPtr, this, att_id, point_index, DracoVectorForFloat.getCPtr(vector), vector);
  }

  public void getGenericAttributeValues(int att_id, int point_index, DracoVectorForDouble vector) {
    dracoJNI.DracoPointCloud_getGenericAttributeValues__SWIG_5(swigCPtr, this, att_id, point_index, DracoVectorForDouble.getCPtr(vector), vector);
  }

}
