/*
 * Gives a vector of ints, reached through a long handle, a java.util.List<Integer> face. Public
 * methods unbox Integer arguments and forward them to private do* methods. Each do* method issues
 * one dracoJNI call carrying swigCPtr and this. Structural edits raise modCount first so
 * AbstractList iterators fail fast. The handle is owned by wrappers built through the public
 * constructors, and delete passes it to delete_DracoVectorForInteger once.
 */
package com.google.draco;

import java.util.AbstractList;
import java.util.RandomAccess;

public class DracoVectorForInteger extends AbstractList<Integer> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoVectorForInteger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoVectorForInteger obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoVectorForInteger obj) {
    long ptr = 0;
    if(obj != null) {
      if(!obj.swigCMemOwn)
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
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoVectorForInteger(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DracoVectorForInteger(int[] initialElements) {
    this();
    // Reserves the full length first, then appends; for example, {7, 8} reserves 2 and adds twice.
    reserve(initialElements.length);
    for (int element : initialElements) {
      // With one int argument this resolves to add(Integer) via boxing, not add(int, Integer), so
      // each value is appended.
      add(element);
    }
  }

  public DracoVectorForInteger(Iterable<Integer> initialElements) {
    this();
    for (Integer element : initialElements) {
      // A null Integer throws during intValue, with the vector already partly filled.
      add(element.intValue());
    }
  }

  public Integer get(int index)  {
    return doGet(index);
  }

  public Integer set(int index, Integer e) {
    // Unboxing a null e throws before the native vector is changed.
    return doSet(index, e.intValue());
  }

  public boolean add(Integer e) {
    modCount++;
    doAdd(e.intValue());
    return true;
  }

  public void add(int index, Integer e) {
    modCount++;
    doAdd(index, e.intValue());
  }

  /**
   * Because this overload takes a primitive int, a call such as remove(5) removes index 5, not the
   * value 5; use remove(Integer.valueOf(5)) to remove the value.
   */
  public Integer remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    // subList(...).clear() from AbstractList comes through here and removes the whole range in one
    // dracoJNI call.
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

  public DracoVectorForInteger() {
    this(dracoJNI.new_DracoVectorForInteger__SWIG_0(), true);
  }

  public DracoVectorForInteger(DracoVectorForInteger other) {
    // A null other yields handle 0 from getCPtr and is passed on unchanged.
    this(dracoJNI.new_DracoVectorForInteger__SWIG_1(getCPtr(other), other), true);
  }

  public boolean isEmpty() {
    return dracoJNI.DracoVectorForInteger_isEmpty(swigCPtr, this);
  }

  public void clear() {
    dracoJNI.DracoVectorForInteger_clear(swigCPtr, this);
  }

  public DracoVectorForInteger(int count, int value) {
    // Creates count entries of value with a single dracoJNI call.
    this(dracoJNI.new_DracoVectorForInteger__SWIG_2(count, value), true);
  }

  private int doCapacity() {
    return dracoJNI.DracoVectorForInteger_doCapacity(swigCPtr, this);
  }

  private void doReserve(int n) {
    dracoJNI.DracoVectorForInteger_doReserve(swigCPtr, this, n);
  }

  private int doSize() {
    return dracoJNI.DracoVectorForInteger_doSize(swigCPtr, this);
  }

  private void doAdd(int e) {
    dracoJNI.DracoVectorForInteger_doAdd__SWIG_0(swigCPtr, this, e);
  }

  private void doAdd(int index, int e) {
    dracoJNI.DracoVectorForInteger_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  private int doRemove(int index) {
    return dracoJNI.DracoVectorForInteger_doRemove(swigCPtr, this, index);
  }

  private int doGet(int index) {
    return dracoJNI.DracoVectorForInteger_doGet(swigCPtr, this, index);
  }

  private int doSet(int index, int e) {
    return dracoJNI.DracoVectorForInteger_doSet(swigCPtr, this, index, e);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    dracoJNI.DracoVectorForInteger_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
