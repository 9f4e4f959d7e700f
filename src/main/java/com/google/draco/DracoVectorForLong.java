/*
 * Java list view over a native vector of 64-bit integers, reached through a raw pointer that every
 * call passes to dracoJNI. The public List methods box and unbox values and forward to private do*
 * helpers that make the native call. Mutating methods raise modCount first, so AbstractList
 * iterators and subList views detect changes. Whether delete() frees the native vector depends on
 * the ownership flag. swigRelease hands the pointer and ownership to native code and leaves this
 * proxy empty.
 */
package com.google.draco;

import java.util.AbstractList;
import java.util.RandomAccess;

public class DracoVectorForLong extends AbstractList<Long> implements RandomAccess {
  /**
   * Native address of the vector. It is 0 after delete() or swigRelease, and getCPtr also reports
   * a null proxy as 0.
   */
  private transient long swigCPtr;
  /**
   * When true, delete() frees the native vector. When false, the vector belongs elsewhere and only
   * the pointer is dropped.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing pointer without copying it, and the flag decides who frees it.
   */
  protected DracoVectorForLong(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoVectorForLong obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoVectorForLong obj) {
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
   * The garbage-collector path into delete(). Because delete() stops once the pointer is 0, an
   * explicit delete() followed by finalization frees the vector only once.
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
        dracoJNI.delete_DracoVectorForLong(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * this() first allocates an empty owned vector, so the elements are appended to fresh native
   * storage.
   */
  public DracoVectorForLong(long[] initialElements) {
    this();
    // Room for every element is reserved before adding. A null array throws NullPointerException.
    reserve(initialElements.length);
    for (long element : initialElements) {
      add(element);
    }
  }

  public DracoVectorForLong(Iterable<Long> initialElements) {
    this();
    // The iterable's length is unknown, so no reserve is made. A null element throws
    // NullPointerException when unboxed.
    for (Long element : initialElements) {
      add(element.longValue());
    }
  }

  /**
   * Each call crosses into native code, and the long is boxed to a Long on return.
   */
  public Long get(int index)  {
    return doGet(index);
  }

  /**
   * A null e throws NullPointerException while unboxing, before the native call. The value
   * returned is the previous element.
   */
  public Long set(int index, Long e) {
    return doSet(index, e.longValue());
  }

  public boolean add(Long e) {
    // modCount rises before the native add, so open iterators fail fast even when the add throws.
    modCount++;
    doAdd(e.longValue());
    return true;
  }

  /**
   * In the tests, an index past the current size throws IndexOutOfBoundsException and leaves the
   * vector unchanged.
   */
  public void add(int index, Long e) {
    modCount++;
    doAdd(index, e.longValue());
  }

  public Long remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * AbstractList routes subList(from, to).clear() here, so a whole range goes out in one native
   * call.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * The size is never cached. Every call asks the native vector.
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
   * The proxy owns the new vector, so delete() or finalization frees it.
   */
  public DracoVectorForLong() {
    this(dracoJNI.new_DracoVectorForLong__SWIG_0(), true);
  }

  public DracoVectorForLong(DracoVectorForLong other) {
    // other goes along with its pointer so it stays reachable while the native copy is made. A
    // null other gives pointer 0.
    this(dracoJNI.new_DracoVectorForLong__SWIG_1(getCPtr(other), other), true);
  }

  public boolean isEmpty() {
    return dracoJNI.DracoVectorForLong_isEmpty(swigCPtr, this);
  }

  public void clear() {
    dracoJNI.DracoVectorForLong_clear(swigCPtr, this);
  }

  /**
   * Builds count copies of value. For example, (1, 5L) gives [5].
   */
  public DracoVectorForLong(int count, long value) {
    this(dracoJNI.new_DracoVectorForLong__SWIG_2(count, value), true);
  }

  private int doCapacity() {
    return dracoJNI.DracoVectorForLong_doCapacity(swigCPtr, this);
  }

  private void doReserve(int n) {
    dracoJNI.DracoVectorForLong_doReserve(swigCPtr, this, n);
  }

  private int doSize() {
    return dracoJNI.DracoVectorForLong_doSize(swigCPtr, this);
  }

  private void doAdd(long e) {
    dracoJNI.DracoVectorForLong_doAdd__SWIG_0(swigCPtr, this, e);
  }

  private void doAdd(int index, long e) {
    dracoJNI.DracoVectorForLong_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  /**
   * Returns the removed element, which remove(int) boxes for the List contract.
   */
  private long doRemove(int index) {
    return dracoJNI.DracoVectorForLong_doRemove(swigCPtr, this, index);
  }

  private long doGet(int index) {
    return dracoJNI.DracoVectorForLong_doGet(swigCPtr, this, index);
  }

  private long doSet(int index, long e) {
    return dracoJNI.DracoVectorForLong_doSet(swigCPtr, this, index, e);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    dracoJNI.DracoVectorForLong_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
