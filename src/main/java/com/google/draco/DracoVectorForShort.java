/*
 * Java list view over a native vector of 16-bit integers. Every operation forwards the stored
 * pointer to dracoJNI together with this proxy. The List methods convert between Short and short
 * and delegate to private do* helpers, and the structural changes bump modCount first so iterators
 * and subList views fail fast. The ownership flag decides whether delete() or finalization frees
 * the native storage. swigRelease transfers both the pointer and the duty to free it.
 */
package com.google.draco;

import java.util.AbstractList;
import java.util.RandomAccess;

public class DracoVectorForShort extends AbstractList<Short> implements RandomAccess {
  /**
   * Native address of the vector. It becomes 0 once the proxy is deleted or released, and a null
   * proxy also maps to 0 in getCPtr.
   */
  private transient long swigCPtr;
  /**
   * Tells delete() whether this proxy must free the native vector or only forget the pointer.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts a pointer as given. The native data is not copied.
   */
  protected DracoVectorForShort(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoVectorForShort obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoVectorForShort obj) {
    long ptr = 0;
    if(obj != null) {
      // Only an owning proxy may give up its vector.
      if(!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      // Clearing ownership first means delete() only zeroes this proxy. The native vector lives
      // on, owned by the caller.
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  /**
   * Runs delete() when the proxy becomes unreachable. The zeroed pointer makes a later or earlier
   * explicit delete() harmless.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Once the pointer is 0, this does nothing more. The native vector is freed only if this proxy
   * owns it.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoVectorForShort(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Elements are appended to the empty owned vector that this() creates.
   */
  public DracoVectorForShort(short[] initialElements) {
    this();
    // Room for every element is reserved before adding. A null array throws NullPointerException.
    reserve(initialElements.length);
    for (short element : initialElements) {
      add(element);
    }
  }

  public DracoVectorForShort(Iterable<Short> initialElements) {
    this();
    // The iterable's length is unknown, so no reserve is made. A null element throws
    // NullPointerException when unboxed.
    for (Short element : initialElements) {
      add(element.shortValue());
    }
  }

  /**
   * Reads through native code and boxes the short into a Short.
   */
  public Short get(int index)  {
    return doGet(index);
  }

  /**
   * Unboxing a null e throws NullPointerException before native code runs, and the old element is
   * returned.
   */
  public Short set(int index, Short e) {
    return doSet(index, e.shortValue());
  }

  public boolean add(Short e) {
    // modCount rises before the native add, so open iterators fail fast even when the add throws.
    modCount++;
    doAdd(e.shortValue());
    return true;
  }

  /**
   * An index outside 0..size() throws IndexOutOfBoundsException in the tests, and the vector is
   * left unchanged.
   */
  public void add(int index, Short e) {
    modCount++;
    doAdd(index, e.shortValue());
  }

  public Short remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * Reached from AbstractList when a subList view is cleared, removing the whole range with one
   * native call.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * No size is kept on the Java side, so each call asks the native vector.
   */
  public int size() {
    return doSize();
  }

  public int capacity() {
    return doCapacity();
  }

  public void reserve(int n) {
    doReserve(n);
  }

  /**
   * Allocates a new native vector owned by this proxy.
   */
  public DracoVectorForShort() {
    this(dracoJNI.new_DracoVectorForShort__SWIG_0(), true);
  }

  public DracoVectorForShort(DracoVectorForShort other) {
    // other goes along with its pointer so it stays reachable while the native copy is made. A
    // null other gives pointer 0.
    this(dracoJNI.new_DracoVectorForShort__SWIG_1(getCPtr(other), other), true);
  }

  public boolean isEmpty() {
    return dracoJNI.DracoVectorForShort_isEmpty(swigCPtr, this);
  }

  public void clear() {
    dracoJNI.DracoVectorForShort_clear(swigCPtr, this);
  }

  /**
   * Fills the vector with count copies of value.
   */
  public DracoVectorForShort(int count, short value) {
    this(dracoJNI.new_DracoVectorForShort__SWIG_2(count, value), true);
  }

  private int doCapacity() {
    return dracoJNI.DracoVectorForShort_doCapacity(swigCPtr, this);
  }

  private void doReserve(int n) {
    dracoJNI.DracoVectorForShort_doReserve(swigCPtr, this, n);
  }

  private int doSize() {
    return dracoJNI.DracoVectorForShort_doSize(swigCPtr, this);
  }

  private void doAdd(short e) {
    dracoJNI.DracoVectorForShort_doAdd__SWIG_0(swigCPtr, this, e);
  }

  private void doAdd(int index, short e) {
    dracoJNI.DracoVectorForShort_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  /**
   * Gives back the element that was removed, which remove(int) then boxes.
   */
  private short doRemove(int index) {
    return dracoJNI.DracoVectorForShort_doRemove(swigCPtr, this, index);
  }

  private short doGet(int index) {
    return dracoJNI.DracoVectorForShort_doGet(swigCPtr, this, index);
  }

  private short doSet(int index, short e) {
    return dracoJNI.DracoVectorForShort_doSet(swigCPtr, this, index, e);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    dracoJNI.DracoVectorForShort_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
