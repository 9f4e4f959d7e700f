/*
 * Wraps a geometry-attribute object behind a long handle. It also defines Type, the attribute
 * kinds whose int values are handed to dracoJNI, for example by
 * DracoEncoder.SetAttributeQuantization. INVALID and POSITION take their values from dracoJNI, and
 * each later constant counts on from the previous one.
 */
package com.google.draco;

public class DracoGeometryAttribute {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoGeometryAttribute(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoGeometryAttribute obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoGeometryAttribute obj) {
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
        dracoJNI.delete_DracoGeometryAttribute(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DracoGeometryAttribute() {
    this(dracoJNI.new_DracoGeometryAttribute(), true);
  }

  public enum Type {
    INVALID(dracoJNI.DracoGeometryAttribute_INVALID_get()),
    POSITION(dracoJNI.DracoGeometryAttribute_POSITION_get()),
    NORMAL,
    COLOR,
    TEX_COORD,
    GENERIC,
    NAMED_ATTRIBUTES_COUNT;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * First tries the constant at index swigValue, which succeeds when values equal ordinals. It
     * then scans every constant. An int that no constant carries throws IllegalArgumentException.
     */
    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    /**
     * A constant with no argument takes the counter and advances it. If POSITION gets value p,
     * then NORMAL gets p+1, COLOR p+2, TEX_COORD p+3, GENERIC p+4 and NAMED_ATTRIBUTES_COUNT p+5.
     */
    @SuppressWarnings("unused")
    private Type() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Sets the counter to swigValue+1 so that the argument-less constants after this one continue
     * from it.
     */
    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because an enum constructor may not access the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
