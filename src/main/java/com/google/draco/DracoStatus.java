/*
 * Wraps a status object reached through a long handle and reads its code and message through
 * dracoJNI calls. The constructor sets the handle and an ownership flag. delete, finalize and
 * swigRelease all go through delete, which sets the handle to 0 once it is done. The nested Code
 * enum turns the integer from DracoStatus_code into a constant, and code() depends on that lookup.
 */
package com.google.draco;

public class DracoStatus {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoStatus obj) {
    // A null wrapper maps to 0, the same value delete leaves in swigCPtr.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoStatus obj) {
    long ptr = 0;
    if(obj != null) {
      // Only an owning wrapper may hand its handle over, so a borrowed handle is never passed on
      // twice.
      if(!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      // Ownership is cleared before delete, so delete only zeroes swigCPtr and skips
      // delete_DracoStatus; the caller that takes the returned pointer now holds it.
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
   * It is synchronized, and the flag is cleared before the dracoJNI call, so a second delete or a
   * later finalize finds swigCPtr 0 and does nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Code code() {
    // The raw int goes through swigToEnum, so a value that matches no constant throws
    // IllegalArgumentException here.
    return Code.swigToEnum(dracoJNI.DracoStatus_code(swigCPtr, this));
  }

  public String error_msg() {
    return dracoJNI.DracoStatus_error_msg(swigCPtr, this);
  }

  public DracoStatus() {
    // The new wrapper owns its handle, so delete or finalize will pass it to delete_DracoStatus.
    this(dracoJNI.new_DracoStatus(), true);
  }

  public enum Code {
    OK(dracoJNI.DracoStatus_OK_get()),
    DRACO_ERROR(dracoJNI.DracoStatus_DRACO_ERROR_get()),
    IO_ERROR(dracoJNI.DracoStatus_IO_ERROR_get()),
    INVALID_PARAMETER(dracoJNI.DracoStatus_INVALID_PARAMETER_get()),
    UNSUPPORTED_VERSION(dracoJNI.DracoStatus_UNSUPPORTED_VERSION_get()),
    UNKNOWN_VERSION(dracoJNI.DracoStatus_UNKNOWN_VERSION_get()),
    UNSUPPORTED_FEATURE(dracoJNI.DracoStatus_UNSUPPORTED_FEATURE_get());

    public final int swigValue() {
      return swigValue;
    }

    public static Code swigToEnum(int swigValue) {
      Code[] swigValues = Code.class.getEnumConstants();
      // When each constant's value equals its declaration position (for example, if OK reports 0),
      // the value indexes the array directly. Otherwise a linear scan runs, and a value with no
      // match throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Code swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Code.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Code() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Code(int swigValue) {
      this.swigValue = swigValue;
      // This keeps SwigNext.next one past the latest explicit value, so a following no-argument
      // constant would continue the numbering.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Code(Code swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
