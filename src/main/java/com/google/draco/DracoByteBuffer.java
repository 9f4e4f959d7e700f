/*
 * Exposes a byte sequence held behind the long handle swigCPtr as a mutable List<Byte>, so callers
 * can fill it from a byte array or any Iterable and then use ordinary list operations on it. Each
 * list operation goes to a private do* helper, which passes swigCPtr to one dracoJNI call. Boxing
 * and unboxing of Byte happen on the Java side. The handle is released through delete(), which may
 * be called explicitly or from finalize().
 */
package com.google.draco;

import java.util.AbstractList;
import java.util.RandomAccess;

public class DracoByteBuffer extends AbstractList<Byte> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoByteBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoByteBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the handle to a new owner. The flag is cleared before delete() runs, so delete() only
   * zeroes swigCPtr and frees nothing, and the old value is returned. A wrapper that does not own
   * its handle throws, and a null argument yields 0.
   */
  protected static long swigRelease(DracoByteBuffer obj) {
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
   * Calling this again does nothing, because the handle is zeroed on the first call; this covers
   * the later call from finalize(). dracoJNI.delete_DracoByteBuffer runs only while this wrapper
   * owns the handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoByteBuffer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DracoByteBuffer(byte[] array) {
    // Starts from an empty buffer, reserves array.length slots, then appends the bytes in array
    // order.
    this();
    reserve(array.length);
    for(byte element : array) {
      add(element);
    }
  }

  public DracoByteBuffer(Iterable<Byte> iterable) {
    this();
    for(Byte element : iterable) {
      // add unboxes each element, so a null element throws NullPointerException partway through
      // and leaves the earlier elements in the buffer.
      add(element);
    }
  }

  public Byte get(int index) {
    return doGet(index);
  }

  public Byte set(int index, Byte e) {
    return doSet(index, e);
  }

  public boolean add(Byte e) {
    // modCount is raised on each structural change so that iterators inherited from AbstractList
    // fail fast. set() does not raise it, because set() leaves the size unchanged.
    modCount++;
    doAdd(e.byteValue());
    return true;
  }

  public void add(int index, Byte e) {
    modCount++;
    doAdd(index, e.byteValue());
  }

  public Byte remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * Replaces AbstractList's element-by-element removal with one dracoJNI call. AbstractList
   * reaches this method from subList(...).clear().
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public int capacity() {
    return doCapacity();
  }

  public void reserve(int n) {
    doReserve(n);
  }

  public DracoByteBuffer() {
    this(dracoJNI.new_DracoByteBuffer__SWIG_0(), true);
  }

  public DracoByteBuffer(DracoByteBuffer other) {
    this(dracoJNI.new_DracoByteBuffer__SWIG_1(DracoByteBuffer.getCPtr(other), other), true);
  }

  public boolean isEmpty() {
    return dracoJNI.DracoByteBuffer_isEmpty(swigCPtr, this);
  }

  public void clear() {
    dracoJNI.DracoByteBuffer_clear(swigCPtr, this);
  }

  public DracoByteBuffer(int count, byte value) {
    this(dracoJNI.new_DracoByteBuffer__SWIG_2(count, value), true);
  }

  private int doCapacity() {
    return dracoJNI.DracoByteBuffer_doCapacity(swigCPtr, this);
  }

  private void doReserve(int n) {
    dracoJNI.DracoByteBuffer_doReserve(swigCPtr, this, n);
  }

  private int doSize() {
    return dracoJNI.DracoByteBuffer_doSize(swigCPtr, this);
  }

  private void doAdd(byte x) {
    dracoJNI.DracoByteBuffer_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, byte x) {
    dracoJNI.DracoByteBuffer_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private byte doRemove(int index) {
    return dracoJNI.DracoByteBuffer_doRemove(swigCPtr, this, index);
  }

  private byte doGet(int index) {
    return dracoJNI.DracoByteBuffer_doGet(swigCPtr, this, index);
  }

  private byte doSet(int index, byte val) {
    return dracoJNI.DracoByteBuffer_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    dracoJNI.DracoByteBuffer_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
